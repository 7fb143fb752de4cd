// Stand-in for MPAndroidChart 3.1: colour palettes for data sets (this project's own colours).
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /**
     * Seven colours here rather than the library's four, so colours repeat at a different index.
     */
    public static final int[] MATERIAL_COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFFE53935, 0xFF8E24AA, 0xFF00ACC1, 0xFF6D4C41};
    public static final int[] VORDIPLOM_COLORS = {0xFF9CCC65, 0xFFFFD54F, 0xFF4FC3F7, 0xFFF06292, 0xFFBA68C8};
    public static final int[] JOYFUL_COLORS = {0xFFEF5350, 0xFFFFA726, 0xFFFFEE58, 0xFF66BB6A, 0xFF42A5F5};
    public static final int[] COLORFUL_COLORS = {0xFFC62828, 0xFFEF6C00, 0xFFF9A825, 0xFF2E7D32, 0xFF1565C0};
    public static final int[] LIBERTY_COLORS = {0xFFB2DFDB, 0xFF80CBC4, 0xFF4DB6AC, 0xFF26A69A, 0xFF00897B};
    public static final int[] PASTEL_COLORS = {0xFFF8BBD0, 0xFFD1C4E9, 0xFFBBDEFB, 0xFFC8E6C9, 0xFFFFE0B2};

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
