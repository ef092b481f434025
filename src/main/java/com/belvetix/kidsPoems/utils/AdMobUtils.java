/*
 * Wraps one activity's AdMob banner and interstitial ads. loadBanner finds an AdView by id and
 * shows or hides it as its load succeeds or fails, while loadInterstitial requests a full-screen
 * ad and shows it as soon as it loads unless interestialVisible is set. When the interstitial
 * fails to load or is closed, ItemDetailActivity's static next and previous controls are
 * re-enabled if they exist. adsFlag records whether the interstitial has loaded or failed, and
 * isLoadAds reports it.
 */
package com.belvetix.kidsPoems.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belvetix.kidsPoems.ItemDetailActivity;

public class AdMobUtils {

    /**
     * Set true when the interstitial loads and is shown, when it fails, or when isLoadAds finds it
     * loaded. Each loadInterstitial call resets it to false.
     */
    boolean adsFlag = false;

    private Activity mActivity;

    private AdView adview;

    private InterstitialAd mInterstitial;

    public AdMobUtils(Activity activity) {
        mActivity = activity;
    }


    /**
     * If the activity has no view with this id, no request is made and adview stays null.
     */
    public void loadBanner(int id) {
        adview = mActivity.findViewById(id);
        if (adview != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adview.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adview.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adview.setVisibility(View.GONE);
                }




            });
            adview.loadAd(adRequest);
        }

    }

    public void loadInterstitial(){
        mInterstitial = new InterstitialAd(mActivity);


        mInterstitial.setAdUnitId(Constant.full_ad_id);

        // addTestDevice with the emulator id makes emulator runs receive test ads.
        mInterstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR ).build());
        adsFlag=false;

        mInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("loaded", "onAdLoaded");

                if(mInterstitial.isLoaded()){
                    // While interestialVisible is true, a loaded ad is not shown and adsFlag stays
                    // false. A later isLoadAds call still reports true because the ad is loaded.
                    if(!interestialVisible){
                        adsFlag = true;

                        mInterstitial.show();
                    }
                }else{

                    Log.d("Not show", "Interstitial ad was not ready to be shown.");
                }

            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));

                // A failed load still sets adsFlag, so isLoadAds returns true afterwards.
                adsFlag = true;
                if(ItemDetailActivity.next!=null)
                    ItemDetailActivity.next.setEnabled(true);

                if(ItemDetailActivity.previous!=null)
                    ItemDetailActivity.previous.setEnabled(true);

                Log.d("Loaded", message);
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                if(ItemDetailActivity.next !=null)
                ItemDetailActivity.next.setEnabled(true);
                if(ItemDetailActivity.previous!=null)
                ItemDetailActivity.previous.setEnabled(true);
            }
        });
    }

    /**
     * Maps the four AdRequest error codes handled here to text. Any other code yields an empty
     * string, which makes the message "onAdFailedToLoad ()".
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch(errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }


    boolean interestialVisible = false;
    /**
     * Only read inside onAdLoaded, so changing it after the ad has loaded has no effect on that
     * ad.
     */
    public void setInterestitialVisibleJNI(boolean value){
        interestialVisible = value;
    }
    public boolean isLoadAds(){

        // Before loadInterstitial is called, mInterstitial is null and the result is the field's
        // current value, false unless already set.
        if(mInterstitial!=null && mInterstitial.isLoaded()){
            adsFlag = true;
        }
        return adsFlag;

    }



}
