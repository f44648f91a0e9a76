/*
 * Drives the login screen by filling mobile and password and pressing submit. An accepted answer
 * must store token, name and mobile and move to MainActivity; a refused one must show the server
 * message, store nothing and start nothing.
 */
package com.as.asmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.as.asmatka.ui.MainActivity;
import com.as.asmatka.ui.login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    /**
     * Builds a fresh login activity for each call; the answer is handled later, so callers wait on
     * a preference or a toast before asserting.
     */
    private login submit(String mobile, String password) throws InterruptedException {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        ((EditText) screen.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    @Test
    public void loginStoresSessionAndOpensHome() throws Exception {
        answers.put("login", "{\"status\":true,\"message\":\"ok\",\"token\":\"abc\",\"name\":\"Demo\",\"mobile\":\"9999999999\"}");
        login screen = submit("9999999999", "123456");
        // The token preference appears only once the answer has been handled, so it serves as the
        // wait condition.
        idleUntil(() -> pref("token") != null);
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /login"));
        // The form fields are checked with contains, so their order in the body does not matter.
        assertTrue(requests.get(0), requests.get(0).contains("mobile=9999999999") && requests.get(0).contains("password=123456"));
        assertEquals("abc", pref("token"));
        assertEquals("Demo", pref("name"));
        assertEquals("9999999999", pref("mobile"));
        assertEquals(MainActivity.class.getName(), className(next(screen)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedLoginShowsServerMessage() throws Exception {
        answers.put("login", "{\"status\":false,\"message\":\"Invalid mobile number or password\"}");
        login screen = submit("9999999999", "wrong");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertNull(pref("token"));
        // No intent is recorded, so a refused login keeps the user on this screen.
        assertNull(next(screen));
    }
}
