/*
 * Builds the two pages of the text colour panel when the pager asks for them. Page 0 holds a
 * BgColorAdapter. Its picker entry opens the activity's colour picker, and its swatches colour the
 * active text. Page 1 holds a ColorPaletteAdapter and, when recent palettes are stored, a
 * RecentMultiColorAdapter over them. The views of page 1 are kept in fields so
 * MultiColorSelectionListener can reach the palette list. The context must be a DisplayActivity.
 */
package app.editor.decor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import java.util.ArrayList;

import app.core.base.Prefs;

// The text colour panel: a tab of plain colours and a tab of multi-colour palettes with the recent ones.
public class ColorsPagerAdapter extends PagerAdapter {

    public final Context context;
    public TextView recentLabel;
    public View recentContainer;
    public RecyclerView recentRecycler;
    public RecyclerView paletteRecycler;
    /**
     * recentColors gets a copy of the stored entries. savedColors is the list the recent adapter
     * shows, and MultiColorSelectionListener indexes into it.
     */
    public ArrayList<String> recentColors = new ArrayList<>();
    public ArrayList<String> savedColors = new ArrayList<>();

    public ColorsPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.row_colors_pager, container, false);
        // The page adds its own root to the container and returns it; isViewFromObject and
        // destroyItem rely on that.
        container.addView(root);
        RecyclerView list = root.findViewById(R.id.recycleColorsItem);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        DisplayActivity activity = (DisplayActivity) context;
        if (position == 0) {
            list.setAdapter(new BgColorAdapter(context, new BgPickListener() {
                @Override
                public void onPickReset() {
                    activity.openClosedLayout(activity.fontColorLayout);
                    activity.setupColorPicker("color");
                }

                @Override
                public void onPickSelect(int color) {
                    activity.applyTextChanges();
                    activity.activeTextView.setTextColor(color);
                }
            }));
            return root;
        }
        // The palette and recent-view fields are only set once page 1 is built; until then they
        // stay null.
        MultiColorController controller = new MultiColorController(this);
        recentLabel = root.findViewById(R.id.tvRecentColorsTitle);
        recentContainer = root.findViewById(R.id.llRecentColors);
        recentRecycler = root.findViewById(R.id.recycleRecentColors);
        recentRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        paletteRecycler = list;
        paletteRecycler.setAdapter(new ColorPaletteAdapter(context, controller));

        // With nothing stored, the recent views keep their layout visibility and savedColors stays
        // empty.
        String saved = Prefs.Companion.getString("RECENT_MULTI_COLOR", "");
        if (!saved.isEmpty()) {
            // The stored value is a JSON array of strings, each one a comma-separated palette.
            savedColors = controller.gson.fromJson(saved, new RecentColorsTypeToken(controller).getType());
            recentColors.addAll(savedColors);
            recentLabel.setVisibility(View.VISIBLE);
            recentContainer.setVisibility(View.VISIBLE);
            recentRecycler.setAdapter(new RecentMultiColorAdapter(context, savedColors, new MultiColorSelectionListener(this)));
        }
        return root;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "COLOR" : "PALETTE";
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
