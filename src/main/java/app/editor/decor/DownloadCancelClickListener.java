package app.editor.decor;

import android.app.Dialog;
import android.view.View;

import java.util.Map;

public class DownloadCancelClickListener implements View.OnClickListener{

    public final Dialog dialog;

    public DownloadCancelClickListener(FontAdapter adapter, Dialog ioDialog2) {

        dialog = ioDialog2;
    }

    @Override
    public void onClick(View v) {

        // Cancel every running download, then close the progress dialog
        n.p.p.b manager = n.p.p.b.a();
        for (Map.Entry<Integer, n.p.q.f> entry :
                manager.a.entrySet()) {
            n.p.q.f request = entry.getValue();
            if (request != null) {
                request.q = n.p.k.CANCELLED;
                if (request.e != null) {
                    request.e.cancel(true);
                }
                ((n.p.l.b) n.p.l.a.a().a).c.execute(new n.p.q.e(request));
                String filePath = n.n.a.a.d(request.b_3, request.c);
                int downloadId = request.p;
                ((n.p.l.b) n.p.l.a.a().a).b.execute(new n.p.r.a(downloadId, filePath));
                manager.a.remove(Integer.valueOf(request.p));
            }
        }
        dialog.dismiss();
    }
}
