/*
 * Shows saved creations in a two-column grid and handles a delete mode with a select-all option.
 * onCreate inflates the layout, loads a banner ad, finds the views and passes this activity to
 * each listener class. Delete mode is held in two places that must stay in step: the adapter's
 * isVisibleDeleteButton flag and the visibility of the delete button, select-all checkbox and its
 * label. Back leaves delete mode first and only closes the screen when delete mode is off.
 */
package com.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.name.shadow.maker.free.R;

import app.core.base.BaseActivity;
import app.core.util.ActivityHelper;
import app.ui.CreationBackClickListener;
import app.ui.DeleteClickListener;
import app.ui.GridSpacingItemDecoration;
import app.ui.SelectAllCheckedListener;
import app.ui.adapter.CreationAdapter;

public class
MyArtCreationActivity extends BaseActivity {
    public ImageView backButton;
    public ImageView deleteButton;
    public CheckBox selectAllCheckBox;
    public TextView noRecordText;
    public TextView selectAllText;
    public RecyclerView creationList;
    @Override
    public void onBackPressed() {
        // The delete button's visibility serves as the delete-mode test, so whatever shows it must
        // also set the adapter flag and show the select-all controls.
        if (deleteButton.getVisibility() == View.VISIBLE) {
            // Cast relies on onCreate having installed a CreationAdapter; any other adapter type
            // would throw here.
            CreationAdapter adapter= (CreationAdapter) creationList.getAdapter();
            adapter.isVisibleDeleteButton = false;
            // Forces every visible item to rebind so the cleared flag takes effect on cards
            // already on screen.
            adapter.notifyDataSetChanged();
            deleteButton.setVisibility(View.GONE);
            selectAllCheckBox.setVisibility(View.GONE);
            selectAllText.setVisibility(View.GONE);
        } else {

            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.activity_my_art_creation);
        ActivityHelper.setup(this, null);
        loadBannerAd((AdView) findViewById(R.id.adView));
        backButton = (ImageView) findViewById(R.id.ivBack);
        creationList = (RecyclerView) findViewById(R.id.rvCreation);
        noRecordText = (TextView) findViewById(R.id.tvNoRecord);
        deleteButton = (ImageView) findViewById(R.id.ivDelete);
        selectAllCheckBox = (CheckBox) findViewById(R.id.cbSelectAll);
        selectAllText = (TextView) findViewById(R.id.tvSelectAll);



        // Each listener is built with this activity, so they act on its public views and adapter.
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckedListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener(this));
        backButton.setOnClickListener(new CreationBackClickListener(this));
        creationList.setLayoutManager(new GridLayoutManager(this, 2));
        // Passes the same column count of 2 as the GridLayoutManager above, with a spacing of 30.
        creationList.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        creationList.setAdapter(new CreationAdapter(this));
        creationList.invalidate();

    }

}
