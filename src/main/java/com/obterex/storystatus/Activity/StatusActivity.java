package com.obterex.storystatus.Activity;

import static com.obterex.storystatus.StoryStatusView.current;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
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
import java.util.Collections;
import java.util.Random;

import n.m.a.o_2;
import n.p.c;
import n.p.e;
import n.p.g;
import n.p.i;
import n.p.j;
import n.p.q.f;
import n.s.b.a.b1.n0;
import n.s.b.a.b1.t_2;
import n.s.b.a.b1.x;
import n.s.b.a.b1.y;
import n.s.b.a.b1.z;
import n.s.b.a.d0;
import n.s.b.a.f1.m_2;
import n.s.b.a.f1.p_2;
import n.s.b.a.f1.q_2;
import n.s.b.a.g1.i0;
import n.s.b.a.h0;
import n.s.b.a.h1.w_2;
import n.s.b.a.n_2;
import n.s.b.a.p0;
import n.s.b.a.t0;
import n.s.b.a.u0.b;
import n.s.b.a.u0.d;
import n.s.b.a.u_2;
import n.s.b.a.y0.k;

@SuppressLint({"WrongConstant"})
public class StatusActivity extends n.o.d.h implements StoryStatusView.UserInteractionListener, View.OnClickListener {
    private static final int COLOR_CTA_BLUE_BG = 0xFF4080FF;
    private static final int COLOR_DARK_GRAY = 0xFF4E5665;
    private static final int COLOR_LIGHT_GRAY = 0xFF90949C;
    public static ArrayList<StatusList> statusList = new ArrayList<>();
    public FrameLayout actionLayout;
    public LinearLayout actions;
    private LinearLayout bannerAdContainer;
    public ImageView downloadButton;
    public TextView downloadPercentageText;
    public ProgressBar downloadProgresBar;
    public FrameLayout downloadingFramelayout;
    private LinearLayout downoadlayout;
    public Handler handler;
    public n.s.b.a.p0 player;
    public PlayerView playerView;

    private ImageView profile_image;
    public ProgressBar progressbar;
    public Button shareButton;
    public ImageView statusImage;
    public StoryStatusView storyStatusView;
    public TextView textViewProgress;
    private TextView userName;
    private LinearLayout usernamelinear;
    public String TAG_FROM;
    public Context context = this;
    public Runnable runnable;
    public Boolean isCurrentStatusPause = false;
    public String path = null;
    public View reverse, skip;
    public long storyDuration = 5 * 1000L;

    // Information needed for playing source
    private int currentWindow = 0;
    private Boolean playWhenReady = true;
    private long playbackPosition = 0;



    private x buildMediaSource(Uri uri) {
        p_2 datasourceFactory = new p_2("exoplayer-codelab");
        k extractorsFactory = new k();
        q_2 loadErrorHandlingPolicy = new q_2();
        t_2 videoSource = new t_2(uri, datasourceFactory, extractorsFactory, loadErrorHandlingPolicy, null,
                1024 * 1024, null, null);

        return videoSource;
    }



