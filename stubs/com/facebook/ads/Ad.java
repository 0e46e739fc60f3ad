// Stand-in for the ad network's SDK (not rebuilt): only what TMEBannerPreference calls.
package com.facebook.ads;

public interface Ad {
}
