/*
 * Turns PRDownloader byte counts into a 0 to 100 value on the dialog's progress bar.
 */
package app.editor.decor;

import android.widget.ProgressBar;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class DownloadProgressListener implements OnProgressListener {
    public final ProgressBar progressBar;

    public DownloadProgressListener(FontAdapter adapter, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override

    public void onProgress(Progress progress) {
        // Multiplying before dividing keeps precision: 250 of 1000 bytes gives 25000 / 1000 = 25.
        // totalBytes must be nonzero, or the long division throws.
        long percent = (progress.currentBytes * 100L) / progress.totalBytes;
        progressBar.setProgress((int) percent);

    }
}
