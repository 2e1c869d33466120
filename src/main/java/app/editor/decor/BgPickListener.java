/*
 * Callbacks from BgColorAdapter: one for the picker entry, one for a swatch with its parsed
 * colour.
 */
package app.editor.decor;

public interface BgPickListener {
    void onPickReset();

    void onPickSelect(int color);
}
