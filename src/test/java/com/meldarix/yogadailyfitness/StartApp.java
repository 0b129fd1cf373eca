/*
 * Builds MainActivity from the launcher intent and makes its window visible. It then advances the
 * main looper two seconds so that posted work runs, draws the decor view into an ARGB_8888 bitmap
 * and writes it out as a PNG. Native graphics mode is needed for the drawing to produce real
 * pixels, and the fixed 360 by 640 dp qualifier fixes the image size.
 */
package com.meldarix.yogadailyfitness;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.meldarix.yogadailyfitness.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host: the launcher intent goes to
 * MainActivity, the app settles, and the screen is written to target/screenshot.png. Not part of the
 * test run; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.meldarix.yogadailyfitness", MainActivity.class.getName());
        // visible() attaches the window so the decor view has a width and height; with a zero
        // size, createBitmap would throw.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream throws. The quality 100
        // has no effect, because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot written to target/screenshot.png");
    }
}
