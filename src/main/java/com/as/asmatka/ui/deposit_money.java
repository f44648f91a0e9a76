package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for adding money to the wallet. Only its title (the manifest's label) is shown so far.
 */
public class deposit_money extends AppCompatActivity {
}
