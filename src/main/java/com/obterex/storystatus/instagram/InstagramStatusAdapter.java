/*
 * Binds each InstaStatusDetails row to a profile picture and a user name, and fetches that user's
 * story media to open StatusActivity. Binding a row starts a background fetch. A tap opens the
 * viewer at once if the row already has a StatusHolder; otherwise it shows a progress dialog and
 * fetches. Both paths end in onStatusResponse, which builds the holder and stores it on the row.
 * Only the fetch for the awaited row, with its dialog still showing, goes on to start the
 * activity.
 */
package com.obterex.storystatus.instagram;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.MyApplication;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.Activity.StatusActivity;
import com.obterex.storystatus.StatusList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InstagramStatusAdapter extends RecyclerView.Adapter<InstagramStatusAdapter.MyViewHolder> {
    private DataManager mDataManager = new DataManager();
    public Context context;
    /**
     * The caller keeps this list and fills it; the adapter only reads it.
     */
    private List<InstaStatusDetails> instaStatusList;
    private ProgressDialog progressDialog;
    // the row whose stories the progress dialog waits for
    private InstaStatusDetails awaited;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout constraintLayout;
        public CircleImageView instaProfilePic;
        public TextView instaUserName;

        public MyViewHolder(View view) {
            super(view);
            this.instaProfilePic = (CircleImageView) view.findViewById(R.id.instaProfilePic);
            this.instaUserName = (TextView) view.findViewById(R.id.instaUserName);
            this.constraintLayout = (ConstraintLayout) view.findViewById(R.id.instaConstraintLayout);
        }
    }

    public InstagramStatusAdapter(Context context, ArrayList<InstaStatusDetails> instaStatusList) {
        this.instaStatusList = instaStatusList;
        this.context = context;
    }

    private Observable<Response<StoriesMediaResponse>> getReelMediaObservable(String userId) {
        // Network work runs on the io scheduler, while the subscriber's callbacks, which touch the
        // dialog and start activities, run on the main thread.
        return this.mDataManager.getReelMedia(userId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public int getItemCount() {
        return this.instaStatusList.size();
    }

    public void loadMedia(int position) {
        // The position is resolved against the list now, and the subscriber keeps the row object
        // itself, so the result lands on that row even if the list changes later.
        StoriesTrayResponse.Tray.User user = this.instaStatusList.get(position).getTray().getUser();
        this.mDataManager.setHeaders(Headers.Client.add(false, "Cookie", MyApplication.Companion.instance().getCookie()));
        getReelMediaObservable(user.getPk()).subscribe(new ReelMediaSubscriber(user, position, this.instaStatusList.get(position)));
    }

    public void onStatusResponse(Response<StoriesMediaResponse> response, StoriesTrayResponse.Tray.User user, InstaStatusDetails statusDetails) {
        List<StoriesMediaResponse.Item> items = response.body().getItems();
        if (items != null) {
            List<StatusList> slist = new ArrayList<>();
            slist.clear();
            for (int i = 0; i < items.size(); i++) {
                // Media type 2 is stored as a video (TRUE) with the URL of the first video
                // version; any other type is stored as an image with the URL of the first image
                // candidate. Each entry also carries the user's picture URL, user name and full
                // name.
                if (items.get(i).getMediaType() == 2) {
                    List<StoriesMediaResponse.Item.VideoVersion> videoVersion = items.get(i).getVideoVersions();
                    slist.add(new StatusList(Boolean.TRUE, videoVersion.get(0).getUrl(), user.getProfilePicUrl(), user.getUsername(), user.getFullname()));
                } else {
                    List<StoriesMediaResponse.Item.ImageVersions2.Candidate> imversion = items.get(i).getImageVersions2().getCandidates();
                    slist.add(new StatusList(Boolean.FALSE, imversion.get(0).getUrl(), user.getProfilePicUrl(), user.getUsername(), user.getFullname()));
                }
            }
            StatusHolder mStatusHolder = new StatusHolder();
            mStatusHolder.setStatusList(slist);
            // Storing the holder on the row lets later taps open the viewer without a new request;
            // a later fetch for the same row replaces it.
            statusDetails.setStatusHolder(mStatusHolder);
            // Media may be preloaded on bind, before any dialog was opened
            if (statusDetails == this.awaited && this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                Intent mIntent = new Intent(this.context, StatusActivity.class);
                mIntent.putExtra("parceble", mStatusHolder);
                mIntent.putExtra("from", "instagram");
                this.context.startActivity(mIntent);
            }
        }
    }

    public void showActivity(int position) {
        // Each tap makes a new dialog, and this replaces the reference that pending fetches check.
        this.progressDialog = new ProgressDialog(this.context, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        // Cancelling the dialog hides it, so a fetch that finishes afterwards finds it not showing
        // and opens nothing.
        this.progressDialog.setCancelable(true);
        this.progressDialog.setTitle("Please Wait");
        this.progressDialog.setMessage("Getting Status");
        this.progressDialog.show();
        // Set before loadMedia so the fetch can tell that this tap is waiting for it.
        this.awaited = this.instaStatusList.get(position);
        if (this.instaStatusList.get(position).getStatusHolder() == null) {
            loadMedia(position);
            return;
        }
        Intent mIntent = new Intent(this.context, StatusActivity.class);
        mIntent.putExtra("parceble", this.instaStatusList.get(position).getStatusHolder());
        mIntent.putExtra("from", "instagram");
        this.context.startActivity(mIntent);
        this.progressDialog.dismiss();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.instagram_status_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        StoriesTrayResponse.Tray.User user = this.instaStatusList.get(position).getTray().getUser();
        holder.instaUserName.setText(user.getUsername());
        try {
            Glide.with(this.context).load(user.getProfilePicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.instaProfilePic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener keeps the position given to this bind, and showActivity reads the list at
        // that index on click.
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstagramStatusAdapter.this.showActivity(position);
            }
        });
        // Preloads the row's media so a later tap usually finds a StatusHolder ready. This runs on
        // every bind, including a rebind after scrolling, and each result replaces the row's
        // holder. The thread only subscribes; the request itself runs on the io scheduler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InstagramStatusAdapter.this.loadMedia(position);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public class ReelMediaSubscriber extends Subscriber<Response<StoriesMediaResponse>> {
        public int position;
        private InstaStatusDetails statusDetails;
        public StoriesTrayResponse.Tray.User user;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Errors from preloads stay silent; only the fetch that a visible dialog waits for
            // closes that dialog and shows a toast.
            if (this.statusDetails == InstagramStatusAdapter.this.awaited && InstagramStatusAdapter.this.progressDialog.isShowing()) {
                InstagramStatusAdapter.this.progressDialog.dismiss();
                Toast.makeText(InstagramStatusAdapter.this.context, "Getting Status failed", Toast.LENGTH_SHORT).show();
            }
        }

        public ReelMediaSubscriber(StoriesTrayResponse.Tray.User user, int position, InstaStatusDetails statusDetails) {
            this.position = position;
            this.user = user;
            this.statusDetails = statusDetails;
        }

        @Override
        public void onNext(Response<StoriesMediaResponse> response) {
            // Responses other than 200 are dropped, so the row gets no holder and any dialog
            // waiting for it stays open until it is cancelled.
            if (response.code() == 200) {
                InstagramStatusAdapter.this.onStatusResponse(response, this.user, this.statusDetails);
            }
        }
    }
}
