/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: there is no ad
 * network, so every load ends as one with no ad to serve ends it, with the listener's error.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
