// Stand-in for the builder of Play Billing's API-failure log payload (zzga).
package com.google.android.gms.internal.play_billing;

public final class zzfz {
    private zzgk result;
    private int apiType;
    private zzhb details;

    public void zzl(zzgg resultBuilder) {
        this.result = resultBuilder.zzf();
    }

    public void zzn(int apiType) {
        this.apiType = apiType;
    }

    public void zzm(zzhb details) {
        this.details = details;
    }

    public zzga zzf() {
        return new zzga(result, apiType, details);
    }
}
