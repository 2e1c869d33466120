/*
 * Exercises the story saver screens under Robolectric, using files written into the emulated
 * external storage and, for the home screen, an InstaServer stub. makeStatuses() places one
 * picture and one video in the WhatsApp statuses folder with different modification times.
 * openFirstStatus() opens the status list and returns the intent its first row starts, and the
 * viewing tests pass that intent to WhatsAppStatusActivity. Write permission is granted before
 * every test because these screens read and write that storage. The home-screen test points the
 * insta.endpoint property at the stub and then restores the value read at construction.
 */
package com.obterex.storystatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.stub.InstaServer;

import com.name.shadow.maker.free.R;
import com.obterex.storystatus.Activity.DownloadActivity;
import com.obterex.storystatus.Activity.ShareActivity;
import com.obterex.storystatus.Activity.ViewActivity;
import com.obterex.storystatus.Activity.WhatsAppStatusActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StorySaverTest {
    /**
     * Root for every file the tests create; both the statuses folder and the StoryStatus download
     * folder sit under it.
     */
    private final File ext = Environment.getExternalStorageDirectory();
    private File pic, video;
    /**
     * Read once when the test object is built, so the home-screen test can put the property back
     * after redirecting it.
     */
    private final String unstarted = System.getProperty("insta.endpoint");

    @Before
    public void grant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Parent folders are created first so nested paths can be written. The explicit modification
     * time is what the list ordering is checked against.
     */
    private static File write(File f, String text, long time) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
        f.setLastModified(time);
        return f;
    }

    private void makeStatuses() throws Exception {
        // The video gets 2,000,000 ms and the picture 1,000,000 ms, so the video is newer and
        // listed first. As a result, the first status opened is the video, and skip moves on to
        // the picture.
        pic = write(new File(ext, "WhatsApp/Media/.Statuses/a.jpg"), "picture", 1000000);
        video = write(new File(ext, "WhatsApp/Media/.Statuses/b.mp4"), "video", 2000000);
    }

    /**
     * Idling first lets the list bind its rows, since getChildAt(0) has nothing to return before
     * layout. The result is the intent the click started, or null if the click started none.
     */
    private static Intent clickRow(Activity activity, int listId) {
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(listId)).getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent openFirstStatus() {
        WhatsAppAllStatus list = Robolectric.buildActivity(WhatsAppAllStatus.class).setup().get();
        return clickRow(list, R.id.whatsappRecycleView);
    }

    @Test
    public void statusesAreListedNewestFirst() throws Exception {
        makeStatuses();
        WhatsAppAllStatus list = Robolectric.buildActivity(WhatsAppAllStatus.class).setup().get();
        assertEquals(Arrays.asList(video.getPath(), pic.getPath()), list.whatsappStatusList);
        assertEquals(View.GONE, list.findViewById(R.id.tv_nowpstory_found).getVisibility());
    }

    @Test
    public void noStatusShowsNoStoryText() {
        WhatsAppAllStatus list = Robolectric.buildActivity(WhatsAppAllStatus.class).setup().get();
        assertTrue(list.whatsappStatusList.isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_nowpstory_found).getVisibility());
    }

    @Test
    public void viewingStepsNextPreviousAndFinishesAfterPicture() throws Exception {
        makeStatuses();
        // The counter goes from 0 to 1 on skip and back to 0 on reverse. The player view is shown
        // only for the video at index 0.
        WhatsAppStatusActivity status = Robolectric.buildActivity(WhatsAppStatusActivity.class, openFirstStatus()).setup().get();
        assertEquals(View.VISIBLE, status.playerView.getVisibility());
        status.findViewById(R.id.skip).performClick();
        assertEquals(1, status.counter);
        assertEquals(View.GONE, status.playerView.getVisibility());
        status.findViewById(R.id.reverse).performClick();
        assertEquals(0, status.counter);
        status.findViewById(R.id.skip).performClick();
        assertFalse(status.isFinishing());
        // Skipping onto the last item does not finish at once. Draining the looper should advance
        // the clock about 5000 ms, within 100, before the screen finishes.
        long start = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000, SystemClock.uptimeMillis() - start, 100);
        assertTrue(status.isFinishing());
    }

    /**
     * Builds one event of the given action at (1, 1), with down time 0 and the current time as
     * event time.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void holdingPausesThePictureAndIsSafeBeforeTheVideoIsPrepared() throws Exception {
        makeStatuses();
        WhatsAppStatusActivity status = Robolectric.buildActivity(WhatsAppStatusActivity.class, openFirstStatus()).setup().get();
        View actions = status.findViewById(R.id.actions);
        // A press and release while the video at index 0 is not yet prepared must not throw. After
        // skipping to the picture, holding pauses its progress animation and releasing resumes it.
        touch(actions, MotionEvent.ACTION_DOWN);
        touch(actions, MotionEvent.ACTION_UP);
        status.findViewById(R.id.skip).performClick();
        touch(actions, MotionEvent.ACTION_DOWN);
        assertTrue(status.animation.isPaused());
        touch(actions, MotionEvent.ACTION_UP);
        assertFalse(status.animation.isPaused());
    }

    @Test
    public void videoProgressStopsWhenSkippedOrClosed() throws Exception {
        makeStatuses();
        ActivityController<WhatsAppStatusActivity> controller = Robolectric.buildActivity(WhatsAppStatusActivity.class, openFirstStatus()).setup();
        WhatsAppStatusActivity status = controller.get();
        // Invoking the player view's prepared listener through its shadow simulates the video
        // becoming ready, which must schedule the progress runnable. Both skipping and closing the
        // screen must remove that runnable again.
        shadowOf(status.playerView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(status.handler.hasCallbacks(status.runnable));
        status.findViewById(R.id.skip).performClick();
        assertFalse(status.handler.hasCallbacks(status.runnable));
        status.findViewById(R.id.reverse).performClick();
        // Back on the video, preparing once more reschedules the runnable, so the later check
        // shows that the pause, stop and destroy sequence clears it.
        shadowOf(status.playerView).getOnPreparedListener().onPrepared(new MediaPlayer());
        controller.pause().stop().destroy();
        assertFalse(status.handler.hasCallbacks(status.runnable));
    }

    @Test
    public void downloadCopiesIntoStoryStatusAndOpensShare() throws Exception {
        makeStatuses();
        WhatsAppStatusActivity status = Robolectric.buildActivity(WhatsAppStatusActivity.class, openFirstStatus()).setup().get();
        // The download runs on the picture, so exactly one .jpg with the same bytes must appear in
        // StoryStatus. The share screen must then start with that extension while this screen
        // finishes.
        status.findViewById(R.id.skip).performClick();
        status.findViewById(R.id.downloadButton).performClick();
        File[] saved = new File(ext, "StoryStatus").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertEquals("picture", new String(Files.readAllBytes(saved[0].toPath())));
        Intent share = shadowOf(status).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(".jpg", share.getStringExtra("file_type"));
        assertTrue(status.isFinishing());
    }

    @Test
    public void downloadsListOpensViewActivity() throws Exception {
        // The saved file name must appear in the first row. Opening that row passes the file's
        // path as uri, and a .jpg is shown in the image view rather than the video view.
        File saved = write(new File(ext, "StoryStatus/From whatsapp 7.jpg"), "picture", 1000000);
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class).setup();
        DownloadActivity downloads = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = downloads.findViewById(R.id.downloadRecycleView);
        assertEquals(saved.getName(), ((TextView) rv.getChildAt(0).findViewById(R.id.downloadName)).getText().toString());
        Intent open = clickRow(downloads, R.id.downloadRecycleView);
        ViewActivity view = Robolectric.buildActivity(ViewActivity.class, open).setup().get();
        assertEquals(saved.getPath(), view.uri);
        assertEquals(View.VISIBLE, view.imageview.getVisibility());
        assertEquals(View.GONE, view.videoView.getVisibility());

        // After the file is deleted, restarting and resuming the screen must reload the folder and
        // leave the list empty.
        saved.delete();
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void shareSendsContentUriAndBackReturnsToWhatsApp() throws Exception {
        File saved = write(new File(ext, "StoryStatus/From whatsapp 7.mp4"), "video", 1000000);
        // The share button wraps a send intent in a chooser. The test reads the inner intent from
        // EXTRA_INTENT to check the MIME type and that the file goes out as a content URI. With
        // returnActivity set to "wp", back must open the WhatsApp status list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("MY_FILE", saved.getPath()).putExtra("file_type", ".mp4").putExtra("returnActivity", "wp");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        share.findViewById(R.id.shareButton).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        share.onBackPressed();
        assertEquals(WhatsAppAllStatus.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storySaverHomeListsInstagramShowsSlidesAndOpensEachPart() throws Exception {
        // Port 0 lets the stub take any free port, and endpoint() returns the address the app then
        // reads from insta.endpoint.
        InstaServer server = InstaServer.start(Paths.get("stubs/insta"), 0);
        System.setProperty("insta.endpoint", server.endpoint());
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity home = controller.get();
            // Polls at most 500 rounds of 20 ms, about ten seconds, until the progress bar hides.
            // Each round idles the main looper so that results posted from background loading get
            // delivered.
            for (int i = 0; home.instaProgressBar.getVisibility() != View.GONE; i++) {
                assertTrue(i < 500);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The stub folder serves two users. The intro pager has three pages, the first headed
            // "WhatsApp statuses".
            assertEquals(2, home.instagramRecycleView.getAdapter().getItemCount());
            assertEquals(View.GONE, home.tv_nostory_found.getVisibility());
            ViewPager pager = home.findViewById(R.id.introPager);
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals("WhatsApp statuses", ((TextView) pager.getChildAt(0).findViewById(R.id.heading)).getText().toString());
            home.findViewById(R.id.whatsappButton).performClick();
            assertEquals(WhatsAppAllStatus.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            home.findViewById(R.id.downloadsButton).performClick();
            assertEquals(DownloadActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            // A recreated activity must rebuild the intro pager with the same first page.
            pager = controller.recreate().get().findViewById(R.id.introPager);
            assertEquals("WhatsApp statuses", ((TextView) pager.getChildAt(0).findViewById(R.id.heading)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so later tests never see the stopped stub's
            // address in the property.
            server.stop();
            System.setProperty("insta.endpoint", unstarted);
        }
    }
}
