package com.tme.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.pelderen.livewallpapers.structs.ImageCandidate;
import com.pelderen.livewallpapers.structs.Texture;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class SDKUtil {
    private static Context appContext;

    /**
     * Keeps the application context; call once at start, before getEntryFor.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Reads each candidate's pixel size and returns, best first, the smallest whose longer side
     * reaches wantedDim (the largest where none does) followed by the smaller ones.
     */
    public static ImageCandidate[] getCandidates(Context context, int wantedDim, ImageCandidate[] candidates) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inScaled = false;
        for (ImageCandidate c : candidates) {
            BitmapFactory.decodeResource(context.getResources(), c.resId, opts);
            c.size = Math.max(opts.outWidth, opts.outHeight);
        }
        ImageCandidate[] sorted = candidates.clone();
        Arrays.sort(sorted, (a, b) -> b.size - a.size);
        int best = 0;
        while (best + 1 < sorted.length && sorted[best + 1].size >= wantedDim) {
            best++;
        }
        return Arrays.copyOfRange(sorted, best, sorted.length);
    }

    /**
     * Decodes the first candidate that decodes, unscaled; null when none does.
     */
    public static Texture getTexture(Context context, ImageCandidate[] candidates) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        for (ImageCandidate c : candidates) {
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), c.resId, opts);
            if (b != null) {
                Texture t = new Texture();
                t.bitmap = b;
                t.width = b.getWidth();
                t.height = b.getHeight();
                return t;
            }
        }
        return null;
    }

    public static void copyAssets(Context context, String assetName, String destPath) {
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(destPath)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            Log.e("SDKUtil", "cannot copy asset " + assetName, e);
        }
    }

    /**
     * Returns the entry shown for value and puts the value into newValue; a value missing from
     * the list gives the list's first value and entry.
     */
    public static String getEntryFor(String value, int valuesArrayId, int entriesArrayId, StringWrapper newValue) {
        String[] values = appContext.getResources().getStringArray(valuesArrayId);
        String[] entries = appContext.getResources().getStringArray(entriesArrayId);
        int i = Math.max(0, Arrays.asList(values).indexOf(value));
        newValue.setValue(values[i]);
        return entries[i];
    }
}
