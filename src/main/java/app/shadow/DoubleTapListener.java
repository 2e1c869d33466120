/*
 * Gesture callbacks for a RotatableTextView, where a double tap opens the DisplayActivity's
 * text-edit dialog when a listener is attached.
 */
package app.shadow;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.main.all.DisplayActivity;

public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final RotatableTextView view;

    public DoubleTapListener(RotatableTextView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (this.view.listener != null) {
            DisplayActivity activity = (DisplayActivity) this.view.listener;
            activity.showTextEditDialog();
        }

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    /**
     * Consuming the down, move and up events inside a double tap keeps them from being handled
     * further.
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    /**
     * GestureDetector goes on reporting taps and double taps for a sequence only when onDown
     * returns true.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }
}
