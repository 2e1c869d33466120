/*
 * Task that simulates a tap on a font row's text view, firing its click listener; the adapter
 * argument is unused.
 */
package app.editor.decor;

public class HolderClickRunnable implements Runnable {

    public final FontViewHolder holder;

    public HolderClickRunnable(FontAdapter adapter, FontViewHolder holder) {
        this.holder = holder;
    }

    @Override

    public void run() {

        holder.fontText.performClick();
    }
}
