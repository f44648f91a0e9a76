/*
 * Base class for Robolectric tests that run the app against a loopback HTTP server. Before each
 * test the server starts on a free port and constant.prefix points at it, so every request the app
 * builds goes there. Each test fills answers by endpoint path, drives activities, and reads
 * requests to check what was sent. Volley answers arrive from background threads, so the idle
 * helpers keep running the main looper until a condition or request count is reached. home()
 * builds a signed-in MainActivity with both of its loads done.
 */
package com.as.asmatka;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.ui.MainActivity;
import com.as.asmatka.utils.constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a server inside the test answers each endpoint with the body put in
 * {@link #answers} ("401" answers 401) and records every request as
 * "METHOD /path?query | Authorization | decoded form body".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Keyed by endpoint path without the leading slash, such as "market"; a concurrent map because
     * the server thread reads while the test writes.
     */
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Written by the server thread and read by the test thread, hence the copy-on-write list.
     */
    protected final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Two markets as the backend sends them: KALYAN takes open and close bets, SRIDEVI is closed. */
    protected static final String MARKETS = "{\"status\":true,\"data\":["
            + "{\"name\":\"KALYAN\",\"result\":\"***\",\"is_open\":\"1\",\"open_time\":\"09:15\",\"close_time\":\"14:30\","
            + "\"is_close\":1,\"market_order_id\":\"K-1\",\"market_close\":0,\"isBetOpenEnd\":1,\"isBetCloseEnd\":1,"
            + "\"remainingCloseTime\":3725,\"remainingOpenTime\":600,\"type\":\"main\"},"
            + "{\"name\":\"SRIDEVI\",\"result\":\"147-26-268\",\"is_open\":\"0\",\"open_time\":\"11:00\",\"close_time\":\"12:00\","
            + "\"is_close\":0,\"market_order_id\":\"S-1\",\"market_close\":1,\"isBetOpenEnd\":0,\"isBetCloseEnd\":0,"
            + "\"remainingCloseTime\":0,\"remainingOpenTime\":0,\"type\":\"main\"}]}";

    /**
     * Home info answer in which only status and marqueactive vary; whatsapp is always "919999",
     * the value home() waits for.
     */
    protected static String homeInfo(int status, int marqueactive) {
        return "{\"status\":true,\"data\":{\"status\":" + status + ",\"wallet\":\"1000\",\"homeline\":\"Welcome\","
                + "\"code\":\"R1\",\"is_gateway\":\"0\",\"whatsapp\":\"919999\",\"profilePhoto\":\"\",\"banner\":\"\","
                + "\"banneractive\":0,\"marqueactive\":" + marqueactive + "}}";
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port, which is read back below so that no fixed port is
        // needed.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        // Must be set before any activity sends a request, since ServerList and login read prefix
        // when building each request.
        constant.prefix = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange ex) throws IOException {
        // The whole form body is URL-decoded, so "a=1&b=x%20y" is recorded as "a=1&b=x y".
        String body = URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " | "
                + ex.getRequestHeaders().getFirst("Authorization") + " | " + body);
        // substring(1) drops the leading slash: "/market?x=1" has path "/market" and looks up
        // "market".
        String answer = answers.get(ex.getRequestURI().getPath().substring(1));
        byte[] out = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
        // With no answer the server sends 404 with body "{}"; the answer "401" gives status 401
        // with body "401"; any other answer gives 200.
        ex.sendResponseHeaders(answer == null ? 404 : answer.equals("401") ? 401 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The home screen of a signed-in user, once both of its loads have arrived. */
    protected MainActivity home() throws InterruptedException {
        answers.put("market", MARKETS);
        answers.put("home_info", homeInfo(1, 1));
        signedIn(1, "0");
        // setup() takes the activity through create, start and resume.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Waits until the list has an adapter and the whatsapp value from homeInfo has been
        // stored.
        idleUntil(() -> list.getAdapter() != null && "919999".equals(pref("whatsapp")));
        return a;
    }

    /** A stored session, as login and the home screen leave it. */
    protected static void signedIn(int passwordchange, String wallet) {
        // commit() writes synchronously, so the activity built next already sees this session.
        RuntimeEnvironment.getApplication().getSharedPreferences(constant.prefs, Context.MODE_PRIVATE).edit()
                .putString("token", "tok1").putString("name", "Demo").putString("mobile", "9999999999")
                .putInt("passwordchange", passwordchange).putString("wallet", wallet).commit();
    }

    protected static String pref(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(constant.prefs, Context.MODE_PRIVATE)
                .getString(name, null);
    }

    /** Idles the main looper until cond holds; Volley answers arrive from its own threads. */
    protected static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        // After a 15-second limit, fail throws AssertionError and ends the test.
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives Volley's threads time to post their answers before the next idle.
            Thread.sleep(10);
        }
    }

    /** Waits for count requests, then idles a while longer for their answers. */
    protected void idleUntilRequests(int count) throws InterruptedException {
        // Then 30 rounds of a 10 ms sleep and an idle, about 300 ms, let the answers to those
        // requests reach their listeners.
        idleUntil(() -> requests.size() >= count);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static Intent next(Activity activity) {
        // Returns and removes the next intent that started an activity, or null if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String className(Intent intent) {
        // Throws NullPointerException for an intent with no component.
        return intent.getComponent().getClassName();
    }

    /** Lays a list out so that its rows exist, then returns the view of row position. */
    protected static View row(RecyclerView list, int position) {
        // An exact size of 720 x 4000 pixels gives the list room to create its rows. A position
        // outside the laid-out area has no holder, and the return line then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown TextView whose text is exactly text, or null. */
    protected static TextView findText(View view, String text) {
        // Depth-first: the view itself is checked before its children, and the first match in
        // child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
