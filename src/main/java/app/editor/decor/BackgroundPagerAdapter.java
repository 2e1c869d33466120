/*
 * Two-page background picker. Page 0 shows image backgrounds in a two-row horizontal grid. Page 1
 * shows a horizontal color list with a strip of recent colors loaded as JSON from shared
 * preferences. Both pages inflate the same layout, and each instantiation reassigns the shared
 * view fields, so those fields refer to whichever page was inflated last. BgSelectionListener and
 * RecentColorPickListener read these fields and the two recent-color lists through the adapter.
 */
package app.editor.decor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.MyApplication;
import com.google.gson.Gson;
import com.name.shadow.maker.free.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public  class BackgroundPagerAdapter extends PagerAdapter {

    /**
     * Listeners cast this to DisplayActivity, so it must be that activity.
     */
    public final Context context;
    public RecyclerView recentList;
    /**
     * Recent colors as integers, newest first; RecentColorPickListener keeps at most three.
     */
    public ArrayList<Integer> recentIndexes;
    /**
     * The same colors as strings, decoded from the RECENT_COLOR JSON and handed to
     * RecentColorAdapter.
     */
    public ArrayList<String> recentColors;
    /**
     * Shared by both pages and overwritten on every inflation.
     */
    public RecyclerView bgList;
    public TextView defaultTitle;
    public LinearLayout recentLayout;
    public View divider;

    public BackgroundPagerAdapter(Context context) {
        this.context = context;
        // Starts empty so page 1 fills it from preferences on its first inflation.
        recentIndexes = new ArrayList<>();
        recentColors = new ArrayList<>();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the root view that instantiateItem returns.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Stays null for positions other than 0 and 1, which getCount never yields.
        View root = null;
        if (position == 0) {
            root = LayoutInflater.from(container.getContext()).inflate(R.layout.row_bg_tabpager_adapter, container, false);
            // Inflated with attachToRoot false, so the page has to be added to the pager here.
            container.addView(root);
            defaultTitle = (TextView) root.findViewById(R.id.tvDefaultColorTitle);
            recentList = (RecyclerView) root.findViewById(R.id.recycleRecentColor);
            recentLayout = (LinearLayout) root.findViewById(R.id.llRecentColor);
            divider = root.findViewById(R.id.viewVerticla);
            bgList = (RecyclerView) root.findViewById(R.id.recycleBgItem);

            // Page 0 has no recent strip, so its title, strip and divider are hidden.
            defaultTitle.setVisibility(View.GONE);

            recentLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // Two rows that scroll horizontally.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);

            bgList.setLayoutManager(gridLayoutManager);
            // The BgCallback gives BgItemAdapter a reference back to this adapter.
            bgList.setAdapter(new BgItemAdapter(context, "Bg", new BgCallback(this)));
        } else if (position == 1) {
            root = LayoutInflater.from(container.getContext()).inflate(R.layout.row_bg_tabpager_adapter, container, false);
            container.addView(root);

            defaultTitle = (TextView) root.findViewById(R.id.tvDefaultColorTitle);
            recentList = (RecyclerView) root.findViewById(R.id.recycleRecentColor);
            recentLayout = (LinearLayout) root.findViewById(R.id.llRecentColor);
            divider = root.findViewById(R.id.viewVerticla);
            bgList = (RecyclerView) root.findViewById(R.id.recycleBgItem);
            // Shown at first and hidden again below if no history has been saved.
            defaultTitle.setVisibility(View.VISIBLE);
            recentLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            bgList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recentList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            Gson gson;
            gson = new Gson();

            // Empty string when no recent colors have ever been saved.
            String valueStr = MyApplication.Companion.instance().getSharedPreferences("myappneww", Context.MODE_PRIVATE).getString("RECENT_COLOR", "");
            // The token keeps the generic List<String> type that erasure would lose, so Gson can
            // decode the list.
            final Type listType = new StringListTypeToken(this).getType();

            if (!valueStr.isEmpty()) {
                // For example, a stored ["-1","5"] gives recentColors ["-1","5"] and recentIndexes
                // [-1, 5].
                recentColors = gson.fromJson(valueStr, listType);
                defaultTitle.setVisibility(View.VISIBLE);
                recentLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                // Filled only while empty, so inflating page 1 again does not duplicate entries
                // already in memory.
                if (recentIndexes.size() <= 0) {
                    for (int i = 0; i < recentColors.size(); i++) {
                        // Integer.valueOf throws NumberFormatException if a stored entry is not an
                        // integer string.
                        recentIndexes.add(Integer.valueOf(recentColors.get(i)));
                    }
                }
                recentList.setAdapter(new RecentColorAdapter(context, recentColors, new BgSelectionListener(this)));
            } else {
                recentLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                defaultTitle.setVisibility(View.GONE);
            }
            // Picks from the color list go to RecentColorPickListener, which records them and
            // shares this Gson.
            bgList.setAdapter(new BgColorAdapter(context, new RecentColorPickListener
                    (
                            this, gson

                    )));
        }
        return root;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 0 gives "BG", 1 gives "COLOR", and any other position gives "default".
        if (position == 0) {
            return "BG";
        }
        if (position != 1) {
            return "default";
        }
        return "COLOR";
    }

    @Override
    public int getCount() {

        // The pager has exactly two pages.
        return 2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem added for this page.
        container.removeView((View) object);
    }

}
