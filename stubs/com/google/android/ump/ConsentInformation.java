// Stand-in for UMP's ConsentInformation: the status is NOT_REQUIRED until a test calls
// setConsentStatus; an update succeeds unless a test called failNextUpdate.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private int consentStatus = ConsentStatus.NOT_REQUIRED;
    private FormError nextUpdateError;

    ConsentInformation() {
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        FormError error = nextUpdateError;
        nextUpdateError = null;
        Handler handler = new Handler(Looper.getMainLooper());
        if (error != null) {
            handler.post(() -> failureListener.onConsentInfoUpdateFailure(error));
        } else {
            handler.post(successListener::onConsentInfoUpdateSuccess);
        }
    }

    /** Test hook: the status that the user's answers gave. */
    public void setConsentStatus(int consentStatus) {
        this.consentStatus = consentStatus;
    }

    /** Test hook: the next update reports this error instead of success. */
    public void failNextUpdate(FormError error) {
        this.nextUpdateError = error;
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
