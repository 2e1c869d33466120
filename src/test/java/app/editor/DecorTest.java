/*
 * Drives the editor's decoration panels end to end under Robolectric: background pictures and
 * colours, recent colours, frames, picture stickers with their move, scale, rotate, delete and
 * tint handling, and gallery pictures passed through the crop screen. Each test builds a fresh
 * editor with a name extra after starting ContentServer and clearing the static current sticker.
 * Helpers tap views, click list rows and send raw touch events, and every step idles the main
 * looper for 100 ms so posted work settles. await polls for content that arrives off the main
 * thread. pickInGalleryAndCrop is public and static so other tests can reuse the gallery-and-crop
 * round trip.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.editor.decor.BackgroundPagerAdapter;
import app.editor.decor.StickerAdapter;
import app.editor.sticker.EditableSticker;
import app.editor.sticker.StickerView;
import app.stub.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DecorTest {

    private DisplayActivity editor;

    @Before
    public void start() throws Exception {
        // Started before the editor exists, since the panels' pictures are served from it and
        // arrive asynchronously.
        ContentServer.start();
        // This field is static and would otherwise still hold the previous test's sticker, which
        // would let await return before the new sticker exists.
        StickerAdapter.currentSticker = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "Anna");
        editor = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        idle();
    }

    public static void idle() {
        // idleFor also moves the looper clock forward by 100 ms, so delayed posts run as well as
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits, idling the main looper, until what the content stand-in serves has arrived. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep and an idle: about 5 s of wall time and 10 s of looper
        // time. The sleep gives background threads time to deliver, and the idle runs what they
        // posted.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is checked once more after the loop, so a timeout fails here as an
        // assertion rather than later as a null.
        assertTrue(done.getAsBoolean());
    }

    private void tap(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private static void click(RecyclerView list, int position) {
        // Scrolling first makes the row bound, because findViewHolderForAdapterPosition returns
        // null for a position that has no view.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private RecyclerView page(ViewGroup pager, int page, int listId) {
        // The list is looked up inside the chosen page's view, so pages that share listId are told
        // apart.
        return pager.getChildAt(page).findViewById(listId);
    }

    private static void touch(View view, int action, float x, float y) {
        // Both times and the meta state are zero. The coordinates are in the view's own space,
        // because the event goes straight to that view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private StickerView sticker() {
        // Reads the picture sticker most recently published in StickerAdapter's static field.
        return StickerAdapter.currentSticker;
    }

    @Test
    public void backgroundPictureAndColourReachTheCanvas() throws Exception {
        tap(R.id.bg_ll);
        assertEquals(View.VISIBLE, editor.bgInclude.getVisibility());
        // Page 0's first row is a picture. The background only gets a drawable once it has loaded,
        // hence the await.
        click(page(editor.bgViewPager, 0, R.id.recycleBgItem), 0);
        await(() -> editor.bgImage.getDrawable() != null);

        BackgroundPagerAdapter pager = (BackgroundPagerAdapter) editor.bgViewPager.getAdapter();
        // Colour row 2 replaces the picture with a plain black background. That colour also
        // becomes the only recent entry.
        click(pager.bgList, 2);
        assertNull(editor.bgImage.getDrawable());
        assertEquals(Color.BLACK, ((ColorDrawable) editor.bgImage.getBackground()).getColor());
        assertEquals(Arrays.asList(Color.BLACK), pager.recentIndexes);
        // Row 0 is not a colour: it opens the custom colour picker.
        click(pager.bgList, 0);
        assertEquals(View.VISIBLE, editor.fontColorLayout.getVisibility());
        ((ColorListener) editor.fontColorPicker.colorListener).onColorSelected(Color.YELLOW, true);
        assertEquals(Color.YELLOW, ((ColorDrawable) editor.bgImage.getBackground()).getColor());
        tap(R.id.tvDoneBg);
        assertEquals(View.VISIBLE, editor.editingComponentsLayout.getVisibility());
    }

    @Test
    public void recentBackgroundColoursKeepThreeNewestFirst() {
        tap(R.id.bg_ll);
        BackgroundPagerAdapter pager = (BackgroundPagerAdapter) editor.bgViewPager.getAdapter();
        // Four picks in rows 1 to 4 and then a repeat of row 2. The expected list holds three
        // colours, newest first, with no duplicate and no fourth entry.
        for (int i = 1; i <= 4; i++) {
            click(pager.bgList, i);
        }
        click(pager.bgList, 2);
        String[] colors = editor.getResources().getStringArray(R.array.bg_colors);
        assertEquals(Arrays.asList(Color.parseColor(colors[3]), Color.parseColor(colors[2]), Color.parseColor(colors[1])), pager.recentIndexes);
        // The recent-colours strip shows exactly those three rows.
        assertEquals(3, pager.recentList.getAdapter().getItemCount());
    }

    @Test
    public void frameAppliesAndNoneClearsIt() throws Exception {
        tap(R.id.frame_ll);
        // Frame row 1 loads a picture asynchronously. Row 0 is the none entry and clears the frame
        // at once, with no await.
        click(editor.frameRecycler, 1);
        await(() -> editor.setFrameImage.getDrawable() != null);
        click(editor.frameRecycler, 0);
        assertNull(editor.setFrameImage.getDrawable());
    }

    @Test
    public void stickerIsAddedSelectedMovedAndDeleted() throws Exception {
        tap(R.id.sticker_ll);
        assertEquals(View.VISIBLE, editor.stickerLayoutInclude.getVisibility());
        click(page(editor.stickerViewPager, 0, R.id.recycleStickers), 0);
        await(() -> sticker() != null);
        StickerView sticker = sticker();
        // One more idle after the sticker appears lets work it posted on being added run before
        // its state is read.
        idle();
        assertEquals("love/heart1.png", sticker.bmpUrl);
        assertTrue(sticker.isInEdit);
        assertEquals(View.VISIBLE, editor.changeStickerColorButton.getVisibility());

        // Touching the text sticker takes the selection from the picture sticker, so the next
        // press has to reselect it.
        editor.onTouchDown(editor.activeTextView);
        assertFalse(sticker.isInEdit);
        // corners() holds x,y pairs. Entries 0,1 and 4,5 are opposite corners, so their midpoint
        // is the centre.
        float[] p = sticker.corners();
        float cx = (p[0] + p[4]) / 2, cy = (p[1] + p[5]) / 2;
        // Pressing the centre, dragging by (10, 20) and releasing reselects the sticker and shifts
        // its first corner by exactly that offset.
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 10, cy + 20);
        touch(sticker, MotionEvent.ACTION_UP, cx + 10, cy + 20);
        assertTrue(sticker.isInEdit);
        assertEquals(p[0] + 10, sticker.corners()[0], 0.01);
        assertEquals(p[1] + 20, sticker.corners()[1], 0.01);

        p = sticker.corners();
        // A press alone on the first corner deletes the sticker: it leaves its parent and the
        // editor's static sticker list with no move or release needed.
        touch(sticker, MotionEvent.ACTION_DOWN, p[0], p[1]);
        assertNull(sticker.getParent());
        assertFalse(DisplayActivity.stickerViews.contains(sticker));
    }

    @Test
    public void cornerMarkScalesAndRotatesTheSticker() throws Exception {
        tap(R.id.sticker_ll);
        click(page(editor.stickerViewPager, 0, R.id.recycleStickers), 0);
        await(() -> sticker() != null);
        idle();
        StickerView sticker = sticker();
        float[] p = sticker.corners();
        float cx = (p[0] + p[4]) / 2, cy = (p[1] + p[5]) / 2;
        // The finger is pressed on corner (p4, p5) and moved to the centre plus that corner's
        // offset doubled and turned: offset (dx, dy) becomes (-2dy, 2dx). For example, centre
        // (100, 100) and corner (150, 130) give offset (50, 30) and target (40, 200).
        touch(sticker, MotionEvent.ACTION_DOWN, p[4], p[5]);
        // the bottom-right corner dragged to twice its distance, a quarter turn on
        touch(sticker, MotionEvent.ACTION_MOVE, cx - 2 * (p[5] - cy), cy + 2 * (p[4] - cx));
        float[] q = sticker.corners();
        // The diagonal doubles and the dragged corner's x lands under the finger, so both the
        // scale and the turn follow the pointer.
        assertEquals(2 * Math.hypot(p[4] - p[0], p[5] - p[1]), Math.hypot(q[4] - q[0], q[5] - q[1]), 0.1);
        assertEquals(cx - 2 * (p[5] - cy), q[4], 0.1);
    }

    @Test
    public void stickerColourTintsTheSelectedSticker() throws Exception {
        tap(R.id.sticker_ll);
        click(page(editor.stickerViewPager, 0, R.id.recycleStickers), 0);
        await(() -> sticker() != null);
        tap(R.id.ivChangeStickerColor);
        assertEquals(View.VISIBLE, editor.stickerColorLayout.getVisibility());
        ColorListener picker = (ColorListener) editor.stickerColorPicker.colorListener;
        picker.onColorSelected(Color.WHITE, false); // the picker's own first report
        // A report with fromUser false leaves the sticker untinted.
        assertNull(sticker().paint.getColorFilter());
        picker.onColorSelected(Color.GREEN, true);
        // A user pick tints with SRC_IN, which keeps the sticker's shape and replaces its colours
        // with green.
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN), sticker().paint.getColorFilter());
        tap(R.id.tvDoneCustomeStickerColor);
        assertEquals(View.VISIBLE, editor.stickerLayoutInclude.getVisibility());
    }

    /** Taps the button, picks a picture in the gallery and accepts it in the crop stand-in. */
    private void pickThroughCrop(int button, int requestCode) throws Exception {
        tap(button);
        pickInGalleryAndCrop(editor, requestCode);
    }

    /** Answers the editor's gallery request with a picture, then its crop request through the crop stand-in. */
    public static void pickInGalleryAndCrop(DisplayActivity editor, int requestCode) throws Exception {
        // The editor must already have asked for a result, and the request code shows which
        // feature asked: 1 for a sticker and 2 for a background in the tests below.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        File picture = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG is written to the cache folder so the crop screen has a real file to
            // open.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the gallery request with the file's URI makes the editor start the crop
        // screen, which is the next started activity.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // A real UCropActivity is built on the editor's intent, and its own result intent is
        // handed back, so the editor receives what the crop screen produced.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        idle();
    }

    @Test
    public void galleryPictureBecomesAStickerThroughTheCropScreen() throws Exception {
        // Request code 1 is the sticker path. The cropped picture ends up as the selected,
        // editable sticker in the text sticker frame.
        pickThroughCrop(R.id.sticker_pic_ll, 1);
        EditableSticker sticker = editor.selectedSticker;
        assertEquals(editor.textStickerFrame, sticker.getParent());
        assertTrue(sticker.getEditMode());
        assertTrue(DisplayActivity.addedViews.contains(sticker));
    }

    @Test
    public void galleryPictureBecomesTheBackground() throws Exception {
        tap(R.id.bg_ll);
        pickThroughCrop(R.id.ivAddCustomeBg, 2);
        await(() -> editor.bgImage.getDrawable() != null);
        assertNull(editor.activeTextView.getRealtext().getPaint().getShader());
    }
}
