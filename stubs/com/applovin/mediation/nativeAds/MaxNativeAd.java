// Stand-in for AppLovin's MaxNativeAd; compile only, never reached here.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
