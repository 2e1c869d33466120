/*
 * Reuses CloseBgListener's click handling unchanged, so confirming the background acts exactly
 * like closing it.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;

public class DoneBgListener extends CloseBgListener {

    public DoneBgListener(DisplayActivity activity) {
        super(activity);
    }
}
