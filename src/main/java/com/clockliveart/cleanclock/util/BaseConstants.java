package com.clockliveart.cleanclock.util;

public class BaseConstants {
    /** Placeholder: the ad network's real placement id for the settings screen goes here. */
    public static final String FACEBOOK_NATIVE_AD_ACTIVITY = "YOUR_PLACEMENT_ID";
}
