/*
 * Opens the Instagram site in the Instagram app only, because setPackage limits the intent to that
 * package; if the app is missing, startActivity throws and the exception is caught and printed.
 */
package app.editor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.main.all.DisplayActivity;

public class OpenInstaListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public OpenInstaListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/"));
        intent.setPackage("com.instagram.android");
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
