package com.pelderen.livewallpaper.widgets;

/**
 * A clock drawn by the native engine: position and size as fractions of the screen, and its
 * colour (ARGB).
 */
public class ClockWidget {
    public float x;
    public float y;
    public float size;
    public int color;
}
