/*
 * Same behaviour as CloseBgListener, under another name.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

public class CancelBgListener extends CloseBgListener {

    public CancelBgListener(DisplayActivity activity) {
        super(activity);
    }
}
