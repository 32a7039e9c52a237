// Stand-in for the builder of Play Billing's API-success log payload (zzge).
package com.google.android.gms.internal.play_billing;

public final class zzgd {
    private int apiType;
    private zzhb details;

    public void zzm(int apiType) {
        this.apiType = apiType;
    }

    public void zzl(zzhb details) {
        this.details = details;
    }

    public zzge zzf() {
        return new zzge(apiType, details);
    }
}
