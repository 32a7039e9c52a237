/*
 * Handles clicks on the remove-ads screen: indices 0 to 4 start a purchase for the matching plan
 * button, and any other index closes the screen. Each plan case checks three things in order. No
 * purchase starts while SubscriptionUtils reports a subscription. A missing or not-ready billing
 * client goes to handleBillingUnavailable. Only a ready client launches the purchase flow, given
 * the bound button rather than the index.
 */
package app.ads;

import android.view.View;

import com.LorvoTia.Aurebesh.ActivityRemoveAds;

import billing.BillingClient;
import util.SubscriptionUtils;

public final class PlanClickListener implements View.OnClickListener {

    // 0-4 select a plan button, any other value closes the screen
    public final int planIndex;

    public final ActivityRemoveAds activity;

    public PlanClickListener(ActivityRemoveAds activity, int planIndex) {
        this.planIndex = planIndex;
        this.activity  = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRemoveAds activity = this.activity;

        switch (planIndex) {
            case 0:
                // While subscribed, a click on any of the five plan buttons does nothing at all,
                // and no message is shown.
                if (!SubscriptionUtils.isSubscribed()) {
                    BillingClient billingClient = activity.billingClient;
                    // Null is tested first, so isReady is never called on a missing client.
                    if (billingClient != null && billingClient.isReady()) {
                        activity.launchPurchaseFlow(activity.binding.planButton1);
                    } else {
                        activity.handleBillingUnavailable();
                    }
                }
                break;
            case 1:
                if (!SubscriptionUtils.isSubscribed()) {
                    BillingClient billingClient = activity.billingClient;
                    if (billingClient != null && billingClient.isReady()) {
                        activity.launchPurchaseFlow(activity.binding.planButton2);
                    } else {
                        activity.handleBillingUnavailable();
                    }
                }
                break;
            case 2:
                if (!SubscriptionUtils.isSubscribed()) {
                    BillingClient billingClient = activity.billingClient;
                    if (billingClient != null && billingClient.isReady()) {
                        activity.launchPurchaseFlow(activity.binding.planButton3);
                    } else {
                        activity.handleBillingUnavailable();
                    }
                }
                break;
            case 3:
                if (!SubscriptionUtils.isSubscribed()) {
                    BillingClient billingClient = activity.billingClient;
                    if (billingClient != null && billingClient.isReady()) {
                        activity.launchPurchaseFlow(activity.binding.planButton4);
                    } else {
                        activity.handleBillingUnavailable();
                    }
                }
                break;
            case 4:
                if (!SubscriptionUtils.isSubscribed()) {
                    BillingClient billingClient = activity.billingClient;
                    if (billingClient != null && billingClient.isReady()) {
                        activity.launchPurchaseFlow(activity.binding.planButton5);
                    } else {
                        activity.handleBillingUnavailable();
                    }
                }
                break;
            // Any index outside 0 to 4, such as 5 or -1, finishes the activity instead of starting
            // a purchase.
            default:
                activity.finish();
                break;
        }
    }
}
