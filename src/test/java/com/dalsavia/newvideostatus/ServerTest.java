/*
 * Gives each test a fresh ApiServer on a free loopback port and points the app's static
 * ApiClient.BASE_URL at it, then on teardown drains the main looper and stops the server. The
 * static helpers step Robolectric's main looper while real threads answer the HTTP calls.
 * answerWithErrors only works after startServer, because it extends the base URL that startServer
 * sets.
 */
package com.dalsavia.newvideostatus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalsavia.newvideostatus.HttpCall.ApiRequest.ApiClient;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;

import server.ApiServer;

/**
 * Runs each test against its own backend stand-in, started on a free port with the shipped data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 avoids clashing with a server already on 8080. The relative data path resolves
        // against the working directory.
        server = ApiServer.start(0, new File("stubs/server/videos.txt"));
        // The URL is reassigned in full, so a "missing/" suffix added by answerWithErrors never
        // carries into the next test.
        ApiClient.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Idles first, so that ButterKnife's debounced clicks are enabled again for the next test. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    /** Runs the main looper, its clock included, until the condition holds; fails after 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time. With 20 ms sleeps a condition gets at most about 500
        // tries, and the looper clock moves 100 ms on each try.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Points the app at a path that the backend answers with 404 to every call. */
    static void answerWithErrors() {
        // Requests then go to paths such as /missing/api, which ApiServer answers with 404 because
        // it serves only /api and /media/.
        ApiClient.BASE_URL += "missing/";
    }

    /** Waits until the app's calls have been answered, then runs their callbacks. */
    static void waitForCalls() throws Exception {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
