/*
 * Final callback of a font download. It closes the progress dialog in both outcomes, then rebinds
 * the font list on success or shows a failure toast on error.
 */
package app.editor.decor;

import android.app.Dialog;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

public class DownloadCompleteListener implements OnDownloadListener {
    public final FontAdapter adapter;
    public final Dialog dialog;
    public DownloadCompleteListener(FontAdapter adapter, Dialog dialog) {

        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onDownloadComplete() {
        dialog.dismiss();
        // Rebinds every row of the font list once the file has been written.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Error error) {
        dialog.dismiss();
        Toast.makeText(adapter.context, "Download Failed Try again later", Toast.LENGTH_SHORT).show();
    }
}
