/*
 * Draws the progress value at 16sp to the right of the thumb after SeekBar's own drawing, and the
 * indicator colour argument goes unused.
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the DiscreteSeekBar widget library, which no package registry here serves. A plain
 * android.widget.SeekBar does the work: its range comes from android:min and android:max in the
 * layout, and only the members FullscreenActivity calls are added. In place of the library's value
 * bubble the value is written beside the thumb, in the thumb's colour, so the indicator colour has
 * nothing of its own to tint.
 */
public class DiscreteSeekBar extends SeekBar {
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setScrubberColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setThumbColor(int thumbColor, int indicatorColor) {
        setThumbTintList(ColorStateList.valueOf(thumbColor));
        valuePaint.setColor(thumbColor);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect thumb = getThumb().getBounds();
        float x = getPaddingLeft() - getThumbOffset() + thumb.right + valuePaint.getTextSize() / 4;
        float y = getPaddingTop() + thumb.centerY() + valuePaint.getTextSize() / 3;
        canvas.drawText(String.valueOf(getProgress()), x, y, valuePaint);
    }
}
