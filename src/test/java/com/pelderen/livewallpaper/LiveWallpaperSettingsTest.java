/*
 * Opens the settings screen for each test and checks its summaries. It also checks that a changed
 * list value reaches Native, and that the ad row gains its ad once the main looper runs.
 */
package com.pelderen.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.ListPreference;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.clockliveart.cleanclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly created activity.
     */
    private final LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);

    @Test
    public void showsEachEntryAndSendsAChangedValue() {
        assertEquals("Medium", settings.findPreference("size").getSummary());
        assertEquals("30 FPS", settings.findPreference("fps").getSummary());
        // Clears the calls sent as the screen opened, so only those caused by the change remain.
        ShadowNative.calls.clear();
        ((ListPreference) settings.findPreference("speed")).setValue("3");
        assertTrue(ShadowNative.calls.contains("setShapeSpeed[3]"));
        assertEquals("Fast", settings.findPreference("speed").getSummary());
    }

    @Test
    public void adRowAppendsOneAdOnceItArrives() {
        TMEBannerPreference ad = new TMEBannerPreference(settings);
        ViewGroup parent = new FrameLayout(settings);
        ViewGroup row = (ViewGroup) ad.getView(null, parent);
        int children = row.getChildCount();
        assertSame(row, ad.getView(null, parent));
        // NativeAd.loadAd posts onAdLoaded to the main looper, so the ad's views appear only once
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children + 1, row.getChildCount());
        assertEquals("Placeholder ad", ((TextView) row.findViewById(R.id.adTitle)).getText());
    }
}
