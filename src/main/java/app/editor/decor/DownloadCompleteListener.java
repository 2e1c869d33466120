package app.editor.decor;

import android.app.Dialog;

public class DownloadCompleteListener implements n.p.c {
    public final FontAdapter adapter;
    public final Dialog dialog;
    public DownloadCompleteListener(FontAdapter adapter, Dialog dialog) {

        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onDownloadComplete() {
        dialog.dismiss();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(n.p.a error) {

    }
}
