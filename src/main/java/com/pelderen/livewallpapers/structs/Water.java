/*
 * Holds one public array, nrDrops, and has no behaviour.
 */
package com.pelderen.livewallpapers.structs;

public class Water {
    public int[] nrDrops;
}
