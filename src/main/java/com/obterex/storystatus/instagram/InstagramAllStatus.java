/*
 * Lists the users in the reels tray as a grid and opens their stories through
 * InstagramStatusAdapter. onCreate finds the views, wires the refresh button, builds the recycler
 * view and starts the first load. getInstagramStatus sets the Cookie header on the DataManager and
 * subscribes a ReelsTraySubscriber, whose onNext refills instagramStatusList on the main thread.
 * That list object is shared with the adapter, and the subscription is kept so that a new load or
 * onDestroy can cancel one still running.
 */
package com.obterex.storystatus.instagram;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MyApplication;
import com.google.android.gms.ads.AdView;
import com.name.shadow.maker.free.R;

import java.util.ArrayList;
import java.util.List;

import app.core.base.BaseActivity;
import app.core.util.ActivityHelper;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"WrongConstant"})
public class InstagramAllStatus extends BaseActivity {
    public Context context;
    private DataManager dataManager;
    private Subscription subscription;
    public GridLayoutManager instagramLayoutManager;
    public RecyclerView instagramRecycleView;
    public InstagramStatusAdapter mInstagramStatusAdapter;
    public ProgressBar instaProgressBar;
    public TextView tv_nostory_found;
    public ImageView instagramRefreshButton;
    public ArrayList<InstaStatusDetails> instagramStatusList = new ArrayList<>();

    public InstagramAllStatus() {
        this.context = this;
        this.dataManager = new DataManager();
    }

    private Observable<Response<StoriesTrayResponse>> getReelsTrayObservable() {
        // The request runs on the io scheduler, while the subscriber's callbacks run on the main
        // thread, which the view updates in ReelsTraySubscriber need.
        return this.dataManager.getReelsTray().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    private void initializeInstagramRecycleView() {
        this.instagramRecycleView = (RecyclerView) findViewById(R.id.instagramRecycleView);
        // The adapter gets the same list object that ReelsTraySubscriber clears and fills.
        this.mInstagramStatusAdapter = new InstagramStatusAdapter(this, this.instagramStatusList);
        this.instagramRecycleView.setHasFixedSize(true);
        this.instagramLayoutManager = new GridLayoutManager(this, getNumberOfColumns(), GridLayoutManager.VERTICAL, false);
        this.instagramRecycleView.setLayoutManager(this.instagramLayoutManager);
    }

    public void getInstagramStatus() {
        this.instaProgressBar.setVisibility(View.VISIBLE);
        // The cookie is read again on each load, so a changed cookie applies from the next
        // refresh.
        this.dataManager.setHeaders(Headers.Client.add(false, "Cookie", MyApplication.Companion.instance().getCookie()));
        // Cancelling the previous subscription stops an older, slower response from overwriting
        // the list after a newer load has started.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        this.subscription = getReelsTrayObservable().subscribe(new ReelsTraySubscriber());
    }

    // Returns how many item-width columns fit the screen width, counting a partial column as a
    // full one when it is less than 15 pixels short.
    public int getNumberOfColumns() {
        int column;
        View listItem = View.inflate(this, R.layout.instagram_status_list_item, null);
        listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = listItem.getMeasuredWidth();
        int fullColumns = getResources().getDisplayMetrics().widthPixels / width;
        // For a 1080-pixel screen and 271-pixel items, 3 columns fit with 267 pixels left over;
        // 267 exceeds 271 - 15 = 256, so 4 columns are used.
        if (getResources().getDisplayMetrics().widthPixels - (fullColumns * width) > width - 15) {
            column = fullColumns + 1;
        } else {
            column = fullColumns;
        }
        return column;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_all_status);
        loadBannerAd((AdView) findViewById(R.id.adView));
        ActivityHelper.setup(this, null);
        this.tv_nostory_found = (TextView) findViewById(R.id.tv_nostory_found);
        this.instaProgressBar = (ProgressBar) findViewById(R.id.instaProgressBar);
        this.instagramRefreshButton = (ImageView) findViewById(R.id.instagramRefreshButton);
        this.instagramRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the shared list and notifying first empties the grid while the new load
                // runs.
                InstagramAllStatus.this.instagramStatusList.clear();
                InstagramAllStatus.this.mInstagramStatusAdapter.notifyDataSetChanged();
                InstagramAllStatus.this.getInstagramStatus();
            }
        });
        // This must run before getInstagramStatus, because the subscriber uses the recycler view
        // and the adapter built here.
        initializeInstagramRecycleView();
        getInstagramStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending response from touching this activity's views after it is
        // destroyed.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public class ReelsTraySubscriber extends Subscriber<Response<StoriesTrayResponse>> {
        public static final boolean $assertionsDisabled = false;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            InstagramAllStatus.this.instaProgressBar.setVisibility(View.GONE);
            InstagramAllStatus.this.tv_nostory_found.setVisibility(View.VISIBLE);
        }

        public ReelsTraySubscriber() {
        }

        @Override
        public void onNext(Response<StoriesTrayResponse> response) {
            // A non-200 response goes to onError as an HttpException; that hides the spinner and
            // shows the no-story text, while the old rows stay in the list.
            if (response.code() == 200) {
                InstagramAllStatus.this.instagramStatusList.clear();
                List<StoriesTrayResponse.Tray> tray = response.body().getTray();
                for (int i = 0; i < tray.size(); i++) {
                    // Entries without a user are skipped, because the adapter reads each row's
                    // user when it binds the row.
                    if (response.body().getTray().get(i).getUser() != null) {
                        InstagramAllStatus.this.instagramStatusList.add(new InstaStatusDetails(tray.get(i)));
                    }
                }
                InstagramAllStatus.this.instaProgressBar.setVisibility(View.GONE);
                if (InstagramAllStatus.this.instagramStatusList != null && InstagramAllStatus.this.instagramStatusList.size() > 0) {
                    InstagramAllStatus.this.tv_nostory_found.setVisibility(View.GONE);
                    InstagramAllStatus.this.instagramRecycleView.setAdapter(InstagramAllStatus.this.mInstagramStatusAdapter);
                    InstagramAllStatus.this.mInstagramStatusAdapter.notifyDataSetChanged();
                    InstagramAllStatus.this.instagramRecycleView.scheduleLayoutAnimation();
                } else {
                    InstagramAllStatus.this.tv_nostory_found.setVisibility(View.VISIBLE);
                }
            } else {
                onError(new HttpException(response));
            }
        }
    }
}
