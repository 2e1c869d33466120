/*
 * Plays a sequence of story statuses, images and videos, one at a time with a segmented progress
 * bar, and lets the user download or share the one on screen. The shared static index current
 * selects the entry of the static statusList that every method acts on; onPreviousStatus and
 * onStatusNext change it and call playStorey. Images run on a per-status ObjectAnimator, and
 * videos on an ExoPlayer instance whose position a Handler polls to drive the bar. Downloads need
 * storage permission and go through PRDownloader into a StoryStatus folder, after which
 * ShareActivity is opened or the file is shared. onCreate must fill the list before onStart calls
 * playStorey.
 */
package com.obterex.storystatus.Activity;

import static com.obterex.storystatus.StoryStatusView.current;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.StatusList;
import com.obterex.storystatus.StoryStatusView;
import com.obterex.storystatus.instagram.StatusHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import app.core.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

@SuppressLint({"WrongConstant"})
public class StatusActivity extends BaseActivity implements StoryStatusView.UserInteractionListener, View.OnClickListener {
    private static final int COLOR_CTA_BLUE_BG = 0xFF4080FF;
    private static final int COLOR_DARK_GRAY = 0xFF4E5665;
    private static final int COLOR_LIGHT_GRAY = 0xFF90949C;
    // Static, so it outlives a single activity instance. onCreate clears and refills it from the
    // intent, and every lookup uses the static index current.
    public static ArrayList<StatusList> statusList = new ArrayList<>();
    public FrameLayout actionLayout;
    public LinearLayout actions;
    private LinearLayout bannerAdContainer;
    public ImageView downloadButton;
    public TextView downloadPercentageText;
    public ProgressBar downloadProgresBar;
    public FrameLayout downloadingFramelayout;
    private LinearLayout downoadlayout;
    // Stays null until a video renders its first frame. onStatusNext and onPreviousStatus check
    // for null before removing the polling runnable.
    public Handler handler;
    // Null until initializePlayer runs and again after releasePlayer, so callers test for null or
    // recreate the player lazily.
    public SimpleExoPlayer player;
    public PlayerView playerView;

    private ImageView profile_image;
    public ProgressBar progressbar;
    public Button shareButton;
    public ImageView statusImage;
    public StoryStatusView storyStatusView;
    public TextView textViewProgress;
    private TextView userName;
    private LinearLayout usernamelinear;
    // Taken from the "from" intent extra and placed in the middle of downloaded file names.
    public String TAG_FROM;
    public Context context = this;
    public Runnable runnable;
    // Set true in onPause and false in onResume.
    public Boolean isCurrentStatusPause = false;
    // File name, inside the StoryStatus folder, of the current status once it has been downloaded.
    // playStorey resets it to null, so the share button downloads each new status before sharing
    // it.
    public String path = null;
    public View reverse, skip;
    // 5000 ms, handed to StoryStatusView as the duration of each story segment.
    public long storyDuration = 5 * 1000L;

    // Information needed for playing source
    private int currentWindow = 0;
    // playWhenReady and playbackPosition are saved by releasePlayer together with currentWindow,
    // and initializePlayer restores them, so a recreated player seeks back to the saved point.
    private Boolean playWhenReady = true;
    private long playbackPosition = 0;



