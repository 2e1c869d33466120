/*
 * Runnable that applies a fixed template to the activity when run, so the call can be posted to
 * run later.
 */
package app.editor.listeners;

import com.main.all.DisplayActivity;
import com.ralvivik.TemplatePojo;

public class ApplyTemplateRunnable implements Runnable {

    public final DisplayActivity activity;
    public final TemplatePojo templatePojo;

    public ApplyTemplateRunnable(DisplayActivity activity, TemplatePojo templatePojo) {
        this.activity = activity;
        this.templatePojo = templatePojo;
    }

    @Override
    public void run() {
        activity.applyTemplate(templatePojo);
    }
}
