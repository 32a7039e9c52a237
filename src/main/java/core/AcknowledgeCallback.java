package core;

import android.util.Log;

import billing.AcknowledgeListener;
import billing.BillingResult;

/**
 * Logs the result of acknowledging a purchase: id 8 for the main screen, 9 for the Remove Ads
 * screen.
 */
public final class AcknowledgeCallback implements AcknowledgeListener {
    public final int id;

    public AcknowledgeCallback(int id) {
        this.id = id;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        Log.i(id == 8 ? "ActivityMain" : "ActivityRemoveAds", "Acknowledge purchase response: " + result.responseCode);
    }
}
