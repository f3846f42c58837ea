// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad network,
// so each load request is taken at once as a blank ad and logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

abstract class BaseAdView extends FrameLayout {
    static final String TAG = "Ads";

    private String adUnitId;

    BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs, where the SDK fetches an ad over the network.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, getClass().getSimpleName() + " " + adUnitId + ": requested, blank ad loaded");
    }
}
