/*
 * Requests a screen's native ad and prepares its interstitial: each ad gets its unit id from a
 * string resource before loadAd, and the interstitial is kept in the static field
 * AdsUtils.interstitialAd, where showInterstitialAd later finds it.
 */
package com.example.utils;

import android.app.Activity;

import com.example.BinatnaStories.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Loads the ads of a screen: its native ad, and the interstitial that AdsUtils shows.
 */
public class AdsManager {
    private final Activity activity;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    public void LoadAdsNativeWithInterstitial(NativeExpressAdView nativeExpressAdView) {
        nativeExpressAdView.setAdUnitId(activity.getString(R.string.native_ad_unit_id));
        nativeExpressAdView.loadAd(new AdRequest.Builder().build());

        // Each call replaces any interstitial stored before, whether or not it had loaded.
        AdsUtils.interstitialAd = new InterstitialAd(activity);
        AdsUtils.interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        AdsUtils.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
