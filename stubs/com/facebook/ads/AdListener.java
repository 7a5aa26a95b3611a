package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's AdListener. */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    /**
     * The SDK's interface also has onLoggingImpression.
     */
    void onAdClicked(Ad ad);
}
