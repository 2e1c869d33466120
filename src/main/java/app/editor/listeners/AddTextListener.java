/*
 * Adds a text sticker holding the new_text string resource, with null as its second argument.
 */
package app.editor.listeners;

import android.view.View;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

public class AddTextListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public AddTextListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addTextSticker(activity.getString(R.string.new_text), null);
    }
}
