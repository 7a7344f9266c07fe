/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: there is no ad
 * network, so every load ends as one with no ad to serve ends it, with the listener's error.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(this::failToLoad);
    }

    /** Ends a load as a network with no ad to serve does. */
    private void failToLoad() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }
}
