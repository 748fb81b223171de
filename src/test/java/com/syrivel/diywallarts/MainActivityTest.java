/*
 * Drives MainActivity against the mock backend through three cases. A list answer fills the rows,
 * and a tap on one starts ViewpagerActivity. A missing answer shows a snackbar whose action asks
 * again. With no network a toast appears and nothing is asked.
 */
package com.syrivel.diywallarts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syrivel.diywallarts.viewpager.ViewpagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The launcher and its VideoFragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {

    @Test
    public void showsVideoCategoriesAndOpensOne() throws Exception {
        // Two categories give two rows; the second, id 5, is the one tapped below.
        answers.put("video_category.php", "[{\"id\":4,\"name\":\"Wall_Painting\"},{\"id\":5,\"name\":\"Paper_Crafts\"}]");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view_frag);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Paper_Crafts", ((TextView) list.getChildAt(1).findViewById(R.id.row_title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewpagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Paper_Crafts", intent.getStringExtra("name"));
        assertEquals(5, intent.getIntExtra("categoryId", 0));
        assertEquals(1, intent.getParcelableArrayListExtra("list").size());
    }

    @Test
    public void failedAnswerShowsSnackbarWhoseRetryAsksAgain() throws Exception {
        // No answer is set, so the dispatcher returns 404 and the screen shows it as a failed
        // fetch.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("Error in Fetching Data",
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        // A second request at the server shows that the action asked again rather than only
        // closing the snackbar.
        waitUntil(() -> server.getRequestCount() == 2);
    }

    @Test
    public void offlineShowsToastAndAsksNothing() throws Exception {
        goOffline();
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("No Internet Connection. Please try again later", ShadowToast.getTextOfLatestToast());
        // The sleep gives any stray background request time to arrive before the count is checked.
        Thread.sleep(300);
        assertEquals(0, server.getRequestCount());
    }
}
