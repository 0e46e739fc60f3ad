/*
 * Starts the scene once per service and makes a new GLEngine for each onCreateEngine call, each
 * tagged with an id that goes with every Native call it makes. The engine's lifecycle, touch and
 * scroll callbacks arrive on the main thread and go straight to Native. A GLSurfaceView drawing on
 * the engine's surface calls back, as its Renderer, on its GL thread for surface setup and for
 * each frame. Native.createEngine runs before that thread starts, and Native.destroyEngine runs
 * only after it has ended.
 */
package com.pelderen.livewallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.tme.sdk.util.SDKUtil;

import java.util.Calendar;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The live wallpaper: builds the scene once, then each engine draws it through the native engine
 * on a GLSurfaceView's GL thread.
 */
public class LiveWallpaperService extends WallpaperService {
    /**
     * Only grows, so engines get 0, 1, 2 in creation order and a destroyed engine's id is not
     * reused.
     */
    private static int nextId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps the application context before ConfigUtils.initialize runs, so code it reaches can
        // use SDKUtil.getContext.
        SDKUtil.init(this);
        ConfigUtils.initialize(this);
    }

    @Override
    public Engine onCreateEngine() {
        return new GLEngine();
    }

    class GLEngine extends Engine implements GLSurfaceView.Renderer {
        final int id = nextId++;
        private WallpaperGLSurfaceView view;
        /**
         * Starts at 0, so a first offset of 0 reports no move; the comparison is exact, on floats.
         */
        private float lastXOffset;

        /** A GLSurfaceView that draws on the wallpaper's surface instead of a window's. */
        class WallpaperGLSurfaceView extends GLSurfaceView {
            WallpaperGLSurfaceView() {
                super(LiveWallpaperService.this);
            }

            @Override
            public SurfaceHolder getHolder() {
                // GLSurfaceView registers its callbacks and builds its EGL surface through
                // getHolder, so this puts its drawing on the wallpaper's surface.
                return getSurfaceHolder();
            }

            /** Ends the GL thread. */
            void onDestroy() {
                // The view is never attached to a window, so this is called by hand; in
                // GLSurfaceView it asks the GL thread to exit and waits for it.
                super.onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Comes first, so the native side knows the id before the GL thread that setRenderer
            // starts can call back with it.
            Native.createEngine(id);
            setTouchEventsEnabled(true);
            view = new WallpaperGLSurfaceView();
            // Must precede setRenderer, after which GLSurfaceView rejects it.
            view.setEGLContextClientVersion(2);
            view.setRenderer(this);
            Utils.sendSettingsToNative(LiveWallpaperService.this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            Native.onVisibilityChanged(id, visible);
            if (visible) {
                view.onResume();
            } else {
                view.onPause();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // Only the first pointer's coordinates are sent; any other action, such as a cancel or
            // a second finger, is dropped.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    Native.onSurfaceTap(id, event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    Native.onSurfaceActionUp(id, event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    Native.onSurfaceActionMove(id, event.getX(), event.getY());
                    break;
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
            // Example: 0.5 after 0 sends true, then 0.5 again sends false.
            Native.onOffsetsChanged(id, xOffset, xOffset != lastXOffset);
            lastXOffset = xOffset;
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            Native.releaseGL(id);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Waits for the GL thread to end before destroyEngine, so no renderer callback reaches
            // Native with a destroyed id.
            view.onDestroy();
            Native.destroyEngine(id);
        }

        // GLSurfaceView.Renderer, called on the GL thread

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            Native.onSurfaceCreated(id);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            Native.onSurfaceChanged(id, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            Calendar now = Calendar.getInstance();
            // Minutes since midnight, then seconds, in the default time zone: 14:05:30 sends 845
            // and 30.
            Native.setCurrentTime(id, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
            Native.onSurfaceDraw(id);
        }
    }
}
