/*
 * Handles billing connection events for two screens, and mode picks which one. Mode 0 casts the
 * activity to ActivityMain and any other value casts it to ActivityRemoveAds, so passing the wrong
 * activity fails at runtime. Each retry call increments a counter kept on the activity and
 * reconnects only for the first three attempts, and a setup result resets that counter. On success
 * the main screen queries purchases, while the remove-ads screen requests details for four
 * subscriptions and one one-time product, answered through PurchaseCallback modes 2 and 3. A
 * failure code other than -1 clears the stored remove_ads flag.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.LorvoTia.Aurebesh.ActivityRemoveAds;
import com.LorvoTia.Aurebesh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.BillingClient;
import billing.BillingConnectionCallback;
import billing.BillingResult;
import billing.ProductQuery;
import billing.ProductQueryBuilder;
import billing.QueryParams;
import collect.ImmutableList;
import params.ParamsBuilder;
import util.SubscriptionUtils;

public final class BillingConnectionListener implements BillingConnectionCallback {

    // 0: activity is an ActivityMain, otherwise an ActivityRemoveAds
    public final int mode;
    public final AppCompatActivity activity;

    public BillingConnectionListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void retryConnection() {
        switch (mode) {
            case 0: {
                ActivityMain mainActivity = (ActivityMain) activity;
                // The pre-increment counts this attempt before comparing, so attempts 1 to 3
                // reconnect and later calls do nothing until handleBillingResult resets the
                // counter to 0. Because of short-circuiting, a finishing or destroyed activity is
                // skipped without being counted.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed() && ++mainActivity.billingRetryCount <= 3) {
                    try {
                        // With no manager, the client is rebuilt rather than reconnected; any
                        // exception is only logged, so a failed attempt ends quietly.
                        if (mainActivity.billingManager != null)
                            mainActivity.billingManager.startConnection(this);
                        else
                            mainActivity.resetBillingClient();
                    } catch (Exception e) {
                        Log.e("ActivityMain", "An error occurred", e);
                    }
                }
                return;
            }

            default: {
                ActivityRemoveAds removeAdsActivity = (ActivityRemoveAds) activity;
                // This uses the same three-attempt limit through pendingRetries, but without the
                // lifecycle checks used in mode 0.
                if (++removeAdsActivity.pendingRetries <= 3) {
                    BillingClient billingClient = removeAdsActivity.billingClient;
                    billingClient.startConnection(this);
                }
                return;
            }
        }
    }

    @Override
    public void handleBillingResult(BillingResult billingResult) {
        switch (mode) {
            case 0: {
                ActivityMain mainActivity = (ActivityMain) activity;
                // Any setup result ends the current retry sequence, so a later retryConnection
                // call gets three fresh attempts.
                mainActivity.billingRetryCount = 0;
                int responseCode = billingResult.responseCode;
                if (responseCode == 0) {
                    mainActivity.queryPurchases();
                } else if (responseCode != -1 && mainActivity.preferences.getBoolean("remove_ads", false)) {
                    mainActivity.preferences.edit().putBoolean("remove_ads", false).apply();
                    mainActivity.runOnUiThread(new androidx.activity.ActivityTask(this, 7));
                }
                return;
            }

            default: {
                ActivityRemoveAds removeAdsActivity = (ActivityRemoveAds) activity;
                removeAdsActivity.pendingRetries = 0;
                int responseCode = billingResult.responseCode;
                if (responseCode == 0) {
                    removeAdsActivity.connectBilling();
                    // These four IDs must match the cases in PurchaseCallback mode 2, which map
                    // them to price slots 0 to 3; an ID not matched there gets no price update.
                    List<String> subscriptionIds = Arrays.asList("remove_ads_1_week", "remove_ads_1_month",
                            "remove_ads_3_months", "remove_ads_1_year");
                    ArrayList<ProductQuery> subscriptionProducts = new ArrayList<>();
                    for (String subscriptionId : subscriptionIds) {
                        ProductQueryBuilder productBuilder = new ProductQueryBuilder();
                        productBuilder.productId = subscriptionId;
                        productBuilder.productType = "subs";
                        subscriptionProducts.add(productBuilder.build());
                    }
                    BillingClient billingClient = removeAdsActivity.billingClient;
                    ParamsBuilder subscriptionParams = new ParamsBuilder();
                    subscriptionParams.setProductList(subscriptionProducts);
                    // Subscriptions (type subs) and the one-time product (type inapp) go out as
                    // two separate asynchronous queries, and their answers reach PurchaseCallback
                    // modes 2 and 3 independently.
                    billingClient.queryProductDetailsAsync(new QueryParams(subscriptionParams),
                            new PurchaseCallback(removeAdsActivity, 2));

                    ParamsBuilder inAppParams = new ParamsBuilder();
                    ProductQueryBuilder inAppBuilder = new ProductQueryBuilder();
                    inAppBuilder.productId = "remove_ads";
                    inAppBuilder.productType = "inapp";
                    ProductQuery removeAdsProduct = inAppBuilder.build();
                    Object[] inAppProducts = {removeAdsProduct};
                    // The single-element array is checked for null entries, then wrapped as an
                    // immutable list of length 1 for the query.
                    SubscriptionUtils.checkElementsNotNull(1, inAppProducts);
                    inAppParams.setProductList(ImmutableList.asImmutableList(1, inAppProducts));
                    QueryParams inAppQuery = new QueryParams(inAppParams);
                    BillingClient inAppClient = removeAdsActivity.billingClient;
                    inAppClient.queryProductDetailsAsync(inAppQuery, new PurchaseCallback(removeAdsActivity, 3));
                } else if (responseCode != -1) {
                    // On a failure other than -1, the ad-free flag is set to false, updateAdStatus
                    // is called with 1.0f and true, and a short not-initialized message is shown.
                    SharedPreferences preferences = removeAdsActivity.prefs;
                    preferences.edit().putBoolean("remove_ads", false).apply();
                    removeAdsActivity.updateAdStatus(1.0f, true);
                    Toast.makeText(removeAdsActivity,
                            removeAdsActivity.getString(R.string.remove_ads_ads_not_initialized),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
