// Stand-in for Play Billing's logging detail message: one detail kind.
package com.google.android.gms.internal.play_billing;

public final class zzhb {
    public final int kind;

    zzhb(int kind) {
        this.kind = kind;
    }

    public static zzgz zzy() {
        return new zzgz();
    }
}
