// Stand-in for AppLovin's MaxNativeAdView; compile only, never reached here.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}
