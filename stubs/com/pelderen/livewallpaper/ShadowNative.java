// Stand-in for the native OpenGL engine (libnative.so, not rebuilt): a Robolectric shadow of
// Native that loads no library, records each call with its arguments and keeps the last scene.
package com.pelderen.livewallpaper;

import android.content.Context;

import com.pelderen.livewallpaper.widgets.ClockWidget;
import com.pelderen.livewallpapers.structs.HueChangerData;
import com.pelderen.livewallpapers.structs.ParticleSystem;
import com.pelderen.livewallpapers.structs.Texture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(Native.class)
public class ShadowNative {
    /** Each call as its name followed by its arguments, e.g. "onSurfaceTap[1, 10.0, 20.0]". */
    public static final List<String> calls = new ArrayList<>();
    public static String shaderDir;
    public static Texture[] bg, sp;
    public static ParticleSystem[] ap, ps;
    public static ClockWidget clock;
    public static HueChangerData hue;

    /** Robolectric resets only the shadows that its annotation processor lists: tests call this. */
    public static void reset() {
        calls.clear();
        shaderDir = null;
        bg = sp = null;
        ap = ps = null;
        clock = null;
        hue = null;
    }

    /** Records the shadow method that calls it, under its own name. */
    private static void record(Object... args) {
        calls.add(new Throwable().getStackTrace()[1].getMethodName() + Arrays.toString(args));
    }

    /**
     * Robolectric runs this empty method instead of Native's static initializer, so none of that
     * initializer's code runs under test.
     */
    @Implementation protected static void __staticInitializer__() {}
    @Implementation protected static void createEngine(int id) { record(id); }
    @Implementation protected static void onSurfaceCreated(int id) { record(id); }
    @Implementation protected static void onVisibilityChanged(int id, boolean visible) { record(id, visible); }
    @Implementation protected static void onSurfaceChanged(int id, int width, int height) { record(id, width, height); }
    @Implementation protected static void onSurfaceDraw(int id) { record(id); }
    @Implementation protected static void onSurfaceTap(int id, float x, float y) { record(id, x, y); }
    @Implementation protected static void onSurfaceActionUp(int id, float x, float y) { record(id, x, y); }
    @Implementation protected static void onSurfaceActionMove(int id, float x, float y) { record(id, x, y); }
    @Implementation protected static void onOffsetsChanged(int id, float x, boolean moved) { record(id, x, moved); }
    @Implementation protected static void destroyEngine(int id) { record(id); }
    @Implementation protected static void releaseGL(int id) { record(id); }
    @Implementation protected static void setShapeSize(int size) { record(size); }
    @Implementation protected static void setShapeNr(int nr) { record(nr); }
    @Implementation protected static void setShapeSpeed(int speed) { record(speed); }
    @Implementation protected static void setCurrentTime(int id, int minute, int second) { record(id, minute, second); }
    @Implementation protected static void setFPS(int fps) { record(fps); }
    @Implementation protected static void sendHue(int hue) { record(hue); }
    @Implementation protected static void toggleTouch(boolean toggle) { record(toggle); }
    @Implementation protected static void toggleScroll(boolean toggle) { record(toggle); }

    @Implementation
    protected static void initialize(Context ctx, String shader_dir, Texture[] bg_data, Texture[] sp_data, ParticleSystem[] ap_data, ParticleSystem[] ps_data) {
        record(shader_dir, bg_data.length, sp_data.length, ap_data.length, ps_data.length);
        shaderDir = shader_dir;
        bg = bg_data;
        sp = sp_data;
        ap = ap_data;
        ps = ps_data;
    }

    @Implementation
    protected static void addClock(ClockWidget clockWidget) {
        record();
        clock = clockWidget;
    }

    @Implementation
    protected static void addHueChangerData(HueChangerData hueChangerData) {
        record();
        hue = hueChangerData;
    }
}
