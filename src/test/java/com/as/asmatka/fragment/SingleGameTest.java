/*
 * Checks the single-number game screen, GamePlay with the SingleGame fragment in its container.
 * Numbers are added as rows from the number and amount fields or from the grid, held in the
 * fragment's fillnumber, fillamount and fillmarket lists, checked against the minimum and the
 * wallet, and sent as one POST to bet. The open or close session comes from the is_open and
 * is_close extras and sets the radio buttons, the type spinner and the countdown. A refused answer
 * keeps the rows, a success clears them, and a 401 returns to login.
 */
package com.as.asmatka.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.AppTest;
import com.as.asmatka.R;
import com.as.asmatka.ui.GamePlay;
import com.as.asmatka.ui.MainActivity;
import com.as.asmatka.ui.PlayScreen;
import com.as.asmatka.ui.login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SingleGameTest extends AppTest {
    /**
     * Answer body for a successful bet; the toast text is used as the wait condition.
     */
    private static final String PLACED = "{\"status\":true,\"message\":\"Bet placed successfully\"}";

    /** GamePlay as a market row opens it: KALYAN with 600 s of open and 7200 s of close betting left. */
    private static GamePlay game(String isOpen, String isClose) {
        return started(market(isOpen, isClose));
    }

    /**
     * Builds the intent a home market row sends; the times are in seconds, so 600 shows as 10:00
     * and 7200 as 02:00:00 in the countdown patterns below.
     */
    private static Intent market(String isOpen, String isClose) {
        return new Intent(RuntimeEnvironment.getApplication(), GamePlay.class).putExtra("market", "KALYAN")
                .putExtra("type", "main").putExtra("is_open", isOpen).putExtra("is_close", isClose)
                .putExtra("market_order_id", "K-1").putExtra("open_bet_time", 600).putExtra("close_bet_time", 7200);
    }

    private static GamePlay started(Intent intent) {
        GamePlay game = Robolectric.buildActivity(GamePlay.class, intent).setup().get();
        // Idling lets the fragment attach and the first countdown text be set before tests read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static SingleGame fragment(GamePlay game) {
        // Tests read the fragment's lists directly to see which rows are pending.
        return (SingleGame) game.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Numbers are comma-separated; each becomes one row with the same amount.
     */
    private static void add(GamePlay game, String numbers, String amount) {
        ((EditText) game.findViewById(R.id.multiinput)).setText(numbers);
        ((EditText) game.findViewById(R.id.mul_amount)).setText(amount);
        game.findViewById(R.id.add).performClick();
    }

    private static String countdown(GamePlay game) {
        return ((TextView) game.findViewById(R.id.remaining_time)).getText().toString();
    }

    @Test
    public void playMarketFromHomeAndSubmitBet() throws Exception {
        answers.put("bet", PLACED);
        MainActivity home = home();
        row(home.findViewById(R.id.recyclerview), 0).findViewById(R.id.play_game).performClick();
        PlayScreen screen = Robolectric.buildActivity(PlayScreen.class, next(home)).setup().get();
        assertEquals("KALYAN", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        screen.findViewById(R.id.main_single).performClick();
        GamePlay game = started(next(screen));
        // Starting from a home row, the open session is active, and its time left is under an
        // hour, hence the "00:" prefix.
        assertTrue(countdown(game), countdown(game).startsWith("Open time left 00:"));

        // "1,5" at 50 gives two rows, which are sent as parallel comma lists: number=1,5,
        // amount=50,50, types=OPEN,OPEN.
        add(game, "1,5", "50");
        RecyclerView rows = game.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getChildCount());
        game.findViewById(R.id.submit).performClick();
        idleUntil(() -> "Bet placed successfully".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // A successful answer empties the visible rows and both fragment lists.
        assertEquals(0, rows.getChildCount());
        String bet = requests.get(requests.size() - 1);
        assertTrue(bet, bet.startsWith("POST /bet | Bearer tok1 | "));
        for (String field : new String[] {"number=1,5", "amount=50,50", "market=KALYAN", "game=single", "types=OPEN,OPEN",
                "market_order_id=K-1"}) {
            assertTrue(bet, bet.contains(field));
        }
        assertTrue(fragment(game).fillnumber.isEmpty());
        assertTrue(fragment(game).fillamount.isEmpty());
    }

    @Test
    public void addRejectsInvalidNumbersAndEmptyFields() throws Exception {
        GamePlay game = game("1", "1");
        // The whole input is refused because of 12, the valid 1 included, and the dialog names the
        // bad number while the field keeps the text.
        add(game, "1,12", "20");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid number: 12 Please enter Valid number !",
                ((TextView) error.findViewById(R.id.textMessage)).getText().toString());
        assertEquals("1,12", ((EditText) game.findViewById(R.id.multiinput)).getText().toString());
        add(game, "", "20");
        assertEquals("Please enter number and amount", ShadowToast.getTextOfLatestToast());
        // Neither refused add left a row in the fragment.
        assertTrue(fragment(game).fillnumber.isEmpty());
        game.findViewById(R.id.submit).performClick();
        // Submitting with no rows gives its own toast before any amount or wallet check.
        assertEquals("Please place a bet first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitChecksMinimumWalletAndKeepsRefusedRows() throws Exception {
        // The second signedIn argument is the wallet balance, as the checks below show with 100
        // and then 120.
        signedIn(1, "100");
        answers.put("bet", "{\"status\":false,\"message\":\"Betting is closed for this session\"}");
        GamePlay small = game("1", "1");
        // One row of 5 totals less than 10, so submit stops at the minimum check.
        add(small, "3", "5");
        small.findViewById(R.id.submit).performClick();
        assertEquals("Minimum bet amount is 10 INR", ShadowToast.getTextOfLatestToast());

        GamePlay game = game("1", "1");
        // Two rows of 60 need 120 against a wallet of 100, so an alert is shown and no request is
        // sent.
        add(game, "1,2", "60");
        game.findViewById(R.id.submit).performClick();
        assertEquals("You don't have enough wallet balance to place this bet, Recharge your wallet to play",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(requests.isEmpty());

        // With exactly 120 the same rows are sent, so a balance equal to the total is enough; the
        // refused answer then leaves both rows in place.
        signedIn(1, "120");
        game.findViewById(R.id.submit).performClick();
        idleUntil(() -> "Betting is closed for this session".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, fragment(game).fillnumber.size());
    }

    @Test
    public void closeOnlyMarketLocksTheCloseSession() throws Exception {
        // With is_open 0 the open choice is disabled and the close session is selected.
        GamePlay game = game("0", "1");
        assertFalse(((RadioButton) game.findViewById(R.id.open_radio)).isEnabled());
        assertTrue(((RadioButton) game.findViewById(R.id.close_radio)).isChecked());
        assertEquals("CLOSE", ((Spinner) game.findViewById(R.id.type)).getSelectedItem());
        // 7200 seconds shows as 02:00:00, or as 01:59:5x if a few seconds pass first.
        assertTrue(countdown(game).matches("Close time left (02:00:00|01:59:5.)"));
        add(game, "4", "20");
        // Rows added while the close session is selected carry CLOSE as their type.
        assertEquals(List.of("CLOSE"), fragment(game).fillmarket);
    }

    @Test
    public void sessionChoiceRestartsTheCountdown() throws Exception {
        GamePlay game = game("1", "1");
        assertTrue(countdown(game).matches("Open time left 00:(10:00|09:5.)"));
        // Choosing close restarts the countdown from close_bet_time instead of open_bet_time.
        game.findViewById(R.id.close_radio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(countdown(game).matches("Close time left (02:00:00|01:59:5.)"));
    }

    @Test
    public void gridAmountsAreBetWithAddedRows() throws Exception {
        signedIn(1, "1000");
        answers.put("bet", PLACED);
        GamePlay game = game("1", "1");
        // Row 3 of the grid maps to number 3, as the sent number list shows; a grid amount of 0
        // adds no row.
        RecyclerView grid = game.findViewById(R.id.recyclerview2);
        EditText three = row(grid, 3).findViewById(R.id.amount);
        EditText four = row(grid, 4).findViewById(R.id.amount);
        shadowOf(Looper.getMainLooper()).idle();
        three.setText("30");
        four.setText("0");
        // Idling after the edits lets the grid changes reach the fragment's lists before add is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        add(game, "5", "20");
        game.findViewById(R.id.submit).performClick();
        idleUntil(() -> "Bet placed successfully".equals(ShadowToast.getTextOfLatestToast()));
        String bet = requests.get(requests.size() - 1);
        // The grid entry for 3 comes before the added row for 5 in every parallel list.
        for (String field : new String[] {"number=3,5", "amount=30,20", "types=OPEN,OPEN"}) {
            assertTrue(bet, bet.contains(field));
        }
        ((EditText) row(grid, 3).findViewById(R.id.amount)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(game).fillnumber.isEmpty());
    }

    @Test
    public void leavingBeforeTheAnswerStillShowsItAndStopsTheGrid() throws Exception {
        signedIn(1, "1000");
        answers.put("bet", PLACED);
        // The controller is kept so the activity can be paused, stopped and destroyed while the
        // bet request is still pending.
        ActivityController<GamePlay> controller = Robolectric.buildActivity(GamePlay.class, market("1", "1")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SingleGame fragment = fragment(controller.get());
        add(controller.get(), "7", "10");
        controller.get().findViewById(R.id.submit).performClick();
        controller.pause().stop().destroy();
        // The toast still appears after destroy, so the answer is handled without the activity.
        idleUntil(() -> "Bet placed successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A package-scoped ACTION_MAIN broadcast with number and amount extras, sent after
        // destroy, must leave the fragment's list empty, so the fragment no longer takes grid
        // updates.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MAIN)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("number", "3").putExtra("amount", "30"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.fillnumber.isEmpty());
    }

    @Test
    public void unauthorizedBetGoesBackToLogin() throws Exception {
        signedIn(1, "1000");
        answers.put("bet", "401");
        GamePlay game = game("1", "1");
        add(game, "7", "10");
        game.findViewById(R.id.submit).performClick();
        // A 401 answer to the bet finishes the game screen, and the intent it leaves behind opens
        // login.
        idleUntil(game::isFinishing);
        assertEquals(login.class.getName(), className(next(game)));
    }
}
