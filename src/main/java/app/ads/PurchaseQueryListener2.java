/*
 * Receives one batch of purchase results and records the owned remove-ads purchases on
 * ActivityRemoveAds. Kind 0 treats the batch as subscriptions; any other kind treats it as in-app
 * products. Each PURCHASED entry is matched by substring on its toString() text, stored in the
 * matching ownedPurchase field and passed to acknowledgePurchase. Two listeners share two
 * AtomicBoolean flags: each marks its own batch done, and the one that finds the other flag
 * already set marks purchasesLoaded and calls saveAdsState.
 */
package app.ads;

import com.LorvoTia.Aurebesh.ActivityRemoveAds;
import com.android.billingclient.api.Purchase;
import kotlinutil.KotlinUtils;
import billing.PurchaseListListener;
import textutil.StringUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseQueryListener2 implements PurchaseListListener {
    // 0: subscription purchases, otherwise in-app purchases
    public final int kind;
    public final ActivityRemoveAds activity;
    public final AtomicBoolean fetchedSubscriptions;
    public final AtomicBoolean fetchedInApp;

    /**
     * The last parameter becomes kind. Both branches set the flag held in fetchedSubscriptions and
     * read the one in fetchedInApp, so the in-app listener must be given the two flags in swapped
     * order for each listener to wait on the other.
     */
    public PurchaseQueryListener2(ActivityRemoveAds activity, AtomicBoolean fetchedSubscriptions, AtomicBoolean fetchedInApp, int i) {
        this.kind = i;
        this.activity = activity;
        this.fetchedSubscriptions = fetchedSubscriptions;
        this.fetchedInApp = fetchedInApp;
    }

    @Override
    public final void onPurchasesResult(List purchases) {
        int i = 0;
        switch (this.kind) {
            case 0:
                ActivityRemoveAds activityRemoveAds = this.activity;
                AtomicBoolean atomicBoolean = this.fetchedSubscriptions;
                AtomicBoolean atomicBoolean2 = this.fetchedInApp;
                int i2 = ActivityRemoveAds.STATE_IDLE;
                KotlinUtils.checkNotNullParameter(activityRemoveAds, "this$0");
                KotlinUtils.checkNotNullParameter(atomicBoolean, "$fetchedSubscriptions");
                KotlinUtils.checkNotNullParameter(atomicBoolean2, "$fetchedInApp");
                KotlinUtils.checkNotNullParameter(purchases, "purchases");
                // Entries whose state is not PURCHASED, such as pending ones, are skipped without
                // touching any field.
                int size = purchases.size();
                while (i < size) {
                    Purchase purchase = (Purchase) purchases.get(i);
                    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        i++;
                        continue;
                    }
                    String purchase2 = purchase.toString();
                    KotlinUtils.checkNotNullExpressionValue(purchase2, "toString(...)");
                    // Ids are tested in the order 1 week, 1 month, 3 months, 1 year, and an entry
                    // fills only the first field it matches. Across entries, a later match for the
                    // same plan overwrites an earlier one.
                    if (StringUtils.contains(purchase2, "remove_ads_1_week")) {
                        purchase = (Purchase) purchases.get(i);
                        activityRemoveAds.ownedPurchase1 = purchase;
                        if (purchase != null) {
                            activityRemoveAds.acknowledgePurchase(purchase);
                        }
                    } else {
                        purchase2 = ((Purchase) purchases.get(i)).toString();
                        KotlinUtils.checkNotNullExpressionValue(purchase2, "toString(...)");
                        if (StringUtils.contains(purchase2, "remove_ads_1_month")) {
                            purchase = (Purchase) purchases.get(i);
                            activityRemoveAds.ownedPurchase2 = purchase;
                            if (purchase != null) {
                                activityRemoveAds.acknowledgePurchase(purchase);
                            }
                        } else {
                            purchase2 = ((Purchase) purchases.get(i)).toString();
                            KotlinUtils.checkNotNullExpressionValue(purchase2, "toString(...)");
                            if (StringUtils.contains(purchase2, "remove_ads_3_months")) {
                                purchase = (Purchase) purchases.get(i);
                                activityRemoveAds.ownedPurchase3 = purchase;
                                if (purchase != null) {
                                    activityRemoveAds.acknowledgePurchase(purchase);
                                }
                            } else {
                                purchase2 = ((Purchase) purchases.get(i)).toString();
                                KotlinUtils.checkNotNullExpressionValue(purchase2, "toString(...)");
                                if (StringUtils.contains(purchase2, "remove_ads_1_year")) {
                                    purchase = (Purchase) purchases.get(i);
                                    activityRemoveAds.ownedPurchase4 = purchase;
                                    if (purchase != null) {
                                        activityRemoveAds.acknowledgePurchase(purchase);
                                    }
                                }
                            }
                        }
                    }
                    i++;
                }
                // Set only after the whole batch has been stored, so the other listener never
                // saves while these fields are still being filled.
                atomicBoolean.set(true);
                // If the other batch has already finished, this result is the second one and
                // completes the load; otherwise saving is left to the other listener's result.
                if (atomicBoolean2.get()) {
                    activityRemoveAds.purchasesLoaded = true;
                    activityRemoveAds.saveAdsState();
                    break;
                }
                break;
            default:
                ActivityRemoveAds activityRemoveAds2 = this.activity;
                AtomicBoolean atomicBoolean3 = this.fetchedSubscriptions;
                AtomicBoolean atomicBoolean4 = this.fetchedInApp;
                int i3 = ActivityRemoveAds.STATE_IDLE;
                KotlinUtils.checkNotNullParameter(activityRemoveAds2, "this$0");
                KotlinUtils.checkNotNullParameter(atomicBoolean3, "$fetchedInApp");
                KotlinUtils.checkNotNullParameter(atomicBoolean4, "$fetchedSubscriptions");
                KotlinUtils.checkNotNullParameter(purchases, "purchases");
                int size2 = purchases.size();
                while (i < size2) {
                    Purchase purchase3 = (Purchase) purchases.get(i);
                    if (purchase3.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        i++;
                        continue;
                    }
                    String purchase4 = purchase3.toString();
                    KotlinUtils.checkNotNullExpressionValue(purchase4, "toString(...)");
                    // The plain remove_ads substring also occurs in every subscription id tested
                    // above, so this branch depends on receiving only in-app purchases. If several
                    // entries match, the last one stays in ownedPurchase5.
                    if (StringUtils.contains(purchase4, "remove_ads")) {
                        purchase3 = (Purchase) purchases.get(i);
                        activityRemoveAds2.ownedPurchase5 = purchase3;
                        if (purchase3 != null) {
                            activityRemoveAds2.acknowledgePurchase(purchase3);
                        }
                    }
                    i++;
                }
                // Same hand-off as the subscription branch: the flag is set after the loop, and
                // the save runs only if the other flag is already true.
                atomicBoolean3.set(true);
                if (atomicBoolean4.get()) {
                    activityRemoveAds2.purchasesLoaded = true;
                    activityRemoveAds2.saveAdsState();
                    break;
                }
                break;
        }
    }
}
