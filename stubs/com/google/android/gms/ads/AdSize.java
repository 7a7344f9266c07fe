/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so
 * every load ends as one with no ad to serve ends it, with onAdFailedToLoad(ERROR_CODE_NO_FILL).
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
