/*
 * Reuses CloseFrameListener's click handling unchanged, so confirming a frame acts exactly like
 * closing the panel.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

public class DoneFrameListener extends CloseFrameListener {

    public DoneFrameListener(DisplayActivity activity) {
        super(activity);
    }
}
