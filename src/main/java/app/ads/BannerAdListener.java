/*
 * Shows the activity's banner ad container once the ad library reports a loaded banner; no other
 * ad event changes its visibility here.
 */
package app.ads;

import android.view.View;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {

    public final ActivityMain activity;

    public BannerAdListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.binding.frameLayoutAdContainerView.setVisibility(View.VISIBLE);
    }
}
