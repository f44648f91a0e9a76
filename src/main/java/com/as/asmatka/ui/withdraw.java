package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for withdrawing from the wallet. Only its title (the manifest's label) is shown so far.
 */
public class withdraw extends AppCompatActivity {
}
