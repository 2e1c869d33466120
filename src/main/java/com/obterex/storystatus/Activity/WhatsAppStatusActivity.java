/*
 * Plays a sequence of saved statuses one after another in a story-style viewer, with a progress
 * bar for the current item. onCreate copies the StatusHolder list from the intent into the static
 * statusList and calls playCurrentStatus for index counter. Images run a five-second
 * ObjectAnimator on the bar, videos drive the bar from a Handler that polls the playback position,
 * and both paths call onNext when they finish. onNext and onPrevious move counter and replay, and
 * the activity finishes after the last item. Holding the actions area pauses and releasing it
 * resumes; download copies the file and opens ShareActivity, and share sends it through a chooser.
 */
package com.obterex.storystatus.Activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.name.shadow.maker.free.R;
import com.obterex.storystatus.StatusList;
import com.obterex.storystatus.StoryStatusView;
import com.obterex.storystatus.instagram.StatusHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.core.base.BaseActivity;

@SuppressLint("WrongConstant")
public class WhatsAppStatusActivity extends BaseActivity implements View.OnClickListener {

    private static final int COLOR_CTA_BLUE_BG = 0xFF4080FF;
    /**
     * Static, so every instance shares it; each onCreate replaces its contents entirely.
     */
    public static ArrayList<StatusList> statusList = new ArrayList<>();
    /**
     * Index into statusList of the item on screen. It stays between 0 and size - 1 because onNext
     * finishes at the last item and onPrevious stops at 0.
     */
    public int counter = 0;
    private static final int COLOR_LIGHT_GRAY = 0xFF90949C;
    private static final int COLOR_DARK_GRAY = 0xFF4E5665;
    public Handler handler;
    public Runnable runnable;
    public ObjectAnimator animation;
    public String TAG_FROM;
    public boolean isPaused = false;
    private ImageView statusImage;
    public ProgressBar statusProgressBar;
    public VideoView playerView;
    public Context context = this;
    /**
     * Set in onPrepared and reset to null in playCurrentStatus, so pause and resume only act on
     * the player of the current video.
     */
    public MediaPlayer mediaPlayer;
    private LinearLayout actions;
    private RelativeLayout bannerAdContainer;
    /**
     * Full scale of the progress bar. The image animator runs up to it, and video progress is
     * expressed as a percentage of it.
     */
    private static final int MAX_PROGRESS = 100;


    public Button shareButton;
    public ImageView downloadButton;



    private View reverse, skip;

