/*
 * Checks the text sticker's own touch handling on a fresh editor. Dragging the body moves it and
 * lights the editor's centre guidelines, settling exactly on centre. The rotate handle turns it
 * about its centre and snaps to a right angle. The scale handle grows width and height along the
 * turned axes. The delete button removes it within two seconds of looper time.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.main.all.DisplayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    private DisplayActivity activity;
    private RotatableTextView sticker;

    @Before
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "Anna");
        activity = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        sticker = activity.activeTextView;
    }

    private static boolean touch(View view, int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void moveLightsCentreGuidelinesAndSnaps() {
        // Touch coordinates are local to the sticker, so its middle is half its width and height.
        float x = sticker.getX(), midX = sticker.getWidth() / 2f, midY = sticker.getHeight() / 2f;
        touch(sticker, MotionEvent.ACTION_DOWN, midX, midY);
        touch(sticker, MotionEvent.ACTION_MOVE, midX + 30, midY);
        assertEquals(x + 30, sticker.getX(), 0.5f);
        // After a 30 px shift right the sticker is off the vertical centre line but still on the
        // horizontal one.
        assertFalse(activity.guidelineView.highlightVertical);
        assertTrue(activity.guidelineView.highlightHorizontal);

        touch(sticker, MotionEvent.ACTION_MOVE, midX - 27, midY);
        // The second move leaves x exactly at its start with the vertical line lit, so the sticker
        // has settled on the centre.
        assertEquals(x, sticker.getX(), 0.5f);
        assertTrue(activity.guidelineView.highlightVertical);
        // Releasing turns the highlights off again.
        touch(sticker, MotionEvent.ACTION_UP, midX - 27, midY);
        assertFalse(activity.guidelineView.highlightHorizontal);
    }

    @Test
    public void rotateHandleTurnsAroundCentreThenScaleFollowsRotatedAxis() {
        Rect r = new Rect();
        sticker.getGlobalVisibleRect(r);
        float cx = r.exactCenterX(), cy = r.exactCenterY();
        // Handle events are placed around the sticker's on-screen centre, since rotation is
        // measured about it. The press is 100 px to its left.
        touch(sticker.rotateButton, MotionEvent.ACTION_DOWN, cx - 100, cy);
        touch(sticker.rotateButton, MotionEvent.ACTION_MOVE, cx - 100, cy - 100);
        // Going from (-100, 0) to (-100, -100) around the centre is a 45 degree clockwise turn.
        assertEquals(45f, sticker.getRotation(), 0.01f);
        touch(sticker.rotateButton, MotionEvent.ACTION_MOVE, cx - 5, cy - 100);
        // The vector (-5, -100) is about 87.1 degrees from the start, yet the rotation is exactly
        // 90, so it snaps to the right angle.
        assertEquals(90f, sticker.getRotation(), 0f);
        touch(sticker.rotateButton, MotionEvent.ACTION_UP, cx - 5, cy - 100);

        int w = sticker.getWidth(), h = sticker.getHeight();
        // Only the offsets from this press matter to the checks below.
        touch(sticker.scaleButton, MotionEvent.ACTION_DOWN, 200, 200);
        touch(sticker.scaleButton, MotionEvent.ACTION_MOVE, 200, 230);
        // With the sticker turned 90 degrees, a 30 px drag down lies along its width. Each pixel
        // along an axis adds two to that size, so 30 px gives +60 and 40 px gives +80.
        assertEquals(w + 60, sticker.getLayoutParams().width);
        assertEquals(h, sticker.getLayoutParams().height);
        // a drag of (-40, 30) is 30 along the turned width and 40 along the turned height
        touch(sticker.scaleButton, MotionEvent.ACTION_MOVE, 160, 230);
        assertEquals(w + 60, sticker.getLayoutParams().width, 2);
        assertEquals(h + 80, sticker.getLayoutParams().height, 2);
    }

    @Test
    public void deleteRemovesSticker() {
        sticker.deleteButton.performClick();
        // Two seconds of looper time let any delayed removal finish before the parent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, sticker.getParent());
    }
}
