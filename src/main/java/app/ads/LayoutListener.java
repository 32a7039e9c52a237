/*
 * On the first global layout pass this sets bannerEnabled and refreshes ad visibility; later
 * passes do nothing because the flag stays true.
 */
package app.ads;

import android.view.ViewTreeObserver;

import com.LorvoTia.Aurebesh.ActivityMain;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ActivityMain activity;

    public LayoutListener(final ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {

        if (!activity.bannerEnabled) {

            activity.bannerEnabled = true;

            activity.updateAdsVisibility();
        }
    }
}
