/*
 * Robolectric tests for the category page, which is opened by an intent naming a category, id 7,
 * and a one-item list, with the backend answered by a MockWebServer from BackendTest. open, start
 * and startLoaded build the activity at three depths: the lifecycle controller, the resumed
 * activity, and the activity once its first card is inflated. The tests check the title, the
 * request path, the card and video counts, a card tap opening the gallery, the offline dialogs,
 * the failure toast, the reshuffle of the videos on a page change, and a pager that ignores
 * swipes.
 */
package com.syrivel.diywallarts.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syrivel.diywallarts.BackendTest;
import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.entity.sub_category.MainSubData;
import com.syrivel.diywallarts.photo_gallery.PhotoGalleryActivity;
import com.syrivel.diywallarts.utils.CustomViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The category page: ViewpagerActivity, its DiyViewpagerFragment and the DiySubViewpagerFragment cards. */
@RunWith(RobolectricTestRunner.class)
public class ViewpagerActivityTest extends BackendTest {
    /**
     * Two categories and four videos; the expected counts 2 and 4, the first card "Stencils" with
     * id 11, and "4 items" all come from this body.
     */
    static final String CATEGORY_DATA = "{\"message\":\"ok\",\"category\":["
            + "{\"id\":11,\"name\":\"Stencils\",\"total\":4},{\"id\":12,\"name\":\"Murals\",\"total\":2}],"
            + "\"videos\":[{\"title\":\"V1\"},{\"title\":\"V2\"},{\"title\":\"V3\"},{\"title\":\"V4\"}]}";

    /**
     * Returns the controller rather than the activity so a test can drive later lifecycle steps
     * itself, as the cached-image test does with pause, stop and destroy.
     */
    static ActivityController<ViewpagerActivity> open(String name) {
        ArrayList<MainSubData> list = new ArrayList<>();
        list.add(new MainSubData());
        // The categoryId 7 here is what appears later as cat_id=7 in the request path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewpagerActivity.class)
                .putExtra("name", name).putExtra("categoryId", 7).putParcelableArrayListExtra("list", list);
        return Robolectric.buildActivity(ViewpagerActivity.class, intent).setup();
    }

    static ViewpagerActivity start(String name) {
        return open(name).get();
    }

    /**
     * A card title view exists only once the first card's fragment has been inflated from the
     * loaded data, so polling for it means the data has arrived.
     */
    static ViewpagerActivity startLoaded() throws Exception {
        ViewpagerActivity activity = start("Wall_Art_Ideas");
        waitUntil(() -> activity.findViewById(R.id.cardtitle) != null);
        return activity;
    }

    /** The titles of all the list's rows, as its adapter binds them. */
    static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list with no adapter yields an empty list instead of failing.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder of view type 0, so off-screen items are counted
            // too, and each row layout must contain row_title.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.row_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsCategoryPage() throws Exception {
        answers.put("get_categoryData.php", CATEGORY_DATA);
        ViewpagerActivity activity = startLoaded();
        assertEquals("Wall Art Ideas", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        // The name "Wall_Art_Ideas" is shown with spaces, and the extra categoryId 7 is sent as
        // cat_id=7.
        assertEquals("/get_categoryData.php?cat_id=7", server.takeRequest().getPath());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.main_layout).findViewById(R.id.view_pager)).getAdapter().getCount());
        RecyclerView videos = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(videos).size() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void categoryWithoutCardsStillShowsItsVideos() throws Exception {
        answers.put("get_categoryData.php", "{\"message\":\"ok\",\"category\":[],\"videos\":[{\"title\":\"V1\"}]}");
        ViewpagerActivity activity = start("Murals");
        RecyclerView videos = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(videos).size() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_layout).getVisibility());
    }

    @Test
    public void cardLeftBeforeItsCachedImageFailsAsksNoMore() throws Exception {
        // Holds every /img answer until the page is destroyed, so the 404 for the image arrives
        // only after teardown.
        CountDownLatch answerImages = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().startsWith("/img")) {
                    answerImages.await();
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setBody(CATEGORY_DATA.replace("\"total\"", "\"imageUrl\":\"" + server.url("/img") + "\",\"total\""));
            }
        });
        ActivityController<ViewpagerActivity> page = open("Murals");
        // Two requests means the data and an image request have reached the server while the image
        // answer is still held.
        waitUntil(() -> server.getRequestCount() == 2);
        page.pause().stop().destroy();
        answerImages.countDown();
        // 25 rounds of 20 ms real sleep and 100 ms of main-looper time give the late 404 time to
        // land and any posted follow-up time to run.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The count stays at two, so the failure after destroy starts no further request.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void cardShowsTotalAndOpensGallery() throws Exception {
        answers.put("get_categoryData.php", CATEGORY_DATA);
        ViewpagerActivity activity = startLoaded();
        assertEquals("Stencils", ((TextView) activity.findViewById(R.id.cardtitle)).getText().toString());
        // The "total":4 from the data is shown as "4 items".
        assertEquals("4 items", ((TextView) activity.findViewById(R.id.txt_total)).getText().toString());
        activity.findViewById(R.id.main_cardView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Stencils", intent.getStringExtra("title"));
        // The extra key is spelled "catgoryId", and the test must use the same spelling to read
        // the value.
        assertEquals(11, intent.getIntExtra("catgoryId", 0));
    }

    @Test
    public void cardTapOfflineShowsDialogAndOpensNothing() throws Exception {
        answers.put("get_categoryData.php", CATEGORY_DATA);
        ViewpagerActivity activity = startLoaded();
        // The network is dropped only after the data has loaded, so the card is present but the
        // tap is refused.
        goOffline();
        activity.findViewById(R.id.main_cardView).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedAnswerShowsToastAndHidesSpinner() throws Exception {
        // No answer is set for the category data here, so the load fails and the toast appears.
        ViewpagerActivity activity = start("Murals");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No internet connection. Please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void offlineShowsDialogAndAsksNothing() throws Exception {
        goOffline();
        start("Murals");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 300 ms of real time gives any stray request a chance to reach the server before zero
        // requests is asserted.
        Thread.sleep(300);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void pageChangeReshufflesTheSameVideos() throws Exception {
        answers.put("get_categoryData.php", CATEGORY_DATA);
        ViewpagerActivity activity = startLoaded();
        ViewPager cards = activity.findViewById(R.id.main_layout).findViewById(R.id.view_pager);
        RecyclerView videos = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(videos).size() == 4);
        List<String> before = rows(videos);
        List<String> after = before;
        // The shuffle is random, so one page change can keep the old order; the loop alternates
        // between pages 1 and 0 up to ten times until the order differs, and with four distinct
        // titles (24 orders) a repeat every time is unlikely.
        for (int i = 1; i <= 10 && after.equals(before); i++) {
            cards.setCurrentItem(i % 2);
            after = rows(videos);
        }
        assertNotEquals(before, after);
        // Same size with every old title present means the new list is a reordering of the same
        // four videos.
        assertTrue(after.containsAll(before) && after.size() == before.size());
    }

    @Test
    public void pagerIgnoresSwipesAndBackFinishes() {
        ViewpagerActivity activity = start("Murals");
        // Here the pager is reached through mainRelative and cast to CustomViewPager.
        CustomViewPager pager = (CustomViewPager) activity.findViewById(R.id.mainRelative).findViewById(R.id.view_pager);
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 100, 0);
        // A false result from both the intercept and the touch handler means a plain ACTION_DOWN
        // at (100, 100) starts no drag.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
