/*
 * Tests NetworkViewModel's calls and its result contract against the mock backend. Each call is
 * started, then its LiveData is observed until it holds a value, and the server's recorded request
 * shows the path and query the call built. The failure tests break the call four ways: server
 * down, unknown host, no response, and a body that is not JSON. Each expects code 800 with the
 * matching LinkConfig message.
 */
package com.syrivel.diywallarts.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.syrivel.diywallarts.BackendTest;
import com.syrivel.diywallarts.entity.MainCategoryClass;
import com.syrivel.diywallarts.entity.youtube.FeaturedPlaylist;
import com.syrivel.diywallarts.utils.ApiManager;
import com.syrivel.diywallarts.utils.LinkConfig;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** NetworkViewModel and NetworkDataModel: the calls that no screen uses yet, and the result contract. */
@RunWith(RobolectricTestRunner.class)
public class NetworkViewModelTest extends BackendTest {
    FragmentActivity owner;
    NetworkViewModel model;

    @Before
    public void createModel() {
        owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        model = ViewModelProviders.of(owner).get(NetworkViewModel.class);
    }

    <T> T await(LiveData<T> liveData) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        liveData.observe(owner, value::set);
        waitUntil(() -> value.get() != null);
        return value.get();
    }

    MainCategoryClass mainCategories() throws InterruptedException {
        model.getMainCategoryData();
        return await(model.sendMainCategoryDataToObserver());
    }

    @Test
    public void callsThatNoScreenUsesYet() throws Exception {
        answers.put("get_diy_main_app_category.php", "[{\"id\":1,\"name\":\"Wall_Art\"}]");
        answers.put("getImages.php", "[{\"name\":\"Sea wall\"}]");
        answers.put("getArticles.php", "[{\"title\":\"Choosing paint\"}]");
        answers.put("get_category_wise_video.php", "[{\"title\":\"Ombre wall\"}]");
        answers.put("youtube/v3/playlistItems", "{\"items\":[{\"snippet\":{\"title\":\"Basics\",\"resourceId\":{\"videoId\":\"v1\"}}}]}");

        // A 200 answer gives code 200 and the message "Success", which the JSON body does not
        // hold, beside the parsed list.
        MainCategoryClass mcc = mainCategories();
        assertEquals(200, mcc.getResponseCode());
        assertEquals("Success", mcc.getMessage());
        assertEquals("Wall_Art", mcc.getMainCategories().get(0).getName());
        // takeRequest returns requests in arrival order, so each check below matches the call just
        // made.
        assertEquals("/get_diy_main_app_category.php", server.takeRequest().getPath());

        model.getPhotosSectionData(3);
        assertEquals("Sea wall", await(model.sendPhotoSectionDataToObserver()).getImageEntityList().get(0).getName());
        // The page number becomes the page query parameter, so 3 gives ?page=3.
        assertEquals("/getImages.php?page=3", server.takeRequest().getPath());

        model.getArticlesList();
        assertEquals("Choosing paint", await(model.sendArticlesListDataToObserver()).getArticlesList().get(0).getTitle());
        assertEquals("/getArticles.php", server.takeRequest().getPath());

        model.getCategoryVideoList(4, 2);
        assertEquals("Ombre wall", await(model.sendCategoryVideoListDataToObserver()).getVideoCategoryList().get(0).getTitle());
        // The first argument is parent_id and the second is page: (4, 2) gives parent_id=4&page=2.
        assertEquals("/get_category_wise_video.php?parent_id=4&page=2", server.takeRequest().getPath());

        // The playlist goes through the API interface directly, on the shared client, and
        // blockingGet waits on this thread for the answer.
        FeaturedPlaylist playlist = ApiManager.getAdapter().create(API.class)
                .getYoutubeFeaturedPlaylist("snippet", "PL1", "5", "key").blockingGet();
        assertEquals("Basics", playlist.getItems().get(0).getSnippet().getTitle());
        assertEquals("v1", playlist.getItems().get(0).getSnippet().getResourceId().getVideoId());
        // The four strings map in order to part, playlistId, maxResults and key.
        assertEquals("/youtube/v3/playlistItems?part=snippet&playlistId=PL1&maxResults=5&key=key", server.takeRequest().getPath());
    }

    @Test
    public void otherCodeGivesOnlyThatCode() throws Exception {
        MainCategoryClass mcc = mainCategories();
        assertEquals(404, mcc.getResponseCode());
        // A non-200 answer sets only the code: message and list stay null.
        assertNull(mcc.getMessage());
        assertNull(mcc.getMainCategories());
    }

    @Test
    public void connectFailureGives800() throws Exception {
        // With the server shut down its port refuses connections, which gives the connect message.
        server.shutdown();
        assertFailure(LinkConfig.ERROR_CONNECT_EXCEPTION);
    }

    @Test
    public void unknownHostGives800() throws Exception {
        // The .invalid domain never resolves, so the lookup fails; ApiManager sees the changed URL
        // and builds a new client.
        LinkConfig.BASE_URL = "http://unknown.invalid/";
        assertFailure(LinkConfig.ERROR_UNKNOWN_HOST_EXCEPTION);
    }

    @Test
    public void timeoutGives800() throws Exception {
        // The queue dispatcher replaces the path lookup, so the call gets the one queued response,
        // which never answers; the client's read timeout then fires.
        server.setDispatcher(new QueueDispatcher());
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        assertFailure(LinkConfig.ERROR_SOCKET_TIMEOUT_EXCEPTION);
    }

    @Test
    public void otherFailureGives800() throws Exception {
        // A 200 answer that cannot be parsed falls into the remaining case, which reports an
        // internal server error.
        answers.put("get_diy_main_app_category.php", "not json");
        assertFailure(LinkConfig.ERROR_INTERNAL_SERVER_EXCEPTION);
    }

    void assertFailure(String message) throws InterruptedException {
        MainCategoryClass mcc = mainCategories();
        assertEquals(800, mcc.getResponseCode());
        assertEquals(message, mcc.getMessage());
    }
}
