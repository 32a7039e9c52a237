// Stand-in for Play Billing's API-failure log payload: the failed API, its result and a detail.
package com.google.android.gms.internal.play_billing;

public final class zzga {
    public final zzgk result;
    public final int apiType;
    public final zzhb details;

    zzga(zzgk result, int apiType, zzhb details) {
        this.result = result;
        this.apiType = apiType;
        this.details = details;
    }

    public static zzfz zzy() {
        return new zzfz();
    }
}
