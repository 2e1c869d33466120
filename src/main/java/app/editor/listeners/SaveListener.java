package app.editor.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.main.all.DisplayActivity;

public class SaveListener implements View.OnClickListener {

    public final DisplayActivity activity;

    public SaveListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout canvas = DisplayActivity.mainSaveLayout;
        canvas.performClick();
        activity.saveBitmapToFile(activity.createBitmapFromView(canvas, canvas.getHeight(), canvas.getWidth()));
    }
}
