/*
 * Opens the frame panel. Each click gives the frame list a fresh FrameAdapter with a new
 * FrameSelectionHolder, stores false under KEY_DOT_FRAME, hides the new-frame dot and opens
 * framesLayout; unlike the font and pattern panels, it does not reset the tool icons.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import app.core.base.Prefs;
import app.editor.decor.FrameAdapter;
import app.editor.screens.FrameSelectionHolder;

public class FrameLayoutListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public FrameLayoutListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameRecycler.setAdapter(new FrameAdapter(activity, new FrameSelectionHolder(activity)));
        Prefs.Companion.putBoolean("KEY_DOT_FRAME", false);
        activity.findViewById(R.id.ivNewFrameAvailable).setVisibility(View.INVISIBLE);
        activity.openClosedLayout(activity.framesLayout);
    }
}
