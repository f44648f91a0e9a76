/*
 * Checks the list screens reached from home and the path a bet takes from a list to the game
 * screen. The bazar list decides play or closed from each market's times, and its play intent
 * passes through PlayScreen into GamePlay. The played-games list opens from the bottom bar and
 * formats each bet. A 401 sends the list back to login. Each next screen is built from the intent
 * the previous one recorded, so extras travel as they do in the app.
 */
package com.as.asmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.ui.GamePlay;
import com.as.asmatka.ui.MainActivity;
import com.as.asmatka.ui.PlayScreen;
import com.as.asmatka.ui.bazar;
import com.as.asmatka.ui.login;
import com.as.asmatka.ui.transactions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ListsTest extends AppTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the screen's list once an adapter is set, which marks that the list answer has been
     * handled.
     */
    private static RecyclerView loaded(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void bazarPlaysOpenMarketsUntilTheirCloseTime() throws Exception {
        MainActivity home = home();
        // KALYAN runs from 12:00 AM to 11:59 PM, so it is open at any time of day, while SRIDEVI
        // opens and closes at 12:00 AM and is never open; the result therefore does not depend on
        // the clock.
        answers.put("market_list", "{\"status\":true,\"data\":["
                + "{\"name\":\"KALYAN\",\"type\":\"main\",\"open_time\":\"12:00 AM\",\"close_time\":\"11:59 PM\"},"
                + "{\"name\":\"SRIDEVI\",\"type\":\"main\",\"open_time\":\"12:00 AM\",\"close_time\":\"12:00 AM\"}]}");
        home.findViewById(R.id.gameplayed_view).performClick();
        bazar screen = Robolectric.buildActivity(bazar.class, next(home)).setup().get();
        RecyclerView list = loaded(screen);
        View open = row(list, 0);
        View closed = row(list, 1);
        assertEquals("KALYAN", text(open, R.id.name));
        assertEquals("12:00 AM - 11:59 PM", text(open, R.id.time));
        assertEquals("Play", text(open, R.id.play));
        assertEquals("Closed", text(closed, R.id.play));

        // The closed row only toasts and starts nothing, so the next intent read below comes from
        // the open row.
        closed.findViewById(R.id.play).performClick();
        assertEquals("Market Already Closed", ShadowToast.getTextOfLatestToast());
        open.findViewById(R.id.play).performClick();
        Intent play = next(screen);
        assertEquals(PlayScreen.class.getName(), className(play));
        assertEquals("main", play.getStringExtra("type"));
        // PlayScreen and then GamePlay are built from the recorded intents, so the type and market
        // set by bazar reach the game.
        PlayScreen choice = Robolectric.buildActivity(PlayScreen.class, play).setup().get();
        choice.findViewById(R.id.main_single).performClick();
        GamePlay game = Robolectric.buildActivity(GamePlay.class, next(choice)).setup().get();
        // GamePlay.market is a static field, so it holds the market of the last game started.
        assertEquals("KALYAN", GamePlay.market);
        // Started from the bazar list, the game opens on the close session with open disabled, and
        // after idling its countdown is still empty.
        assertTrue(((RadioButton) game.findViewById(R.id.close_radio)).isChecked());
        assertFalse(((RadioButton) game.findViewById(R.id.open_radio)).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) game.findViewById(R.id.remaining_time)).getText().toString());
    }

    @Test
    public void playedGamesFromBottomBar() throws Exception {
        MainActivity home = home();
        answers.put("game_transaction", "{\"status\":true,\"data\":[{\"amount\":\"50\",\"date\":\"16-12-2026 10:00\","
                + "\"market\":\"KALYAN\",\"bet_number\":\"5\",\"bet_type\":\"open\",\"bet_game\":\"single\"}]}");
        // The bottom-bar item is found by its label text.
        findText(home.findViewById(R.id.bottom_app_bar), "Gameh").performClick();
        View played = row(loaded(Robolectric.buildActivity(transactions.class, next(home)).setup().get()), 0);
        assertEquals("16-12-2026 10:00", text(played, R.id.date));
        // The row joins market, bet_type and the upper-cased bet_game with " / ", and the next
        // line joins bet_number and amount the same way.
        assertEquals("KALYAN / open / SINGLE", text(played, R.id.market));
        assertEquals("5 / 50", text(played, R.id.total));
        assertTrue(requests.contains("GET /game_transaction | Bearer tok1 | "));
    }

    @Test
    public void unauthorizedListGoesBackToLogin() throws Exception {
        // Signs in without loading home, so bazar is built with no intent and its market_list
        // request is the first one.
        signedIn(1, "0");
        answers.put("market_list", "401");
        bazar screen = Robolectric.buildActivity(bazar.class).setup().get();
        idleUntil(screen::isFinishing);
        assertEquals(login.class.getName(), className(next(screen)));
    }
}
