// Stand-in for MPAndroidChart 3.1: the bars and their colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private int[] colors = {0xFF1E88E5};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /**
     * It does nothing here, whereas MPAndroidChart uses it to show or hide value labels.
     */
    public void setDrawValues(boolean draw) {
    }
}
