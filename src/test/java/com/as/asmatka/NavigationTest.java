/*
 * Checks that every home-screen entry point starts its activity and that each target screen can be
 * built from the intent home records. The sidebar opens from the bottom bar and closes with its
 * back control. The WhatsApp button builds a chat link from the stored number, and logout clears
 * the session and returns to login. All tests start from home(), so the entries see a loaded home
 * screen.
 */
package com.as.asmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.as.asmatka.ui.ChangePassword;
import com.as.asmatka.ui.Contact;
import com.as.asmatka.ui.MainActivity;
import com.as.asmatka.ui.PlayHisab;
import com.as.asmatka.ui.bazar;
import com.as.asmatka.ui.chart_menu;
import com.as.asmatka.ui.deposit_money;
import com.as.asmatka.ui.earn;
import com.as.asmatka.ui.howot;
import com.as.asmatka.ui.ledger;
import com.as.asmatka.ui.login;
import com.as.asmatka.ui.profile;
import com.as.asmatka.ui.rate;
import com.as.asmatka.ui.transactions;
import com.as.asmatka.ui.withdraw;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavigationTest extends AppTest {
    /** Clicks view, checks that it starts target, and opens that screen from the intent. */
    private static void opens(MainActivity a, View view, Class<? extends Activity> target) {
        // Each click records exactly one intent, which next(a) takes before the following entry is
        // clicked.
        view.performClick();
        Intent intent = next(a);
        assertEquals(target.getName(), className(intent));
        // Building the target from the recorded intent runs its full setup with the extras home
        // sent, so a crash there fails the test, and a non-empty title shows setup finished.
        Activity screen = Robolectric.buildActivity(target, intent).setup().get();
        assertFalse(screen.getTitle().toString().isEmpty());
    }

    @Test
    public void sidebarBottomBarAndWalletCardsOpenTheirScreens() throws Exception {
        MainActivity a = home();
        View sidebar = a.findViewById(R.id.sidebar);
        // The sidebar starts hidden; the "Home" item of the bottom bar shows it, filled with the
        // stored name, and backsidebar hides it again.
        assertEquals(View.GONE, sidebar.getVisibility());
        findText(a.findViewById(R.id.bottom_app_bar), "Home").performClick();
        assertEquals(View.VISIBLE, sidebar.getVisibility());
        assertEquals("Demo", ((android.widget.TextView) sidebar.findViewById(R.id.name)).getText().toString());
        a.findViewById(R.id.backsidebar).performClick();
        assertEquals(View.GONE, sidebar.getVisibility());

        // Each pair maps a home view id to the activity it must start; wallet1 and wallet2 lead to
        // the same screens as the deposit and withdrawal cards.
        Object[][] entries = {{R.id.walletnew_view, deposit_money.class}, {R.id.gameplayed_view, bazar.class},
                {R.id.withdrawal_view, withdraw.class}, {R.id.statement_view, transactions.class},
                {R.id.mywinning_view, ledger.class}, {R.id.hisab_play, PlayHisab.class},
                {R.id.gameresult_view, chart_menu.class}, {R.id.profile_view, profile.class}, {R.id.rate_view, rate.class},
                {R.id.hottoplay_view, howot.class}, {R.id.invite_view, earn.class}, {R.id.enquery_view, Contact.class},
                {R.id.change_password, ChangePassword.class}, {R.id.wallet1, deposit_money.class},
                {R.id.wallet2, withdraw.class}};
        for (Object[] entry : entries) {
            opens(a, a.findViewById((Integer) entry[0]), (Class<? extends Activity>) entry[1]);
        }
        // Bottom-bar items have no ids used here, so they are found by their label text.
        Object[][] items = {{"Gameh", transactions.class}, {"refer", earn.class}, {"games", PlayHisab.class}};
        for (Object[] item : items) {
            opens(a, findText(a.findViewById(R.id.bottom_app_bar), (String) item[0]), (Class<? extends Activity>) item[1]);
        }
    }

    @Test
    public void whatsappButtonOpensChatWithStoredNumber() throws Exception {
        MainActivity a = home();
        a.findViewById(R.id.fab_scan).performClick();
        Intent chat = next(a);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The phone parameter is the number saved in the whatsapp preference.
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=919999&text="));
    }

    @Test
    public void logoutClearsSessionAndGoesToLogin() throws Exception {
        MainActivity a = home();
        // Logout clears token and wallet before returning, so no waiting is needed before the
        // checks.
        a.findViewById(R.id.logout).performClick();
        assertNull(pref("token"));
        assertNull(pref("wallet"));
        assertEquals(login.class.getName(), className(next(a)));
        assertTrue(a.isFinishing());
    }
}
