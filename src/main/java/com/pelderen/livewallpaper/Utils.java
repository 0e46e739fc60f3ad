/*
 * Connects stored settings, app resources and the native engine. getShadersPath copies the shader
 * assets into the cache directory and returns that directory for Native.initialize.
 * sendSettingsToNative pushes scroll, FPS, hue and touch in that order. Each sender returns the
 * display text of the value it sent. List-backed settings go through getSettingsObjectFor, which
 * maps the stored string to its list entry via SDKUtil and writes back the value SDKUtil returns
 * when it differs from what was stored.
 */
package com.pelderen.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.WindowManager;

import com.clockliveart.cleanclock.R;
import com.tme.sdk.util.SDKUtil;
import com.tme.sdk.util.StringWrapper;

import java.io.File;

public class Utils {
    static final String PREFS_NAME = "wallpaper_settings";

    public static String getShadersPath(Context ctx) {
        String cacheDir = ctx.getCacheDir().getAbsolutePath() + "/";
        // Appending "/" doubles the slash when the path already ends in one, e.g. "/data/cache/"
        // becomes "/data/cache//" and is trimmed back to "/data/cache/".
        if (cacheDir.substring(cacheDir.length() - 2).equals("//")) {
            cacheDir = cacheDir.substring(0, cacheDir.length() - 1);
        }

        String[] shaders = new String[]{
                "shader.vp",
                "shader.fp",
                "shader_blur.vp",
                "shader_blur.fp",
                "shader_color.vp",
                "shader_color.fp",
                "shader_texture.vp",
                "shader_texture.fp",
                "shader_texture_color.vp",
                "shader_texture_color.fp",
                "shader_texture_life.vp",
                "shader_texture_life.fp",
                "shader_texture_color_life.fp",
                "shader_water.fp"
        };

        // Every shader is copied on each call, to the cache directory under its own asset name.
        for (String shaderName : shaders) {
            String shaderPath = new File(cacheDir, shaderName).getPath();
            SDKUtil.copyAssets(ctx, shaderName, shaderPath);
        }
        return cacheDir;
    }

    public static void sendSettingsToNative(Context context) {
        SharedPreferences sp = getSharedPrefs(context);
        // Size, count and speed have senders but are not pushed here.
        sendToggleScrollToNative(sp, context);
        sendFPSToNative(sp, context);
        sendHueToNative(sp, context);
        sendTouchToggleToNative(sp,context);
    }

    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String sendSizeToNative(SharedPreferences sp, Context context) {
        SettingsObject so = getSettingsObjectFor(sp, context, Integer.class, R.string.key_size, R.string.size_default, R.array.list_size_values, R.array.list_size_entries);
        // The cast unboxes the parsed Integer; a value that failed to parse arrives as 0.
        Native.setShapeSize((int) so.value);
        return so.entry;
    }

    public static String sendNrToNative(SharedPreferences sp, Context context) {
        SettingsObject so = getSettingsObjectFor(sp, context, Integer.class, R.string.key_nr, R.string.nr_default, R.array.list_nr_values, R.array.list_nr_entries);
        Native.setShapeNr((int) so.value);
        return so.entry;
    }

    public static String sendSpeedToNative(SharedPreferences sp, Context context) {
        SettingsObject so = getSettingsObjectFor(sp, context, Integer.class, R.string.key_speed, R.string.speed_default, R.array.list_speed_values, R.array.list_speed_entries);
        Native.setShapeSpeed((int) so.value);
        return so.entry;
    }

    public static String sendFPSToNative(SharedPreferences sp, Context context) {
        SettingsObject so = getSettingsObjectFor(sp, context, Integer.class, R.string.key_fps, R.string.fps_default, R.array.list_fps_values, R.array.list_fps_entries);
        Native.setFPS((int) so.value);
        return so.entry;
    }

    public static String sendHueToNative(SharedPreferences sp, Context context) {
        SettingsObject so = getSettingsObjectFor(sp, context, Integer.class, R.string.key_hue, R.string.hue_default, R.array.list_hue_values, R.array.list_hue_entries);
        Native.sendHue((int) so.value);
        return so.entry;
    }

    public static String sendTouchToggleToNative(SharedPreferences sp, Context context) {
        // Touch defaults to true when no value is stored.
        boolean touch = sp.getBoolean(context.getResources().getString(R.string.key_touch), true);
        Native.toggleTouch(touch);
        return String.valueOf(touch);
    }


    public static String sendToggleScrollToNative(SharedPreferences sp, Context context) {
        boolean b = sp.getBoolean(context.getString(R.string.key_scrollable), true);
        Native.toggleScroll(b);
        return String.valueOf(b);
    }

    // HELPER METHODS
    public static int getDeviceSize(Context ctx) {
        Display d = ((WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int w = d.getWidth();
        int h = d.getHeight();
        // Longer side of the default display, so portrait and landscape give the same result.
        return Math.max(w, h);
    }

    /**
     * Reads the stored string, falling back to the resource default. SDKUtil.getEntryFor returns
     * the display entry from the two arrays and puts the value to use in the wrapper. With
     * Integer.class the value is parsed, e.g. "30" gives 30 and "abc" gives 0.
     */
    private static SettingsObject getSettingsObjectFor(SharedPreferences sp, Context context, Class<Integer> type, int keyId, int defaultId, int listValuesId, int listEntriesId) {
        SettingsObject so = new SettingsObject();
        String keyString = context.getResources().getString(keyId);
        String defaultString = context.getResources().getString(defaultId);
        String value = sp.getString(keyString, defaultString);
        StringWrapper newValueWrapper = new StringWrapper();
        String entry = SDKUtil.getEntryFor(value, listValuesId, listEntriesId, newValueWrapper);
        // Persists the value SDKUtil chose only when it differs from what was read, so an
        // unchanged setting causes no write.
        if (!value.equals(newValueWrapper.getValue())) {
            SharedPreferences.Editor ed = sp.edit();
            ed.putString(keyString, newValueWrapper.getValue());
            // commit writes synchronously before the value is parsed below.
            ed.commit();
        }
        so.type = type;
        so.entry = entry;
        if (so.type == Integer.class){
            try {
                so.value = Integer.parseInt(newValueWrapper.getValue());
            } catch (Exception e) {
                so.value = 0;
            }
        } else if (so.type == String.class) {
            so.value = newValueWrapper.getValue();
        }
        return so;
    }

}
