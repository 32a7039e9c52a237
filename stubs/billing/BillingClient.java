// Stand-in for Play Billing's BillingClient: connects at once and answers from PlayStore (the
// catalogue and the account's purchases). Every callback is posted to the main looper.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.emoji2.text.t_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public boolean subscriptionsSupported = true;

    private final BillingResultCallback purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    public BillingClient(PendingPurchaseConfig config, Context context, BillingResultCallback listener) {
        this.purchasesUpdatedListener = listener;
    }

    public BillingClient(PendingPurchaseConfig config, Context context) {
        this(config, context, null);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingConnectionCallback callback) {
        ready = true;
        mainHandler.post(() -> {
            // A connection ended before its result arrives reports nothing.
            if (ready) {
                callback.handleBillingResult(BillingResults.ok);
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** params.a is the product type, "subs" or "inapp". */
    public void queryPurchasesAsync(t_2 params, PurchaseListListener listener) {
        List<Purchase> purchases = PlayStore.purchases(params.a);
        mainHandler.post(() -> listener.onPurchasesResult(purchases));
    }

    public void queryProductDetailsAsync(QueryParams params, ProductDetailsCallback callback) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (ProductQuery query : params.productList) {
            ProductDetails details = PlayStore.findProduct(query.productId, query.productType);
            if (details != null) {
                found.add(details);
            }
        }
        mainHandler.post(() -> callback.onProductDetails(found));
    }

    /** params.a is the purchase token. */
    public void acknowledgePurchase(t_2 params, AcknowledgeListener listener) {
        BillingResult result = PlayStore.acknowledge(params.a)
                ? BillingResults.ok
                : new BillingResult(8, "No owned purchase has this token.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /**
     * Buys the first product of the params if the store accepts, else the user cancels. A
     * subscription whose offer token is none of its offers' is refused (DEVELOPER_ERROR, 5).
     */
    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetailsParams item = params.productDetailsParamsList.get(0);
        List<PricingOffer> offers = item.productDetails.subscriptionOffers;
        BillingResult result;
        if (offers != null && offers.stream().noneMatch(offer -> offer.offerToken.equals(item.offerToken))) {
            result = new BillingResult(5, "Unknown offer token.");
        } else if (PlayStore.acceptsPurchases()) {
            PlayStore.own(item.productDetails.productId);
            result = BillingResults.ok;
        } else {
            result = new BillingResult(1, "User canceled.");
        }
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onBillingResult(result));
        }
    }

    public void logApiFailure(zzga payload) {
        Log.d("BillingClient", "API " + payload.apiType + " failed: " + payload.result.responseCode
                + " " + payload.result.debugMessage);
    }

    public void logApiSuccess(zzge payload) {
        Log.d("BillingClient", "API " + payload.apiType + " succeeded");
    }
}
