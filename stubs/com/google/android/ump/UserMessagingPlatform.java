// Stand-in for UMP's UserMessagingPlatform: one ConsentInformation per process. The form "shows"
// only when consent is REQUIRED (counted in formsShown) and then reports its dismissal; otherwise
// the listener is told at once. Tests call reset() between tests.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static int formsShown;
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            listener.onConsentFormDismissed(null);
            return;
        }
        formsShown++;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** Test hook: forgets the consent information and the shown forms. */
    public static void reset() {
        consentInformation = null;
        formsShown = 0;
    }
}
