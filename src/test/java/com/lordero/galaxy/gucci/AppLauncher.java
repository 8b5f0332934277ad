/*
 * Runs the app's home screen under Robolectric on the host and reports what it shows. launch()
 * starts the stub server, builds MainActivity through its lifecycle and waits until the home
 * fragment's adapter holds content. It then draws the window's decor view into a bitmap, writes
 * that as a PNG, and walks the view tree with printTexts to print the visible texts. The class
 * annotations fix the screen at 400 by 760 dp at xhdpi and use native graphics, so the decor view
 * has a real size and drawing it produces pixels.
 */
package com.lordero.galaxy.gucci;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordero.galaxy.gucci.activity.MainActivity;
import com.lordero.galaxy.gucci.fragment.MainHomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the host's part only. Starts the stub API server, lets Robolectric
 * create the launcher activity, waits for the home feed, saves a screenshot to
 * target/screenshots/home.png and prints the texts the screen shows. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        TestSupport.startServer();
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is laid out before its width and height are read below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainHomeFragment home = (MainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The feed is filled after setup returns, so drawing without this wait could capture the
        // screen before any content is bound.
        TestSupport.waitUntil(() -> home.getAdapter().getContentCount() > 0);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/home.png");
        // Creates target/screenshots when it does not exist yet, since FileOutputStream cannot
        // create missing folders.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Screen of " + activity.getTitle() + " (screenshot: " + file.getAbsolutePath() + ")");
        printTexts(screen);
    }

    /**
     * Depth-first walk: a TextView that is shown and has text is printed, any other ViewGroup is
     * descended, and everything else prints nothing. isShown also checks every ancestor, so text
     * inside a hidden container is skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
