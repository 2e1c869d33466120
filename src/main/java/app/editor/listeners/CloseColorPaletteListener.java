/*
 * Handles a colour-palette close click by passing the activity's colorsInclude to
 * openClosedLayout; DoneColorPaletteListener does the same.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;

public class CloseColorPaletteListener implements View.OnClickListener {
    public final DisplayActivity activity;

    public CloseColorPaletteListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openClosedLayout(activity.colorsInclude);
    }
}
