/*
 * A text view that forces bold on top of whatever typeface the layout or style set. Every
 * constructor applies the bold style, so views inflated from XML and views built in code look the
 * same.
 */
package com.as.asmatka.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is always bold; used as a button in layouts.
 */
public class latobold extends AppCompatTextView {
    public latobold(Context context) {
        super(context);
        // getTypeface() keeps the family already set; only the style becomes bold.
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public latobold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public latobold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
