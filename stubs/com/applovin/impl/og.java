// Stand-in for an AppLovin internal class merged into the app; compile only, never reached here.
package com.applovin.impl;

public class og {
    public static void l(og target, float alpha, boolean enabled) {
    }
}
