/*
 * Handles the end of the consent form. It logs any load or show error, then still checks the
 * stored consent status, and tells AppLovin the user consented only when the status is OBTAINED
 * and ads may be requested.
 */
package app.ads;

import android.util.Log;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    private final ActivityMain activity;

    public ConsentDismissListener(final ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(final FormError loadAndShowError) {

        if (loadAndShowError != null) {

            // Consent gathering failed
            Log.w("ActivityMain", String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
        }

        // Propagate consent to AppLovin if user has given consent
        if (activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED && activity.consentInformation.canRequestAds()) {

            // An error does not skip this check, so a consent status already OBTAINED is still
            // passed to AppLovin.
            AppLovinPrivacySettings.setHasUserConsent(true, activity);
        }
    }
}
