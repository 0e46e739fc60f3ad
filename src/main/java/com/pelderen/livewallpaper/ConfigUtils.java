/*
 * Builds the wallpaper's scene in Java and hands it to the native engine in one pass. initialize
 * takes the device's longer screen side, picks a background texture for that size and a particle
 * texture for a tenth of it, builds the particle systems and keeps those of type 1, then passes
 * everything with the shader directory to Native.initialize. The clock widget and hue-changer
 * colors are added only after that call. The Java-side textures are released last, after every
 * native call has run. The two list helpers unbox collections into the primitive arrays the
 * structs hold.
 */
package com.pelderen.livewallpaper;

import android.content.Context;

import com.clockliveart.cleanclock.R;
import com.tme.sdk.util.SDKUtil;
import com.pelderen.livewallpaper.widgets.ClockWidget;
import com.pelderen.livewallpaper.widgets.ClockWidgetFactory;
import com.pelderen.livewallpapers.structs.HueChangerData;
import com.pelderen.livewallpapers.structs.ImageCandidate;
import com.pelderen.livewallpapers.structs.ParticleSystem;
import com.pelderen.livewallpapers.structs.Texture;
import com.pelderen.livewallpapers.structs.Tuple;
import com.pelderen.livewallpapers.structs.Water;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ConfigUtils {
    public static void initialize(Context context) {
        // The longer screen side, independent of orientation: a 1080x1920 screen gives 1920, so
        // particles are requested at 192.
        int wantedDim = Utils.getDeviceSize(context);
        ArrayList<Texture> tBg = loadBackgrounds(context, wantedDim);
        // Nothing is ever added, so the engine receives a zero-length ap_data array.
        ArrayList<ParticleSystem> tAPs = new ArrayList<ParticleSystem>();
        ArrayList<Texture> tSp = loadParticles(context, wantedDim / 10);
        // Only systems whose type equals 1 are passed on; the stars system is built with type 1,
        // so it is kept.
        ArrayList<ParticleSystem> tMPs = filterParticleSystems(loadParticleSystems(context), 1);

        Native.initialize(
                context,
                Utils.getShadersPath(context),
                tBg.toArray(new Texture[tBg.size()]),
                tSp.toArray(new Texture[tSp.size()]),
                tAPs.toArray(new ParticleSystem[tAPs.size()]),
                tMPs.toArray(new ParticleSystem[tMPs.size()])
        );

        // add clocks
        ClockWidget cw = ClockWidgetFactory.createClockWidget(R.raw.clock_example);
        // Added after Native.initialize, so the engine has already been set up when the clock
        // arrives.
        Native.addClock(cw);

        // add hue changer data
        HueChangerData hc = loadHueChangerData(context);
        Native.addHueChangerData(hc);

        // free up memory
        for (Texture t : tBg) {
            t.release();
        }
        for (Texture t : tSp) {
            t.release();
        }
        // Only a request to the collector; nothing here waits on or depends on it running.
        System.gc();

    }

    /**
     * Offers one background at three sizes, largest first, and lets SDKUtil pick among them for
     * wantedDim; the result goes into a one-element list.
     */
    private static ArrayList<Texture> loadBackgrounds(Context context, int wantedDim) {
        ArrayList<Texture> tBg = new ArrayList<Texture>();

        // BACKGROUND TEXTURE
        ArrayList<ImageCandidate> bg = new ArrayList<ImageCandidate>();
        bg.add(new ImageCandidate(R.drawable.bg_1_bg_2048));
        bg.add(new ImageCandidate(R.drawable.bg_1_bg_1024));
        bg.add(new ImageCandidate(R.drawable.bg_1_bg_512));
        Texture tx = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, wantedDim, bg.toArray(new ImageCandidate[bg.size()])));
        // Layer 0 places this texture first when sorted by layer; with_water is set to 1 for it.
        tx.layer = 0;
        tx.with_water = 1;
        tBg.add(tx);

        // Ascending by layer; subtraction is fine for small layer values. With a single texture
        // the sort changes nothing.
        Collections.sort(tBg, new Comparator<Texture>() {
            public int compare(Texture lhs, Texture rhs) {
                return lhs.layer - rhs.layer;
            }
        });
        return tBg;
    }

    /**
     * Offers the star sprite at 32, 16 and 8, with SDKUtil picking one for wantedDim, which
     * initialize passes as a tenth of the screen size.
     */
    private static ArrayList<Texture> loadParticles(Context context, int wantedDim) {
        // PARTICLE TEXTURES
        ArrayList<Texture> tSp = new ArrayList<Texture>();

        ArrayList<ImageCandidate> sps = new ArrayList<ImageCandidate>();
        sps.add(new ImageCandidate(R.drawable.res_star_3_file_32));
        sps.add(new ImageCandidate(R.drawable.res_star_3_file_16));
        sps.add(new ImageCandidate(R.drawable.res_star_3_file_8));
        Texture tAux = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, wantedDim, sps.toArray(new ImageCandidate[sps.size()])));
        ArrayList<String> psNamesArray = new ArrayList<String>();
        psNamesArray.add("StarsParticleSystem");
        // The name listed here matches the particle system's name in loadParticleSystems, which is
        // how the texture and that system share a string.
        tAux.psNames = psNamesArray.toArray(new String[psNamesArray.size()]);
        tSp.add(tAux);


        return tSp;
    }

    // Builds the list of particle systems, sorted by layer
    private static ArrayList<ParticleSystem> loadParticleSystems(Context context) {
        ArrayList<ParticleSystem> tPs = new ArrayList<ParticleSystem>();

        ParticleSystem psStarsParticleSystem = new ParticleSystem();
        // Must equal the string put in the star texture's psNames.
        psStarsParticleSystem.name = "StarsParticleSystem";
        // Type 1 is the value initialize filters on, so changing it drops this system from the
        // engine.
        psStarsParticleSystem.type = 1;
        psStarsParticleSystem.response = 1.0f;
        psStarsParticleSystem.capacity = 2000;
        psStarsParticleSystem.movement_type = 1;
        psStarsParticleSystem.layer = 1;
        psStarsParticleSystem.nr = new int[]{200};
        psStarsParticleSystem.size = new float[][]{{0.08f, 0.09f, 0.1f}, {0.08f, 0.09f, 0.1f}, {0.08f, 0.09f, 0.1f}};
        psStarsParticleSystem.speed = new int[][]{{1000, 700}};

        ArrayList<Integer> effectsArray = new ArrayList<Integer>();
        effectsArray.add(4);
        effectsArray.add(7);
        effectsArray.add(8);
        // Boxed effect codes become an int array of length 3.
        psStarsParticleSystem.effects = listToIntArray(effectsArray);

        psStarsParticleSystem.initial_population = 0;
        psStarsParticleSystem.inc_population = 100;
        psStarsParticleSystem.source_pos = 0;
        psStarsParticleSystem.direction = 0;
        psStarsParticleSystem.touch_impulse = 0;
        tPs.add(psStarsParticleSystem);

        // Sorted by layer ascending, like the backgrounds; with one system the order is unchanged.
        Collections.sort(tPs, new Comparator<ParticleSystem>() {
            public int compare(ParticleSystem lhs, ParticleSystem rhs) {
                return lhs.layer - rhs.layer;
            }
        });

        return tPs;
    }

    /**
     * Returns a new list in the input's order; an empty input or no match gives an empty list.
     */
    private static ArrayList<ParticleSystem> filterParticleSystems(ArrayList<ParticleSystem> tPs, int particleSystemType) {
        ArrayList<ParticleSystem> ret = new ArrayList<ParticleSystem>();
        for (ParticleSystem ps : tPs) {
            if (ps.type == particleSystemType) {
                ret.add(ps);
            }
        }
        return ret;
    }

    private static Water loadWater(Context ctx) {
        Water w = new Water();
        ArrayList<Integer> nrDropsArray = new ArrayList<Integer>();
        // An empty list, so nrDrops is a zero-length array.
        w.nrDrops = listToIntArray(nrDropsArray);
        return w;
    }

    private static HueChangerData loadHueChangerData(Context ctx) {
        HueChangerData hcd = new HueChangerData();
        ArrayList<Tuple> colors = new ArrayList<Tuple>();
        // Three color tuples in this order; only the first value differs between them.
        colors.add(new Tuple(-160.0f, 1.0f, 1.0f));
        colors.add(new Tuple(0.0f, 1.0f, 1.0f));
        colors.add(new Tuple(150.0f, 1.0f, 1.0f));
        hcd.color_values = colors.toArray(new Tuple[colors.size()]);
        ArrayList<Float> speeds = new ArrayList<Float>();
        // speeds is a zero-length float array.
        hcd.speeds = listToFloatArray(speeds);
        return hcd;
    }

    /**
     * Unboxes element by element; an empty list gives an empty array and a null element throws
     * NullPointerException.
     */
    public static int[] listToIntArray(ArrayList<Integer> list) {
        int[] ret = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ret[i] = list.get(i);
        }
        return ret;
    }

    /**
     * Same unboxing as listToIntArray, for Float values.
     */
    public static float[] listToFloatArray(ArrayList<Float> list) {
        float[] ret = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ret[i] = list.get(i);
        }
        return ret;
    }
}
