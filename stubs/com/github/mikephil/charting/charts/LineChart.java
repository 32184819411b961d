package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for the MPAndroidChart library's line chart: keeps its data and visible x window, and
 * draws each data set as a polyline in its colour with a few x-axis labels from the formatter.
 * The window is at most the visible range wide and is kept inside the data's x bounds.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private Description description = new Description();
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float requestedLowestX = -Float.MAX_VALUE;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Null hides the description. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The value is only stored and is read at each draw or query, so it may be set before setData,
     * whereas MPAndroidChart applies it at once from the current data and needs it after setData.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    /** Scrolls so the window starts at xValue, as far as the data's bounds allow. */
    public void moveViewToX(float xValue) {
        requestedLowestX = xValue;
    }

    /** Undoes scrolling: the window starts at the data's smallest x again. */
    public void fitScreen() {
        requestedLowestX = -Float.MAX_VALUE;
    }

    public float getLowestVisibleX() {
        if (data == null) {
            return 0f;
        }
        float start = Math.min(requestedLowestX, data.getXMax() - getVisibleXRange());
        return Math.max(data.getXMin(), start);
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + getVisibleXRange();
    }

    public float getVisibleXRange() {
        return data == null ? 0f : Math.min(visibleXRangeMaximum, data.getXMax() - data.getXMin());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 10 * density;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
        float left = getPaddingLeft() + 4 * textSize;
        float right = getWidth() - getPaddingRight() - 4 * textSize;
        float top = getPaddingTop() + 2 * textSize;
        float bottom = getHeight() - getPaddingBottom() - 2 * textSize;
        if (description != null && description.getText() != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
        }
        if (data == null || data.getEntryCount() == 0 || right <= left || bottom <= top) {
            return;
        }
        float lowX = getLowestVisibleX();
        float xSpan = Math.max(getVisibleXRange(), 1f);
        // The y range always takes in 0 and only its two ends get labels, whereas MPAndroidChart
        // by default pads the data range and labels about six values.
        float minY = Math.min(0f, data.getYMin());
        float ySpan = data.getYMax() - minY > 0 ? data.getYMax() - minY : 1f;
        float xScale = (right - left) / xSpan;
        float yScale = (bottom - top) / ySpan;

        paint.setTextAlign(Paint.Align.RIGHT);
        if (axisLeft.isDrawLabelsEnabled()) {
            canvas.drawText(axisLeft.getFormattedLabel(minY + ySpan), left - 4, top + textSize / 2, paint);
            canvas.drawText(axisLeft.getFormattedLabel(minY), left - 4, bottom, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        if (axisRight.isDrawLabelsEnabled()) {
            canvas.drawText(axisRight.getFormattedLabel(minY + ySpan), right + 4, top + textSize / 2, paint);
            canvas.drawText(axisRight.getFormattedLabel(minY), right + 4, bottom, paint);
        }
        if (xAxis.isDrawLabelsEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + 1.5f * textSize : top - 0.5f * textSize;
            ILineDataSet first = data.getDataSetByIndex(0);
            int shown = 0;
            int step = Math.max(1, (int) Math.ceil(Math.min(xSpan, first.getEntryCount()) / 4f));
            for (int i = 0; i < first.getEntryCount(); i++) {
                Entry e = first.getEntryForIndex(i);
                if (e.getX() >= lowX && e.getX() <= lowX + xSpan && shown++ % step == 0) {
                    canvas.drawText(xAxis.getFormattedLabel(e.getX()), left + (e.getX() - lowX) * xScale, labelY, paint);
                }
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        canvas.save();
        canvas.clipRect(left, top - density, right, bottom + density);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - lowX) * xScale;
                float py = bottom - (e.getY() - minY) * yScale;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
