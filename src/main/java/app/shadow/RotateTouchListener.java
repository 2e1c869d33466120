/*
 * Rotates the touched view's parent to follow the finger around the parent's screen center.
 * ACTION_DOWN stores the center, the starting rotation and an offset on the rotator, and each
 * ACTION_MOVE reads them back, so a move depends on the last down. The result snaps near 0, 90 and
 * 180 degrees, and the rotator's listener hears down, move and up.
 */
package app.shadow;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RotateTouchListener implements View.OnTouchListener {

    public final RotatableTextView rotator;

    public RotateTouchListener(RotatableTextView rotator) {
        this.rotator = rotator;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view's parent must be a RotatableTextView, or this cast throws
        // ClassCastException.
        RotatableTextView target = (RotatableTextView) v.getParent();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (target != null) {
                    // Stops the parent and its ancestors from intercepting the rest of this
                    // gesture, for example a scrolling container taking the drag.
                    target.requestDisallowInterceptTouchEvent(true);
                }

                if (rotator.listener != null) {
                    rotator.listener.onRotateDown(rotator);
                }

                // The parent's visible rect in screen coordinates matches getRawX and getRawY, so
                // both the center and the touch use one frame.
                Rect r = new Rect();
                ((View) v.getParent()).getGlobalVisibleRect(r);
                rotator.centerX = r.exactCenterX();
                rotator.centerY = r.exactCenterY();

                // remember the starting rotation and the angle of the touch point around the center
                rotator.startRotation = ((View) v.getParent()).getRotation();
                // atan2 gives the touch's angle around the center in degrees, in (-180, 180]. For
                // a touch directly left of the center, the y part is 0 and the x part is positive,
                // so the angle is 0.
                rotator.startAngle = Math.atan2(rotator.centerY - event.getRawY(), rotator.centerX - event.getRawX()) * 180 / Math.PI;
                // Because of this offset, the first move at the down point reproduces
                // startRotation with no jump. With startRotation 30 and startAngle 0, a finger
                // moved to directly above the center (angle 90) gives rotation 120.
                rotator.offset = rotator.startRotation - rotator.startAngle;

                break;
            case MotionEvent.ACTION_MOVE:
                if (target != null) {
                    target.requestDisallowInterceptTouchEvent(true);
                }
                if (rotator.listener != null) {
                    rotator.listener.onRotateMove(rotator);
                }

                rotator.angle = Math.atan2(rotator.centerY - event.getRawY(), rotator.centerX - event.getRawX()) * 180 / Math.PI;

                // rot is not normalized, so it can leave [-180, 180] when the offset is large.
                float rot = (float) (rotator.angle + rotator.offset);

                ((View) v.getParent()).setRotation(rot);
                ((View) v.getParent()).invalidate();
                ((View) v.getParent()).requestLayout();

                // snap to 0, 90 or 180 degrees when within 5 degrees of it
                if (Math.abs(90 - Math.abs(rot)) <= 5) {
                    // For example, 87 gives |90 - 87| = 3, which snaps to 90, while 95 snaps to 90
                    // as well.
                    rot = (rot > 0) ? 90 : -90;
                }
                if (Math.abs(0 - Math.abs(rot)) <= 5) {
                    // This test reduces to |rot| <= 5. A value of exactly 0 takes the else branch
                    // and becomes -0f, which is the same rotation.
                    rot = (rot > 0) ? 0 : -0f;
                }
                if (Math.abs(180 - Math.abs(rot)) <= 5) {
                    // A value of 184 gives |180 - 184| = 4 and snaps to 180. Only one of the three
                    // ranges can match a given value.
                    rot = (rot > 0) ? 180 : -180;
                }

                ((View) v.getParent()).setRotation(rot);

                break;
            case MotionEvent.ACTION_UP:
                if (rotator.listener != null) {
                    rotator.listener.onRotateUp(rotator);
                }
                break;
        }
        // Returning true consumes every event, including ones that match no case, such as cancel,
        // so move and up keep arriving at this view.
        return true;
    }

}
