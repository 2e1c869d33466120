/*
 * Draws a seek bar whose dark segment starts at the horizontal centre and grows left or right
 * toward the current progress, so a progress of 100 is the neutral point. onDraw first paints a
 * light track across the width inset by the thumb offset, then the dark segment, then hands over
 * to the base class.
 */
package com.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CustomSeekBar extends SeekBar {
    public Rect bounds = new Rect();
    public Paint paint = new Paint();
    /**
     * Thickness in pixels of both bars, which are centred vertically by subtracting and adding
     * half of it around getHeight()/2.
     */
    public int barHeight = 8;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        bounds.set(0 + getThumbOffset(), ((getHeight()/2) - (barHeight/2)), getWidth()- getThumbOffset(), (getHeight()/2) + (barHeight/2));
        paint.setColor(Color.parseColor("#E0DFDF"));
        canvas.drawRect(bounds, paint);
        // Progress 100 is the centre; the dark bar grows from the middle toward the current value.
        if (getProgress() > 100) {
            // With a width of 400 and progress 150 the segment runs from 200 to 200 + 400*50/200 =
            // 300, so a progress of 200 reaches the right edge.
            bounds.set(getWidth() / 2, ((getHeight()/2) - (barHeight/2)), (getWidth()/2)+(getWidth()*(getProgress()-100)/200), (getHeight()/2) + (barHeight/2));
            paint.setColor(Color.parseColor("#202020"));
            canvas.drawRect(bounds, paint);
        }
        if (getProgress() < 100) {
            bounds.set((getWidth()/2)-(getWidth()*(100-getProgress())/200), ((getHeight()/2) - (barHeight/2)), (getWidth()/2), (getHeight()/2) + (barHeight/2));
            paint.setColor(Color.parseColor("#202020"));
            canvas.drawRect(bounds, paint);
        }
        // Base drawing runs last so the thumb is painted over the custom bars rather than hidden
        // by them.
        super.onDraw(canvas);
    }
}
