package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for the user's winnings ledger. Only its title (the manifest's label) is shown so far.
 */
public class ledger extends AppCompatActivity {
}
