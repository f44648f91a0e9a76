package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for the user's profile. Only its title (the manifest's label) is shown so far.
 */
public class profile extends AppCompatActivity {
}
