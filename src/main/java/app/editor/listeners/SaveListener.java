/*
 * Saves the editor canvas as an image on click. It clicks the shared save layout, then waits for
 * the next global layout pass. On that pass it renders the canvas at its measured size into a
 * bitmap and passes it to the activity to be written out.
 */
package app.editor.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.main.all.DisplayActivity;

public class SaveListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public SaveListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout canvas = DisplayActivity.mainSaveLayout;
        canvas.performClick();
        // closing the panels gives the canvas its full size back on the next layout: capture it then
        canvas.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregistering first makes the capture run once, not on every later layout of the
                // canvas.
                canvas.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.saveBitmapToFile(activity.createBitmapFromView(canvas, canvas.getHeight(), canvas.getWidth()));
            }
        });
        // Asks for a layout pass so the listener fires even when nothing else would trigger one.
        canvas.requestLayout();
    }
}
