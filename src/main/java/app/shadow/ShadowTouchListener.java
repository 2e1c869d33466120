/*
 * Handles touches on a movable text view in two passes per event. First, a TouchGesture state
 * machine follows two pointers and turns the change in direction of its current vector into view
 * rotation; its multiTouch flag is shared with the second pass. The optional GestureDetector then
 * sees the event. Finally, a single-pointer pass drags the view, snaps it to the centre lines of
 * the main area and to right-angle rotations, and reports each stage to the RotatableTextView's
 * RotateListener. lastX, lastY and activePointerId carry the drag state between events.
 */
package app.shadow;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ShadowTouchListener implements View.OnTouchListener {

    /**
     * Starts false; two-finger rotation changes the view only while this is true, but the tracking
     * below runs either way.
     */
    public boolean enabled = false;
    public Context context;
    /**
     * Null unless assigned; when set, it receives every event after rotation tracking and before
     * drag handling.
     */
    public GestureDetector gestureDetector = null;
    /**
     * Pointer position, in the view's own coordinates, where the drag started or where the active
     * pointer last changed; moves do not update it.
     */
    public float lastX;
    public float lastY;
    /**
     * Must be a RotatableTextView when non-null, because it is cast to one to reach its
     * RotateListener.
     */
    public TouchCallback listener = null;
    /**
     * -1 means no pointer drives the drag; it is set on down and cleared on up and cancel.
     */
    public int activePointerId = -1;
    public TouchGesture gestureState;

    public ShadowTouchListener(Context context) {
        this.context = context;
        // The RotationGestureListener is given this listener as owner, so its onRotate updates
        // state that this class reads back.
        this.gestureState = new TouchGesture(new RotationGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        FrameLayout frameLayout = (FrameLayout) view.getParent();
        TouchGesture gesture = this.gestureState;
        int actionMasked = event.getActionMasked();
        // A new sequence always starts from a cleared gesture state, whatever the previous one
        // left behind.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            gesture.reset();
        }

        // Two-finger rotation tracking
        if (!gesture.invalidGesture) {
            if (gesture.multiTouch) {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP:
                        gesture.reset();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        gesture.updateState(view, event);
                        // Only rotate while the pressure has not dropped too far
                        if (gesture.currentPressure / gesture.previousPressure > 0.67F) {
                            // The cast holds because the constructor builds gestureState with a
                            // RotationGestureListener.
                            RotationGestureListener rotationListener = (RotationGestureListener) gesture.listener;
                            NormalizablePoint previousVector = rotationListener.lastVector;
                            NormalizablePoint currentVector = gesture.currentVector;
                            // Normalizing changes only length, so the atan2 directions stay the
                            // same. 57.2957... is 180/π, turning radians into degrees. Example: a
                            // previous vector (1,0) and a current vector (0,1) give 90 - 0 = 90
                            // degrees.
                            previousVector.normalize();
                            currentVector.normalize();
                            // Angle between the two vectors in degrees
                            float angle = (float) ((Math.atan2(currentVector.y, currentVector.x) - Math.atan2(previousVector.y, previousVector.x)) * 57.29577951308232);
                            if (rotationListener.owner.enabled) {
                                // Keeps the result in the range -180 to 180. 170 + 20 = 190
                                // becomes -170, and -175 - 10 = -185 becomes 175. Only one 360
                                // step is applied.
                                float rotation = view.getRotation() + angle;
                                if (rotation > 180.0F) {
                                    rotation -= 360.0F;
                                } else if (rotation < -180.0F) {
                                    rotation += 360.0F;
                                }
                                view.setRotation(rotation);
                            }
                        }
                        // Runs whether or not the rotation was applied, so lastVector always moves
                        // to the current vector. The angle of a skipped move is not carried to the
                        // next move.
                        gesture.listener.onRotate(view, gesture);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        gesture.reset();
                        break;
                    // A further finger joins while two are tracked. The pair is rebuilt with the
                    // new pointer as second, and one of the earlier IDs, chosen by
                    // firstPointerActive, is kept as first.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int firstId = gesture.firstPointerId;
                        int secondId = gesture.secondPointerId;
                        gesture.reset();
                        gesture.previousEvent = MotionEvent.obtain(event);
                        gesture.firstPointerId = !gesture.firstPointerActive ? secondId : firstId;
                        gesture.secondPointerId = event.getPointerId(event.getActionIndex());
                        gesture.firstPointerActive = false;
                        // If the kept ID is absent from the event or equals the new pointer,
                        // findOtherPointerIndex picks another pointer for the first slot.
                        if (event.findPointerIndex(gesture.firstPointerId) < 0 || gesture.firstPointerId == gesture.secondPointerId) {
                            gesture.firstPointerId = event.getPointerId(gesture.findOtherPointerIndex(event, gesture.secondPointerId, -1));
                        }
                        gesture.updateState(view, event);
                        gesture.listener.onRotate(view, gesture);
                        gesture.multiTouch = true;
                        break;
                    }
                    // With more than two fingers down, a lifted tracked pointer is swapped for
                    // another one. The copied previous event is refreshed so the next move
                    // measures from current positions. With two or fewer, tracking ends and the
                    // remaining finger becomes the first pointer.
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = event.getPointerCount();
                        int actionIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(actionIndex);
                        if (pointerCount > 2) {
                            int firstId = gesture.firstPointerId;
                            if (pointerId == firstId) {
                                int newIndex = gesture.findOtherPointerIndex(event, gesture.secondPointerId, actionIndex);
                                if (newIndex >= 0) {
                                    gesture.firstPointerId = event.getPointerId(newIndex);
                                    gesture.firstPointerActive = true;
                                    // Copies from MotionEvent.obtain come from a pool, so each old
                                    // copy is recycled before it is replaced.
                                    gesture.previousEvent.recycle();
                                    gesture.previousEvent = MotionEvent.obtain(event);
                                    gesture.updateState(view, event);
                                    gesture.listener.onRotate(view, gesture);
                                    gesture.multiTouch = true;
                                    gesture.previousEvent.recycle();
                                    gesture.previousEvent = MotionEvent.obtain(event);
                                    gesture.updateState(view, event);
                                }
                            } else {
                                if (pointerId == gesture.secondPointerId) {
                                    int newIndex = gesture.findOtherPointerIndex(event, firstId, actionIndex);
                                    if (newIndex >= 0) {
                                        gesture.secondPointerId = event.getPointerId(newIndex);
                                        gesture.firstPointerActive = false;
                                        gesture.previousEvent.recycle();
                                        gesture.previousEvent = MotionEvent.obtain(event);
                                        gesture.updateState(view, event);
                                        gesture.listener.onRotate(view, gesture);
                                        gesture.multiTouch = true;
                                    }
                                }
                                gesture.previousEvent.recycle();
                                gesture.previousEvent = MotionEvent.obtain(event);
                                gesture.updateState(view, event);
                            }
                            gesture.previousEvent.recycle();
                            gesture.previousEvent = MotionEvent.obtain(event);
                            gesture.updateState(view, event);
                            // two tracked fingers remain: keep rotating
                            break;
                        }
                        // The last update uses both pointers, before the remaining pointer's
                        // position becomes the focus point.
                        gesture.updateState(view, event);
                        int remainingId = gesture.firstPointerId;
                        // The remaining pointer is the tracked ID that did not lift. For example,
                        // with tracked IDs 0 and 1, if ID 0 lifts then ID 1 remains.
                        if (pointerId == remainingId) {
                            remainingId = gesture.secondPointerId;
                        }
                        int remainingIndex = event.findPointerIndex(remainingId);
                        gesture.focusX = event.getX(remainingIndex);
                        gesture.focusY = event.getY(remainingIndex);
                        gesture.reset();
                        gesture.firstPointerId = remainingId;
                        gesture.firstPointerActive = true;
                        break;
                    }
                }
            } else {
                switch (actionMasked) {
                    // In the single-pointer phase the first finger is recorded, so a later second
                    // finger can be paired with it.
                    case MotionEvent.ACTION_DOWN:
                        gesture.firstPointerId = event.getPointerId(0);
                        gesture.firstPointerActive = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        gesture.reset();
                        break;
                    // On a second finger, any earlier copied event is recycled and the new pointer
                    // becomes the second ID. If the first ID is missing or is the same pointer,
                    // another one is chosen. Setting multiTouch sends later events through the
                    // two-pointer branch and stops drag translation.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        MotionEvent previousEvent = gesture.previousEvent;
                        if (previousEvent != null) {
                            previousEvent.recycle();
                        }
                        gesture.previousEvent = MotionEvent.obtain(event);
                        int actionIndex = event.getActionIndex();
                        int firstIndex = event.findPointerIndex(gesture.firstPointerId);
                        int secondId = gesture.secondPointerId = event.getPointerId(actionIndex);
                        if (firstIndex < 0 || firstIndex == actionIndex) {
                            gesture.firstPointerId = event.getPointerId(gesture.findOtherPointerIndex(event, secondId, -1));
                        }
                        gesture.firstPointerActive = false;
                        gesture.updateState(view, event);
                        gesture.listener.onRotate(view, gesture);
                        gesture.multiTouch = true;
                        break;
                    }
                }
            }
        }

        GestureDetector detector = this.gestureDetector;
        if (detector != null) {
            detector.onTouchEvent(event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (frameLayout != null) {
                    frameLayout.requestDisallowInterceptTouchEvent(true);
                }
                if (this.listener != null) {
                    // Both listener and the RotateListener in its own listener field must be
                    // non-null for a callback to run.
                    RotatableTextView.RotateListener rotateListener = ((RotatableTextView) this.listener).listener;
                    if (rotateListener != null) {
                        rotateListener.onTouchDown(view);
                    }
                }

                view.bringToFront();
                if (view instanceof RotatableTextView) {
                    ((RotatableTextView) view).setBorderVisibility(true);
                }

                // The grab point and the ID of the pointer at index 0 start the drag, and later
                // moves measure from this point.
                this.lastX = event.getX();
                this.lastY = event.getY();
                this.activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP: {
                this.activePointerId = -1;
                if (this.listener != null) {
                    RotatableTextView.RotateListener rotateListener = ((RotatableTextView) this.listener).listener;
                    if (rotateListener != null) {
                        rotateListener.onTouchUp(view);
                    }
                }

                // Snap the rotation to the nearest right angle when within 5 degrees
                float rotation = view.getRotation();
                // Example: 87 snaps to 90, -93 to -90, 4 to 0, -3 to -0.0, 176 to 180 and -177 to
                // -180; any rotation more than 5 degrees away is kept. The checks run one after
                // another, but a snapped value never matches a later check.
                if (Math.abs(90.0F - Math.abs(rotation)) <= 5.0F) {
                    rotation = rotation > 0.0F ? 90.0F : -90.0F;
                }

                if (Math.abs(0.0F - Math.abs(rotation)) <= 5.0F) {
                    rotation = rotation > 0.0F ? 0.0F : -0.0F;
                }

                if (Math.abs(180.0F - Math.abs(rotation)) <= 5.0F) {
                    rotation = rotation > 0.0F ? 180.0F : -180.0F;
                }

                view.setRotation(rotation);
                Log.i("testing", "Final Rotation : " + rotation);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (frameLayout != null) {
                    frameLayout.requestDisallowInterceptTouchEvent(true);
                }
                if (this.listener != null) {
                    RotatableTextView.RotateListener rotateListener = ((RotatableTextView) this.listener).listener;
                    if (rotateListener != null) {
                        rotateListener.onTouchMove(view);
                    }
                }

                // findPointerIndex returns -1 when the active pointer is not in this event, and
                // the move is then ignored.
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                if (pointerIndex != -1) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    // Translation happens only outside the two-pointer state, so a two-finger
                    // gesture rotates without dragging.
                    if (!this.gestureState.multiTouch) {
                        float[] delta = new float[]{x - this.lastX, y - this.lastY};
                        // x and y are in the view's own rotated coordinates. mapVectors applies
                        // the view matrix without its translation, so the local delta becomes a
                        // delta in parent space. Because the view moves under the finger,
                        // lastX/lastY stay at the grab point and each delta is measured from
                        // there.
                        view.getMatrix().mapVectors(delta);
                        view.setTranslationX(view.getTranslationX() + delta[0]);
                        view.setTranslationY(view.getTranslationY() + delta[1]);

                        // The view must be a RotatableTextView here, because the cast is
                        // unchecked; its main width and height define the centre lines used for
                        // snapping.
                        float mainWidth = (float)((RotatableTextView)view).getMainWidth();
                        float mainHeight = (float)((RotatableTextView)view).getMainHeight();

                        float halfWidth = (view.getWidth() / 2);
                        float halfHeight = (view.getHeight() / 2);
                        int viewCenterY = (int) (view.getY() + halfHeight);
                        int viewCenterX = (int) (view.getX() + halfWidth);
                        float frameCenterX = mainWidth / 2.0F;
                        // diff is 5 dp in pixels. Example: mainWidth 1080 at density 3 gives diff
                        // 15 and frameCenterX 540, so a view centre X from 526 to 554 snaps X to
                        // 540 minus half the width.
                        int diff = (int) (Resources.getSystem().getDisplayMetrics().density * 5.0F);
                        // true while the view is away from the center line
                        boolean awayFromCenterX = viewCenterX <= frameCenterX - diff || viewCenterX >= frameCenterX + diff;
                        if (!awayFromCenterX) {
                            view.setX(frameCenterX - halfWidth);
                        }

                        boolean awayFromCenterY = viewCenterY <= (mainHeight / 2.0F) - diff || viewCenterY >= (mainHeight / 2.0F) + diff;
                        if (!awayFromCenterY) {
                            view.setY(mainHeight / 2.0F - halfHeight);
                        }

                        // Exactly one callback fires per move: centred on both axes, on X only, on
                        // Y only, or on neither.
                        if (!awayFromCenterX && !awayFromCenterY) {
                            if (this.listener != null) {
                                RotatableTextView.RotateListener rotateListener = ((RotatableTextView) this.listener).listener;
                                if (rotateListener != null) {
                                    rotateListener.onCenterXY(view);
                                }
                            }
                        } else if (!awayFromCenterX) {
                            if (this.listener != null) {
                                RotatableTextView.RotateListener rotateListener = ((RotatableTextView) this.listener).listener;
                                if (rotateListener != null) {
                                    rotateListener.onCenterX(view);
                                }
                            }
                        } else if (!awayFromCenterY) {
                            if (this.listener != null) {
                                RotatableTextView.RotateListener rotateListener = ((RotatableTextView) this.listener).listener;
                                if (rotateListener != null) {
                                    rotateListener.onCenterY(view);
                                }
                            }
                        } else {
                            if (this.listener != null) {
                                RotatableTextView.RotateListener rotateListener = ((RotatableTextView) this.listener).listener;
                                if (rotateListener != null) {
                                    rotateListener.onOtherXY(view);
                                }
                            }
                        }

                        // The same 5-degree snapping as on release is applied again on each
                        // single-finger move.
                        float rotation = view.getRotation();
                        if (Math.abs(90.0F - Math.abs(rotation)) <= 5.0F) {
                            if (rotation > 0.0F) {
                                rotation = 90.0F;
                            } else {
                                rotation = -90.0F;
                            }
                        }

                        if (Math.abs(0.0F - Math.abs(rotation)) <= 5.0F) {
                            if (rotation > 0.0F) {
                                rotation = 0.0F;
                            } else {
                                rotation = -0.0F;
                            }
                        }

                        if (Math.abs(180.0F - Math.abs(rotation)) <= 5.0F) {
                            if (rotation > 0.0F) {
                                rotation = 180.0F;
                            } else {
                                rotation = -180.0F;
                            }
                        }

                        view.setRotation(rotation);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = -1;
                break;
            case MotionEvent.ACTION_OUTSIDE:
            default:
                break;
            // The lifted pointer's index comes from the action bits. If the drag's pointer lifts,
            // the drag moves to index 1 when index 0 lifted and to index 0 otherwise. That
            // pointer's position becomes the new grab point, so the next delta starts from it.
            case MotionEvent.ACTION_POINTER_UP:
                int upIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(upIndex) == this.activePointerId) {
                    int newIndex;
                    if (upIndex == 0) {
                        newIndex = 1;
                    } else {
                        newIndex = 0;
                    }

                    this.lastX = event.getX(newIndex);
                    this.lastY = event.getY(newIndex);
                    this.activePointerId = event.getPointerId(newIndex);
                }
        }

        // Every event is consumed, so the view keeps receiving the rest of each gesture sequence.
        return true;
    }

}
