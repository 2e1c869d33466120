/*
 * Same behaviour as CloseFrameListener, under another name.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

public class CancelFrameListener extends CloseFrameListener {

    public CancelFrameListener(DisplayActivity activity) {
        super(activity);
    }
}
