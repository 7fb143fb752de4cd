// Stand-in for MPAndroidChart 3.1: a view keeping its PieData and centre text, drawing a plain arc a slice
// and the centre text in a white hole, with no labels or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    /**
     * Ignored here, unlike the library, which adds these margins around the chart.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    /**
     * Does nothing here, so no slice ever shows as highlighted, unlike the library, which draws
     * the given slices shifted out.
     */
    public void highlightValues(Object[] highlights) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (data != null) {
            List<PieEntry> entries = data.getDataSet().getEntries();
            List<Integer> colors = data.getDataSet().getColors();
            float total = 0;
            for (PieEntry entry : entries) total += entry.getValue();
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float start = -90;
            for (int i = 0; i < entries.size() && total > 0; i++) {
                float sweep = 360 * entries.get(i).getValue() / total;
                paint.setColor(colors.get(i % colors.size()));
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.55f, paint);
        int width = Math.max(1, (int) (radius * 1.0f));
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
