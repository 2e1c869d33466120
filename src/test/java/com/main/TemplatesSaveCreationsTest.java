/*
 * Follows a template from the category list, optionally through See all, into the editor. Also
 * checks saving the canvas to a PNG and showing it, and deleting saved pictures in the creations
 * list. Template tests start ContentServer first. Save tests run native graphics so the written
 * pixels can be decoded and compared. The creations tests use tiny files in the app-named folder
 * of external storage, given increasing modified times.
 */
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
import android.graphics.Matrix;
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
        // Row 0 is the Love category. See all opens a second TemplatesActivity from the started
        // intent, which lists that category's two templates.
        TemplateCategoryViewHolder row = (TemplateCategoryViewHolder) categories.templateList.findViewHolderForAdapterPosition(0);
        assertEquals("Love", row.categoryName.getText().toString());
        row.seeAllButton.performClick();
        TemplatesActivity all = Robolectric.buildActivity(TemplatesActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(2, all.templateList.getAdapter().getItemCount());
        // Picking template 1 starts the editor. Its background picture, frame and sticker may each
        // arrive late, so all three are awaited together.
        all.templateList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(all).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), next.getComponent().getClassName());

        DisplayActivity editor = Robolectric.buildActivity(DisplayActivity.class, next).setup().get();
        await(() -> editor.bgImage.getDrawable() != null && editor.setFrameImage.getDrawable() != null && StickerAdapter.currentSticker != null);
        assertEquals("Love", editor.activeTextView.getRealtext().getText().toString());
        assertEquals("love/heart1.png", StickerAdapter.currentSticker.bmpUrl);
        float[] m = new float[9];
        StickerAdapter.currentSticker.matrix.getValues(m);
        // the template's matrix is relative to the canvas width, as its texts are
        assertEquals(editor.textStickerFrame.getWidth() * 2 / 100f, m[Matrix.MSCALE_X], 0.001);
        assertEquals(editor.textStickerFrame.getWidth() * 40 / 100f, m[Matrix.MTRANS_X], 0.001);
    }

    @Test
    public void templateColourBackgroundReplacesThePicture() throws Exception {
        ContentServer.start();
        TemplatesActivity categories = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        idle();
        ((TemplateCategoryViewHolder) categories.templateList.findViewHolderForAdapterPosition(0)).itemsRecycler
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        DisplayActivity editor = Robolectric.buildActivity(DisplayActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(Color.BLUE, ((ColorDrawable) editor.bgImage.getBackground()).getColor());
        assertEquals(null, editor.setFrameImage.getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheCanvasAsPngAndShowsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "Anna");
        DisplayActivity editor = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        idle();
        // A red background gives a known colour to check at pixel (1, 1) of the saved file.
        editor.bgImage.setBackgroundColor(Color.RED);
        Intent next = save(editor);
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = savedPicture(next);
        // The saved picture is as wide as the save layout, so it is the canvas itself rather than
        // the screen.
        assertEquals(DisplayActivity.mainSaveLayout.getWidth(), saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(1, 1));
        assertEquals(View.VISIBLE, editor.editingComponentsLayout.getVisibility());

        SaveActivity shown = Robolectric.buildActivity(SaveActivity.class, next).setup().get();
        // The shown image may only appear after setup, so it is awaited.
        await(() -> ((ImageView) shown.findViewById(R.id.ivSavedImage)).getDrawable() != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWithAPanelOpenWritesTheWholeCanvas() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "Kavya");
        DisplayActivity editor = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        idle();
        // The first save, with no panel open, is the reference. Opening the background panel
        // shrinks the visible save layout, yet the second save must be identical to the first, so
        // it still covers the full canvas.
        Bitmap closed = savedPicture(save(editor));
        editor.findViewById(R.id.bg_ll).performClick();
        idle();
        assertTrue(DisplayActivity.mainSaveLayout.getHeight() < closed.getHeight());
        assertTrue(closed.sameAs(savedPicture(save(editor))));
    }

    private static Intent save(DisplayActivity editor) {
        editor.findViewById(R.id.iv_btn_save).performClick();
        idle();
        return shadowOf(editor).getNextStartedActivity();
    }

    private static Bitmap savedPicture(Intent shown) throws Exception {
        // The save screen's intent carries the path of the written file in picture_path.
        byte[] png = Files.readAllBytes(new File(shown.getStringExtra("picture_path")).toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static File[] makeSavedPictures(int count) throws Exception {
        // The pictures go in the app-named folder of external storage, where the creations list
        // finds them.
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = new File(dir, "IMG_" + i + ".png");
            // One byte is enough, since only order and deletion are checked, not image content.
            Files.write(files[i].toPath(), new byte[]{1});
            // Modified times are 1,000,000 ms apart in index order, so file 1 at 2,000,000 is
            // newer than file 0 at 1,000,000.
            files[i].setLastModified(1_000_000L * (i + 1));
        }
        return files;
    }

    private static MyArtCreationActivity openCreationsInDeleteMode() {
        MyArtCreationActivity creations = Robolectric.buildActivity(MyArtCreationActivity.class).setup().get();
        idle();
        // A long press on the first row enters delete mode, which shows the delete button.
        creations.creationList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        assertEquals(View.VISIBLE, creations.deleteButton.getVisibility());
        return creations;
    }

    @Test
    public void creationsListNewestFirstAndSelectAllDeletesThem() throws Exception {
        File[] files = makeSavedPictures(2);
        MyArtCreationActivity creations = openCreationsInDeleteMode();
        assertEquals(Arrays.asList(files[1], files[0]), ((CreationAdapter) creations.creationList.getAdapter()).files);
        creations.selectAllCheckBox.performClick();
        creations.deleteButton.performClick();
        assertFalse(files[0].exists() || files[1].exists());
        // With nothing left, the empty text shows and the delete button hides.
        assertEquals(View.VISIBLE, creations.noRecordText.getVisibility());
        assertEquals(View.GONE, creations.deleteButton.getVisibility());
    }

    @Test
    public void onlyCheckedCreationsAreDeleted() throws Exception {
        File[] files = makeSavedPictures(2);
        MyArtCreationActivity creations = openCreationsInDeleteMode();
        // In delete mode a plain click checks a row. Row 1 is files[0], because the list is newest
        // first.
        creations.creationList.findViewHolderForAdapterPosition(1).itemView.performClick();
        creations.deleteButton.performClick();
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertEquals(View.GONE, creations.noRecordText.getVisibility());
    }
}
