/*
 * Captures a view's drawing into a bitmap and writes bitmaps as PNG files through the single
 * Screenshot instance. takeScreenshot captures the window's root view, and saveBitmap stores a
 * result.
 */
package app.call;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public final class ScreenshotUtils {

    public static final Screenshot screenshot = new Screenshot();

    public static final class Screenshot {

        private Screenshot() {
        }

        /**
         * The bitmap is built from the cache before the cache is disabled, because disabling it
         * can release the cached image the result comes from.
         */
        public final Bitmap captureView(View v) {
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            return b;
        }

        public final boolean saveBitmap(Bitmap bm, String fileName) {
            // Files go to a Screenshots folder under external storage. An existing file with the
            // same name is overwritten. Returns whether the file was written.
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
            File dir = new File(dirPath);
            if(!dir.exists()){
                // If the folder cannot be made, opening the stream throws and the method returns
                // false.
                dir.mkdirs();
            }

            File fileImage = new File(dirPath, fileName);

            try (FileOutputStream out = new FileOutputStream(fileImage)) {
                // PNG is lossless, so the quality value 85 has no effect on the output.
                bm.compress(Bitmap.CompressFormat.PNG, 85, out);
                out.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        public final Bitmap takeScreenshot(View v) {
            View rootView = v.getRootView();
            return this.captureView(rootView);
        }
    }
}
