/*
 * Opens the Instagram site with a plain ACTION_VIEW intent and no package set, so the system
 * chooses any app that can show the link.
 */
package app.editor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.main.all.DisplayActivity;

public class OpenInstaPageListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public OpenInstaPageListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/")));
    }
}
