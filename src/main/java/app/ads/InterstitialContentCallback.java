/*
 * Reacts to full-screen events of an interstitial that InterstitialLoadCallback has loaded, and
 * reaches the activity through that outer callback. Only the shown event does work; dismissal and
 * show failures defer to the base class.
 */
package app.ads;

import com.LorvoTia.Aurebesh.ActivityMain;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback outer;

    public InterstitialContentCallback(final InterstitialLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        final ActivityMain activity = this.outer.activity;
        // Once the ad is shown, the change counter restarts at 0 and the stored ad is dropped, so
        // a later show needs a newly loaded ad.
        activity.viewModel.numberOfChanges = 0;
        activity.interstitialAd = null;
    }
}
