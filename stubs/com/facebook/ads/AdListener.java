/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: there is no ad
 * network, so every load ends as one with no ad to serve ends it, with the listener's error.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
