/*
 * Declares the JNI entry points into the library loaded under the name "native"; every method here
 * is implemented there. Lifecycle, surface, touch, offset and time calls carry an int engine id.
 * Setup and settings calls such as initialize, addClock, setFPS, sendHue and the toggles carry
 * none.
 */
package com.pelderen.livewallpaper;

import android.content.Context;

import com.pelderen.livewallpaper.widgets.ClockWidget;
import com.pelderen.livewallpapers.structs.HueChangerData;
import com.pelderen.livewallpapers.structs.ParticleSystem;
import com.pelderen.livewallpapers.structs.Texture;

public class Native {
    static {
        // Runs once when Native is first used; if the library cannot be loaded, class
        // initialization fails and none of these methods can be called.
        System.loadLibrary("native");
    }
    public static native void createEngine(int id);
    public static native void onSurfaceCreated(int id);
    public static native void onVisibilityChanged(int id, boolean visible);
    public static native void onSurfaceChanged(int id, int width, int height);
    public static native void onSurfaceDraw(int id);
    public static native void onSurfaceTap(int id, float x_pos, float y_pos);
    public static native void onSurfaceActionUp(int id, float x_pos, float y_pos);
    public static native void onSurfaceActionMove(int id, float x_pos, float y_pos);
    public static native void onOffsetsChanged(int id, float x, boolean moved);
    public static native void destroyEngine(int id);
    public static native void releaseGL(int id);
    public static native void setShapeSize(int size);
    public static native void setShapeNr(int nr);
    public static native void setShapeSpeed(int speed);
    public static native void setCurrentTime(int id, int minute, int second);
    public static native void setFPS(int fps);
    /**
     * ConfigUtils passes the arrays in this order: backgrounds, particle textures, an always-empty
     * ap_data, then the type-1 particle systems.
     */
    public static native void initialize(Context ctx, String shader_dir, Texture[] bg_data, Texture[] sp_data, ParticleSystem[] ap_data, ParticleSystem[] ps_data);
    public static native void addClock(ClockWidget clockWidget);
    public static native void addHueChangerData(HueChangerData hueChangerData);
    public static native void sendHue(int hue);
    public static native void toggleTouch(boolean toggle);
    public static native void toggleScroll(boolean toggle);
}
