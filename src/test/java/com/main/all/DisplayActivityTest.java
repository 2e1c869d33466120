/*
 * Drives the text shadow editor screen under Robolectric, launching it with the text "Anna" and
 * checking how taps, seek bars, dialogs and pickers change the selected text sticker. start() must
 * run first in each test, because the helpers that touch the screen read the editor field it
 * fills. tap(), doubleTap() and the tests drain the main looper through idle() after each action,
 * so posted work has finished before any assertion. The colour, pattern and font checks reach
 * adapters through the activity's public fields. The pattern and font tests start ContentServer
 * first, and they poll with await() because their results arrive asynchronously.
 */
package com.main.all;

import static app.editor.DecorTest.await;
import static app.editor.DecorTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.MyApplication;
import com.name.shadow.maker.free.R;
import com.skydoves.colorpickerview.listeners.ColorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.base.Prefs;
import app.editor.DecorTest;
import app.editor.decor.ColorPaletteAdapter;
import app.editor.decor.ColorsPagerAdapter;
import app.editor.decor.FontViewHolder;
import app.shadow.RotatableTextView;
import app.stub.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    private DisplayActivity editor;

    /**
     * Passes the starting text through the "real_txt" extra, and setup() takes the activity to a
     * resumed, visible state before idle() runs the queued layout and posts.
     */
    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "Anna");
        editor = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        idle();
    }

    private void tap(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /**
     * Only rows that are already bound have a view holder, so the position must be laid out after
     * the last idle(). For any other position the lookup yields null.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RotatableTextView text() {
        return editor.activeTextView;
    }

    /**
     * All four events share one down time and are offset 0, 50, 150 and 200 ms. This gives two
     * quick taps at the view's centre, which the editor is expected to treat as a double tap that
     * opens the edit dialog.
     */
    private void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_UP, 50}, {MotionEvent.ACTION_DOWN, 150}, {MotionEvent.ACTION_UP, 200}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
        idle();
    }

    private Dialog editTo(String value) {
        doubleTap(text());
        // The new value is typed but not confirmed, so the caller decides between the ok and
        // cancel buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtmsg)).setText(value);
        return dialog;
    }

    @Test
    public void nameAppearsAsSelectedStickerWithTextTools() {
        start();
        assertEquals(1, editor.textStickerFrame.getChildCount());
        assertEquals(text(), editor.textStickerFrame.getChildAt(0));
        assertEquals("Anna", text().getRealtext().getText().toString());
        assertEquals("Anna", text().getFlipedtext().getText().toString());
        // The launch text is expected on both the real and the mirrored view, with the border
        // shown and the text tools open.
        assertEquals(View.VISIBLE, text().borderLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.textEditLayout.getVisibility());
    }

    @Test
    public void doubleTapEditsTheTextAndCancelKeepsIt() {
        start();
        editTo("Bob").findViewById(R.id.btnok).performClick();
        idle();
        assertEquals("Bob", text().getRealtext().getText().toString());
        assertEquals("Bob", text().getFlipedtext().getText().toString());

        // Cancelling after typing "Zed" must close the dialog and keep the previously confirmed
        // "Bob".
        Dialog dialog = editTo("Zed");
        dialog.findViewById(R.id.btncancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Bob", text().getRealtext().getText().toString());
    }

    @Test
    public void shadowSwitchHidesTheMirrorAndGapMovesIt() {
        start();
        // The first switch tap hides the mirrored copy and shows the glow option in place of the
        // gap control. The second tap brings the copy back.
        tap(R.id.hide_shadow);
        assertEquals(View.VISIBLE, editor.shadowContentLayout.getVisibility());
        tap(R.id.iv_shadow_switch);
        assertEquals(View.INVISIBLE, text().getFlipedtext().getVisibility());
        assertEquals(View.VISIBLE, editor.glowEnableLayout.getVisibility());
        assertEquals(View.GONE, editor.shadowGapLayout.getVisibility());
        tap(R.id.iv_shadow_switch);
        assertEquals(View.VISIBLE, text().getFlipedtext().getVisibility());

        // The expected margin comes from the activity's own convertPixelsToDp(40), so progress
        // 1040 is checked against a 40 gap without fixing a screen density here.
        editor.shadowGapSeek.setProgress(1040);
        idle();
        int gap = editor.convertPixelsToDp(40, editor);
        assertEquals(gap, ((LinearLayout.LayoutParams) text().getFlipedtext().getLayoutParams()).topMargin);
    }

    @Test
    public void colourPaletteAndGradientReachTheTextPaint() {
        start();
        tap(R.id.clr_ll);
        ColorsPagerAdapter pager = (ColorsPagerAdapter) editor.colorsViewPager.getAdapter();
        // The colour grid sits inside the pager's first page. Position 3 is expected to give the
        // plain colour #F44336 and to leave no shader on the paint.
        RecyclerView colours = editor.colorsViewPager.getChildAt(0).findViewById(R.id.recycleColorsItem);
        item(colours, 3).performClick();
        idle();
        assertEquals(Color.parseColor("#F44336"), text().getRealtext().getCurrentTextColor());
        assertNull(text().getRealtext().getPaint().getShader());

        item(pager.paletteRecycler, 0).performClick();
        idle();
        // A palette entry is a comma-separated list of colours. The text becomes spanned, and its
        // second span must carry the entry's second colour.
        String[] palette = ((ColorPaletteAdapter) pager.paletteRecycler.getAdapter()).colorList.get(0).split(",");
        Spanned spanned = (Spanned) text().getRealtext().getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor(palette[1]), spans[1].getForegroundColor());

        tap(R.id.gr_ll);
        // The first preset gradient installs a LinearGradient and stores "#FF5F6D" as its first
        // colour.
        item(editor.gradientItemsRecycler, 0).performClick();
        idle();
        assertTrue(text().getRealtext().getPaint().getShader() instanceof LinearGradient);
        assertEquals("#FF5F6D", text().shaderColor1);

        // Opens the custom gradient editor from the first preset and adds a third stop. The
        // picker's listener is then called directly with blue as a user choice, which must be
        // stored as "#0000FF".
        item(editor.gradientItemsRecycler, 0).findViewById(R.id.ivCustomeColors).performClick();
        idle();
        tap(R.id.ivAddThirdGradient);
        ((ColorListener) editor.gradientColorPicker.colorListener).onColorSelected(Color.BLUE, true);
        idle();
        assertEquals("#0000FF", text().shaderColor3);
        // Confirming records the custom gradient, so the recent-gradients row appears with exactly
        // one entry.
        tap(R.id.tvDoneCustomeGradient);
        assertEquals(View.VISIBLE, editor.recentGradientLayout.getVisibility());
        assertEquals(1, editor.recentGradientRecycler.getAdapter().getItemCount());
    }

    @Test
    public void patternOrGalleryPictureFillsTheText() throws Exception {
        ContentServer.start();
        start();
        tap(R.id.imgShader_ll);
        item(editor.patternRecycler, 0).performClick();
        // The pattern loads asynchronously, so await() polls until bmpUrl holds the file name.
        await(() -> text().bmpUrl != null);
        assertEquals("pattern1.png", text().bmpUrl);
        assertTrue(text().getRealtext().getPaint().getShader() instanceof BitmapShader);
        tap(R.id.ivAddCustomePttern);
        // A cropped gallery picture also fills the text through a bitmap shader, but it sets
        // bmpUrl to an empty string.
        DecorTest.pickInGalleryAndCrop(editor, 2);
        assertEquals("", text().bmpUrl);
        assertTrue(text().getRealtext().getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void fontFromTheContentServerDownloadsAndApplies() throws Exception {
        ContentServer.start();
        start();
        tap(R.id.font_ll);
        // Row 1 starts with its download mark visible. Tapping its label should fetch
        // DejaVuSerif.ttf into the font folder and apply it. The row should then rebind without
        // the mark.
        FontViewHolder row = (FontViewHolder) editor.fontRecycler.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, row.downloadImage.getVisibility());
        row.fontText.performClick();
        File font = new File(MyApplication.Companion.getFontFolder(), "DejaVuSerif.ttf");
        await(() -> "DejaVuSerif.ttf".equals(text().fontName));
        assertTrue(font.length() > 0);
        assertEquals("DejaVuSerif.ttf", text().fontName);
        assertEquals(View.GONE, ((FontViewHolder) editor.fontRecycler.findViewHolderForAdapterPosition(1)).downloadImage.getVisibility());
    }

    @Test
    public void rotation3DAndOpacityReachTheView() {
        start();
        tap(R.id.threeD_text);
        assertEquals(View.VISIBLE, editor.adjust3DLayout.getVisibility());
        // Progress 130 and 80 are expected to give 30 and -20 degrees, each 100 below the
        // progress. Opacity 51 is expected to give alpha 0.2, which is 51/255.
        editor.rotateSeekX.setProgress(130);
        editor.rotateSeekY.setProgress(80);
        editor.opacitySeek.setProgress(51);
        assertEquals(30f, text().getRotationX(), 0.01);
        assertEquals(-20f, text().getRotationY(), 0.01);
        assertEquals(0.2f, text().getRealtext().getAlpha(), 0.01);
    }

    @Test
    public void backAsksBeforeDiscarding() {
        start();
        // The first back press only returns from the open tool to the main editing controls. The
        // second back press raises the discard dialog.
        editor.onBackPressed();
        assertEquals(View.VISIBLE, editor.editingComponentsLayout.getVisibility());
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must keep the editor open. After a third back press, the positive
        // button must finish it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void recentPalettesKeepThreeNewestFirst() {
        // Seeds three saved palettes as a JSON array, so the recent list starts full.
        Prefs.Companion.putString("RECENT_MULTI_COLOR", "[\"#111111,#222222\",\"#333333,#444444\",\"#555555,#666666\"]");
        start();
        tap(R.id.clr_ll);
        ColorsPagerAdapter pager = (ColorsPagerAdapter) editor.colorsViewPager.getAdapter();
        assertEquals(3, pager.recentRecycler.getAdapter().getItemCount());
        // Picking a palette puts it first and drops the oldest seeded entry, "#555555,#666666", so
        // the list stays at three.
        item(pager.paletteRecycler, 0).performClick();
        idle();
        String newest = ((ColorPaletteAdapter) pager.paletteRecycler.getAdapter()).colorList.get(0);
        assertEquals(java.util.Arrays.asList(newest, "#111111,#222222", "#333333,#444444"), pager.savedColors);
    }

    @Test
    public void onlyAMissingFontShowsTheDownloadMark() throws Exception {
        start();
        // The empty font file is created before the font panel is opened. Row 2 is then expected
        // to hide its download mark, while row 1 keeps it.
        new File(MyApplication.Companion.getFontFolder()).mkdirs();
        new File(MyApplication.Companion.getFontFolder(), "DejaVuSans-Bold.ttf").createNewFile();
        tap(R.id.font_ll);
        assertEquals(View.VISIBLE, ((FontViewHolder) editor.fontRecycler.findViewHolderForAdapterPosition(1)).downloadImage.getVisibility());
        assertEquals(View.GONE, ((FontViewHolder) editor.fontRecycler.findViewHolderForAdapterPosition(2)).downloadImage.getVisibility());
    }
}
