// Stand-in for MPAndroidChart 3.1: a point (the caller's icon offset, kept but unused).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
