// Stand-in for the Google Mobile Ads SDK's interstitial; see BaseAdView. Showing it only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once, unlike the SDK, where loading is asynchronous.
        loaded = true;
        Log.i(BaseAdView.TAG, "InterstitialAd " + adUnitId + ": requested, blank ad loaded");
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(BaseAdView.TAG, "InterstitialAd " + adUnitId + ": shown");
    }
}
