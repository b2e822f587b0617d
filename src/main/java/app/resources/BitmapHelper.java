package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import app.model.TileState;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Screen measures and bitmap loading for the puzzle, and the splitting of an image into tiles.
 */
public final class BitmapHelper {

    /**
     * The only PieceSplitter, because its constructor is private.
     */
    public static final PieceSplitter Companion = new PieceSplitter();

    /**
     * Returns the screen width and height in pixels.
     */
    public final int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Gap between two tiles: 2 dp, less for larger grids, never below 1 px.
     */
    public final int getSpacing(Context context, int gridSize) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 3 and a 4x4 grid give round(3 * 6 / 4) = round(4.5) = 5 px. A gridSize
        // of 0 or below is treated as 1, so there is no division by zero.
        return Math.max(1, Math.round(density * 6f / Math.max(1, gridSize)));
    }

    /**
     * The largest of the given paddings, used on every side of the board.
     */
    public final int getPadding(int bottom, int left, int right, int top) {
        // Example: paddings 4, 8, 2 and 6 give 8.
        return Math.max(Math.max(bottom, left), Math.max(right, top));
    }

    /**
     * Decodes an asset image; a missing or unreadable file gives null.
     */
    public final Bitmap getBitmapFromAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes the image behind a content or file uri; a missing or unreadable one gives null.
     */
    public final Bitmap getBitmapFromUri(Context context, String uri) {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Decodes an asset image, scaled down by powers of two while it is larger than the screen.
     */
    public final Bitmap loadBitmap(Context context, String assetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size; the real decode needs a fresh stream.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        int[] screen = getScreenSize(context);
        options.inSampleSize = 1;
        // Doubles only while the halved image still covers the screen in both directions. Example:
        // a 4000x3000 image on a 1080x1920 screen stops at 1, because 3000 / 2 = 1500 is below
        // 1920.
        while (options.outWidth / (options.inSampleSize * 2) >= screen[0]
                && options.outHeight / (options.inSampleSize * 2) >= screen[1]) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static final class PieceSplitter {
        private PieceSplitter() {
        }

        /**
         * Cuts the bitmap into columns x rows equal pieces in reading order. Each piece's layer is
         * its index in the unshuffled image, so a board is solved when slot i holds layer i.
         */
        public final ArrayList<TileState> splitBitmap(Context context, Bitmap bitmap, int columns, int rows) {
            ArrayList<TileState> pieces = new ArrayList<>();
            // Integer division drops leftover pixels on the right and bottom edges. Example: 1001
            // px across 4 columns gives 250 px pieces and loses 1 px.
            int pieceWidth = bitmap.getWidth() / columns;
            int pieceHeight = bitmap.getHeight() / rows;
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < columns; column++) {
                    TileState piece = new TileState();
                    piece.setThumbnail(Bitmap.createBitmap(bitmap, column * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight));
                    // Row-major index. On a 3-column grid, row 1 column 2 is layer 5.
                    piece.setLayer(row * columns + column);
                    pieces.add(piece);
                }
            }
            return pieces;
        }
    }
}
