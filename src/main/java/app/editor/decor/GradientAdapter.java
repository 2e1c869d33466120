/*
 * Each row splits its gradient entry at the commas, parses the colours and paints them top to
 * bottom. A tap selects the row and sets two or three of its colours as the active text's
 * gradient. Only the selected row shows the colours button. That button copies the colours into
 * the activity's custom gradient editor and opens it.
 */
package app.editor.decor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.main.all.DisplayActivity;
import com.name.shadow.maker.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Gradients ("#start,#end" or "#start,#middle,#end"): a tap fills the text, the selected one opens the custom editor.
public class GradientAdapter extends RecyclerView.Adapter {

    public DisplayActivity activity;
    public List<String> gradients;
    public int selectedPosition = -1;

    public GradientAdapter(DisplayActivity activity, List<String> gradients) {
        this.activity = activity;
        this.gradients = gradients;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradientViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gradient_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GradientViewHolder holder = (GradientViewHolder) viewHolder;
        // An entry needs two or three colours: a tap reads colors[1], and openCustomGradient has
        // only three cards to fill.
        String[] colors = gradients.get(i).split(",");
        int[] values = new int[colors.length];
        for (int k = 0; k < colors.length; k++) {
            values[k] = Color.parseColor(colors[k]);
        }
        holder.gradientRow.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, values));
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = i;
            notifyDataSetChanged();
            activity.applyTextChanges();
            // A third colour is passed only for three-part entries; two-part entries pass null.
            activity.activeTextView.setGradient(colors[0], colors[1], colors.length > 2 ? colors[2] : null);
        });
        holder.colorsImage.setOnClickListener(v -> openCustomGradient(colors, values));
        // The button's visibility and the row border follow selectedPosition, which the tap
        // handler's notifyDataSetChanged refreshes on every row.
        holder.colorsImage.setVisibility(selectedPosition == i ? View.VISIBLE : View.GONE);
        holder.gradientLayout.setBackgroundResource(selectedPosition == i ? R.drawable.bg_selected : R.drawable.bg_deselected);
    }

    public void openCustomGradient(String[] colors, int[] values) {
        // This is a growable copy, because AddThirdGradientListener later appends to the list.
        activity.selectedColors = new ArrayList<>(Arrays.asList(colors));
        CardView[] cards = {activity.gradientOneCard, activity.gradientTwoCard, activity.gradientThreeCard};
        for (int k = 0; k < values.length; k++) {
            cards[k].setCardBackgroundColor(values[k]);
        }
        // Two-colour gradients hide the third slot and show the add button instead.
        activity.gradientThreeFrame.setVisibility(colors.length > 2 ? View.VISIBLE : View.GONE);
        activity.addThirdGradientButton.setVisibility(colors.length > 2 ? View.GONE : View.VISIBLE);
        // Runs the first slot's click handler before the picker is set up and the editor is
        // opened.
        activity.gradientOneFrame.performClick();
        activity.setupGradientPicker();
        activity.openClosedLayout(activity.customGradientLayout);
    }

    @Override
    public int getItemCount() {
        return gradients.size();
    }
}
