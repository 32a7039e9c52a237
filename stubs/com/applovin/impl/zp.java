// Stand-in for an AppLovin internal class merged into the app; compile only, never reached here.
package com.applovin.impl;

public class zp {
    public static void c() {
    }
}