    private void downloadStatus(final Boolean shareAfterDownload) {
        Dexter.withActivity(this)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new PermissionListener() {
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {


                        hideDownloadView();
                        pauseCurrentStaus();

                        File file = new File(Environment.getExternalStorageDirectory(),"StoryStatus");

                        if (!file.exists()){
                            file.mkdirs();
                        }


                        // downloader config: no database, 30 s read and connect timeouts
                        i.a config = new i.a();
                        config.d = false;
                        config.a = 30000;
                        config.b = 30000;
                        g.q(getApplicationContext(), config.a());
                        String postfix=".jpg";
                        if (statusList.get(current).isVideoStatus)postfix=".mp4";
                        path = fileNamePart(statusList.get(current).getFullName()) + " From "+fileNamePart(TAG_FROM)+" " + generateRandomInt(1000) + postfix;

                        String url = statusList.get(current).getURL();
                        final n.p.q.g request = new n.p.q.g(url, file.getAbsolutePath(), path);

                        final f downloader = new f(request);
                        downloader.k_2 = new e() {
                            @Override
                            public void onProgress(j downloadProgress) {
                                final long progress = (downloadProgress.e * 100 / downloadProgress.f);
                                final String progressPercentage = "" + (int) progress + "%";


                                textViewProgress.setText(readableFileSize(downloadProgress.e)+"/"+readableFileSize(downloadProgress.f));


                                if (downloadProgress.f >= 0)
                                {   //Report normal progress
                                    downloadPercentageText.setText(progressPercentage);
                                    downloadProgresBar.setProgress((int)progress);
                                    downloadProgresBar.setIndeterminate(false);
                                }

                            }
                        };
                        final String fileType = postfix;
                        downloader.d(new c() {
                            public void onDownloadComplete() {

                                File f=new File(file.getAbsolutePath() + File.separator + path);
                                Uri photoURI = FileProvider.b(StatusActivity.this, ""+StatusActivity.this.getApplicationContext().getPackageName(), f);
                                Cursor returnCursor =
                                        getContentResolver().query(photoURI, null, null, null, null);
                                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                                returnCursor.moveToFirst();

                                actions.setVisibility(View.VISIBLE);
                                downloadingFramelayout.setVisibility(View.GONE);
                                shareButton.setVisibility(View.GONE);
                                downloadButton.setVisibility(View.VISIBLE);
                                Uri uri =Uri.fromFile(f);
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(uri);
                                sendBroadcast(mediaScanIntent);

                                MediaScannerConnection.scanFile(StatusActivity.this,
                                        new String[] { f.getAbsolutePath()}, null,
                                        null);
                                Intent intent = new Intent(StatusActivity.this, ShareActivity.class);
                                intent.putExtra("MY_FILE", f.toString());
                                intent.putExtra("file_type",fileType);
                                intent.putExtra("returnActivity", "insta");
                                startActivity(intent);
                                finish();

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



                            }

                            public void onError(n.p.a error) {

                                actions.setVisibility(View.VISIBLE);
                                downloadingFramelayout.setVisibility(View.GONE);
                                shareButton.setVisibility(View.GONE);
                                downloadButton.setVisibility(View.VISIBLE);
                                Toast.makeText(StatusActivity.this, "Download Failed Try again later", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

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

                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    public static int generateRandomInt(int i) {
        return new Random().nextInt(i);
    }

    private static String fileNamePart(String part) {
        return String.valueOf(part).replace('/', '_').replace('\\', '_');
    }




    private void initializePlayer() {

        n.s.b.a.d1.i trackSelector = new n.s.b.a.d1.i();

        n.s.b.a.j renderersFactory = new n.s.b.a.j(this);
        n.s.b.a.g loadControl = new n.s.b.a.g();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        n.s.b.a.u0.a analyticsCollector = new n.s.b.a.u0.a();

        // bandwidth meter shared by all players, created on first use
        n.s.b.a.f1.f bandwidthMeter;
        synchronized (n.n.a.a.class) {
            if (n.n.a.a.a_3 == null) {
                n.n.a.a.a_3 = new m_2().a();
            }
            bandwidthMeter = n.n.a.a.a_3;
        }

        player = new p0(this, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, looper);

        // attach player to view
        playerView.setPlayer(player);

        // restore the previous playback state
        player.S(playWhenReady);
        player.X(currentWindow, playbackPosition);




        player.f.add(new w_2() {
            @Override
            public void onVideoSizeChanged(int i, int i1, int i2, float v) {

            }

            @Override
            public void onRenderedFirstFrame() {
                handler=new Handler();
                runnable=new Runnable() {
                    public void run() {
                        if (player != null) {
                            long position = player.p0() * 100;
                            player.j();
                            double currentProgress = position / player.c.getDuration();
                            storyStatusView.getProgressBar().setInterpolator(new LinearInterpolator());
                            storyStatusView.getProgressBar().setProgress((int) currentProgress);

                            if (currentProgress < 100.0d) {
                                handler.postDelayed(this, 0);
                            } else {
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

        player.j();
        player.c.h.add(new h0.a() {
            @Override
            public void onTimelineChanged(t0 timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(n0 trackGroups, n.s.b.a.d1.m_2 trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // 3 = ready, 2 = buffering
                if (playbackState == 3) {

                    progressbar.setVisibility(View.INVISIBLE);

                } else if (playbackState == 2) {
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
            public void onPlayerError(n.s.b.a.k error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(n.s.b.a.e0 playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });


    }

    private void onPreviousStatus() throws Exception {
        if (current != 0) {


            if (statusImage.getVisibility() ==  View.VISIBLE)
            {
                statusList.get(current).getObjectAnimator().pause();
            }
            else
            {
                handler.removeCallbacks(runnable);
                releasePlayer();
            }

            storyStatusView.getProgressBar().setProgress(0);
            current--;
            storyStatusView.getProgressBar().setProgress(0);
            playStorey();

        }
    }


    private void pausePlayer() {
        if (player != null) {
            player.S(false);
            player.Q();
        }
    }

    private void playCurrentVideoStatus(){
        initializePlayer();
        n.s.b.a.p0 player = this.player;

        x mediaSource = buildMediaSource(Uri.parse(statusList.get(current).getURL()));

        // detach the previous media source, if any
        player.j();
        x previousSource = player.w;
        if (previousSource != null) {
            ((n.s.b.a.b1.k) previousSource).a(player.m);
            d collector = player.m;
            for (b periodInfo : new ArrayList<>(collector.h.a)) {
                collector.u(periodInfo.c, periodInfo.a);
            }
        }
        player.w = mediaSource;
        Handler eventHandler = player.d_2;
        d analyticsCollector = player.m;
        z eventDispatcher = ((n.s.b.a.b1.k) mediaSource).b;
        g.a(eventHandler != null && analyticsCollector != null);
        eventDispatcher.c.add(new y(eventHandler, analyticsCollector));

        // update audio focus for the current play state
        n.s.b.a.v0.m_2 audioFocusManager = player.n_3;
        boolean shouldPlay = player.Y();
        int playerCommand;
        if (audioFocusManager.a != null) {
            if (!shouldPlay) {
                playerCommand = -1;
            } else {
                if (audioFocusManager.d != 0) {
                    audioFocusManager.a(true);
                }
                playerCommand = 1;
            }
        } else {
            playerCommand = 1;
        }
        player.i(player.Y(), playerCommand);

        // reset the internal player and prepare it with the new source
        n_2 playerImpl = player.c;
        playerImpl.s = null;
        playerImpl.u = 0;
        playerImpl.v = 0;
        playerImpl.w = 0;
        n.s.b.a.b1.w_2 periodId = playerImpl.t.d(playerImpl.n_3, playerImpl.a_3);
        d0 playbackInfo = playerImpl.t;
        d0 resetInfo = new d0(playbackInfo.a, playbackInfo.b, periodId, 0, -9223372036854775807L, 2, false, playbackInfo.h, playbackInfo.i, periodId, 0, 0, 0);
        playerImpl.p = true;
        playerImpl.o++;
        playerImpl.f.k.a.obtainMessage(0, 1, 0, mediaSource).sendToTarget();
        playerImpl.g(resetInfo, false, 4, 1, false, false);
    }

    private void playStorey(){
        path = null;
        if (statusList.get(current).isVideoStatus) {

            statusImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            playCurrentVideoStatus();




        } else {
            progressbar.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            statusImage.setImageResource(0);

            statusImage.setVisibility(View.VISIBLE);

            try {
                ((o_2) n.m.a.c.e(getApplicationContext()).b().M(statusList.get(current).getURL()).f(n.m.a.t.w.y.a_3)).G(new n.m.a.x.i.f<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, n.m.a.x.j.c<? super Bitmap> transition) {

                        progressbar.setVisibility(View.GONE);
                        statusImage.setImageBitmap(resource);

                        if (statusList.size()>current)
                            statusList.get(current).getObjectAnimator().start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static String readableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "kB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.p0();
            currentWindow = player.m0();
            playWhenReady = player.Y();

            n.s.b.a.v0.m_2 audioFocusManager = player.n_3;
            if (audioFocusManager.a != null) {
                audioFocusManager.a(true);
            }

            n_2 playerImpl = player.c;
            String registeredModules;
            synchronized (u_2.class) {
                registeredModules = u_2.b;
            }
            Log.i("ExoPlayerImpl", "Release " + Integer.toHexString(System.identityHashCode(playerImpl))
                    + " [ExoPlayerLib/2.9.6] [" + i0.e + "] [" + registeredModules + "]");

            // stop the internal playback thread and wait until it has released
            n.s.b.a.t_2 internalPlayer = playerImpl.f;
            synchronized (internalPlayer) {
                if (!internalPlayer.A) {
                    internalPlayer.k.c(7);
                    boolean wasInterrupted = false;
                    while (!internalPlayer.A) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);

            player.d();
            Surface surface = player.o;
            if (surface != null) {
                if (player.p) {
                    surface.release();
                }
                player.o = null;
            }
            x mediaSource = player.w;
            if (mediaSource != null) {
                ((n.s.b.a.b1.k) mediaSource).a(player.m);
                player.w = null;
            }
            ((n.s.b.a.f1.n_2) player.l).a.a(player.m);
            player.x = Collections.emptyList();
            player = null;
        }
    }

    private void startPlayer() {
        if (player != null) {
            player.S(true);
            player.Q();
        }
    }

    public void hideDownloadView() {
        actions.setVisibility(View.GONE);
        downloadingFramelayout.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
    }

    public void onBackPressed() {
        super.onBackPressed();
        releasePlayer();
        releaseInstance();
    }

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
                if (this.path != null) {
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

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        try {
            setContentView((int) com.name.shadow.maker.free.R.layout.activity_status);


            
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
            actions = (LinearLayout) findViewById(com.karumi.dexter.R.id.actions);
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

            actions.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getActionMasked() == 0) {
                        pauseCurrentStaus();
                    } else if (motionEvent.getActionMasked() == 1) {
                        resumeCurrentStatus();
                    }
                    return true;
                }
            });
            statusList.clear();

            StatusHolder statusModels = (StatusHolder) getIntent().getExtras().getParcelable("parceble");
            this.TAG_FROM = getIntent().getExtras().getString("from");
            statusList.addAll(statusModels.getStatusList());
            storyStatusView.setStoriesCount(statusList.size());
            storyStatusView.setStoryDuration(storyDuration, statusList);
            storyStatusView.setUserInteractionListener(this);

            try {
                ((o_2) n.m.a.c.c(this).e(this).h(statusList.get(0).getProfilePic()).f(n.m.a.t.w.y.a_3)).F(profile_image);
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

    @Override
    public void onImageStatusComplete() {
        onStatusNext();
    }



    public void onPause() {
        super.onPause();

        isCurrentStatusPause=true;
        pauseCurrentStaus();
    }

    public void onResume() {
        super.onResume();


        userName.setVisibility(View.VISIBLE);
        profile_image.setVisibility(View.VISIBLE);
        storyStatusView.setVisibility(View.VISIBLE);

        if (player != null)
        {
            player.S(true);
        }

        isCurrentStatusPause = false;

        resumeCurrentStatus();


    }

    public void onStart() {
        super.onStart();
        if (i0.a > 23) {
            initializePlayer();
        }
        playStorey();
    }



    public void onStatusNext() {
        storyStatusView.getProgressBar().setProgress(100);

        if (statusImage.getVisibility() == View.VISIBLE)
        {
            statusList.get(current).getObjectAnimator().pause();
        }
        else
            if (handler!=null) {
                handler.removeCallbacks(runnable);
                releasePlayer();
            }


        if (statusList.size() - 1 > current) {
            current++;
            storyStatusView.getProgressBar().setProgress(0);

            if (statusList.size()>current){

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

    public void onStop() {
        super.onStop();
        if (i0.a > 23) {
            releasePlayer();
        }
    }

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


    public void shareStatus() {

        File file = new File(Environment.getExternalStorageDirectory(),"StoryStatus");
        String filePath=file.getAbsolutePath() + File.separator + path;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File imageFileToShare =new File(filePath);
        String packageName = getApplicationContext().getPackageName();
        packageName= ""+packageName;
        Uri photoURI = FileProvider.b(StatusActivity.this, packageName, imageFileToShare);
        if (statusList.get(current).isVideoStatus)
            shareIntent.setType("video/mp4");
        else
            shareIntent.setType("image/jpg");
        shareIntent.addFlags(1);
        shareIntent.putExtra("android.intent.extra.STREAM", photoURI);
        startActivity(Intent.createChooser(shareIntent, "Share Story using"));
    }



    public String  size(int size) {
        double toKb = (double) size / 1024;


        String sizeMB;
        String sizeKB;
        DecimalFormat df = new DecimalFormat("0.00");

        if (toKb > 1) {
            sizeMB = df.format(toKb);
            sizeMB = sizeMB.concat(" MB");
            return sizeMB;
        } else {
            sizeKB = df.format(size);
            sizeKB = sizeKB.concat(" KB");
            return sizeKB;
        }
    }
}
