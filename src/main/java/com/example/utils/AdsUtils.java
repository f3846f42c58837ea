/*
 * Static helpers that show the interstitial AdsManager stored and load a banner into a view given
 * by the caller.
 */
package com.example.utils;

import android.app.Activity;

import com.example.BinatnaStories.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsUtils {
    /**
     * The interstitial that AdsManager loaded last.
     */
    static InterstitialAd interstitialAd;

    public static void showInterstitialAd(Activity activity) {
        // Skips the ad when AdsManager has not run yet or the ad has not finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static void showBanner(Activity activity, AdView adView) {
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
