// Stand-in for MPAndroidChart 3.1: a view keeping its BarData and drawing a plain rectangle a bar
// (heights scaled to the tallest), with no axes, labels or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void animateY(int durationMillis) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet().getEntries().isEmpty()) return;
        List<BarEntry> entries = data.getDataSet().getEntries();
        int[] colors = data.getDataSet().getColors();
        // Scaling never uses a maximum below 1, so values 0.2 and 0.5 fill a fifth and half of the
        // height, and negative values draw nothing; the library sets an axis range instead.
        float max = 1;
        for (BarEntry entry : entries) max = Math.max(max, entry.getY());
        float slot = (float) getWidth() / entries.size();
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(colors[i % colors.length]);
            float top = getHeight() * (1 - Math.max(0, entries.get(i).getY()) / max);
            canvas.drawRect(i * slot + slot * 0.15f, top, (i + 1) * slot - slot * 0.15f, getHeight(), paint);
        }
    }
}
