/*
 * Stores the gesture's focus point as a pivot on each rotate callback and copies its current
 * vector into lastVector. ShadowTouchListener reads lastVector as the previous vector on the next
 * move.
 */
package app.shadow;

import android.view.View;

public class RotationGestureListener extends ShadowGestureBase {
   public float pivotX, pivotY;
   public NormalizablePoint lastVector;
   public final ShadowTouchListener owner;

   public RotationGestureListener(ShadowTouchListener owner) {
      this.owner = owner;
      this.lastVector = new NormalizablePoint();
   }

   @Override
   public boolean onRotate(View view, TouchGesture gesture) {
      this.pivotX = gesture.focusX;
      this.pivotY = gesture.focusY;
      this.lastVector.set(gesture.currentVector);
      return true;
   }
}
