/*
 * Static settings and helpers shared across the app. The preferences name, base URL and bet limit
 * are mutable statics, read wherever requests and screens are built. requestQueue lazily creates
 * one Volley queue. Tests reassign prefix before any request is made.
 */
package com.as.asmatka.utils;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * App-wide settings: the preferences file, the server's base URL and the betting limits, and the
 * app's one request queue.
 */
public class constant {
    // Name of the SharedPreferences file that holds the session (token, name, mobile, wallet, ...).
    public static String prefs = "asmatka";
    // Base URL of the backend, ending in "/"; endpoint paths from strings.xml are appended to it.
    // It points at the stand-in server of stubs/ on this machine.
    public static String prefix = "http://127.0.0.1:8000/";
    // Largest amount a single bet field accepts.
    public static int max_single = 10000;
    /**
     * Created on the application context rather than an activity, so this static reference does
     * not keep a finished screen alive.
     */
    private static RequestQueue requestQueue;

    /** The app's one request queue, made on first use, so no request starts threads of its own. */
    public static RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /** The numbers that a "single" game can be played on: a new list "0" to "9". */
    public static ArrayList<String> single() {
        ArrayList<String> list = new ArrayList<>();
        // Inclusive bound gives ten entries; each call builds a fresh list, so callers may change
        // it.
        for (int i = 0; i <= 9; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** A WhatsApp link to the number that the home info stored under "whatsapp". */
    public static String getWhatsapp(Context context) {
        // Reads the preference on each call, so the link reflects the latest stored home info.
        return "https://api.whatsapp.com/send?phone="
                + context.getSharedPreferences(prefs, MODE_PRIVATE).getString("whatsapp", "");
    }
}
