// Stand-in for the builder of Play Billing's logged billing result (zzgk).
package com.google.android.gms.internal.play_billing;

public final class zzgg {
    private int responseCode;
    private String debugMessage;
    private int reason;

    public void zzn(int responseCode) {
        this.responseCode = responseCode;
    }

    public void zzm(String debugMessage) {
        this.debugMessage = debugMessage;
    }

    public void zzo(int reason) {
        this.reason = reason;
    }

    public zzgk zzf() {
        return new zzgk(responseCode, debugMessage, reason);
    }
}
