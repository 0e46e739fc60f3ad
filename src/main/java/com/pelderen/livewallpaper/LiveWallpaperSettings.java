/*
 * Points the preference screen at Utils.PREFS_NAME, so the values the user picks are the ones
 * Utils reads. It listens for the activity's whole life, and on every change it sends all settings
 * again and refreshes each list summary.
 */
package com.pelderen.livewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.clockliveart.cleanclock.R;
import com.tme.sdk.util.SDKUtil;

/**
 * The wallpaper's settings screen, on Utils.getSharedPrefs' file: sends each setting to the native
 * engine when it opens and after each change, and shows each list's entry as its summary.
 */
public class LiveWallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKUtil.init(this);
        // Has to come before addPreferencesFromResource, or the preferences would bind to the
        // default file.
        getPreferenceManager().setSharedPreferencesName(Utils.PREFS_NAME);
        addPreferencesFromResource(R.xml.settings);
        Utils.getSharedPrefs(this).registerOnSharedPreferenceChangeListener(this);
        sendSettings();
    }

    @Override
    protected void onDestroy() {
        Utils.getSharedPrefs(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // The key is ignored, so any change sends all seven settings again; for example, picking
        // speed 3 also sends size and FPS again.
        sendSettings();
    }

    private void sendSettings() {
        SharedPreferences sp = Utils.getSharedPrefs(this);
        // Each summary is the entry Utils returns for the stored value, for example Fast for speed
        // 3.
        findPreference(getString(R.string.key_size)).setSummary(Utils.sendSizeToNative(sp, this));
        findPreference(getString(R.string.key_nr)).setSummary(Utils.sendNrToNative(sp, this));
        findPreference(getString(R.string.key_speed)).setSummary(Utils.sendSpeedToNative(sp, this));
        findPreference(getString(R.string.key_fps)).setSummary(Utils.sendFPSToNative(sp, this));
        findPreference(getString(R.string.key_hue)).setSummary(Utils.sendHueToNative(sp, this));
        Utils.sendTouchToggleToNative(sp, this);
        Utils.sendToggleScrollToNative(sp, this);
    }
}
