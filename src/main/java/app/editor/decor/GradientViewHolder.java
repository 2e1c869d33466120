/*
 * Looks up the row view, frame layout and custom-colors image of one gradient row once, at
 * construction, so binding can use the fields without searching the view tree again.
 */
package app.editor.decor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.name.shadow.maker.free.R;

public  class  GradientViewHolder extends RecyclerView.ViewHolder {
    public View gradientRow;
    public FrameLayout gradientLayout;
    public ImageView colorsImage;
    public GradientViewHolder(View view) {
        super(view);
        this.gradientRow = view.findViewById(R.id.gradient_row_txt);
        this.gradientLayout = (FrameLayout) view.findViewById(R.id.flrowgradient);
        this.colorsImage = (ImageView) view.findViewById(R.id.ivCustomeColors);
    }
}
