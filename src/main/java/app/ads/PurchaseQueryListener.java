/*
 * Receives the purchase list from one of the two queries started by ActivityMainTask case 2. It
 * caches and acknowledges the ad-removal purchases it recognises, then takes part in a two-flag
 * handshake with the listener of the other query. Id 0 handles the subscription list and any other
 * id the in-app list.
 */
package app.ads;

import billing.PurchaseListListener;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseQueryListener implements PurchaseListListener {

    private final int actionId;
    private final ActivityMain activity;
    private final AtomicBoolean pending, finished;


    public PurchaseQueryListener(final ActivityMain activity, final AtomicBoolean subs, final AtomicBoolean insApp, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        // pending takes the insApp argument and finished takes the subs argument. ActivityMainTask
        // passes its two flags in opposite orders, so each listener sets the flag the other one
        // reads.
        this.pending = insApp;
        this.finished = subs;
    }

    @Override
    public final void onPurchasesResult(final List purchases) {

        switch (actionId) {

            case 0: {

                for (int i = 0; i < purchases.size(); i++) {

                    // Purchases are matched by a substring of their text form, the first matching
                    // product wins, and a purchase matching none of the four is ignored.
                    if (((Purchase) purchases.get(i)).toString().contains("remove_ads_1_week")) {

                        activity.adRemovalPurchase1 = (Purchase) purchases.get(i);

                        activity.acknowledgePurchase(activity.adRemovalPurchase1);

                    } else if (((Purchase) purchases.get(i)).toString().contains("remove_ads_1_month")) {

                        activity.adRemovalPurchase2 = (Purchase) purchases.get(i);

                        activity.acknowledgePurchase(activity.adRemovalPurchase2);

                    } else if (((Purchase) purchases.get(i)).toString().contains("remove_ads_3_months")) {

                        activity.adRemovalPurchase3 = (Purchase) purchases.get(i);

                        activity.acknowledgePurchase(activity.adRemovalPurchase3);

                    } else if (((Purchase) purchases.get(i)).toString().contains("remove_ads_1_year")) {

                        activity.adRemovalPurchase4 = (Purchase) purchases.get(i);

                        activity.acknowledgePurchase(activity.adRemovalPurchase4);
                    }
                }

                // The listener sets its own flag before reading the other. One that sees the other
                // flag set marks purchasesChecked and posts task 4 to the UI thread. An empty list
                // still goes through this step.
                finished.set(true);

                if (pending.get()) {

                    activity.purchasesChecked = true;

                    activity.runOnUiThread(new ActivityMainTask(activity, 4));
                }
                break;
            }
            default: {

                for (int i = 0; i < purchases.size(); i++) {

                    // Every purchase containing remove_ads is acknowledged, but adRemovalPurchase5
                    // keeps only the last match. With two matches, both are acknowledged and the
                    // field holds the second.
                    if (((Purchase) purchases.get(i)).toString().contains("remove_ads")) {

                        activity.adRemovalPurchase5 = (Purchase) purchases.get(i);

                        activity.acknowledgePurchase(activity.adRemovalPurchase5);
                    }
                }

                finished.set(true);

                if (pending.get()) {

                    activity.purchasesChecked = true;

                    activity.runOnUiThread(new ActivityMainTask(activity, 5));
                }
                break;
            }
        }
    }
}
