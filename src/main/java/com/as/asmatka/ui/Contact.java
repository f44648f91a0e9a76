package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for contacting support. Only its title (the manifest's label) is shown so far.
 */
public class Contact extends AppCompatActivity {
}
