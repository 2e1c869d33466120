/*
 * Click handler that downloads a font file. It marks the row selected, checks connectivity, then
 * shows a non-cancelable progress dialog. It then starts a PRDownloader request whose URL is the
 * KEY_AS base plus "fonts/" plus the font name. The listeners attached to the request move the
 * progress bar, close the dialog and refresh the adapter when the download ends.
 */
package app.editor.decor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.MyApplication;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

public class FontDownloadClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;
    public final String fontName;

    public FontDownloadClickListener(FontAdapter adapter, int position, String fontName) {

        this.adapter = adapter;
        this.position = position;
        this.fontName = fontName;
    }

    @Override
    public void onClick(View v) {
        FontAdapter imp = adapter;
        // Both positions are set before the network check, so the row stays selected even when the
        // click returns early.
        imp.pendingClickPosition = imp.selectedPosition = position;
        Context ctx = imp.context;

        boolean connected = false;
        ConnectivityManager conMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            connected = true;
        }

        // Offline clicks show a toast and return, skipping the notifyDataSetChanged at the end.
        if (!connected) {
            Toast.makeText(ctx, "No Internet Connected", Toast.LENGTH_SHORT).show();
        }

        if (!connected) {
            return;
        }

        // Any exception here, such as a failed cast to DisplayActivity, is only logged, and the
        // adapter is still refreshed afterwards.
        try {
            ((DisplayActivity) imp.context).requestStoragePermissions();

            Dialog dialog = new Dialog(imp.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the dialog closes only through the cancel icon or the download
            // callbacks.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_progress_dialog);

            ImageView imageView = (ImageView) dialog.findViewById(R.id.btnCancel);
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressbar);
            imageView.setOnClickListener(new DownloadCancelClickListener(imp, dialog));

            // Shown before the request starts so progress updates have a visible bar.
            dialog.show();

            // The base URL of the font files is stored under KEY_AS
            String fontUrl = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE).getString("KEY_AS", "");
            // Parts are joined directly, for example base B and font a.ttf give "Bfonts/a.ttf", so
            // the stored base needs its own trailing separator.
            fontUrl = fontUrl + "fonts/" + fontName;
            // The file is saved in the app's download directory under the font name.
            String destinationUri = MyApplication.Companion.downloadPath() + "/";


            DownloadRequestBuilder builder = PRDownloader.download(
                    fontUrl,
                    destinationUri,
                    fontName);


            DownloadRequest request = builder.build();
            // FontLifecycleObserver serves as the pause listener.
            request.setOnStartOrResumeListener(new DownloadStartListener(imp));
            request.setOnPauseListener(new FontLifecycleObserver(imp));
            request.setOnCancelListener(new EmptyDownloadListener(imp));
            request.setOnProgressListener(new DownloadProgressListener(imp, progressBar));
            // The completion listener dismisses the dialog on both success and error.
            request.start(new DownloadCompleteListener(imp, dialog));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs once the request is started, before it finishes; DownloadCompleteListener rebinds
        // the rows again on success.
        adapter.notifyDataSetChanged();
    }
}
