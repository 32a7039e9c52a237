// Stand-in for Play Billing's internal API logger: builds the failure and success payloads that
// BillingClient.logApiFailure / logApiSuccess take.
package billing;

import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;

public final class BillingLogger {
    public static final int logSource = 1;

    private BillingLogger() {
    }

    public static zzga createFailurePayload(int reason, int apiType, BillingResult result) {
        zzgg resultBuilder = zzgk.zzy();
        resultBuilder.zzn(result.responseCode);
        resultBuilder.zzm(result.debugMessage);
        resultBuilder.zzo(reason);
        zzfz payloadBuilder = zzga.zzy();
        payloadBuilder.zzl(resultBuilder);
        payloadBuilder.zzn(apiType);
        return payloadBuilder.zzf();
    }

    public static zzge createSuccessPayload(int apiType) {
        zzgd payloadBuilder = zzge.zzy();
        payloadBuilder.zzm(apiType);
        return payloadBuilder.zzf();
    }
}
