/*
 * Checks, through what ShadowNative keeps, the scene that ConfigUtils.initialize hands to Native
 * on a tiny screen. It also checks how SDKUtil.getCandidates orders three background drawables.
 */
package com.pelderen.livewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;

import com.clockliveart.cleanclock.R;
import com.pelderen.livewallpapers.structs.ImageCandidate;
import com.pelderen.livewallpapers.structs.Texture;
import com.tme.sdk.util.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w120dp-h160dp-mdpi")
    public void initializeHandsTheSceneToTheEngine() {
        // init comes first, as it does in the wallpaper service, so the kept context is set.
        SDKUtil.init(context);
        ConfigUtils.initialize(context);

        Texture bg = ShadowNative.bg[0];
        assertEquals(1, ShadowNative.bg.length);
        assertEquals(512, bg.width); // the smallest that covers the 160 px screen
        assertEquals(0, bg.layer);
        assertEquals(1, bg.with_water);
        assertNull(bg.bitmap); // released once handed over
        Texture star = ShadowNative.sp[0];
        assertEquals(16, star.width); // the smallest that covers a tenth of the screen
        assertArrayEquals(new String[]{"StarsParticleSystem"}, star.psNames);
        assertEquals(0, ShadowNative.ap.length);
        assertEquals("StarsParticleSystem", ShadowNative.ps[0].name);
        assertEquals(1, ShadowNative.ps.length);
        assertEquals(0.3f, ShadowNative.clock.y, 0);
        assertEquals(Color.WHITE, ShadowNative.clock.color);
        assertEquals(150f, ShadowNative.hue.color_values[2].x, 0);
        // Counts the files found in the directory path handed to initialize.
        assertEquals(14, new File(ShadowNative.shaderDir).list().length);
    }

    @Test
    public void candidatesStartAtTheSmallestThatCoversElseTheLargest() {
        // Trace for 600: the sorted sizes are 2048, 1024, 512; 1024 still reaches 600 but 512 does
        // not, so the result is 1024, 512. For 4000 none reaches it, so 2048 leads.
        assertEquals(1024, SDKUtil.getCandidates(context, 600, backgrounds())[0].size);
        assertEquals(2, SDKUtil.getCandidates(context, 600, backgrounds()).length);
        assertEquals(2048, SDKUtil.getCandidates(context, 4000, backgrounds())[0].size);
    }

    /**
     * A fresh array for each call, since getCandidates writes each candidate's size into it.
     */
    private static ImageCandidate[] backgrounds() {
        return new ImageCandidate[]{new ImageCandidate(R.drawable.bg_1_bg_512), new ImageCandidate(R.drawable.bg_1_bg_2048), new ImageCandidate(R.drawable.bg_1_bg_1024)};
    }
}
