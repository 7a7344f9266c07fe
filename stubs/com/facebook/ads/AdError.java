/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: there is no ad
 * network, so every load ends as one with no ad to serve ends it, with the listener's error.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
