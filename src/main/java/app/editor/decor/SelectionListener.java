/*
 * Two callbacks: onReset takes nothing, and onSelect receives a colour int.
 */
package app.editor.decor;

public interface SelectionListener {
    void onReset();

    void onSelect(int color);
}
