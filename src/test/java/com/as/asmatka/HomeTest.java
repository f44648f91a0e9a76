/*
 * Runs MainActivity under Robolectric with the server answers set in the answers map, then checks
 * what the home screen shows and stores. It covers the wallet, market list, marquee and
 * preferences after the first load, a pull-to-refresh that sends the requests again, the per-row
 * countdown and the play or closed choice, and the forced password-change dialog. It also covers
 * the hand-over to login for a disabled account or a 401. Each test either calls home() or seeds
 * answers and calls signedIn before building the activity. It then waits on the recorded requests
 * or on a toast before asserting, because the answers are handled after setup returns.
 */
package com.as.asmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.as.asmatka.ui.MainActivity;
import com.as.asmatka.ui.PlayScreen;
import com.as.asmatka.ui.login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class HomeTest extends AppTest {
    /**
     * Returns the displayed text of the view with this id under parent; the cast throws if that id
     * is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeLoadsMarketsWalletAndRefreshes() throws Exception {
        MainActivity a = home();
        assertEquals("₹ 1000", text(a.getWindow().getDecorView(), R.id.wallet));
        // Recorded requests read "METHOD /path | Bearer token | body", so the empty text after the
        // last separator is a GET with no body.
        assertTrue(requests.contains("GET /market | Bearer tok1 | "));
        assertTrue(requests.contains("GET /home_info | Bearer tok1 | "));
        // Two adapter items match the two entries of the market answer: one open, one closed, as
        // the next test shows.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.swiperefresh).getVisibility());
        assertEquals("Welcome", text(a.getWindow().getDecorView(), R.id.marquee));
        assertEquals("1000", pref("wallet"));
        assertEquals("919999", pref("whatsapp"));

        SwipeRefreshLayout swipe = a.findViewById(R.id.swiperefresh);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called directly, the same path a pull
        // takes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The first load sent two requests, so waiting for four lets the refresh finish before the
        // market GETs are counted.
        idleUntilRequests(4);
        assertEquals(2, requests.stream().filter(r -> r.startsWith("GET /market ")).count());
    }

    @Test
    public void marketRowsShowTimesCountdownAndPlayOrClosed() throws Exception {
        MainActivity a = home();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        View open = row(list, 0);
        // The run of spaces between the two times is part of the rendered string.
        assertEquals("Open : 09:15 AM            Close : 02:30 PM", text(open, R.id.time));
        // The seconds may be 00 to 05 because a few seconds can pass before the row binds; after
        // the ten-second advance, 01h:02m:00s to 01h:02m:05s becomes 01h:01m:50s to 01h:01m:55s,
        // the window checked below.
        assertTrue(text(open, R.id.remaning).matches("01h:02m:0[0-5]s"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Rebinding row 0 makes it render the advanced time, and the row view is fetched again
        // because rebinding may hand back a new view.
        list.getAdapter().notifyItemChanged(0);
        open = row(list, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(text(open, R.id.remaning), text(open, R.id.remaning).matches("01h:01m:5[0-5]s"));
        View closed = row(list, 1);
        // A closed market shows a fixed "00:00" instead of a running countdown.
        assertEquals("00:00", text(closed, R.id.remaning));

        closed.findViewById(R.id.play_game).performClick();
        assertEquals("Market Already Closed", ShadowToast.getTextOfLatestToast());
        // The closed row only toasts and starts nothing, so no next intent is recorded.
        assertNull(next(a));
        open.findViewById(R.id.play_game).performClick();
        Intent play = next(a);
        assertEquals(PlayScreen.class.getName(), className(play));
        assertEquals("KALYAN", play.getStringExtra("market"));
        assertEquals("1", play.getStringExtra("is_open"));
        assertEquals("K-1", play.getStringExtra("market_order_id"));
        // 3715 seconds is 1 h 01 m 55 s, the same remaining time the row shows after the
        // ten-second advance.
        assertEquals(3715, play.getIntExtra("close_bet_time", 0));
    }

    @Test
    public void badMarketEntryShowsErrorAndNoList() throws Exception {
        // Dropping remainingCloseTime from one entry makes the market answer fail to parse, so the
        // screen shows the generic error, sets no adapter and hides the swipe layout.
        answers.put("market", MARKETS.replace("\"remainingCloseTime\":0,", ""));
        answers.put("home_info", homeInfo(1, 1));
        signedIn(1, "0");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntilRequests(2);
        idleUntil(() -> "Something went wrong !".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter());
        assertEquals(View.GONE, a.findViewById(R.id.swiperefresh).getVisibility());
    }

    @Test
    public void passwordDialogChecksInputThenChangesPassword() throws Exception {
        answers.put("market", MARKETS);
        answers.put("home_info", homeInfo(1, 1));
        answers.put("passwordnew", "{\"status\":false}");
        // A first signedIn argument of 0, unlike in the other tests, makes the home screen open
        // the password dialog; after a successful change the passwordchange preference reads 1.
        signedIn(0, "0");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing the main looper one second lets startup work run before the latest dialog is
        // fetched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Each case is new password, confirmation and expected toast, in the order the checks run:
        // empty new password, fewer than six characters, empty confirmation, mismatch.
        String[][] cases = {{"", "", "Please enter new password"}, {"abc12", "", "Password must be at least 6 characters long"},
                {"abc123", "", "Please confirm your new password"}, {"abc123", "abc124", "Passwords do not match"}};
        for (String[] c : cases) {
            ((TextView) dialog.findViewById(R.id.etNewPassword)).setText(c[0]);
            ((TextView) dialog.findViewById(R.id.etConfirmPassword)).setText(c[1]);
            dialog.findViewById(R.id.btnChangePassword).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Nothing was sent, neither by the refused inputs nor by startup; the market load only
        // follows a successful change, as the wait below relies on.
        assertTrue(requests.isEmpty());

        ((TextView) dialog.findViewById(R.id.etConfirmPassword)).setText(" abc123 ");
        dialog.findViewById(R.id.btnChangePassword).performClick();
        // A status false answer keeps the dialog open and only shows the failure toast.
        idleUntil(() -> "Failed to change password!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        answers.put("passwordnew", "{\"status\":true}");
        dialog.findViewById(R.id.btnChangePassword).performClick();
        // The market GET goes out only after the change succeeds, which makes it the signal to
        // stop waiting; request 0 is the refused attempt and request 1 the accepted one.
        idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith("GET /market ")));
        assertTrue(requests.get(1).startsWith("POST /passwordnew | Bearer tok1 | password=abc123"));
        assertFalse(dialog.isShowing());
        assertEquals(1, a.getSharedPreferences(com.as.asmatka.utils.constant.prefs, 0).getInt("passwordchange", 0));
    }

    @Test
    public void homeInfoHidesMarqueeAndSendsDisabledAccountToLogin() throws Exception {
        answers.put("market", MARKETS);
        // With these two calls, homeInfo's second argument at 0 hides the marquee and its first
        // argument at 0 reports a disabled account.
        answers.put("home_info", homeInfo(1, 0));
        signedIn(1, "0");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting on the wallet preference gives the home_info answer time to be applied before
        // visibility is checked.
        idleUntil(() -> "1000".equals(pref("wallet")));
        assertEquals(View.GONE, a.findViewById(R.id.marquee).getVisibility());
        assertNull(next(a));

        answers.put("home_info", homeInfo(0, 1));
        // A second activity on the same session gets the disabled-account answer, so it clears the
        // token, toasts and finishes with an intent to login.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> b.isFinishing());
        assertEquals("Your account temporarily disabled by admin", ShadowToast.getTextOfLatestToast());
        assertNull(pref("token"));
        assertEquals(login.class.getName(), className(next(b)));
    }

    @Test
    public void unauthorizedGoesBackToLogin() throws Exception {
        answers.put("market", "401");
        answers.put("home_info", "401");
        signedIn(1, "0");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With both endpoints answering 401 the activity finishes, and the intent it leaves behind
        // opens login.
        idleUntil(a::isFinishing);
        assertEquals(login.class.getName(), className(next(a)));
    }
}
