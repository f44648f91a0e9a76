package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for the game rates. Only its title (the manifest's label) is shown so far.
 */
public class rate extends AppCompatActivity {
}
