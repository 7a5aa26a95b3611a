package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's AdSize: the banner size the app asks for. */
public class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
