package com.pelderen.livewallpapers.structs;

import android.graphics.Bitmap;

/**
 * A decoded image handed to the native engine: its pixels, size, layer and the particle systems
 * that draw with it.
 */
public class Texture {
    public int width;
    public int height;
    public Bitmap bitmap;
    public int layer;
    public int with_water;
    public String[] psNames;

    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
