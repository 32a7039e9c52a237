// Stand-in for the builder of Play Billing's logging detail message (zzhb).
package com.google.android.gms.internal.play_billing;

public final class zzgz {
    private int kind;

    public void zzl(int kind) {
        this.kind = kind;
    }

    public zzhb zzf() {
        return new zzhb(kind);
    }
}
