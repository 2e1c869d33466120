/*
 * Receives the reels tray response, fills a caller-owned list of InstaStatusDetails, and then
 * shows either the grid or the no-story text. Its context must be a MainActivity, because both the
 * error path and the empty path cast it to reach tv_nostory_found. The list, the recycler view and
 * the adapter are the caller's own objects, so the adapter sees the new rows directly.
 */
package com.obterex.storystatus.instagram;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.obterex.storystatus.MainActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscriber;

public class GetInstaStatus extends Subscriber<Response<StoriesTrayResponse>> {
    public Context context;
    private ProgressBar instaProgressBar;
    private ArrayList<InstaStatusDetails> instagramStatusList;
    private InstagramStatusAdapter mInstagramStatusAdapter;
    private RecyclerView instagramRecycleView;

    public GetInstaStatus() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        this.instaProgressBar.setVisibility(View.GONE);
        ((MainActivity) this.context).tv_nostory_found.setVisibility(View.VISIBLE);
    }

    public GetInstaStatus(Context context, ProgressBar instaProgressBar, ArrayList<InstaStatusDetails> instagramStatusList, RecyclerView instagramRecycleView, InstagramStatusAdapter mInstagramStatusAdapter) {
        this.context = context;
        this.instaProgressBar = instaProgressBar;
        this.instagramStatusList = instagramStatusList;
        this.instagramRecycleView = instagramRecycleView;
        this.mInstagramStatusAdapter = mInstagramStatusAdapter;
    }

    @Override
    public void onNext(Response<StoriesTrayResponse> response) {
        try {
            if (response.code() == 200) {
                // Old rows are dropped only once a 200 arrives, so a failed reload leaves the
                // earlier rows in the list.
                this.instagramStatusList.clear();
                Log.e("size is ", "size is " + response.body().getTray().size());
                List<StoriesTrayResponse.Tray> tray = response.body().getTray();
                for (int i = 0; i < tray.size(); i++) {
                    // Tray entries with no user are skipped, so the list can end up shorter than
                    // the tray.
                    if (response.body().getTray().get(i).getUser() != null) {
                        this.instagramStatusList.add(new InstaStatusDetails(tray.get(i)));
                    }
                }
                this.instaProgressBar.setVisibility(View.GONE);
                if (this.instagramStatusList != null && this.instagramStatusList.size() > 0) {
                    ((MainActivity) this.context).tv_nostory_found.setVisibility(View.GONE);
                    // The adapter is attached here, and only on a non-empty result.
                    this.instagramRecycleView.setAdapter(this.mInstagramStatusAdapter);
                    this.mInstagramStatusAdapter.notifyDataSetChanged();
                    this.instagramRecycleView.scheduleLayoutAnimation();
                } else {
                    ((MainActivity) this.context).tv_nostory_found.setVisibility(View.VISIBLE);
                }
            } else {
                onError(new HttpException(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
