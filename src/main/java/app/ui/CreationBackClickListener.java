/*
 * Click handler that sends a button click to the creations activity's onBackPressed.
 */
package app.ui;

import android.view.View;

import com.main.MyArtCreationActivity;

public class CreationBackClickListener implements View.OnClickListener {

    public final MyArtCreationActivity activity;

    public CreationBackClickListener(MyArtCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
