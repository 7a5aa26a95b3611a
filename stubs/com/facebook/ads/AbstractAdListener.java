package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's AbstractAdListener: every callback does nothing. */
public abstract class AbstractAdListener implements AdListener {

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * Overrides nothing here; in the SDK, InterstitialAdListener declares it.
     */
    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
