/*
 * Builds a ClockWidget from a raw JSON resource through the context SDKUtil keeps, so SDKUtil.init
 * must have run first.
 */
package com.pelderen.livewallpaper.widgets;

import android.graphics.Color;

import com.tme.sdk.util.SDKUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class ClockWidgetFactory {
    /**
     * Reads a raw JSON resource such as {"x": 0.5, "y": 0.3, "size": 0.2, "color": "#FFFFFF"}.
     */
    public static ClockWidget createClockWidget(int rawId) {
        try (InputStream in = SDKUtil.getContext().getResources().openRawResource(rawId)) {
            // The \\A delimiter makes next() return the whole stream as one token; an empty
            // resource throws NoSuchElementException, which is not caught here.
            JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            ClockWidget cw = new ClockWidget();
            cw.x = (float) json.getDouble("x");
            cw.y = (float) json.getDouble("y");
            cw.size = (float) json.getDouble("size");
            cw.color = Color.parseColor(json.getString("color"));
            return cw;
        } catch (IOException | JSONException e) {
            // Missing keys, non-numbers and read errors end here; a bad colour string throws
            // IllegalArgumentException from parseColor instead.
            throw new IllegalStateException("bad clock resource " + rawId, e);
        }
    }
}
