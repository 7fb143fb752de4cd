// Stand-in for MPAndroidChart 3.1: shows values as percents of the pie (values are not drawn here).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter {
    public PercentFormatter(PieChart chart) {
    }
}
