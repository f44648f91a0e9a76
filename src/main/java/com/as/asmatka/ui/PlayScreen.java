/*
 * Shows one market's name from the starting intent and opens GamePlay when "Single" is tapped.
 * Every extra this screen received is forwarded, so GamePlay sees the same market, flags and
 * times.
 */
package com.as.asmatka.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.as.asmatka.R;

/**
 * A market's play screen: its name and the games it offers. "Single" opens GamePlay with the
 * market's extras as they came.
 */
public class PlayScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_screen);
        String market = getIntent().getStringExtra("market");
        setTitle(market);
        ((TextView) findViewById(R.id.name)).setText(market);
        // putExtras(getIntent()) copies all extras, not only "market". An extra missing here stays
        // missing in GamePlay, which then falls back to its defaults.
        findViewById(R.id.main_single).setOnClickListener(v ->
                startActivity(new Intent(this, GamePlay.class).putExtras(getIntent())));
    }
}
