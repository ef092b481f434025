/*
 * Checks ad handling against a local HTTP server. It covers the banner and the detail buttons when
 * no ad fills, and whether ids from the ad-id service reach Constant. Constant's ad ids and URL
 * are static or singleton state, so serve points URLLOCAL at the server and tearDown restores all
 * of it after every test.
 */
package com.belvetix.kidsPoems;

import android.view.View;
import android.view.ViewGroup;

import com.belvetix.kidsPoems.utils.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Read once when the class loads, before any test changes them, so tearDown can put the
     * defaults back.
     */
    private static final String BANNER = Constant.banner_ad_id;
    private static final String FULL = Constant.full_ad_id;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    private void serve(int status, String json) throws Exception {
        // Port 0 asks the system for a free port; the real one is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
            // Recorded as "METHOD URI decoded-body" only after the answer is sent, so an entry
            // means the client already has its response.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + URLDecoder.decode(body, StandardCharsets.UTF_8));
        });
        server.start();
        Constant.getInstance().URLLOCAL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // Drops the instance whose URLLOCAL serve changed.
        Constant.INSTANCE = null;
        Constant.banner_ad_id = BANNER;
        Constant.full_ad_id = FULL;
    }

    @Test
    public void bannerHidesAndPoemButtonsComeBackWhenNoAdComes() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());

        ((ViewGroup) main.findViewById(R.id.rvItems)).getChildAt(0).performClick();
        // Built with create only, so the buttons are checked straight after onCreate, before idle
        // lets the queued ad callbacks run.
        Robolectric.buildActivity(ItemDetailActivity.class, shadowOf(main).getNextStartedActivity()).create();
        assertFalse(ItemDetailActivity.next.isEnabled());
        assertFalse(ItemDetailActivity.previous.isEnabled());
        shadowOf(getMainLooper()).idle();
        assertTrue(ItemDetailActivity.next.isEnabled());
        assertTrue(ItemDetailActivity.previous.isEnabled());
    }

    @Test
    public void servedAdIdsReachConstant() throws Exception {
        serve(200, "{\"message\":\"ok\",\"ads\":{\"admob_banner_ad_id\":\"banner-7\",\"admob_full_ad_id\":\"full-7\"}}");
        Robolectric.setupActivity(MainActivity.class);
        // The response comes from a network call on another thread. The loop keeps idling the main
        // looper until the id shows up or ten seconds pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (!"full-7".equals(Constant.full_ad_id) && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("full-7", Constant.full_ad_id);
        assertEquals("banner-7", Constant.banner_ad_id);
        assertEquals("POST /get_ads build_id=com.belvetix.kidsPoems&type=android", requests.get(0));
    }

    @Test
    public void serverErrorKeepsTheDefaultIds() throws Exception {
        serve(500, "{\"ads\":{\"admob_banner_ad_id\":\"banner-7\",\"admob_full_ad_id\":\"full-7\"}}");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        long deadline = System.currentTimeMillis() + 10000;
        while (requests.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The pause gives the failed response time to reach the main looper before idle runs it. A
        // 500 yields a null body, so the ids stay at their defaults and the list still shows five
        // rows.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, requests.size());
        assertEquals(FULL, Constant.full_ad_id);
        assertEquals(BANNER, Constant.banner_ad_id);
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.rvItems)).getChildCount());
    }
}
