/*
 * Drives PlayVideo under Robolectric with a video_id extra. It covers playback details, the
 * related list, the alternating ad flag, the route back home, and the share and download buttons
 * with and without permission or details. open waits until the related list has rows, because the
 * details arrive asynchronously. The share test compares the saved file byte for byte with the
 * file under stubs/server/media.
 */
package com.dalsavia.newvideostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalsavia.newvideostatus.Helper.SharePref;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class PlayVideoTest extends ServerTest {

    private static PlayVideo open(String videoId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideo.class).putExtra("video_id", videoId);
        PlayVideo activity = Robolectric.buildActivity(PlayVideo.class, intent).setup().get();
        // Use open only for videos that have related ones; the error test builds its activity
        // directly instead.
        waitFor(() -> activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    @Test
    public void playsTheVideoAndOpensARelatedOne() throws Exception {
        PlayVideo activity = open("13");
        // Video 13's link ends in /media/sad.mp4 and its name is Alone. The widget's child at 0 is
        // the title and the child at 1 is the VideoView.
        assertTrue(activity.url.endsWith("/media/sad.mp4"));
        assertEquals(activity.url, shadowOf((VideoView) activity.videoPlayerWidget.getChildAt(1)).getVideoURIString());
        assertEquals("Alone", ((TextView) activity.videoPlayerWidget.getChildAt(0)).getText().toString());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());

        // Video 13 has one related video, 14, which opens in a new PlayVideo.
        activity.recyclerView.getChildAt(0).performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), related.getComponent().getClassName());
        assertEquals("14", related.getStringExtra("video_id"));
    }

    @Test
    public void adsComeOnEveryOtherOpeningAndBackOpensHome() throws Exception {
        PlayVideo first = open("1");
        // After the first opening VIDEOAD holds AD, and after the second it holds NULL.
        assertEquals("AD", new SharePref(first).getSharedPref("VIDEOAD"));
        open("2");
        assertEquals("NULL", new SharePref(first).getSharedPref("VIDEOAD"));

        first.onBackPressed();
        Intent home = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Back does not just finish: it starts home in a new, cleared task and then finishes
        // itself.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(first.isFinishing());
    }

    @Test
    public void withoutPermissionShareAndDownloadAskForIt() throws Exception {
        // Both buttons get the same checks, each on a fresh screen: without the permission only
        // the request happens, with no toast or dialog.
        for (int button : new int[]{R.id.fab_share, R.id.fab_download}) {
            PlayVideo activity = open("13");
            activity.findViewById(button).performClick();
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            assertNull(ShadowToast.getLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void shareDownloadsTheFileThenSendsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayVideo activity = open("13");
        activity.findViewById(R.id.fab_share).performClick();
        // This toast marks the end of the download; only then are the file and the share intent
        // checked.
        waitFor(() -> "Download Finished".equals(ShadowToast.getTextOfLatestToast()));

        // The file lands in Video Status under external storage, named sad.mp4 like the URL's last
        // segment.
        File saved = new File(Environment.getExternalStorageDirectory(), "Video Status/sad.mp4");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/sad.mp4")), Files.readAllBytes(saved.toPath()));
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Registering the FileProvider lets the resolver open the shared URI, which must give the
        // same bytes as the saved file.
        Robolectric.setupContentProvider(FileProvider.class);
        try (InputStream stream = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), ByteStreams.toByteArray(stream));
        }
    }

    @Test
    @Config(shadows = LegacyStorageRequestShadow.class)
    public void downloadHandsTheFileToDownloadManager() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayVideo activity = open("13");
        activity.findViewById(R.id.fab_download).performClick();
        // The toast appears during the click itself, so no waiting is needed.
        assertEquals("File Download Start....", ShadowToast.getTextOfLatestToast());

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // The title is the URL's path from its last slash, slash included, and the request
        // downloads the same URL the player uses.
        assertEquals("/sad.mp4", shadowOf(request).getTitle());
        assertEquals(Uri.parse(activity.url), shadowOf(request).getUri());
    }

    @Test
    public void withoutDetailsShareAndDownloadDoNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Error answers leave PlayVideo without details or a related list, so open's wait would
        // not end; the activity is built and waited on here directly.
        answerWithErrors();
        PlayVideo activity = Robolectric.buildActivity(PlayVideo.class, new Intent().putExtra("video_id", "13")).setup().get();
        waitForCalls();
        assertNull(activity.recyclerView.getAdapter());

        activity.findViewById(R.id.fab_share).performClick();
        // Idling lets anything the share click posted run before checking that neither a dialog
        // nor a toast appeared.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fab_download).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }
}
