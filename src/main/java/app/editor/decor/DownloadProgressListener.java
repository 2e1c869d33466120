package app.editor.decor;

import android.widget.ProgressBar;

public class DownloadProgressListener implements n.p.e {
    public final ProgressBar progressBar;

    public DownloadProgressListener(FontAdapter adapter, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override

    public void onProgress(n.p.j progress) {
        long progress1;
        progress1 = (progress.e * 100L) / progress.f;
        progressBar.setProgress((int) progress1);

    }
}
