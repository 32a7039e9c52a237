// Stand-in for Play Billing's API-success log payload: the API and a detail.
package com.google.android.gms.internal.play_billing;

public final class zzge {
    public final int apiType;
    public final zzhb details;

    zzge(int apiType, zzhb details) {
        this.apiType = apiType;
        this.details = details;
    }

    public static zzgd zzy() {
        return new zzgd();
    }
}
