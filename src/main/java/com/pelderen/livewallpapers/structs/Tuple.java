/*
 * Three public floats, set together by the constructor and mutable after.
 */
package com.pelderen.livewallpapers.structs;

public class Tuple {
    public float x;
    public float y;
    public float z;

    public Tuple(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