    // Builds a progressive (non-adaptive) source over HTTP using the user agent
    // "exoplayer-codelab" and default extractors and error policy. The loader checks whether to
    // continue after every 1024 * 1024 = 1,048,576 bytes.
    private MediaSource buildMediaSource(Uri uri) {
        DefaultHttpDataSourceFactory datasourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaSource videoSource = new ProgressiveMediaSource.Factory(datasourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(MediaItem.fromUri(uri));

        return videoSource;
    }



    // Asks for write-storage permission through Dexter, then downloads the current status.
    // shareAfterDownload picks between resuming playback and sharing once the file is saved.
    private void downloadStatus(final Boolean shareAfterDownload) {
        Dexter.withActivity(this)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new PermissionListener() {
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {


                        // Swaps the action row for the progress frame and freezes the story while
                        // the download runs.
                        hideDownloadView();
                        pauseCurrentStaus();

                        // Target folder at the external storage root. mkdirs creates it and any
                        // missing parents on first use.
                        File file = new File(Environment.getExternalStorageDirectory(),"StoryStatus");

                        if (!file.exists()){
                            file.mkdirs();
                        }


                        // downloader config: no database, 30 s read and connect timeouts
                        PRDownloaderConfig.Builder config = PRDownloaderConfig.newBuilder();
                        config.setDatabaseEnabled(false);
                        config.setReadTimeout(30000);
                        config.setConnectTimeout(30000);
                        // Initialised again on every download, with the database off and 30-second
                        // connect and read timeouts.
                        PRDownloader.initialize(getApplicationContext(), config.build());
                        String postfix=".jpg";
                        if (statusList.get(current).isVideoStatus)postfix=".mp4";
                        // Example: full name "a/b", TAG_FROM "feed", random 42, video status gives
                        // "a_b From feed 42.mp4". The random part lies between 0 and 999.
                        path = fileNamePart(statusList.get(current).getFullName()) + " From "+fileNamePart(TAG_FROM)+" " + generateRandomInt(1000) + postfix;

                        String url = statusList.get(current).getURL();
                        // Arguments are URL, target directory and file name. The file lands at
                        // directory + separator + path.
                        final DownloadRequestBuilder request = PRDownloader.download(url, file.getAbsolutePath(), path);

                        final DownloadRequest downloader = request.build();
                        downloader.setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress downloadProgress) {
                                // Integer percentage, e.g. 512,000 of 2,048,000 bytes gives
                                // 51,200,000 / 2,048,000 = 25.
                                final long progress = (downloadProgress.currentBytes * 100 / downloadProgress.totalBytes);
                                final String progressPercentage = "" + (int) progress + "%";


                                // Byte counts are shown in readable units, e.g. "500 kB/2 MB".
                                textViewProgress.setText(readableFileSize(downloadProgress.currentBytes)+"/"+readableFileSize(downloadProgress.totalBytes));


                                // The percentage text and bar only update when a total size was
                                // reported.
                                if (downloadProgress.totalBytes >= 0)
                                {   //Report normal progress
                                    downloadPercentageText.setText(progressPercentage);
                                    downloadProgresBar.setProgress((int)progress);
                                    downloadProgresBar.setIndeterminate(false);
                                }

                            }
                        });
                        // Effectively final copy of the extension, so the anonymous download
                        // listener can use it.
                        final String fileType = postfix;
                        downloader.start(new OnDownloadListener() {
                            public void onDownloadComplete() {

                                // Rebuilds the saved file from the same folder and name passed to
                                // the downloader.
                                File f=new File(file.getAbsolutePath() + File.separator + path);
                                // Uses the package name as the FileProvider authority and queries
                                // the display-name and size columns of the content URI.
                                Uri photoURI = FileProvider.getUriForFile(StatusActivity.this, StatusActivity.this.getApplicationContext().getPackageName(), f);
                                Cursor returnCursor =
                                        getContentResolver().query(photoURI, null, null, null, null);
                                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                                returnCursor.moveToFirst();

                                // Restores the action row and download button that
                                // hideDownloadView hid.
                                actions.setVisibility(View.VISIBLE);
                                downloadingFramelayout.setVisibility(View.GONE);
                                shareButton.setVisibility(View.GONE);
                                downloadButton.setVisibility(View.VISIBLE);
                                Uri uri =Uri.fromFile(f);
                                // Both the broadcast and MediaScannerConnection ask the media
                                // scanner to index the new file so it appears in media apps.
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(uri);
                                sendBroadcast(mediaScanIntent);

                                MediaScannerConnection.scanFile(StatusActivity.this,
                                        new String[] { f.getAbsolutePath()}, null,
                                        null);
                                // Hands the file path, its extension and the "insta" return marker
                                // to ShareActivity, then closes this activity. finish only
                                // schedules the close, so the statements below still run in this
                                // callback.
                                Intent intent = new Intent(StatusActivity.this, ShareActivity.class);
                                intent.putExtra("MY_FILE", f.toString());
                                intent.putExtra("file_type",fileType);
                                intent.putExtra("returnActivity", "insta");
                                startActivity(intent);
                                finish();

                                // false: resume the story and show a toast. true: share the file
                                // just named in path.
                                if (!shareAfterDownload)
                                {
                                    resumeCurrentStatus();
                                    Toast.makeText(StatusActivity.this, "Download complete", Toast.LENGTH_SHORT).show();
                                    returnCursor.getString(nameIndex).replaceAll("\\d","").replace(".mp", ".mp4");
                                    "Download Complete".concat(readableFileSize(returnCursor
                                            .getLong(sizeIndex)));
                                }
                                else
                                {
                                    shareStatus();
                                }
                                // Closes the cursor opened above once the branch has run.
                                returnCursor.close();



                            }

                            // Puts the action row back and reports the failure. path keeps the
                            // name set for this attempt.
                            public void onError(Error error) {

                                actions.setVisibility(View.VISIBLE);
                                downloadingFramelayout.setVisibility(View.GONE);
                                shareButton.setVisibility(View.GONE);
                                downloadButton.setVisibility(View.VISIBLE);
                                Toast.makeText(StatusActivity.this, "Download Failed Try again later", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    // Both temporary and permanent denial show the same toast; no download starts.
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        if (!permissionDeniedResponse.isPermanentlyDenied())
                        {
                            Toast.makeText(StatusActivity.this, "Please Allow Permission", Toast.LENGTH_LONG).show();
                        }
                        else
                            {
                            Toast.makeText(StatusActivity.this, "Please Allow Permission", Toast.LENGTH_LONG).show();
                        }
                    }

                    // Lets the system permission dialog appear again without a custom rationale
                    // screen.
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    // Returns a value from 0 to i - 1. i must be positive, or Random.nextInt throws
    // IllegalArgumentException.
    public static int generateRandomInt(int i) {
        return new Random().nextInt(i);
    }

    // Replaces both slash kinds with "_" so a name cannot add folder levels. A null part becomes
    // the text "null" through String.valueOf.
    private static String fileNamePart(String part) {
        return String.valueOf(part).replace('/', '_').replace('\\', '_');
    }




    // Builds a player from default renderers, track selector and load control, attaches it to
    // playerView and seeks to the saved window and position. The video listener starts progress
    // polling once a first frame renders. The event listener toggles the loading spinner.
    private void initializePlayer() {

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultLoadControl loadControl = new DefaultLoadControl();

        player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();

        // attach player to view
        playerView.setPlayer(player);

        // restore the previous playback state
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);




        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            }

            @Override
            public void onRenderedFirstFrame() {
                // A new Handler and runnable are created on each first frame, replacing the
                // references that onStatusNext and onPreviousStatus later cancel.
                handler=new Handler();
                runnable=new Runnable() {
                    public void run() {
                        if (player != null) {
                            // Whole-number percentage from long division, e.g. 3,000 ms played of
                            // 12,000 gives 300,000 / 12,000 = 25.
                            long position = player.getCurrentPosition() * 100;
                            double currentProgress = position / player.getDuration();
                            storyStatusView.getProgressBar().setInterpolator(new LinearInterpolator());
                            storyStatusView.getProgressBar().setProgress((int) currentProgress);

                            if (currentProgress < 100.0d) {
                                // Zero delay, so the runnable is re-queued right away and keeps
                                // polling until it reaches 100.
                                handler.postDelayed(this, 0);
                            } else {
                                // At 100 the polling stops and the next status starts.
                                handler.removeCallbacks(this);
                                onStatusNext();
                            }
                        }
                    }
                };
                handler.postDelayed(runnable, 0);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {

            }
        });

        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The spinner shows while buffering and hides once the player is ready. Other
                // states leave it as it is.
                if (playbackState == Player.STATE_READY) {

                    progressbar.setVisibility(View.INVISIBLE);

                } else if (playbackState == Player.STATE_BUFFERING) {
                    progressbar.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });


    }

