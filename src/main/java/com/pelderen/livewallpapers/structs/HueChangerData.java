/*
 * Plain holder: colour values as Tuples, plus an array of speeds.
 */
package com.pelderen.livewallpapers.structs;

public class HueChangerData {
    public Tuple[] color_values;
    public float[] speeds;
}
