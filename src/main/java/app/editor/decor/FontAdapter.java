/*
 * Lists font previews, each drawn as "Aa", with a built-in default at the top and the given font
 * names below. Each bind asks the DisplayActivity context whether a font file is present. Present
 * fonts are previewed from that file and get FontStyleClickListener. Absent ones get a fallback
 * preview, a download icon and FontDownloadClickListener. selectedPosition drives the highlight,
 * and pendingClickPosition lets a later bind click a row automatically.
 */
package app.editor.decor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.MyApplication;
import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import java.util.Collections;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter {

    public List<String> fontNames;
    public Context context;
    public FontListener listener;
    /**
     * pendingClickPosition is used up once: when that row binds with its file present, a click is
     * posted and the field goes back to -1.
     */
    public int selectedPosition = -1, pendingClickPosition = -1;

    public FontAdapter(Context context, FontListener fontListener,
                       List<String> fontNames) {
        this.context = context;
        this.listener = fontListener;
        this.fontNames = fontNames;
        // The caller's list is reversed in place and gains the default entry at index 0, so the
        // caller sees these changes too. Passing the same list again adds a second default entry.
        Collections.reverse(fontNames);
        fontNames.add(0, "nameart.otf");
    }


    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        try {
            fontViewHolder.fontText.setText("Aa");
            // Row 0 is previewed with the bundled f14.otf asset rather than its listed name, and
            // it has its own click listener.
            if (i == 0) {
                fontViewHolder.downloadImage.setVisibility(View.GONE);
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/f14.otf");
                fontViewHolder.fontText.setTypeface(typeface);

                fontViewHolder.fontText.setOnClickListener(new DefaultFontClickListener(this, i));
            } else {
                String fontName = fontNames.get(i);

                if (((DisplayActivity) this.context).fontFileExists(fontName)) {


                    fontViewHolder.fontText.setTextColor(Color.parseColor("#202020"));
                    fontViewHolder.downloadImage.setVisibility(View.GONE);

                    try {
                        // If the file exists but cannot be loaded, a toast is shown, and the row
                        // still gets its click listener below.
                        Typeface typeface = Typeface.createFromFile(MyApplication.Companion.getFontsPath() + "/" + fontName);
                        fontViewHolder.fontText.setTypeface(typeface);

                    } catch (Exception e) {
                        Toast.makeText(context, "Font Not Found", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    fontViewHolder.fontText.setOnClickListener(new FontStyleClickListener(this, i, fontName));

                    if (pendingClickPosition == i) {
                        fontViewHolder.fontText.post(new HolderClickRunnable(this, fontViewHolder));
                        pendingClickPosition = -1;
                    }

                } else {
                    // Fonts not yet on disk are previewed with the bundled font.ttf.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
                    fontViewHolder.fontText.setTypeface(typeface);
                    fontViewHolder.fontText.setTextColor(Color.parseColor("#202020"));
                    fontViewHolder.downloadImage.setVisibility(View.VISIBLE);

                    fontViewHolder.fontText.setOnClickListener(new FontDownloadClickListener(this, i, fontName));
                }
            }
            if (selectedPosition == i) {
                fontViewHolder.container.setBackgroundResource(R.drawable.bg_selected);
            } else {
                fontViewHolder.container.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_font_adapter, viewGroup, false)
        );
    }

    public interface FontListener {
    }


}
