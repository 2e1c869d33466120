package app.shadow;

import android.view.View;

// Receives the two-finger gesture that TouchGesture tracks.
public abstract class ShadowGestureBase {
   /**
    * Called with the view and the gesture state at each step of a two-finger turn.
    */
   public abstract boolean onRotate(View view, TouchGesture gesture);
}
