/*
 * Stores a loaded interstitial on the activity and attaches an InterstitialContentCallback that
 * points back here. A load failure sets the activity's field to null, so code checking it finds no
 * ad.
 */
package app.ads;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final ActivityMain activity;

    public InterstitialLoadCallback(ActivityMain mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(
                new InterstitialContentCallback(this)
        );
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        // Clearing here also discards any earlier ad the field still held.
        activity.interstitialAd = null;
    }
}
