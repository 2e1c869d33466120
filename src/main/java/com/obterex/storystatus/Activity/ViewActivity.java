/*
 * Full-screen viewer for one saved file whose path arrives in the "uri" intent extra. onCreate
 * uses the video view when the path contains ".mp4" and the image view otherwise, hiding the other
 * one. Videos start once prepared and restart on completion, so they loop. onResume starts the
 * video view again and onDestroy stops any running playback.
 */
package com.obterex.storystatus.Activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.name.shadow.maker.free.R;

import java.io.File;

import app.core.base.BaseActivity;

@SuppressLint("WrongConstant")
public class ViewActivity extends BaseActivity {

    public String uri;
    public ImageView imageview;
    public VideoView videoView;

    /**
     * Loads the file through Glide into the image view with full disk caching. A failure while
     * setting up the load is printed and the view stays empty.
     */
    private void showImage(File downloadedFile) {
        imageview.setVisibility( View.VISIBLE );
        videoView.setVisibility( View.GONE );
        try {
            Glide.with( this ).load( Uri.fromFile( downloadedFile ) ).diskCacheStrategy( DiskCacheStrategy.ALL ).into( imageview );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showVideo(File downloadedFile) {
        videoView.setVisibility( View.VISIBLE );
        imageview.setVisibility( View.GONE );
        videoView.setVideoPath( downloadedFile.getAbsolutePath() );
        // Playback begins only after preparation finishes. The completion listener then starts the
        // view again, so the clip loops until the activity closes.
        videoView.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer player) {
                videoView.start();
                player.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoView.start();
                    }
                } );
            }
        } );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_view );

        // Requires extras with a "uri" string holding a plain file path, which is used directly as
        // a File path below.
        uri = getIntent().getExtras().getString( "uri" );

        imageview = (ImageView) findViewById( R.id.imageView );
        videoView = (VideoView) findViewById( R.id.videoVideo );

        File downloadedFile = new File( uri );

        // This is a substring match on the whole path: "/sdcard/StoryStatus/a.mp4" plays as video,
        // while any other extension, such as ".jpg", goes to the image branch.
        if (uri.contains( ".mp4" )) {
            showVideo( downloadedFile );
        } else {
            showImage( downloadedFile );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops playback only if something is still playing when the activity is destroyed.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }
    }


}
