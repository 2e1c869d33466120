/*
 * Builds the story-saver home: an intro pager, three buttons leading to the WhatsApp, Instagram
 * and downloads screens, and a horizontal row of story trays fetched in the background. The fetch
 * is built in onCreate with the stored cookie and runs on an IO thread. Its result is delivered on
 * the main thread to GetInstaStatus, which receives the progress bar, the shared list, the
 * recycler and the adapter. The subscription is kept so that onDestroy can stop delivery once the
 * screen is gone.
 */
package com.obterex.storystatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.MyApplication;
import com.google.android.gms.ads.AdView;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.Activity.DownloadActivity;
import com.obterex.storystatus.Fragment.FirstFragment;
import com.obterex.storystatus.instagram.DataManager;
import com.obterex.storystatus.instagram.GetInstaStatus;
import com.obterex.storystatus.instagram.Headers;
import com.obterex.storystatus.instagram.InstaStatusDetails;
import com.obterex.storystatus.instagram.InstagramAllStatus;
import com.obterex.storystatus.instagram.InstagramStatusAdapter;

import java.util.ArrayList;

import app.core.base.BaseActivity;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public TextView tv_nostory_found;
    public ProgressBar instaProgressBar;
    public RecyclerView instagramRecycleView;
    public InstagramStatusAdapter mInstagramStatusAdapter;
    /**
     * The same list is handed to both the adapter and GetInstaStatus, so both work on this one
     * instance.
     */
    public ArrayList<InstaStatusDetails> instagramStatusList = new ArrayList<>();
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_main);
        loadBannerAd((AdView) findViewById(R.id.adView));
        final String[] headings = getResources().getStringArray(R.array.story_intro_headings);
        final String[] descriptions = getResources().getStringArray(R.array.story_intro_descriptions);
        // Pages index all three arrays by position while getCount uses the length of headings. So
        // descriptions must have at least as many entries as headings, and headings must not have
        // more than the three images.
        final int[] images = {R.drawable.story_intro_whatsapp, R.drawable.story_intro_instagram, R.drawable.story_intro_downloads};
        ViewPager introPager = (ViewPager) findViewById(R.id.introPager);
        introPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new FirstFragment(images[position], headings[position], descriptions[position]);
            }

            @Override
            public int getCount() {
                return headings.length;
            }
        });
        findViewById(R.id.whatsappButton).setOnClickListener(this);
        findViewById(R.id.instagramButton).setOnClickListener(this);
        findViewById(R.id.downloadsButton).setOnClickListener(this);
        tv_nostory_found = (TextView) findViewById(R.id.tv_nostory_found);
        instaProgressBar = (ProgressBar) findViewById(R.id.instaProgressBar);
        instagramRecycleView = (RecyclerView) findViewById(R.id.instagramRecycleView);
        instagramRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is not attached to the recycler here; GetInstaStatus receives both.
        mInstagramStatusAdapter = new InstagramStatusAdapter(this, instagramStatusList);
        DataManager dataManager = new DataManager();
        // Headers.Client is one shared instance, and add with append false replaces its Cookie. So
        // each time this screen is created, the cookie stored at that moment is set, and any
        // DataManager holding that instance sends it.
        dataManager.setHeaders(Headers.Client.add(false, "Cookie", MyApplication.Companion.instance().getCookie()));
        // subscribeOn puts the network call on an IO thread, and observeOn hands the result to the
        // main thread, where the subscriber can touch views.
        subscription = dataManager.getReelsTray().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetInstaStatus(this, instaProgressBar, instagramStatusList, instagramRecycleView, mInstagramStatusAdapter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops any result that is still pending from reaching GetInstaStatus after
        // the views are destroyed.
        subscription.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.whatsappButton) {
            startActivity(new Intent(this, WhatsAppAllStatus.class));
        } else if (v.getId() == R.id.instagramButton) {
            startActivity(new Intent(this, InstagramAllStatus.class));
        } else {
            startActivity(new Intent(this, DownloadActivity.class));
        }
    }
}
