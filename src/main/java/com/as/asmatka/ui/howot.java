package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for how to play. Only its title (the manifest's label) is shown so far.
 */
public class howot extends AppCompatActivity {
}
