/*
 * Resizes a RotatableTextView while a handle is dragged. On down it records the touch point, size
 * and margins. On move it projects the drag onto the view's rotated axes, grows width and height
 * by twice that amount and shifts the margins by the same amount to keep the centre in place. On
 * up it stores the final size and margins in the view's last* fields. An attached RotateListener
 * is told of each down, move and up, and both shaders are reset after every event.
 */
package app.shadow;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ScaleTouchListener implements View.OnTouchListener {
    public final RotatableTextView view;

    public ScaleTouchListener(RotatableTextView view) {
        this.view = view;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onTouch(View touched, MotionEvent event) {
        // The handle's parent is the RotatableTextView; disallowing intercept on it keeps
        // ancestors from taking over the drag.
        RelativeLayout parent = (RotatableTextView) touched.getParent();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.view.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                if (this.view.listener != null) {
                    this.view.listener.onScaleDown(this.view);
                }

                this.view.invalidate();
                // centerX/centerY hold the raw screen touch-down point, not the view centre;
                // screen coordinates do not change as the view rotates or resizes.
                this.view.centerX = rawX;
                this.view.centerY = rawY;
                this.view.startWidth = this.view.getWidth();
                this.view.startHeight = this.view.getHeight();
                this.view.startLeftMargin = layoutParams.leftMargin;
                this.view.startTopMargin = layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                this.view.lastWidth = this.view.getLayoutParams().width;
                this.view.lastHeight = this.view.getLayoutParams().height;
                this.view.lastLeft = ((FrameLayout.LayoutParams) this.view.getLayoutParams()).leftMargin;
                this.view.lastTop = ((FrameLayout.LayoutParams) this.view.getLayoutParams()).topMargin;
                if (this.view.listener != null) {
                    this.view.listener.onScaleUp(this.view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                if (this.view.listener != null) {
                    this.view.listener.onScaleMove(this.view);
                }

                float angle = (float) Math.toDegrees(Math.atan2((double) (rawY - this.view.centerY), (double) (rawX - this.view.centerX)));
                if (angle < 0.0F) {
                    angle += 360.0F;
                }

                int deltaX = (int) (rawX - this.view.centerX);
                int deltaY = (int) (rawY - this.view.centerY);
                double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                // Project the drag onto the view's rotated axes
                int growX = (int) (Math.cos(Math.toRadians((double) (angle - this.view.getRotation()))) * distance);
                int growY = (int) (Math.sin(Math.toRadians((double) (angle - this.view.getRotation()))) * distance);
                // Example: startWidth 200, startHeight 100, rotation 0, and a drag of 30 px to the
                // right give angle 0, distance 30, growX 30 and growY 0. The width becomes 260 and
                // leftMargin drops by 30. At rotation 90 the same drag gives growY -30 and shrinks
                // the height to 40.
                int newWidth = growX * 2 + this.view.startWidth;
                int newHeight = growY * 2 + this.view.startHeight;
                int minSize = this.view.minSize;
                // Each axis changes only while its new size exceeds minSize; otherwise that axis
                // keeps its previous size and margin.
                if (newWidth > minSize) {
                    layoutParams.width = newWidth;
                    layoutParams.leftMargin = this.view.startLeftMargin - growX;
                }

                if (newHeight > minSize) {
                    layoutParams.height = newHeight;
                    layoutParams.topMargin = this.view.startTopMargin - growY;
                }

                this.view.setLayoutParams(layoutParams);
                // The running size is copied on every move unless the view's tag is "0".
                if (!this.view.tag.equals("0")) {
                    this.view.lastWidth = this.view.getLayoutParams().width;
                    this.view.lastHeight = this.view.getLayoutParams().height;
                }
        }

        this.view.setFlippedShadowShader(false);
        this.view.setRealTextShader(false);
        return true;
    }
}
