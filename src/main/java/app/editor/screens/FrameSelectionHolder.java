/*
 * Holds the editor activity as a FrameAdapter.FrameListener; it adds nothing beyond storing it.
 */
package app.editor.screens;

import com.main.all.DisplayActivity;

import app.editor.decor.FrameAdapter;

public class FrameSelectionHolder implements FrameAdapter.FrameListener {

    public final DisplayActivity activity;

    public FrameSelectionHolder(DisplayActivity activity) {
        this.activity = activity;
    }
}
