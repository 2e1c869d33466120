/*
 * Download pause callback; the constructor ignores its adapter and onPause is empty.
 */
package app.editor.decor;

import com.downloader.OnPauseListener;

public class FontLifecycleObserver implements OnPauseListener {

    public FontLifecycleObserver(FontAdapter adapter) {
    }

    @Override
    public void onPause() {
    }
}
