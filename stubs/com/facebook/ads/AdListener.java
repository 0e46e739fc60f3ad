// Stand-in for the ad network's SDK (not rebuilt): only what TMEBannerPreference calls.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
