package androidx.activity;

import android.view.View;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.LorvoTia.Aurebesh.ActivityRemoveAds;

import app.ads.BillingConnectionListener;

/**
 * Runs one step on a screen, chosen by id: 7 and 11 refresh the main screen's ads (7 through the
 * BillingConnectionListener holding it), 8 shows the one-time product's price in slot 5 and 12
 * saves the Remove Ads screen's ad state.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int id;

    public ActivityTask(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            case 7: {
                ((ActivityMain) ((BillingConnectionListener) target).activity).updateAdsVisibility();
                break;
            }
            case 8: {
                ActivityRemoveAds activity = (ActivityRemoveAds) target;
                activity.binding.priceText5.setText(activity.oneTimeProductDetails.getOneTimePurchaseOffer().formattedPrice);
                activity.binding.priceProgress5.setVisibility(View.INVISIBLE);
                activity.binding.priceText5.setVisibility(View.VISIBLE);
                break;
            }
            case 11: {
                ((ActivityMain) target).updateAdsVisibility();
                break;
            }
            default: {
                ((ActivityRemoveAds) target).saveAdsState();
                break;
            }
        }
    }
}