    // Does nothing on the first status. Otherwise it stops the running image animator, or the
    // video polling and player, clears the bar, steps the index back and plays that status.
    private void onPreviousStatus() throws Exception {
        if (current != 0) {


            // statusImage is visible only while an image status is shown, so visibility tells
            // which kind is running.
            if (statusImage.getVisibility() ==  View.VISIBLE)
            {
                statusList.get(current).getObjectAnimator().pause();
            }
            else
            {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                releasePlayer();
            }

            storyStatusView.getProgressBar().setProgress(0);
            current--;
            // The progress bar is fetched and cleared both before and after the index changes.
            storyStatusView.getProgressBar().setProgress(0);
            playStorey();

        }
    }


    // Pauses without releasing, so startPlayer can continue from the same position. The
    // getPlaybackState result is not used.
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    // Creates the player if needed and prepares it with the current status URL. Playback starts
    // when ready, because initializePlayer applied the saved playWhenReady.
    private void playCurrentVideoStatus(){
        if (this.player == null) {
            initializePlayer();
        }

        MediaSource mediaSource = buildMediaSource(Uri.parse(statusList.get(current).getURL()));

        player.prepare(mediaSource);
    }

    // Clears path so the new status is not shared as the old file. It then shows playerView for a
    // video or statusImage for an image and starts the matching timer.
    private void playStorey(){
        path = null;
        if (statusList.get(current).isVideoStatus) {

            statusImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            playCurrentVideoStatus();




        } else {
            progressbar.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            // Clears the previous bitmap so the old image is not shown while the new one loads.
            statusImage.setImageResource(0);

            statusImage.setVisibility(View.VISIBLE);

            try {
                // Loads a bitmap into a custom target and caches all versions on disk. The image's
                // animator starts only in onResourceReady, so its timer does not run while
                // loading.
                Glide.with(getApplicationContext()).asBitmap().load(statusList.get(current).getURL()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {

                        progressbar.setVisibility(View.GONE);
                        statusImage.setImageBitmap(resource);

                        // Guards the index before starting the animator of the status being shown.
                        if (statusList.size()>current)
                            statusList.get(current).getObjectAnimator().start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // digitGroups is the base-1024 exponent. Example: 1,572,864 gives log10 6.197 / 3.010 = 2.06,
    // truncated to 2, then 1,572,864 / 1024² = 1.5 and the result "1.5 MB". Sizes of 0 or less
    // return "0".
    public static String readableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    // Saves position, window and playWhenReady before release so the next initializePlayer resumes
    // there. It does nothing when no player exists.
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();

            player.release();
            player = null;
        }
    }

    // Counterpart of pausePlayer, used by resumeCurrentStatus while a video is on screen.
    private void startPlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    // Hides the action row, share and download buttons and shows the download progress frame.
    public void hideDownloadView() {
        actions.setVisibility(View.GONE);
        downloadingFramelayout.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
    }

    // Releases the player once the back press has been handled by the superclass.
    public void onBackPressed() {
        super.onBackPressed();
        releasePlayer();
        releaseInstance();
    }

    // Dispatches the four buttons registered in onCreate. Share downloads first when path is null,
    // meaning the current status has no saved file yet, and otherwise shares the saved file.
    public void onClick(View view) {
        switch (view.getId()) {
            case com.name.shadow.maker.free.R.id.downloadButton:
                downloadStatus(false);
                return;
            case com.name.shadow.maker.free.R.id.reverse:
                try {
                    onPreviousStatus();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case com.name.shadow.maker.free.R.id.shareButton:
                if (this.path == null) {
                    downloadStatus(true);
                }
                else {
                    shareStatus();
                }
                return;
            case com.name.shadow.maker.free.R.id.skip:
                onStatusNext();
                return;
            default:
                return;
        }
    }

    // Inflates the layout, binds views and listeners and loads the status list from the "parceble"
    // extra. Any exception, such as missing extras, closes the activity.
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        try {
            setContentView(R.layout.activity_status);


            
            loadBannerAd((AdView) findViewById(R.id.adView));


            actionLayout = (FrameLayout) findViewById(R.id.actionLayout);
            playerView = (PlayerView) findViewById(R.id.video_view);
            storyStatusView = (StoryStatusView) findViewById(R.id.storiesStatus);
            statusImage = (ImageView) findViewById(R.id.statusImage);
            progressbar = (ProgressBar) findViewById(R.id.progressbar);
            usernamelinear = (LinearLayout) findViewById(R.id.usernamelinear);


            downloadProgresBar = (ProgressBar) findViewById(R.id.downloadProgresBar);
            profile_image = (ImageView) findViewById(R.id.profile_image);
            userName = (TextView) findViewById(R.id.userName);

            this.reverse = findViewById(R.id.reverse);
            this.skip = findViewById(R.id.skip);
            actions = (LinearLayout) findViewById(R.id.actions);
            shareButton = (Button) findViewById(R.id.shareButton);
            downloadButton = (ImageView) findViewById(R.id.downloadButton);
            downloadingFramelayout = (FrameLayout) findViewById(R.id.downloadingFramelayout);
            this.downloadPercentageText = (TextView) findViewById(R.id.downloadPercentage);
            textViewProgress = (TextView) findViewById(R.id.textViewProgress);

            downoadlayout = (LinearLayout) findViewById(R.id.layoutdownload);

            this.shareButton.setOnClickListener(this);
            this.downloadButton.setOnClickListener(this);
            this.reverse.setOnClickListener(this);
            this.skip.setOnClickListener(this);

            // Press and hold pauses the story, and lifting the finger resumes it. Returning true
            // consumes ACTION_DOWN, so the matching ACTION_UP is delivered here.
            actions.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        pauseCurrentStaus();
                    } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                        resumeCurrentStatus();
                    }
                    return true;
                }
            });
            // Cleared first because the static list may still hold a previous instance's statuses.
            statusList.clear();

