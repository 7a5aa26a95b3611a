package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's banner AdView. There is no ad server here: an
 * empty layout that, like the SDK, answers loadAd later on the main thread, always with no fill.
 */
public class AdView extends RelativeLayout implements Ad {

    private final String placementId;
    private AdListener adListener;

    /**
     * adSize is ignored here; in the SDK it sets the banner's size.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.i("FacebookAds", "banner loadAd " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onError(AdView.this, AdError.NO_FILL);
            }
        });
    }
}
