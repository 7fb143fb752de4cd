// Stand-in for MPAndroidChart 3.1: one slice, sized by its value (label and icon are not drawn here).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry {
    private final float value;

    public PieEntry(float value, String label, Drawable icon) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