            StatusHolder statusModels = getIntent().getExtras().getParcelable("parceble");
            this.TAG_FROM = getIntent().getExtras().getString("from");
            statusList.addAll(statusModels.getStatusList());
            // StoryStatusView gets the segment count, the per-segment duration and this activity
            // as listener, which receives onImageStatusComplete.
            storyStatusView.setStoriesCount(statusList.size());
            storyStatusView.setStoryDuration(storyDuration, statusList);
            storyStatusView.setUserInteractionListener(this);

            try {
                // The header avatar and name come from the first status only. A failed image load
                // is logged without aborting setup.
                Glide.with(this).load(statusList.get(0).getProfilePic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(profile_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            userName.setText(statusList.get(0).getUserName());

        } catch ( Exception e) {
            finish();
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    // Called by StoryStatusView when an image segment's time runs out and simply advances.
    @Override
    public void onImageStatusComplete() {
        onStatusNext();
    }



    // Marks the story paused and freezes the current video or animator when the activity leaves
    // the foreground.
    public void onPause() {
        super.onPause();

        isCurrentStatusPause=true;
        pauseCurrentStaus();
    }

    // Restores the overlay views, lets any existing player play and resumes the current status.
    public void onResume() {
        super.onResume();


        userName.setVisibility(View.VISIBLE);
        profile_image.setVisibility(View.VISIBLE);
        storyStatusView.setVisibility(View.VISIBLE);

        if (player != null)
        {
            player.setPlayWhenReady(true);
        }

        isCurrentStatusPause = false;

        resumeCurrentStatus();


    }

    // On API levels above 23 the player is created here. On older levels playCurrentVideoStatus
    // creates it lazily. playStorey then shows the current status.
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
        }
        playStorey();
    }



    // Fills the current segment, stops the running image or video, then moves to the next status
    // or closes the activity after the last one.
    public void onStatusNext() {
        storyStatusView.getProgressBar().setProgress(100);

        // The video branch runs only when polling was started, which also releases the player.
        if (statusImage.getVisibility() == View.VISIBLE)
        {
            statusList.get(current).getObjectAnimator().pause();
        }
        else
            if (handler!=null) {
                handler.removeCallbacks(runnable);
                releasePlayer();
            }


        // Example with 3 statuses: current 1 becomes 2 and plays. At current 2 the check 2 > 2
        // fails, so the player is released and the activity finishes.
        if (statusList.size() - 1 > current) {
            current++;
            storyStatusView.getProgressBar().setProgress(0);

            if (statusList.size()>current){

                // An image follows, so any player still held is released before the image is
                // shown.
                if (!statusList.get(current).isVideoStatus)
                    releasePlayer();

            }

            playStorey();
        }
        else
            {
            releasePlayer();
            releaseInstance();
            finish();
        }
    }

    // Pairs with onStart: on API levels above 23 the player is released here and rebuilt on the
    // next start.
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    // Hides the header and progress views and freezes playback: the player when a video is
    // visible, otherwise the current image's animator.
    public void pauseCurrentStaus() {

        findViewById(R.id.shadow).setVisibility(View.INVISIBLE);
        userName.setVisibility(View.INVISIBLE);
        profile_image.setVisibility(View.INVISIBLE);
        storyStatusView.setVisibility(View.INVISIBLE);

        if (playerView.getVisibility() == View.VISIBLE)
        {
            pausePlayer();
        }
        else{
            if (statusList.size() > current)
                statusList.get(current).getObjectAnimator().pause();
        }
    }

    // Reverses pauseCurrentStaus, again using playerView visibility to decide between the player
    // and the animator.
    public void resumeCurrentStatus() {
        
        
        userName.setVisibility(View.VISIBLE);
        profile_image.setVisibility(View.VISIBLE);
        findViewById(R.id.shadow).setVisibility(View.VISIBLE);
        storyStatusView.setVisibility(View.VISIBLE);

        if (playerView.getVisibility() == View.VISIBLE)
            startPlayer();
        else
            if (statusList.size() > current)
                statusList.get(current).getObjectAnimator().resume();
    }


    // Builds the path from the StoryStatus folder and path, so it needs a prior download that set
    // path. The MIME type follows isVideoStatus, and the read-URI grant lets the chosen app open
    // the FileProvider URI.
    public void shareStatus() {

        File file = new File(Environment.getExternalStorageDirectory(),"StoryStatus");
        String filePath=file.getAbsolutePath() + File.separator + path;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File imageFileToShare =new File(filePath);
        String packageName = getApplicationContext().getPackageName();
        Uri photoURI = FileProvider.getUriForFile(StatusActivity.this, packageName, imageFileToShare);
        if (statusList.get(current).isVideoStatus)
            shareIntent.setType("video/mp4");
        else
            shareIntent.setType("image/jpg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra("android.intent.extra.STREAM", photoURI);
        startActivity(Intent.createChooser(shareIntent, "Share Story using"));
    }



    // Formats a byte count with two decimals: 2048 gives "2.00 KB" and 512 gives "512.00 B".
    // Exactly 1024 gives toKb 1, which is not above 1, so the result is "1024.00 B".
    public String  size(int size) {
        double toKb = (double) size / 1024;


        String sizeMB;
        String sizeKB;
        DecimalFormat df = new DecimalFormat("0.00");

        if (toKb > 1) {
            sizeMB = df.format(toKb);
            sizeMB = sizeMB.concat(" KB");
            return sizeMB;
        } else {
            sizeKB = df.format(size);
            sizeKB = sizeKB.concat(" B");
            return sizeKB;
        }
    }
}
