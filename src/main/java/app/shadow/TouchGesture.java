/*
 * Tracks two pointers by id across MotionEvents. updateState compares the stored previous event
 * with the current one. From them it computes the vector between the fingers, its midpoint and the
 * summed pressure for each event. reset recycles the stored event and clears the ids and flags, so
 * a new gesture starts clean.
 */
package app.shadow;

import android.view.MotionEvent;
import android.view.View;

// State of a two-finger gesture: the vector between the fingers, its midpoint and their pressure.
public class TouchGesture {
   public final ShadowGestureBase listener;
   public MotionEvent previousEvent;
   public NormalizablePoint currentVector = new NormalizablePoint();
   public float focusX, focusY, currentPressure, previousPressure;
   public int firstPointerId = -1, secondPointerId = -1;
   public boolean firstPointerActive, multiTouch, invalidGesture;

   public TouchGesture(ShadowGestureBase listener) {
      this.listener = listener;
   }

   /**
    * Returns the first pointer index that is neither the one being lifted nor the other tracked
    * pointer, or -1 when none is left, e.g. with only two fingers down.
    */
   public int findOtherPointerIndex(MotionEvent event, int otherId, int removedIndex) {
      int otherIndex = event.findPointerIndex(otherId);
      for (int i = 0; i < event.getPointerCount(); i++) {
         if (i != removedIndex && i != otherIndex) {
            return i;
         }
      }
      return -1;
   }

   public void updateState(View view, MotionEvent event) {
      MotionEvent prev = this.previousEvent;
      int p0 = prev.findPointerIndex(this.firstPointerId), p1 = prev.findPointerIndex(this.secondPointerId);
      int c0 = event.findPointerIndex(this.firstPointerId), c1 = event.findPointerIndex(this.secondPointerId);
      // If either id is missing from either event, the gesture is marked invalid and the old
      // values are kept.
      if (p0 < 0 || p1 < 0 || c0 < 0 || c1 < 0) {
         this.invalidGesture = true;
         return;
      }
      this.currentVector.set(event.getX(c1) - event.getX(c0), event.getY(c1) - event.getY(c0));
      // The midpoint is the first pointer plus half the vector to the second.
      this.focusX = event.getX(c0) + this.currentVector.x / 2.0F;
      this.focusY = event.getY(c0) + this.currentVector.y / 2.0F;
      this.currentPressure = event.getPressure(c0) + event.getPressure(c1);
      this.previousPressure = prev.getPressure(p0) + prev.getPressure(p1);
   }

   public void reset() {
      if (this.previousEvent != null) {
         // The stored event is recycled and the field nulled, so it is never used or recycled
         // twice.
         this.previousEvent.recycle();
         this.previousEvent = null;
      }
      this.multiTouch = false;
      this.invalidGesture = false;
      this.firstPointerId = -1;
      this.secondPointerId = -1;
   }
}
