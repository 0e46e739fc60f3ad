package com.pelderen.livewallpapers.structs;

/**
 * One drawable that may serve as a texture; SDKUtil fills in its longer side in pixels.
 */
public class ImageCandidate {
    public int resId;
    public int size;

    public ImageCandidate(int resId) {
        this.resId = resId;
    }
}
