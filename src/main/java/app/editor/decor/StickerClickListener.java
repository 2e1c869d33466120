package app.editor.decor;

import android.view.View;

import com.MyApplication;
import com.main.all.DisplayActivity;

import app.editor.sticker.StickerView;

public class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override

    public void onClick(View v) {
        StickerAdapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        String.valueOf(System.currentTimeMillis());
        n.m.a.o_2 requestBuilder = n.m.a.c.e(adapter.context).b();

        String string = MyApplication.Companion.instance().getSharedPreferences("myappneww", 0).getString("KEY_AS", "");
        requestBuilder.M(string + "sticker/" + adapter.folder + "/" + adapter.stickerNames.get(position)).G(new StickerImageTarget(this));
        DisplayActivity ctx = (DisplayActivity) adapter.context;
        ctx.clearAllBorders();
        StickerView selected = ctx.selectedSticker;
        if (selected != null) selected.setInEdit(false);
    }
}
