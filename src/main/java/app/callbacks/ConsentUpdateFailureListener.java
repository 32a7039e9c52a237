package app.callbacks;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Called when the consent information could not be updated; the error is only logged.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int id;

    public ConsentUpdateFailureListener(int id) {
        this.id = id;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError requestConsentError) {
        Log.w("ActivityMain", String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));
    }
}
