// Stand-in for Play Billing's logged billing result: response code, debug message and reason.
package com.google.android.gms.internal.play_billing;

public final class zzgk {
    public final int responseCode;
    public final String debugMessage;
    public final int reason;

    zzgk(int responseCode, String debugMessage, int reason) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.reason = reason;
    }

    public static zzgg zzy() {
        return new zzgg();
    }
}
