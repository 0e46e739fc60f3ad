package com.pelderen.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import android.widget.TextView;

import com.clockliveart.cleanclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (mvn -B test -Dtest=StartWallpaper): plays the host's part, Android's and the GL
 * thread's, for the wallpaper and its settings screen, and prints what the stand-in engine received.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
    /** Runs one engine through its life, as Android and the GL thread would. */
    static void runEngine(LiveWallpaperService.GLEngine engine) {
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(null, null);
        engine.onSurfaceChanged(null, 720, 1280);
        engine.onVisibilityChanged(true);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 3, 4, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 3, 4, 0));
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        engine.onDrawFrame(null);
        engine.onDrawFrame(null);
        engine.onVisibilityChanged(false);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, tall enough to lay out the ad row
    public void start() {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        runEngine((LiveWallpaperService.GLEngine) service.onCreateEngine());
        LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("The engine received:\n  " + String.join("\n  ", ShadowNative.calls));
        System.out.println("The settings screen shows:");
        for (int i = 0; i < settings.getPreferenceScreen().getPreferenceCount(); i++) {
            Preference p = settings.getPreferenceScreen().getPreference(i);
            if (p instanceof ListPreference) {
                System.out.println("  " + p.getTitle() + ": " + p.getSummary());
            }
        }
        System.out.println("  ad row: " + ((TextView) settings.findViewById(R.id.adTitle)).getText());
    }
}
