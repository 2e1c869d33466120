/*
 * Checks the rating prompt the editor shows when it opens. Rate Now starts the app's store page,
 * stores KEY_RATED as true and keeps the prompt away on the next opening. Later leaves the flag
 * false, so the prompt shows again.
 */
package app.core.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.main.all.DisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.base.Prefs;

@RunWith(RobolectricTestRunner.class)
public class AppRateTest {

    private DisplayActivity editor;

    /**
     * Returns null when no dialog has been shown since the last reset, which is how the first test
     * proves the prompt stayed away.
     */
    private AlertDialog openEditor() {
        editor = Robolectric.buildActivity(DisplayActivity.class, new Intent().putExtra("real_txt", "Anna")).setup().get();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateNowOpensTheStoreAndIsNotAskedAgain() {
        AlertDialog dialog = openEditor();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work queued by the click finish before the started intent
        // and the preference are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals("market://details?id=com.name.shadow.maker.free", store.getDataString());
        assertTrue(Prefs.Companion.getBoolean("KEY_RATED", false));

        // Clearing the recorded dialogs means the next openEditor can only see a dialog raised by
        // the new editor.
        ShadowDialog.reset();
        assertEquals(null, openEditor());
    }

    @Test
    public void laterAsksAgainNextTime() {
        openEditor().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Prefs.Companion.getBoolean("KEY_RATED", false));
        ShadowDialog.reset();
        assertTrue(openEditor().isShowing());
    }
}
