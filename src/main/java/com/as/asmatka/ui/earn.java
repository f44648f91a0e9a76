package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for referring friends. Only its title (the manifest's label) is shown so far.
 */
public class earn extends AppCompatActivity {
}
