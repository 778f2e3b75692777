/*
 * Starts MainActivity under Robolectric and checks the four home lists, every route to
 * CategoryVideos, and the offline and error-status cases.
 */
package com.dalsavia.newvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.SearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ServerTest {

    private static void assertOpens(MainActivity activity, String categoryId, String categoryName) {
        // getNextStartedActivity also removes the intent it returns, so each check sees only the
        // intent from the action just before it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryVideos.class.getName(), intent.getComponent().getClassName());
        assertEquals(categoryId, intent.getStringExtra("category_id"));
        assertEquals(categoryName, intent.getStringExtra("category_name"));
    }

    @Test
    public void showsTheHomeListsAndOpensEachList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This waits for laid-out rows, not just adapters, because the test clicks a row next.
        waitFor(() -> activity.rv_category.getChildCount() > 0);
        assertEquals(4, activity.rv_category.getAdapter().getItemCount());
        assertEquals(3, activity.rv_status_of_the_day.getAdapter().getItemCount());
        assertEquals(4, activity.rv_treding.getAdapter().getItemCount());
        assertEquals(4, activity.rv_most_popular_video.getAdapter().getItemCount());

        // The third row is category 3, named Funny, in the home answer.
        activity.rv_category.getChildAt(2).performClick();
        assertOpens(activity, "3", "Funny");
        activity.findViewById(R.id.tv_treding).performClick();
        assertOpens(activity, "trending", "Trending");
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_all_videos, 0);
        assertOpens(activity, "all", "All Videos");
        ((SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("love", true);
        assertOpens(activity, "love", "search");
    }

    @Test
    public void withoutConnectionShowsTheDialogAndLoadsNothing() throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes checkConnection report offline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sleeping, then idling, lets any request that was made answer; the list must still have
        // no adapter.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.rv_category.getAdapter());
    }

    @Test
    public void anErrorStatusLoadsNothing() throws Exception {
        answerWithErrors();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForCalls();
        assertNull(activity.rv_category.getAdapter());
    }
}
