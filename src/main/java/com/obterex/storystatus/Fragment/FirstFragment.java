/*
 * Shows one intro page: an image, a heading and a description given to the three-argument
 * constructor. The constructor packs them into the fragment's argument Bundle. onCreateView
 * inflates the layout and copies those values from the Bundle into its views. The values therefore
 * come back even when the system rebuilds the fragment with the empty constructor.
 */
package com.obterex.storystatus.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.name.shadow.maker.free.R;

public class FirstFragment extends Fragment {
    private int drawable;
    private String textDescription;
    private String textHeading;

    /**
     * The system needs a public no-argument constructor to re-create a fragment, and it restores
     * the saved arguments itself.
     */
    public FirstFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_first_intro, container, false);
        TextView textHead = (TextView) root.findViewById(R.id.heading);
        TextView textDesc = (TextView) root.findViewById(R.id.description);
        ImageView imageView = (ImageView) root.findViewById(R.id.imageView);
        // read from the arguments, which survive the fragment's re-creation by the system
        Bundle args = requireArguments();
        this.drawable = args.getInt("drawable");
        this.textHeading = args.getString("textHeading");
        this.textDescription = args.getString("textDescription");
        // A missing "drawable" key reads as 0, which is not a resource id getDrawable can resolve.
        imageView.setImageDrawable(getResources().getDrawable(this.drawable));
        textHead.setText(this.textHeading);
        textDesc.setText(this.textDescription);
        return root;
    }

    public FirstFragment(int drawable, String textHeading, String textDescription) {
        Bundle args = new Bundle();
        args.putInt("drawable", drawable);
        args.putString("textHeading", textHeading);
        args.putString("textDescription", textDescription);
        setArguments(args);
    }
}
