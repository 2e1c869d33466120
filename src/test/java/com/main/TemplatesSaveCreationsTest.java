package com.main;

import static app.editor.DecorTest.await;
import static app.editor.DecorTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.editor.decor.StickerAdapter;
import app.editor.decor.TemplateCategoryViewHolder;
import app.stub.ContentServer;
import app.ui.adapter.CreationAdapter;

@RunWith(RobolectricTestRunner.class)
public class TemplatesSaveCreationsTest {

    @Test
    public void templateFromTheTemplatesScreenAppliesInTheEditor() throws Exception {
        ContentServer.start();
        StickerAdapter.currentSticker = null;
        TemplatesActivity categories = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        idle();
        TemplateCategoryViewHolder row = (TemplateCategoryViewHolder) categories.templateList.findViewHolderForAdapterPosition(0);
        assertEquals("Love", row.categoryName.getText().toString());
        row.seeAllButton.performClick();
        TemplatesActivity all = Robolectric.buildActivity(TemplatesActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(2, all.templateList.getAdapter().getItemCount());
        all.templateList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(all).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), next.getComponent().getClassName());

        DisplayActivity a = Robolectric.buildActivity(DisplayActivity.class, next).setup().get();
        await(() -> a.bgImage.getDrawable() != null && a.setFrameImage.getDrawable() != null && StickerAdapter.currentSticker != null);
        assertEquals("Love", a.activeTextView.getRealtext().getText().toString());
        assertEquals("love/heart1.png", StickerAdapter.currentSticker.bmpUrl);
        float[] m = new float[9];
        StickerAdapter.currentSticker.matrix.getValues(m);
        // the template's matrix is relative to the canvas width, as its texts are
        assertEquals(a.textStickerFrame.getWidth() * 2 / 100f, m[0], 0.001);
        assertEquals(a.textStickerFrame.getWidth() * 40 / 100f, m[2], 0.001);
    }

    @Test
    public void templateColourBackgroundReplacesThePicture() throws Exception {
        ContentServer.start();
        TemplatesActivity categories = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        idle();
        ((TemplateCategoryViewHolder) categories.templateList.findViewHolderForAdapterPosition(0)).itemsRecycler
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        DisplayActivity a = Robolectric.buildActivity(DisplayActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(Color.BLUE, ((ColorDrawable) a.bgImage.getBackground()).getColor());
        assertEquals(null, a.setFrameImage.getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheCanvasAsPngAndShowsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "Anna");
        DisplayActivity a = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        idle();
        a.bgImage.setBackgroundColor(Color.RED);
        Intent next = save(a);
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = savedPicture(next);
        assertEquals(DisplayActivity.mainSaveLayout.getWidth(), saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(1, 1));
        assertEquals(View.VISIBLE, a.editingComponentsLayout.getVisibility());

        SaveActivity shown = Robolectric.buildActivity(SaveActivity.class, next).setup().get();
        await(() -> ((ImageView) shown.findViewById(R.id.ivSavedImage)).getDrawable() != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWithAPanelOpenWritesTheWholeCanvas() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "Kavya");
        DisplayActivity a = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        idle();
        Bitmap closed = savedPicture(save(a));
        a.findViewById(R.id.bg_ll).performClick();
        idle();
        assertTrue(DisplayActivity.mainSaveLayout.getHeight() < closed.getHeight());
        assertTrue(closed.sameAs(savedPicture(save(a))));
    }

    private static Intent save(DisplayActivity a) {
        a.findViewById(R.id.iv_btn_save).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static Bitmap savedPicture(Intent shown) throws Exception {
        byte[] png = Files.readAllBytes(new File(shown.getStringExtra("picture_path")).toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static File[] savedPictures(int count) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = new File(dir, "IMG_" + i + ".png");
            Files.write(files[i].toPath(), new byte[]{1});
            files[i].setLastModified(1_000_000L * (i + 1));
        }
        return files;
    }

    private static MyArtCreationActivity openCreationsInDeleteMode() {
        MyArtCreationActivity c = Robolectric.buildActivity(MyArtCreationActivity.class).setup().get();
        idle();
        c.creationList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        assertEquals(View.VISIBLE, c.deleteButton.getVisibility());
        return c;
    }

    @Test
    public void creationsListNewestFirstAndSelectAllDeletesThem() throws Exception {
        File[] files = savedPictures(2);
        MyArtCreationActivity c = openCreationsInDeleteMode();
        assertEquals(Arrays.asList(files[1], files[0]), ((CreationAdapter) c.creationList.getAdapter()).files);
        c.selectAllCheckBox.performClick();
        c.deleteButton.performClick();
        assertFalse(files[0].exists() || files[1].exists());
        assertEquals(View.VISIBLE, c.noRecordText.getVisibility());
        assertEquals(View.GONE, c.deleteButton.getVisibility());
    }

    @Test
    public void onlyCheckedCreationsAreDeleted() throws Exception {
        File[] files = savedPictures(2);
        MyArtCreationActivity c = openCreationsInDeleteMode();
        c.creationList.findViewHolderForAdapterPosition(1).itemView.performClick();
        c.deleteButton.performClick();
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertEquals(View.GONE, c.noRecordText.getVisibility());
    }
}
