/*
 * Wired to the cancel icon of the download progress dialog built by FontDownloadClickListener. The
 * adapter argument is accepted but not stored.
 */
package app.editor.decor;

import android.app.Dialog;
import android.view.View;

import com.downloader.PRDownloader;

public class DownloadCancelClickListener implements View.OnClickListener{

    public final Dialog dialog;

    public DownloadCancelClickListener(FontAdapter adapter, Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Cancel every running download, then close the progress dialog
        PRDownloader.cancelAll();
        dialog.dismiss();
    }
}
