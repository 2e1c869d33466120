/*
 * Image view that draws a dashed vertical and a dashed horizontal guide line near its center on
 * every draw. A guide shows in magenta only on the draw pass after setHighlight turned its flag
 * on. onDraw then clears the flag, so any later redraw paints that line transparent unless
 * setHighlight is called again.
 */
package com.solvebex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.display.DisplayUnits;

public class GuidelineImageView extends AppCompatImageView {
    public Paint guidePaint;
    public boolean highlightHorizontal = false;
    public boolean highlightVertical = false;

    public GuidelineImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.guidePaint = new Paint();
        this.guidePaint.setColor(Color.TRANSPARENT);
        this.guidePaint.setStrokeWidth(DisplayUnits.dpToPx(1.0f, context));
        // Dash and gap lengths both come from DisplayUnits.dpToPx(3.0f), with a phase of 1.
        this.guidePaint.setPathEffect(new DashPathEffect(new float[]{DisplayUnits.dpToPx(3.0f, context), DisplayUnits.dpToPx(3.0f, context)}, 1.0f));
        this.guidePaint.setStyle(Paint.Style.STROKE);
    }

    public void setHighlight(boolean highlightVertical, boolean highlightHorizontal) {
        this.highlightVertical = highlightVertical;
        this.highlightHorizontal = highlightHorizontal;
        // Requests a redraw so the new flags get drawn, and onDraw consumes them.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division floors the center, so a width of 101 gives centerX 50 and puts the
        // vertical line at x 52.
        int centerX = width / 2;
        int centerY = height / 2;
        this.guidePaint.setColor(Color.WHITE);
        this.guidePaint.setColor(Color.TRANSPARENT);
        if (this.highlightVertical) {
            this.guidePaint.setColor(Color.MAGENTA);
            // The flag is reset here so the highlight lasts only this one pass.
            this.highlightVertical = false;
        }
        float lineX = (float) (centerX + 2);
        Path verticalPath = new Path();
        verticalPath.moveTo(lineX, 0.0f);
        verticalPath.lineTo(lineX, (float) height);
        canvas.drawPath(verticalPath, this.guidePaint);
        this.guidePaint.setColor(Color.TRANSPARENT);
        if (this.highlightHorizontal) {
            this.guidePaint.setColor(Color.MAGENTA);
            this.highlightHorizontal = false;
        }
        float lineY = (float) (centerY + 2);
        Path horizontalPath = new Path();
        horizontalPath.moveTo(0.0f, lineY);
        horizontalPath.lineTo((float) width, lineY);
        canvas.drawPath(horizontalPath, this.guidePaint);
        // Leaves the shared Paint transparent for the next pass.
        this.guidePaint.setColor(Color.TRANSPARENT);
    }
}
