/*
 * Robolectric tests for the picture puzzle. They cover the image list and its locks, cutting an
 * image into tiles, dragging tiles on PuzzleView, shuffling, the solved check, the whole-image
 * toggle, and the unlock and replay rules in GamePlayActivity. Most board tests start from
 * board(), a 300 × 300 red image at position 1. The listener records every callback in events, so
 * tests assert on those strings. Native graphics mode lets bitmaps hold and return real pixels.
 */
package com.dream.magic.callvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TileState;
import app.resources.BitmapHelper;
import app.resources.SettingsStore;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.puzzlegame.activity.GamePlayActivity;
import com.dream.magic.callvideo.puzzlegame.activity.LoadingGameActivity;
import com.dream.magic.callvideo.puzzlegame.view.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {
    private Application app;
    private final List<String> events = new ArrayList<>();
    /**
     * Records each callback as a string, such as "success 1", so tests can check that it happened.
     */
    private final PuzzleView.PuzzleListener listener = new PuzzleView.PuzzleListener() {
        @Override public void onSuccess(int image, boolean isCamera) { events.add("success " + image); }
        @Override public void showInterstitial() { events.add("show"); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Position 1 is the index that onSuccess reports, which is why the tests look for "success 1".
     */
    private PuzzleView board() {
        PuzzleView view = new PuzzleView(app, null, 0);
        view.setListener(listener);
        view.startGame(solid(300, 300, Color.RED), 1, false);
        return view;
    }

    /**
     * Calls onTouchEvent directly at view coordinates, without dispatch through a parent.
     */
    private static void touch(View view, int action, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The centre of a tile's bounds, a point that hits that tile.
     */
    private static float centreX(TileState tile) {
        return (tile.getLeft() + tile.getRight()) / 2;
    }

    private static float centreY(TileState tile) {
        return (tile.getTop() + tile.getBottom()) / 2;
    }

    @Test
    public void listLoadsTheImagesAndLocksThoseNotYetUnlocked() {
        LoadingGameActivity activity = Robolectric.buildActivity(LoadingGameActivity.class).setup().get();
        // Both the main looper and background tasks are run until the grid shows. The loop stops
        // after 100 rounds, so a grid that never appears fails the assertions instead of hanging.
        for (int i = 0; i < 100 && activity.getGridView().getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Robolectric.flushBackgroundThreadScheduler();
        }
        RecyclerView grid = activity.getGridView();
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.getProgressBar().getVisibility());
        // Laying out at 800 × 1600 creates holders for positions 0 and 1.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 1600);
        View unlocked = grid.findViewHolderForAdapterPosition(0).itemView;
        View locked = grid.findViewHolderForAdapterPosition(1).itemView;
        // With no unlock recorded, image 0 is open and image 1 shows the lock.
        assertEquals(View.GONE, unlocked.findViewById(R.id.im_lock).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.im_lock).getVisibility());

        // A locked image only toasts. The open one starts the game with its asset path in "res"
        // and its index in "postion".
        locked.findViewById(R.id.itemImg).performClick();
        assertEquals(app.getString(R.string.not_unlock_image), ShadowToast.getTextOfLatestToast());
        unlocked.findViewById(R.id.itemImg).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("image/img1.jpg", started.getStringExtra("res"));
        assertEquals(0, started.getIntExtra("postion", -1));
    }

    @Test
    public void splitCutsEqualPiecesLayeredByTheirPlaceInTheImage() {
        Bitmap image = solid(300, 300, Color.WHITE);
        // At 3 × 3, each piece is 100 px. Pixel (250, 150) lies in column 250 / 100 = 2 and row
        // 150 / 100 = 1, so it falls in piece 1 × 3 + 2 = 5, at offset (50, 50).
        image.setPixel(250, 150, Color.BLUE); // inside the piece at row 1, column 2
        ArrayList<TileState> pieces = BitmapHelper.Companion.splitBitmap(app, image, 3, 3);
        assertEquals(9, pieces.size());
        for (int i = 0; i < 9; i++) {
            // Before shuffling, each piece's layer equals its index in the list.
            assertEquals(Integer.valueOf(i), pieces.get(i).getLayer());
            assertEquals(100, pieces.get(i).getThumbnail().getWidth());
            assertEquals(100, pieces.get(i).getThumbnail().getHeight());
        }
        assertEquals(Color.BLUE, pieces.get(5).getThumbnail().getPixel(50, 50));
    }

    @Test
    public void draggingATileOntoAnotherSwapsThemAndADropElsewhereReturnsIt() {
        PuzzleView view = board();
        TileState first = view.getListImage().get(0);
        TileState second = view.getListImage().get(1);
        Integer firstLayer = first.getLayer();
        Integer secondLayer = second.getLayer();
        float homeLeft = first.getLeft();

        // Down, a small move to start the drag, then up over the second tile: the two layers swap
        // and the dragged tile goes back to its own left edge.
        touch(view, MotionEvent.ACTION_DOWN, centreX(first), centreY(first));
        touch(view, MotionEvent.ACTION_MOVE, centreX(first) + 5, centreY(first));
        touch(view, MotionEvent.ACTION_UP, centreX(second), centreY(second));
        assertEquals(secondLayer, first.getLayer());
        assertEquals(firstLayer, second.getLayer());
        assertEquals(homeLeft, first.getLeft(), 0.01f);

        touch(view, MotionEvent.ACTION_DOWN, centreX(first), centreY(first));
        touch(view, MotionEvent.ACTION_MOVE, centreX(first) + 5, centreY(first));
        // A drop outside the board, at (-20, -20), swaps nothing and returns the tile to its
        // place.
        touch(view, MotionEvent.ACTION_UP, -20, -20);
        assertEquals(secondLayer, first.getLayer());
        assertEquals(homeLeft, first.getLeft(), 0.01f);
    }

    @Test
    public void shufflingABigGridNeverFails() {
        PuzzleView view = board();
        List<TileState> tiles = view.getListImage();
        // The board is replaced with 64 blank tiles. 500 shuffles must neither throw nor change
        // the tile count.
        tiles.clear();
        for (int i = 0; i < 64; i++) { // an 8 x 8 grid
            tiles.add(new TileState());
        }
        for (int round = 0; round < 500; round++) {
            view.sortPieces();
        }
        assertEquals(64, tiles.size());
    }

    @Test
    public void solvedOnlyWhenEverySlotHoldsItsOwnPiece() {
        PuzzleView view = board();
        List<TileState> tiles = view.getListImage();
        for (int i = 0; i < tiles.size(); i++) {
            // Giving each slot its own index as its layer makes the board solved.
            tiles.get(i).setLayer(i);
        }
        // Two slots now hold layer 1, so an up event, which runs the check, must not report
        // success.
        tiles.get(0).setLayer(1);
        touch(view, MotionEvent.ACTION_UP, -20, -20);
        assertFalse(events.contains("success 1"));
        tiles.get(0).setLayer(0);
        touch(view, MotionEvent.ACTION_UP, -20, -20);
        assertTrue(events.contains("success 1"));
    }

    @Test
    public void pressingTheToggleShowsTheWholeImageUntilRelease() {
        PuzzleView view = board();
        for (TileState tile : view.getListImage()) {
            // Green tiles over a red image tell the tile drawing apart from the whole picture.
            tile.setThumbnail(solid(10, 10, Color.GREEN));
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMViewWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getMViewHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMViewWidth(), view.getMViewHeight());
        assertEquals(Color.RED, pixelAtTopLeft(view)); // the full image shows when a round starts
        // An up event ends the opening preview, so the tiles show.
        touch(view, MotionEvent.ACTION_UP, -20, -20);
        assertEquals(Color.GREEN, pixelAtTopLeft(view));
        // Pressing inside the toggle button shows the whole image again and asks for an
        // interstitial.
        touch(view, MotionEvent.ACTION_DOWN, view.getLeftButton() + 1, view.getTopButton() + 1);
        assertEquals(Color.RED, pixelAtTopLeft(view));
        assertTrue(events.contains("show"));
    }

    private static int pixelAtTopLeft(View view) {
        // Draws the view into a bitmap of its own size and reads one pixel near the top-left
        // corner.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(5, 5);
    }

    @Test
    public void winningUnlocksTheNextImageOnlyUpwardAndNeverPastTheLast() {
        Intent intent = new Intent(app, GamePlayActivity.class).putExtra("res", "image/img1.jpg").putExtra("postion", 0);
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        SettingsStore store = new SettingsStore(app);
        // The unlock count only rises, to the won index plus one, and stops at 3, the last of the
        // 4 images. Example: a win on 0 keeps 2, a win on 2 gives 3, and a win on 3 stays at 3.
        store.setUnlockCount(2);
        game.onSuccess(0, false);
        assertEquals(2, store.getUnlockCount());
        game.onSuccess(2, false);
        assertEquals(3, store.getUnlockCount());
        game.onSuccess(3, false);
        assertEquals(3, store.getUnlockCount());
        // Each win shows the result dialog. The first broadcast sent is "updateitemHome".
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("updateitemHome", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void afterAWinReplayPlaysTheSameLevelAndNextTheFollowingOne() {
        Intent intent = new Intent(app, GamePlayActivity.class).putExtra("res", "image/img1.jpg").putExtra("postion", 0);
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        new SettingsStore(app).setUnlockCount(3);
        game.onSuccess(1, false);
        // Retry keeps the level that was just won. Next moves one level on, except on level 3, the
        // last, where it stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_retry).performClick();
        assertEquals(1, game.getGameView().getPositionImg());

        game.onSuccess(1, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_next).performClick();
        assertEquals(2, game.getGameView().getPositionImg());

        game.onSuccess(3, false); // the last level: next stays on it
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_next).performClick();
        assertEquals(3, game.getGameView().getPositionImg());
    }
}
