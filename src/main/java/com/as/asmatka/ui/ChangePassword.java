package com.as.asmatka.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen for changing the password. Only its title (the manifest's label) is shown so far.
 */
public class ChangePassword extends AppCompatActivity {
}
