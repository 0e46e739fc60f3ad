/*
 * Checks that Utils sends stored preference values, or defaults, to Native and returns each list's
 * entry as the text shown.
 */
package com.pelderen.livewallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.tme.sdk.util.SDKUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = Utils.getSharedPrefs(context);

    {
        SDKUtil.init(context);
        ShadowNative.reset();
    }

    @Test
    public void sendSettingsSendsStoredValuesAndDefaults() {
        sp.edit().putString("fps", "60").putString("hue", "7").putBoolean("touch", false).commit();
        Utils.sendSettingsToNative(context);
        // Only fps, hue and touch were stored, so scroll's true comes from its default; hue 7 is
        // not a listed value, so it is sent as 0.
        assertEquals(List.of("toggleScroll[true]", "setFPS[60]", "sendHue[0]", "toggleTouch[false]"), ShadowNative.calls);
        assertEquals("0", sp.getString("hue", null)); // 7 is not in the list: its first value is stored
    }

    @Test
    public void sendSizeNrAndSpeedSendTheValueAndReturnItsEntry() {
        sp.edit().putString("size", "3").putString("nr", "100").putString("speed", "1").commit();
        // 3 maps to Large, 100 to Few and 1 to Slow, and each is also sent as a number.
        assertEquals("Large", Utils.sendSizeToNative(sp, context));
        assertEquals("Few", Utils.sendNrToNative(sp, context));
        assertEquals("Slow", Utils.sendSpeedToNative(sp, context));
        assertEquals(List.of("setShapeSize[3]", "setShapeNr[100]", "setShapeSpeed[1]"), ShadowNative.calls);
    }
}
