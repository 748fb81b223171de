/*
 * Runs MainActivity against a live backend under Robolectric with native graphics, waits for the
 * rows and their images, prints each row's title and draws the window into target/start.png.
 * -Dbackend overrides BASE_URL; without it the default stays.
 */
package com.syrivel.diywallarts;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrivel.diywallarts.utils.LinkConfig;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the README's start command (not one of the tests): opens MainActivity against
 * the backend named by -Dbackend, prints the rows that it shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        LinkConfig.BASE_URL = System.getProperty("backend", LinkConfig.BASE_URL);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view_frag);
        BackendTest.waitUntil(() -> list.getChildCount() > 0);
        // and for the rows' images
        BackendTest.waitUntil(() -> ((ImageView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.row_image)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // Picasso's fade-in
        // A RecyclerView holds children only for the rows laid out on screen, so rows beyond the
        // window are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode is what makes
        // the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist or the stream fails to open; try-with-resources
        // closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
