package com.main.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.os.Looper;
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
import java.time.Duration;

import app.core.base.Prefs;
import app.editor.DecorTest;
import app.editor.decor.ColorPaletteAdapter;
import app.editor.decor.ColorsPagerAdapter;
import app.editor.decor.FontViewHolder;
import app.shadow.RotatableTextView;
import app.stub.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    private DisplayActivity a;

    private DisplayActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "Anna");
        a = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RotatableTextView text() {
        return a.activeTextView;
    }

    private void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{0, 0}, {1, 50}, {0, 150}, {1, 200}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
        idle();
    }

    private Dialog editTo(String value) {
        doubleTap(text());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtmsg)).setText(value);
        return dialog;
    }

    @Test
    public void nameAppearsAsSelectedStickerWithTextTools() {
        start();
        assertEquals(1, a.textStickerFrame.getChildCount());
        assertEquals(text(), a.textStickerFrame.getChildAt(0));
        assertEquals("Anna", text().getRealtext().getText().toString());
        assertEquals("Anna", text().getFlipedtext().getText().toString());
        assertEquals(View.VISIBLE, text().borderLayout.getVisibility());
        assertEquals(View.VISIBLE, a.textEditLayout.getVisibility());
    }

    @Test
    public void doubleTapEditsTheTextAndCancelKeepsIt() {
        start();
        editTo("Bob").findViewById(R.id.btnok).performClick();
        idle();
        assertEquals("Bob", text().getRealtext().getText().toString());
        assertEquals("Bob", text().getFlipedtext().getText().toString());

        Dialog dialog = editTo("Zed");
        dialog.findViewById(R.id.btncancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Bob", text().getRealtext().getText().toString());
    }

    @Test
    public void shadowSwitchHidesTheMirrorAndGapMovesIt() {
        start();
        tap(R.id.hide_shadow);
        assertEquals(View.VISIBLE, a.shadowContentLayout.getVisibility());
        tap(R.id.iv_shadow_switch);
        assertEquals(View.INVISIBLE, text().getFlipedtext().getVisibility());
        assertEquals(View.VISIBLE, a.glowEnableLayout.getVisibility());
        assertEquals(View.GONE, a.shadowGapLayout.getVisibility());
        tap(R.id.iv_shadow_switch);
        assertEquals(View.VISIBLE, text().getFlipedtext().getVisibility());

        a.shadowGapSeek.setProgress(1040);
        idle();
        int gap = a.convertPixelsToDp(40, a);
        assertEquals(gap, ((LinearLayout.LayoutParams) text().getFlipedtext().getLayoutParams()).topMargin);
    }

    @Test
    public void colourPaletteAndGradientReachTheTextPaint() {
        start();
        tap(R.id.clr_ll);
        ColorsPagerAdapter pager = (ColorsPagerAdapter) a.colorsViewPager.getAdapter();
        RecyclerView colours = a.colorsViewPager.getChildAt(0).findViewById(R.id.recycleColorsItem);
        item(colours, 3).performClick();
        idle();
        assertEquals(Color.parseColor("#F44336"), text().getRealtext().getCurrentTextColor());
        assertNull(text().getRealtext().getPaint().getShader());

        item(pager.paletteRecycler, 0).performClick();
        idle();
        String[] palette = ((ColorPaletteAdapter) pager.paletteRecycler.getAdapter()).colorList.get(0).split(",");
        Spanned spanned = (Spanned) text().getRealtext().getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor(palette[1]), spans[1].getForegroundColor());

        tap(R.id.gr_ll);
        item(a.gradientItemsRecycler, 0).performClick();
        idle();
        assertTrue(text().getRealtext().getPaint().getShader() instanceof LinearGradient);
        assertEquals("#FF5F6D", text().shaderColor1);

        item(a.gradientItemsRecycler, 0).findViewById(R.id.ivCustomeColors).performClick();
        idle();
        tap(R.id.ivAddThirdGradient);
        ((ColorListener) a.gradientColorPicker.colorListener).onColorSelected(Color.BLUE, true);
        idle();
        assertEquals("#0000FF", text().shaderColor3);
        tap(R.id.tvDoneCustomeGradient);
        assertEquals(View.VISIBLE, a.recentGradientLayout.getVisibility());
        assertEquals(1, a.recentGradientRecycler.getAdapter().getItemCount());
    }

    @Test
    public void patternOrGalleryPictureFillsTheText() throws Exception {
        ContentServer.start();
        start();
        tap(R.id.imgShader_ll);
        item(a.patternRecycler, 0).performClick();
        for (int i = 0; i < 100 && text().bmpUrl == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("pattern1.png", text().bmpUrl);
        assertTrue(text().getRealtext().getPaint().getShader() instanceof BitmapShader);
        tap(R.id.ivAddCustomePttern);
        DecorTest.pickInGalleryAndCrop(a, 2);
        assertEquals("", text().bmpUrl);
        assertTrue(text().getRealtext().getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void fontFromTheContentServerDownloadsAndApplies() throws Exception {
        ContentServer.start();
        start();
        tap(R.id.font_ll);
        FontViewHolder row = (FontViewHolder) a.fontRecycler.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, row.downloadImage.getVisibility());
        row.fontText.performClick();
        File font = new File(MyApplication.Companion.getFontFolder(), "DejaVuSerif.ttf");
        for (int i = 0; i < 100 && !"DejaVuSerif.ttf".equals(text().fontName); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(font.length() > 0);
        assertEquals("DejaVuSerif.ttf", text().fontName);
        assertEquals(View.GONE, ((FontViewHolder) a.fontRecycler.findViewHolderForAdapterPosition(1)).downloadImage.getVisibility());
    }

    @Test
    public void rotation3DAndOpacityReachTheView() {
        start();
        tap(R.id.threeD_text);
        assertEquals(View.VISIBLE, a.adjust3DLayout.getVisibility());
        a.rotateSeekX.setProgress(130);
        a.rotateSeekY.setProgress(80);
        a.opacitySeek.setProgress(51);
        assertEquals(30f, text().getRotationX(), 0.01);
        assertEquals(-20f, text().getRotationY(), 0.01);
        assertEquals(0.2f, text().getRealtext().getAlpha(), 0.01);
    }

    @Test
    public void backAsksBeforeDiscarding() {
        start();
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.editingComponentsLayout.getVisibility());
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void recentPalettesKeepThreeNewestFirst() {
        Prefs.Companion.putString("RECENT_MULTI_COLOR", "[\"#111111,#222222\",\"#333333,#444444\",\"#555555,#666666\"]");
        start();
        tap(R.id.clr_ll);
        ColorsPagerAdapter pager = (ColorsPagerAdapter) a.colorsViewPager.getAdapter();
        assertEquals(3, pager.recentRecycler.getAdapter().getItemCount());
        item(pager.paletteRecycler, 0).performClick();
        idle();
        String newest = ((ColorPaletteAdapter) pager.paletteRecycler.getAdapter()).colorList.get(0);
        assertEquals(java.util.Arrays.asList(newest, "#111111,#222222", "#333333,#444444"), pager.savedColors);
    }

    @Test
    public void onlyAMissingFontShowsTheDownloadMark() throws Exception {
        start();
        new File(MyApplication.Companion.getFontFolder()).mkdirs();
        new File(MyApplication.Companion.getFontFolder(), "DejaVuSans-Bold.ttf").createNewFile();
        tap(R.id.font_ll);
        assertEquals(View.VISIBLE, ((FontViewHolder) a.fontRecycler.findViewHolderForAdapterPosition(1)).downloadImage.getVisibility());
        assertEquals(View.GONE, ((FontViewHolder) a.fontRecycler.findViewHolderForAdapterPosition(2)).downloadImage.getVisibility());
    }
}
