/*
 * Opens one market's game. It reads the market and its session flags from the starting intent into
 * public static fields, then puts a SingleGame fragment into the container. Because those fields
 * are static, they describe the last GamePlay created and are overwritten by each new one. A
 * caller passes the chosen session to startCountdownTimer, which shows the seconds left as
 * hh:mm:ss and restarts on every call. The timer is cancelled when the activity is destroyed.
 */
package com.as.asmatka.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.as.asmatka.R;
import com.as.asmatka.fragment.SingleGame;

import java.util.Locale;

/**
 * Hosts the game fragment for one market. The market's data is kept in static fields that the
 * fragment reads, and a countdown shows the time left for the selected session.
 */
public class GamePlay extends AppCompatActivity {
    // "1" while that session takes bets. A market opened from the bazar list carries only its name
    // and type; its close time had not passed, so it is played in the close session.
    public static String is_open = "0", is_close = "1", market = "", market_order_id = "";
    /**
     * Seconds left for each session as given in the intent, or -1 when the extra is absent.
     */
    int open_bet_time, close_bet_time;
    TextView remaining_time;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        Intent intent = getIntent();
        market = intent.getStringExtra("market");
        // extra() substitutes defaults for missing strings, so an intent without flags gives
        // is_open "0" and is_close "1". market gets no default and is null when absent, and
        // setTitle then receives that null.
        is_open = extra(intent, "is_open", "0");
        is_close = extra(intent, "is_close", "1");
        market_order_id = extra(intent, "market_order_id", "");
        // -1: the market (one from the bazar list) came without that session's seconds.
        open_bet_time = intent.getIntExtra("open_bet_time", -1);
        close_bet_time = intent.getIntExtra("close_bet_time", -1);
        setTitle(market);
        remaining_time = findViewById(R.id.remaining_time);
        // Only the first creation adds the fragment; after a recreation the fragment manager
        // restores the existing one, and replacing it again would discard it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SingleGame()).commit();
        }
    }

    private static String extra(Intent intent, String name, String missing) {
        String value = intent.getStringExtra(name);
        return value == null ? missing : value;
    }

    /**
     * Counts down the seconds left in the open or close session, replacing any running count. A
     * session whose seconds were not given shows no countdown.
     */
    public void startCountdownTimer(boolean open) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long seconds = open ? open_bet_time : close_bet_time;
        // -1 blanks the text, so a countdown left from the other session does not stay on screen
        // after switching.
        if (seconds < 0) {
            remaining_time.setText("");
            return;
        }
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated; hours are not capped at 24.
                long s = millisUntilFinished / 1000;
                // Example: 3725 seconds gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 125 %
                // 60 = 5 seconds, shown as "01:02:05".
                remaining_time.setText(String.format(Locale.getDefault(), "%s time left %02d:%02d:%02d",
                        open ? "Open" : "Close", s / 3600, (s % 3600) / 60, s % 60));
            }

            @Override
            public void onFinish() {
                remaining_time.setText((open ? "Open" : "Close") + " betting closed");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks that would otherwise keep writing to the destroyed activity's view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
