/*
 * Click handler that forwards a tap straight to onReset on the listener held by the given
 * RecentColorAdapter.
 */
package app.editor.decor;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final RecentColorAdapter listener;

    public CancelClickListener(RecentColorAdapter adapter) {
        this.listener = adapter;
    }

    @Override
    public void onClick(View v) {
        listener.listener.onReset();
    }
}
