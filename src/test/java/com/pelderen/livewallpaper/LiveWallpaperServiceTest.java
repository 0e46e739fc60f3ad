/*
 * Drives one engine through its life and checks, in order, every Native call it makes, each with
 * its own id.
 */
package com.pelderen.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    @Test
    public void engineEventsReachNativeWithTheEnginesId() {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        LiveWallpaperService.GLEngine other = (LiveWallpaperService.GLEngine) service.onCreateEngine();
        LiveWallpaperService.GLEngine engine = (LiveWallpaperService.GLEngine) service.onCreateEngine();
        // The static counter gives each engine its own id.
        assertNotEquals(other.id, engine.id);
        // Drops the calls recorded while the service started, keeping only the engine's calls.
        ShadowNative.calls.clear();

        StartWallpaper.runEngine(engine);
        String expected = "createEngine[N] toggleScroll[true] setFPS[30] sendHue[0] toggleTouch[true] onSurfaceCreated[N]"
                + " onSurfaceChanged[N, 720, 1280] onVisibilityChanged[N, true] onSurfaceTap[N, 1.0, 2.0]"
                + " onSurfaceActionMove[N, 3.0, 4.0] onSurfaceActionUp[N, 3.0, 4.0] onOffsetsChanged[N, 0.5, true]"
                + " onOffsetsChanged[N, 0.5, false] setCurrentTime[N] onSurfaceDraw[N] setCurrentTime[N] onSurfaceDraw[N]"
                + " onVisibilityChanged[N, false] releaseGL[N] destroyEngine[N]";
        // Every capital N becomes the id, so a call name containing N would break this.
        // setCurrentTime's minute and second depend on the clock, so setCurrentTime[3, 845, 30] is
        // cut to setCurrentTime[3].
        assertEquals(expected.replace("N", "" + engine.id),
                String.join(" ", ShadowNative.calls).replaceAll("(setCurrentTime\\[\\d+), \\d+, \\d+", "$1"));
    }
}
