/*
 * Start-or-resume callback for a download; both its constructor and the callback have empty
 * bodies.
 */
package app.editor.decor;

import com.downloader.OnStartOrResumeListener;

public class DownloadStartListener implements OnStartOrResumeListener {

    public DownloadStartListener(FontAdapter adapter) {
    }

    @Override
    public void onStartOrResume() {
    }
}
