package com.dream.magic.callvideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dream.magic.callvideo.ui.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (not a test: run it with -Dtest=RunApp, see the README) and
 * writes what the home screen shows to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition never holds, so this idles for as long as idleUntil allows, letting the
        // backend answers reach the home screen.
        FakeBackend.idleUntil(() -> false);
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which setup() has already produced.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
