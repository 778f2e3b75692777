/*
 * Opens CategoryVideos under Robolectric with the same two extras the app sends, and checks
 * paging, search results, the empty search and error answers. Because the requests are
 * asynchronous, each step waits for the list, the progress bar or a toast before asserting.
 */
package com.dalsavia.newvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CategoryVideosTest extends ServerTest {

    private static CategoryVideos open(String categoryId, String categoryName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryVideos.class)
                .putExtra("category_id", categoryId)
                .putExtra("category_name", categoryName);
        return Robolectric.buildActivity(CategoryVideos.class, intent).setup().get();
    }

    /**
     * Counts zero until a response sets an adapter, so a screen that is still loading or has no
     * results reads as empty.
     */
    private static int shown(CategoryVideos activity) {
        return activity.recyclerView.getAdapter() == null ? 0 : activity.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void scrollingToTheEndAppendsPagesUntilTheLast() throws Exception {
        CategoryVideos activity = open("1", "Love");
        waitFor(() -> shown(activity) > 0);
        assertEquals("Love", activity.getTitle());
        // The first page of category 1 holds 10 videos.
        assertEquals(10, shown(activity));

        // Bringing item 9, the last one loaded, into view triggers the end-of-list load; idling
        // the main looper lets the scroll callback run.
        activity.recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // Moving again at the same end asks for nothing more until page 2 has arrived.
        activity.recyclerView.scrollBy(0, -1);
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);

        activity.recyclerView.scrollToPosition(11);
        // Sleeping, then idling, gives any unwanted request time to answer, so a load that should
        // not happen would show up here.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Page 2 added 2 items, 12 in all, and it was the last page, so reaching the new end shows
        // no progress.
        assertEquals(12, shown(activity));
        assertEquals(activity.totalpages, activity.currentpage);
    }

    @Test
    public void searchShowsMatchesOrSaysThereAreNone() throws Exception {
        CategoryVideos found = open("funny", "search");
        waitFor(() -> shown(found) > 0);
        assertEquals("Result", found.getTitle());
        assertEquals(2, shown(found));

        CategoryVideos none = open("no such video", "search");
        waitFor(() -> "No Videos Found !!!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(none.recyclerView.getAdapter());

        // Home in the action bar finishes the screen.
        shadowOf(none).clickMenuItem(android.R.id.home);
        assertTrue(none.isFinishing());
    }

    @Test
    public void anErrorStatusEndsEachLoadingWithoutAList() throws Exception {
        CategoryVideos paged = open("1", "Love");
        waitFor(() -> shown(paged) > 0);
        // From here on every request answers with an error status; the page already shown stays as
        // it is.
        answerWithErrors();
        paged.recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, paged.progressBar.getVisibility());
        waitFor(() -> paged.progressBar.getVisibility() == View.GONE);
        assertEquals(10, shown(paged));

        CategoryVideos first = open("1", "Love");
        // This waits on the refresh indicator, because an error gives no list to wait for.
        waitFor(() -> !first.swipeRefreshLayout.isRefreshing());
        assertNull(first.recyclerView.getAdapter());

        CategoryVideos search = open("funny", "search");
        waitFor(() -> "No Videos Found !!!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(search.recyclerView.getAdapter());
    }
}
