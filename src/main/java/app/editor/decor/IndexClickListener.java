/*
 * Selects a recent colour: it marks the row, turns the stored string into a colour int, passes it
 * to onSelect and redraws.
 */
package app.editor.decor;

import android.view.View;

public class IndexClickListener implements View.OnClickListener {

    public final RecentColorAdapter adapter;
    public final int position;

    public IndexClickListener(RecentColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;

        // Throws NumberFormatException if the stored string is not a decimal integer.
        int color = Integer.parseInt(adapter.colors.get(position));

        adapter.listener.onSelect(color);

        adapter.notifyDataSetChanged();
    }
}
