/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: there is no ad
 * network, so every load ends as one with no ad to serve ends it, with the listener's error.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_100
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
