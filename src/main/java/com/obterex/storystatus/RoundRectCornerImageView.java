/*
 * Image view that clips all its drawing to a rounded rectangle covering its current bounds, with a
 * fixed corner radius, before ImageView draws the image.
 */
package com.obterex.storystatus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView {

    /**
     * Corner radius of 5 dp converted to pixels for this screen, so a density of 2.0 gives 10
     * pixels.
     */
    private float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
    private Path path;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Reset on each draw so the path holds only the rectangle for the current size, not ones
        // from earlier draws.
        path.reset();
        path.addRoundRect(rect,radius,radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
