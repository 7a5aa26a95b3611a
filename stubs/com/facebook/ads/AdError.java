package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's AdError: here every request ends in no fill. */
public class AdError {

    public static final AdError NO_FILL = new AdError();

    /**
     * Carries no code or message here, unlike the SDK's AdError.
     */
    private AdError() {
    }
}
