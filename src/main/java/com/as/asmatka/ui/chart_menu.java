package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for the result charts. Only its title (the manifest's label) is shown so far.
 */
public class chart_menu extends AppCompatActivity {
}
