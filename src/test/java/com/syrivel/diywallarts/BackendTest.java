/*
 * Gives Robolectric tests a local MockWebServer in place of the backend. Before each test it
 * starts the server, routes every request by path to a body in answers and repoints
 * LinkConfig.BASE_URL at it, and after each test it shuts the server down. Subclasses fill answers
 * before starting the screen under test, then use waitUntil to let network work and main-looper
 * tasks run.
 */
package com.syrivel.diywallarts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.syrivel.diywallarts.utils.LinkConfig;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Points the app at a MockWebServer that answers each endpoint with the body put in answers; an
 * endpoint without one answers 404.
 */
public abstract class BackendTest {
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> answers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path loses its leading slash to match the keys, so /getImages.php looks up
                // "getImages.php"; the query is not part of the encoded path, so every page and id
                // of one endpoint gets the same answer.
                String body = answers.get(request.getRequestUrl().encodedPath().substring(1));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // ApiManager rebuilds its client when this changes, so each test's own server port is
        // used.
        LinkConfig.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Lets the network answer and the main looper run until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds of a 20 ms sleep plus 100 ms of looper time, about 12 seconds of real
        // time and 60 of looper time, before the assert fails.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
