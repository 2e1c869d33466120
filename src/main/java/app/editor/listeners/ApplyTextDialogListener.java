/*
 * Confirms the text dialog: it copies the typed text into the active text view, turns on its
 * real-text and flipped-shadow shaders, hides the keyboard and dismisses the dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.main.all.DisplayActivity;

public class ApplyTextDialogListener implements View.OnClickListener {

    public final DisplayActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    public ApplyTextDialogListener(DisplayActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.activeTextView.setText(editText.getText().toString());
        activity.activeTextView.setRealTextShader(true);
        activity.activeTextView.setFlippedShadowShader(true);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden with the EditText's window token before dismissal, while that
        // window still exists.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
    }
}
