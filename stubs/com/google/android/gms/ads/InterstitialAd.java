// Stand-in for the Google Mobile Ads interstitial (the ad service is not rebuilt here): like the banner
// stand-in it never fills, and answers the listener's onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdView adView;

    public InterstitialAd(Context context) {
        adView = new AdView(context, null);
    }

    /**
     * Ignored here; the library stores it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adView.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        adView.loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