    /**
     * Builds a linear animator that moves the bar's progress property from its current value to
     * MAX_PROGRESS. The duration is applied from onAnimationStart. Reaching the end advances with
     * onNext. Cancelling does nothing, and pausing neither ends the animation nor advances.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private ObjectAnimator createAnimator(final ProgressBar bar, final long duration) {

        ObjectAnimator animation = ObjectAnimator.ofInt( bar, "progress", MAX_PROGRESS );
        animation.setInterpolator( new LinearInterpolator() );
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                animation.setDuration( duration );
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onNext();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        };
        animation.addListener( listener );
        return animation;
    }

    /**
     * Stops whatever the previous item left running before showing statusList[counter]. The old
     * animator is paused so that its end callback cannot fire onNext, and pending video polls are
     * removed.
     */
    private void playCurrentStatus() {
        if (animation != null) {
            animation.pause();
        }
        if (handler != null) {
            handler.removeCallbacks( runnable );
        }
        // Stays null until the new video's onPrepared stores its player, so pauseStatus cannot
        // pause the previous one.
        mediaPlayer = null;
        statusProgressBar.setProgress( 0 );
        StatusList status = statusList.get( counter );
        File imgFile = new File( status.getURL() );

        if (!status.isVideoStatus) {
            playerView.setVisibility( View.GONE );
            statusImage.setVisibility( View.VISIBLE );
            // If the image file is missing, nothing is drawn and no timer starts, so the viewer
            // waits for skip or back.
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile( imgFile.getAbsolutePath() );
                statusImage.setImageBitmap( myBitmap );
                // 1000 * 5L is 5000 ms per image.
                animation = createAnimator( statusProgressBar, 1000 * 5L );
                animation.start();
            }
        } else {
            statusImage.setVisibility( View.GONE );
            playerView.setVisibility( View.VISIBLE );
            try {
                // Setting the path starts preparation. Playback and progress tracking begin in the
                // OnPreparedListener installed in onCreate. A failure here skips to the next item.
                playerView.setVideoPath( imgFile.getAbsolutePath() );

            } catch (Exception ex) {
                onNext();
            }

        }
    }

    /**
     * Same formatting as in DownloadActivity: 3145728 bytes gives a log ratio of about 2.16, so
     * two groups, 3145728 / 1024² = 3 and "3 MB".
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10( size ) / Math.log10( 1024 ));
        return new DecimalFormat( "#,##0.#" ).format( size / Math.pow( 1024, digitGroups ) ) + " " + units[digitGroups];
    }

    /**
     * Shares the current item through a FileProvider content URI, using the package name as the
     * authority. The type is video/mp4 for videos and image/jpg otherwise.
     */
    private void shareStatus() {
        StatusList status = statusList.get( counter );
        String filePath = status.getURL();
        String TYPE = "video/mp4";
        Intent shareIntent = new Intent( Intent.ACTION_SEND );
        Uri screenshotUri = FileProvider.getUriForFile( this, getPackageName(), new File( filePath ) );
        if (statusList.get( counter ).isVideoStatus) {
            TYPE = "video/mp4";
            shareIntent.setType( TYPE );
        } else {
            TYPE = "image/jpg";
            shareIntent.setType( TYPE );
        }
        // Lets the receiving app read the content URI without needing storage permission of its
        // own.
        shareIntent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
        shareIntent.putExtra( Intent.EXTRA_STREAM, screenshotUri );
        startActivity( Intent.createChooser( shareIntent, "Share Story using" ) );
    }

    /**
     * Copies src to dst in 1 KB chunks until read reports the end of the stream. It then shows a
     * completion toast and asks the media scanner to index dst so it shows up in media apps. An
     * IOException, such as an unwritable destination, shows a failure toast instead. The streams
     * are closed explicitly and again by try-with-resources.
     */
    public void copyFile(File src, File dst) {
        try (FileInputStream fis = new FileInputStream( src ); FileOutputStream fos = new FileOutputStream( dst )) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = fis.read( buf )) > 0) {
                fos.write( buf, 0, len );
            }
            fis.close();
            fos.close();
            Toast.makeText( this, "Download completed", Toast.LENGTH_SHORT ).show();
            MediaScannerConnection.scanFile( this, new String[]{dst.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String str, Uri uri) {
                    Log.e( "ExternalStorage", "Scanned " + str + ":" );
                    Log.e( "ExternalStorage", "-> uri=" + uri );
                }
            } );
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText( this, "Download Failed Try again later", Toast.LENGTH_SHORT ).show();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The download flow prepares the target folder, picks an extension from the item type,
            // opens ShareActivity on the source file, and then copies the file into the folder.
            case R.id.downloadButton:
                File direct = new File( Environment.getExternalStorageDirectory(), "StoryStatus" );
                if (!direct.exists()) {
                    direct.mkdirs();
                }

                String extension = ".jpg";
                if (statusList.get( counter ).isVideoStatus) {
                    extension = ".mp4";
                }
                // Produces a name such as "From whatsapp 48213.jpg", with the number from
                // StatusActivity.generateRandomInt(90000). The "whatsapp" text is what
                // DownloadActivity later matches to assign type 2.
                String file_name = "From whatsapp " + StatusActivity.generateRandomInt( 90000 ) + extension;
                File sourceFile = new File( statusList.get( counter ).getURL() );
                String des_Dir = String.valueOf( direct.getAbsoluteFile() );

                Uri file = Uri.fromFile( direct );
                // Broadcasts a media-scan request for the folder.
                Intent intent1 = new Intent( "android.intent.action.MEDIA_SCANNER_SCAN_FILE" );
                intent1.setData( file );
                sendBroadcast( intent1 );
                Intent intent = new Intent( this, ShareActivity.class );

                // ShareActivity receives the original source path rather than the copy, together
                // with the extension and "wp" as the return marker.
                intent.putExtra( "MY_FILE", sourceFile.toString() );
                intent.putExtra( "file_type", extension );
                intent.putExtra( "returnActivity", "wp" );
                startActivity( intent );
                // finish() only schedules the close, so the copy below still runs within this
                // call.
                finish();


                File cp = new File( des_Dir + File.separator + file_name );
                copyFile( sourceFile, cp );
                break;

            // Steps back one item.
            case R.id.reverse:
                onPrevious();
                break;
            case R.id.shareButton:
                shareStatus();
                break;
            // Skips ahead, or closes the viewer after the last item.
            case R.id.skip:
                onNext();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_whatsapp_status );
        //Admob Ads
        AdView mAdView = findViewById(R.id.adView);
        loadBannerAd(mAdView);

        statusProgressBar = (ProgressBar) findViewById( R.id.progressBarStatus );
        playerView = (VideoView) findViewById( R.id.video_view );
        statusImage = (ImageView) findViewById( R.id.statusImage );
        downloadButton = (ImageView) findViewById( R.id.downloadButton );
        shareButton = (Button) findViewById( R.id.shareButton );
        downloadButton.setOnClickListener( this );
        shareButton.setOnClickListener( this );
        reverse = findViewById( R.id.reverse );

        skip = findViewById( R.id.skip );
        actions = (LinearLayout) findViewById( R.id.actions );
        reverse.setOnClickListener( this );
        skip.setOnClickListener( this );
        // Pressing on the actions area pauses the current item and lifting the finger resumes it.
        // Returning true consumes the press, so the later ACTION_UP is delivered to this listener.
        findViewById( R.id.actions ).setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    isPaused = true;
                    pauseStatus();


                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    isPaused = false;
                    resumeStatus();
                }
                return true;
            }
        } );
        // Requires extras holding a StatusHolder under "parceble" and a "from" string. The
        // holder's list replaces statusList.
        final StatusHolder holder = getIntent().getExtras().getParcelable( "parceble" );
        TAG_FROM = getIntent().getExtras().getString( "from" );

        statusList.clear();
        statusList.addAll( holder.getStatusList() );
        // Runs each time a video finishes preparing. It keeps the player, starts playback and
        // begins a polling loop that maps the position to progress.
        playerView.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mediaPlayer = player;
                playerView.start();
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {

                        if (playerView != null) {

                            // The percentage is computed in integer arithmetic before being
                            // widened to double: a position of 2599 ms in 10000 ms gives 2599 *
                            // 100 / 10000 = 25.
                            double finalTime = playerView.getCurrentPosition() * MAX_PROGRESS / playerView.getDuration();

                            statusProgressBar.setProgress( (int) finalTime );
                            // Re-registered on every tick. On completion it moves to the next item
                            // and cancels further polls.
                            mediaPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    onNext();
                                    handler.removeCallbacks( runnable );
                                }
                            } );
                            // Reposts itself with no delay, so it runs again on each pass of the
                            // main looper until progress reaches 100.
                            if (finalTime < MAX_PROGRESS) {
                                handler.postDelayed( this, 0 );
                            }
                        }

                    }
                };
                handler.postDelayed( runnable, 0 );
            }
        } );
        // Shows the first item, since counter is 0 for a new instance.
        playCurrentStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending polls so the runnable does not run after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks( runnable );
        }


    }

    /**
     * At the last index the activity closes instead of advancing; with three items, onNext at
     * counter 2 finishes.
     */
    public void onNext() {
        if (counter >= statusList.size() - 1) {
            finish();
        } else {
            counter++;
            playCurrentStatus();

        }

    }

    /**
     * At the first item nothing happens, and the current item is not restarted.
     */
    public void onPrevious() {
        if (counter > 0) {

            counter = counter - 1;
            playCurrentStatus();
        }
    }


    /**
     * Hides the shadow view and the progress bar. It then pauses the animator when the image is
     * showing, or the prepared player when the video is. Any exception, such as when no animator
     * exists yet, is printed and ignored.
     */
    public void pauseStatus() {

        try {
            findViewById( R.id.shadow ).setVisibility( View.INVISIBLE );

            statusProgressBar.setVisibility( View.INVISIBLE );
            if (playerView.getVisibility() != View.VISIBLE) {
                animation.pause();
            } else if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reverses pauseStatus. It restores visibility and resumes whichever of the animator or the
     * prepared player drives the current item.
     */
    public void resumeStatus() {
        findViewById( R.id.shadow ).setVisibility( View.VISIBLE );
        statusProgressBar.setVisibility( View.VISIBLE );
        if (playerView.getVisibility() != View.VISIBLE) {
            animation.resume();
        } else if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }


}
