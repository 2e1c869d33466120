/*
 * Pages through sticker groups from the stored app config, one page per group, each titled by its
 * group name. Each page is an inflated layout holding a two-row horizontal grid of that group's
 * stickers through StickerAdapter. The page view itself is the object the pager tracks, so
 * isViewFromObject compares by identity and destroyItem removes that view.
 */
package app.editor.decor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.MyApplication;
import com.google.gson.Gson;
import com.name.shadow.maker.free.R;
import com.ralvivik.ConfigRes;
import com.ralvivik.Sticker;

import java.util.List;

public class StickerPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Set as a side effect of getPageTitle, so it holds the group whose title was asked for last.
     */
    public Sticker currentSticker;
    /**
     * Points at the grid of the most recently built page, which need not be the page on screen.
     */
    public RecyclerView recyclerView;
    public List<Sticker> stickers;

    public StickerPagerAdapter(@NonNull Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE);
        this.stickers =
                new Gson().fromJson(sharedPreferences.getString("KEY_ALL_APPS", ""),
                        ConfigRes.class).getSticker();
    }

    @Override
    public int getCount() {
        return this.stickers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        this.currentSticker = stickers.get(i);
        return currentSticker.getName();
    }

    @SuppressLint("WrongConstant")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sticker_tabpager_adapter, viewGroup, false);
        // The page must be added to the container here, because the pager does not add the
        // returned object itself.
        viewGroup.addView(inflate);
        Log.e("jdoe", "sticker pager ");
        Sticker sticker = stickers.get(i);
        recyclerView = inflate.findViewById(R.id.recycleStickers);
        // Span count 2 with horizontal orientation gives two rows that scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new StickerAdapter(context, sticker.getStickers(), sticker.getName()));
        Log.e("jdoe", "sticker pager 1 ");
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        viewGroup.removeView((View) obj);
    }


}
