/*
 * Cancel callback for font downloads that does nothing; the adapter argument is ignored.
 */
package app.editor.decor;

import com.downloader.OnCancelListener;

public class EmptyDownloadListener implements OnCancelListener {
    public EmptyDownloadListener(FontAdapter adapter) {

    }

    @Override
    public void onCancel() {

    }
}
