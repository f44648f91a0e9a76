/*
 * Checks the play-hisab screen, which lists market groups and, nested inside each, the bets of
 * that group. Deleting a bet is allowed only while its session is still running: allowed deletes
 * send betdelete and reload the list, refused ones only toast. An answer that cannot be read ends
 * in the generic error toast.
 */
package com.as.asmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.asmatka.ui.MainActivity;
import com.as.asmatka.ui.PlayHisab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PlayHisabTest extends AppTest {
    /**
     * Builds one bet entry with a fixed amount of 10; openStatus and closeStatus fill isBetOpenEnd
     * and isBetCloseEnd, which decide whether the bet can be deleted.
     */
    private static String bet(int id, String type, String number, int openStatus, int closeStatus) {
        return "{\"id\":" + id + ",\"bet_type\":\"" + type + "\",\"bet_number\":\"" + number + "\",\"bet_amount\":\"10\","
                + "\"win_amount\":\"0\",\"bet_game\":\"single\",\"date\":\"16-12-2026 10:00\","
                + "\"isBetOpenEnd\":" + openStatus + ",\"isBetCloseEnd\":" + closeStatus + "}";
    }

    /**
     * One KALYAN group whose order id has spaces around it, and three bets: 7 is OPEN with both
     * flags 1, 8 is lower-case open with its open flag 0, and 9 is CLOSE with both flags 0. Only 7
     * may be deleted, so a flag of 0 marks a finished session, and "open" is matched without
     * regard to case.
     */
    private static final String HISAB = "{\"status\":true,\"data\":[{\"market_name\":\"KALYAN\",\"market_order_id\":\" K-1 \","
            + "\"bet_amount\":30,\"date\":\"16-12-2026\",\"win_transaction_sum_amount\":0,\"details\":["
            + bet(7, "OPEN", "1", 1, 1) + "," + bet(8, "open", "2", 0, 1) + "," + bet(9, "CLOSE", "3", 0, 0) + "]}]}";

    /**
     * Waits for the group list, checks the group header, where the order id shows trimmed and the
     * amount 30 as "30", and returns the nested list that holds the bets.
     */
    private RecyclerView bets(PlayHisab screen) throws InterruptedException {
        RecyclerView groups = screen.findViewById(R.id.recyclerview);
        idleUntil(() -> groups.getAdapter() != null);
        View group = row(groups, 0);
        assertEquals("KALYAN", ((TextView) group.findViewById(R.id.tvMarketName)).getText().toString());
        assertEquals("K-1", ((TextView) group.findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals("30", ((TextView) group.findViewById(R.id.BetAmount)).getText().toString());
        return group.findViewById(R.id.childRecyclerView);
    }

    @Test
    public void hisabFromHomeListsBetsAndDeletesOne() throws Exception {
        MainActivity home = home();
        answers.put("game_playhisab", HISAB);
        answers.put("betdelete", "{\"status\":true}");
        home.findViewById(R.id.hisab_play).performClick();
        PlayHisab screen = Robolectric.buildActivity(PlayHisab.class, next(home)).setup().get();
        View first = row(bets(screen), 0);
        assertEquals("1 / 10", ((TextView) first.findViewById(R.id.bet_amt)).getText().toString());
        // Bet type and game are upper-cased and joined by a slash, followed by a newline and the
        // bet date.
        assertEquals("OPEN/SINGLE\n16-12-2026 10:00", ((TextView) first.findViewById(R.id.market_id)).getText().toString());

        int before = requests.size();
        first.findViewById(R.id.sn_id).performClick();
        // An allowed delete sends betdelete and then reloads the hisab, so two new requests are
        // awaited; counting from before skips the requests made by home.
        idleUntil(() -> requests.size() >= before + 2);
        assertEquals("GET /betdelete?id=7 | Bearer tok1 | ", requests.get(before));
        assertTrue(requests.get(before + 1).startsWith("GET /game_playhisab "));
    }

    @Test
    public void deleteIsRefusedOnceTheBetsSessionIsClosedAndReportsAnUnreadableAnswer() throws Exception {
        // Signing in without home leaves the hisab load as the only request made so far.
        signedIn(1, "0");
        answers.put("game_playhisab", HISAB);
        RecyclerView bets = bets(Robolectric.buildActivity(PlayHisab.class).setup().get());
        row(bets, 1).findViewById(R.id.sn_id).performClick();
        assertEquals("Open Bet Market is closed", ShadowToast.getTextOfLatestToast());
        row(bets, 2).findViewById(R.id.sn_id).performClick();
        assertEquals("Close/Jodi Bet Market is closed", ShadowToast.getTextOfLatestToast());
        // After the two refusals only the initial hisab GET has been sent, so refused deletes
        // never reach the network.
        idleUntilRequests(1);
        assertEquals(1, requests.size());

        // A body that is not JSON makes the delete end in the generic error toast.
        answers.put("betdelete", "Server error");
        row(bets, 0).findViewById(R.id.sn_id).performClick();
        idleUntil(() -> "Something went wrong !".equals(ShadowToast.getTextOfLatestToast()));
    }
}
