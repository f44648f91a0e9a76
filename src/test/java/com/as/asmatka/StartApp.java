/*
 * Starts the login screen on a 360 by 640 dp xhdpi display and lets it settle. It then prints
 * every visible TextView, showing the hint in parentheses when the text is empty, draws the window
 * into a bitmap and writes it as a PNG.
 */
package com.as.asmatka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.as.asmatka.ui.login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The example of start.sh, where Robolectric plays the device: launches the launcher activity,
 * lets it settle, prints what the screen shows and saves it as target/screenshots/login.png.
 * Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void launch() throws Exception {
        // Closing the controller at the end of the try block tears the activity down after the
        // screenshot.
        try (ActivityController<login> controller = Robolectric.buildActivity(login.class).setup()) {
            // Idling the main looper runs posted work, so the printed and drawn screen is the
            // settled one.
            shadowOf(Looper.getMainLooper()).idle();
            View decor = controller.get().getWindow().getDecorView();
            System.out.println("Screen of " + controller.get().getTitle() + ":");
            print(decor);
            // The bitmap takes the decor's laid-out size; at xhdpi one dp is two pixels, so 360 by
            // 640 dp becomes 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/login.png");
            // Creates the screenshots folder when it is absent; the boolean result is not checked.
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value 100 has no effect, and compress returns
                // false if encoding fails, which fails the test.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
            }
            System.out.println("Saved " + out.getAbsolutePath());
        }
    }

    /**
     * Walks the view tree depth-first; EditText and Button extend TextView, so fields and buttons
     * are printed too, and hidden views are skipped because isShown also checks their parents.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
