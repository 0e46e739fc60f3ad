/*
 * A Preference row that, the first time its view is created, requests a Facebook native ad. When
 * the ad loads, it inflates an ad layout with icon, title and media and appends it to the row's
 * layout. The row view is cached in mHolder, so later onCreateView calls return the same view with
 * the ad already in it. Because of the nativeAd null check, each instance makes at most one ad
 * request.
 */
package com.pelderen.livewallpaper;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clockliveart.cleanclock.R;
import com.clockliveart.cleanclock.util.BaseConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class TMEBannerPreference extends Preference {

    private LinearLayout mHolder;
    private ViewGroup parent;

    // Native Ads
    private TextView adTitle;
    private MediaView mediaView;
    private ImageView adIcon;

    private NativeAd nativeAd;

    public TMEBannerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TMEBannerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TMEBannerPreference(Context context) {
        super(context);
        init();
    }

    public void customInitNativeAd()
    {
        // Guards against a second request when the view is created again.
        if (nativeAd == null) {

            nativeAd = new NativeAd(getContext(), BaseConstants.FACEBOOK_NATIVE_AD_ACTIVITY);
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.d("BannerPref", adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    Log.d("BannerPref", "adLoaded");

                    // Each load inflates a new layout; these locals shadow the fields of the same
                    // names, and the fields are not set here.
                    LayoutInflater inflater = LayoutInflater.from(getContext());

                    View inflatedLayout = inflater.inflate(R.layout.pref_fbnative, null, false);
                    ImageView adIcon = inflatedLayout.findViewById(R.id.nativeAdIcon);
                    TextView adTitle = inflatedLayout.findViewById(R.id.adTitle);
                    MediaView mediaView = inflatedLayout.findViewById(R.id.nativeAdMedia);

                    String title = nativeAd.getAdTitle();
                    NativeAd.Image adIconImage = nativeAd.getAdIcon();
                    NativeAd.downloadAndDisplayImage(adIconImage, adIcon);
                    adTitle.setText(title);


                    mediaView.setNativeAd(nativeAd);


                    // Registers the whole inflated layout, so taps anywhere on it count as
                    // interaction with the ad.
                    nativeAd.registerViewForInteraction(inflatedLayout);
                    // Appends the ad below the preference's own views in the cached row layout.
                    mHolder.addView(inflatedLayout);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }
            });



            nativeAd.loadAd();
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // Returning the cached view keeps an ad that was already added and skips a new request.
        if (mHolder != null) {
            return mHolder;
        }

        // The cast needs the preference layout's root view to be a LinearLayout, otherwise it
        // throws ClassCastException.
        mHolder = (LinearLayout)super.onCreateView(parent);
        this.parent = parent;

        customInitNativeAd();

        return mHolder;
    }

    private void init() {
        mHolder = null;
    }

}
