// Stand-in for a Vungle executor class merged into the app; compile only, never reached here.
package com.vungle.ads.internal.executor;

public class l_2 {
    public static void a() {
    }

    public static void b() {
    }

    public static void c() {
    }
}
