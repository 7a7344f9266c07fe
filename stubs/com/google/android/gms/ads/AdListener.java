/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so
 * every load ends as one with no ad to serve ends it, with onAdFailedToLoad(ERROR_CODE_NO_FILL).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
