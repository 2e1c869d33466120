/*
 * Runs the Instagram story screens under Robolectric against InstaServer serving the stubs/insta
 * folder, whose users alice and bob each have a picture followed by a video. openList() starts the
 * server, points insta.endpoint at it and waits for the user list to finish loading. openStories()
 * then taps a row and builds StatusActivity from the intent that tap starts. Loading runs on
 * background threads, so await() alternates sleeping with draining the main looper until its
 * condition holds. stop() runs after every test and uses server, so each test has to start one.
 */
package com.obterex.storystatus.instagram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stub.InstaServer;

import com.name.shadow.maker.free.R;
import com.obterex.storystatus.Activity.ShareActivity;
import com.obterex.storystatus.Activity.StatusActivity;
import com.obterex.storystatus.StoryStatusView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstagramStoriesTest {
    private static final Path USERS = Paths.get("stubs/insta");
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private InstaServer server;
    /**
     * Captured at construction so stop() can restore the property after each test.
     */
    private final String unstarted = System.getProperty("insta.endpoint");

    @Before
    public void grant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        server.stop();
        System.setProperty("insta.endpoint", unstarted);
    }

    /**
     * The property is set before the activity is built, so its first load already targets this
     * server.
     */
    private InstagramAllStatus openList(Path users) throws Exception {
        server = InstaServer.start(users, 0);
        System.setProperty("insta.endpoint", server.endpoint());
        InstagramAllStatus list = Robolectric.buildActivity(InstagramAllStatus.class).setup().get();
        await(() -> list.instaProgressBar.getVisibility() == View.GONE);
        return list;
    }

    /**
     * Fails after 500 rounds of 20 ms, about ten seconds. Each round's idle runs the callbacks
     * that background work has posted to the main thread.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private StatusActivity openStories(int row) throws Exception {
        InstagramAllStatus list = openList(USERS);
        // each row preloads its stories; a late answer would open that user's stories instead
        await(() -> list.instagramStatusList.stream().allMatch(user -> user.getStatusHolder() != null));
        ((RecyclerView) list.findViewById(R.id.instagramRecycleView)).getChildAt(row).performClick();
        // A one-slot array lets the lambda store the started intent, because a captured local must
        // be effectively final.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(StatusActivity.class, next[0]).create().start().resume().get();
    }

    @Test
    public void usersOfTheStandInAreListed() throws Exception {
        InstagramAllStatus list = openList(USERS);
        RecyclerView users = list.findViewById(R.id.instagramRecycleView);
        assertEquals(2, users.getChildCount());
        assertEquals("alice", ((TextView) users.getChildAt(0).findViewById(R.id.instaUserName)).getText().toString());
        assertEquals("bob", ((TextView) users.getChildAt(1).findViewById(R.id.instaUserName)).getText().toString());
        assertEquals(View.GONE, list.tv_nostory_found.getVisibility());
    }

    @Test
    public void noUsersShowsNoStoryText() throws Exception {
        // An empty temporary folder gives the server no users to report.
        InstagramAllStatus list = openList(tmp.newFolder().toPath());
        assertTrue(list.instagramStatusList.isEmpty());
        assertEquals(View.VISIBLE, list.tv_nostory_found.getVisibility());
    }

    @Test
    public void refusedOrFailedTrayEndsInNoStoryText() throws Exception {
        server = InstaServer.start(USERS, 0);
        // Swapping the API path for the media path sends the tray request to the wrong route. The
        // load therefore fails, and the no-story text must show.
        System.setProperty("insta.endpoint", server.endpoint().replace("/api/v1/", "/media/"));
        InstagramAllStatus list = Robolectric.buildActivity(InstagramAllStatus.class).setup().get();
        await(() -> list.instaProgressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.tv_nostory_found.getVisibility());

        // With the server stopped, the refresh fails at the connection instead. Hiding the text
        // beforehand proves that this failure shows it again.
        server.stop();
        list.tv_nostory_found.setVisibility(View.GONE);
        list.instagramRefreshButton.performClick();
        await(() -> list.instaProgressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.tv_nostory_found.getVisibility());
    }

    @Test
    public void tappedRowOpensEvenWhenAnotherRowsPreloadAnswersFirst() throws Exception {
        InstagramAllStatus list = openList(USERS);
        await(() -> list.instagramStatusList.stream().allMatch(user -> user.getStatusHolder() != null));
        // bob's stories are not loaded yet, and alice's row preloads again, answering before bob's tap
        list.instagramStatusList.get(1).setStatusHolder(null);
        // loadMedia(0) re-requests alice's stories, and the 500 ms sleep gives that answer time to
        // arrive before bob's row is tapped. The opened holder must still belong to bob.
        list.mInstagramStatusAdapter.loadMedia(0);
        Thread.sleep(500);
        ((RecyclerView) list.findViewById(R.id.instagramRecycleView)).getChildAt(1).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        // The stories arrive as a parcelable StatusHolder stored under the "parceble" key.
        StatusHolder opened = next[0].getParcelableExtra("parceble");
        assertEquals("bob", opened.getStatusList().get(0).getUserName());
    }

    /**
     * Counts live threads named "ExoPlayer:Playback"; each ExoPlayer instance runs one such
     * thread.
     */
    private static long playbackThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("ExoPlayer:Playback")).count();
    }

    @Test
    public void videoStoryPlaysOnOnePlayerThatBackReleases() throws Exception {
        // Taking the count first lets the test check that, once the video has played, leaving the
        // screen returns the count to where it began.
        long before = playbackThreads();
        StatusActivity status = openStories(0);
        status.skip.performClick();
        assertEquals(View.VISIBLE, status.playerView.getVisibility());
        status.onBackPressed();
        await(() -> playbackThreads() == before);
    }

    @Test
    public void storiesPlayInOrderPictureThenVideo() throws Exception {
        StatusActivity status = openStories(1);
        assertEquals("bob", ((TextView) status.findViewById(R.id.userName)).getText().toString());
        // statusList is static and holds bob's two stories. The first is the picture, so the image
        // view shows and the player stays hidden.
        assertEquals(2, StatusActivity.statusList.size());
        assertTrue(StatusActivity.statusList.get(0).getURL().endsWith("/media/bob/1.jpg"));
        assertEquals(View.VISIBLE, status.statusImage.getVisibility());
        assertEquals(View.GONE, status.playerView.getVisibility());

        // StoryStatusView.current reaches 1 once the picture's time runs out, and then the player
        // replaces the image with bob's video.
        await(() -> StoryStatusView.current == 1);
        assertEquals(View.GONE, status.statusImage.getVisibility());
        assertEquals(View.VISIBLE, status.playerView.getVisibility());
        assertTrue(status.player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/media/bob/2.mp4"));
    }

    @Test
    public void downloadWritesTheStoryIntoStoryStatus() throws Exception {
        StatusActivity status = openStories(0);
        // The downloading overlay appears at once. When the copy is written, the share screen
        // opens with the saved path under MY_FILE.
        status.downloadButton.performClick();
        assertEquals(View.VISIBLE, status.downloadingFramelayout.getVisibility());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(status).getNextStartedActivity()) != null);
        assertEquals(ShareActivity.class.getName(), next[0].getComponent().getClassName());
        File saved = new File(next[0].getStringExtra("MY_FILE"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "StoryStatus"), saved.getParentFile());
        // Saved names start with the user name and "From instagram", and the bytes must match the
        // stub file exactly.
        assertTrue(saved.getName().startsWith("alice From instagram "));
        assertArrayEquals(Files.readAllBytes(USERS.resolve("alice/1.jpg")), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareDownloadsThePictureOrVideoAndSharesTheCopy() throws Exception {
        StatusActivity status = openStories(0);
        assertSharesCopy(status, "alice/1.jpg", "image/jpg");
        // Rebuilding from the same intent restarts at the first story, so the second check can
        // skip to the video.
        status = Robolectric.buildActivity(StatusActivity.class, status.getIntent()).create().start().resume().get();
        status.skip.performClick();
        assertSharesCopy(status, "alice/2.mp4", "video/mp4");
    }

    private static void assertSharesCopy(StatusActivity status, String story, String type) throws Exception {
        status.shareButton.performClick();
        Intent[] next = new Intent[1];
        // Any started intent that is not a chooser is consumed and skipped until a chooser
        // arrives.
        await(() -> (next[0] = shadowOf(status).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(next[0].getAction()));
        Intent send = next[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI path begins with /external/. Stripping that prefix maps it back onto the
        // external storage root, so the shared copy can be read.
        assertTrue(stream.getPath().startsWith("/external/StoryStatus/"));
        File copy = new File(Environment.getExternalStorageDirectory(), stream.getPath().substring("/external/".length()));
        assertArrayEquals(Files.readAllBytes(USERS.resolve(story)), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void failedDownloadShowsMessageAndRestoresButtons() throws Exception {
        StatusActivity status = openStories(0);
        // Stopping the server after the stories have opened makes the download fail. The button
        // hides at once, and it must come back with the actions after the failure toast, with the
        // overlay hidden and no share screen started.
        server.stop();
        status.downloadButton.performClick();
        assertEquals(View.GONE, status.downloadButton.getVisibility());
        await(() -> "Download Failed Try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, status.downloadButton.getVisibility());
        assertEquals(View.VISIBLE, status.actions.getVisibility());
        assertEquals(View.GONE, status.downloadingFramelayout.getVisibility());
        assertNull(shadowOf(status).getNextStartedActivity());
    }
}
