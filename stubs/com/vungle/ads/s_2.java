// Stand-in for a Vungle internal class merged into the app; compile only, never reached here.
package com.vungle.ads;

public class s_2 {
    public static void a() {
    }
}
