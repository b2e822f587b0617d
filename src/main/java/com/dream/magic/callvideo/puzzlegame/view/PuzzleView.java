/*
 * A tile-swapping picture puzzle view. startGame reads the grid size from SettingsStore, cuts the
 * picture into shuffled tiles laid out row by row, and overlays the whole picture until a
 * background thread hides it 3 s later. Touch handling drags one tile at a time. On release over
 * another tile, the two tiles exchange thumbnails and layer values, and the dragged tile snaps
 * back to its own cell, so list entries never change cells and only their content moves. After
 * each release the view checks whether every tile's layer equals its list index and reports
 * success through PuzzleListener. startGame must run before drawing or touch handling, since the
 * button and overlay bounds, cell sizes and tiles are set there.
 */
package com.dream.magic.callvideo.puzzlegame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.model.TileState;
import app.resources.BitmapHelper;
import app.resources.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class PuzzleView extends View {
    /**
     * Passed only to getSpacing for the gap; the grid itself uses collum and row.
     */
    private final int gridSize = 3;
    /**
     * Static, so every PuzzleView shares it: any startGame replaces the picture for all instances.
     */
    private static Bitmap sourceBitmap;
    /**
     * Static as well; each constructor reloads it from assets.
     */
    private static Bitmap toggleBitmap;
    private int viewWidth;
    private int viewHeight;
    private float lastTouchX;
    private float lastTouchY;
    private boolean touching = false;
    /**
     * Scratch rectangle written when a released tile snaps back to its cell, readable through
     * getPieceLeft and its siblings.
     */
    private float left, right, top, bottom;
    private int gap; // gap bettween two tiles
    /**
     * Hit rectangle of the show-picture button, filled in layoutPieces; these boxed values stay
     * null until then, and onDraw and onTouchEvent unbox them.
     */
    private Float leftButton, rightButton, topButton, bottomButton;
    /**
     * Bounds of the full-picture overlay, covering the whole view.
     */
    private Float leftImage,rightImage, topImage, bottomImage;
    private int padding = 0;
    private SettingsStore session;
    private int positionImg;

    /**
     * While true, onDraw paints the full picture over the tiles.
     */
    private boolean show = true;
    /**
     * Overwritten from SettingsStore on each startGame.
     */
    private int collum = 3;
    private int row = 3;
    /**
     * Cell sizes derived in startGame and reused by layout and snap-back.
     */
    private float mItemWidth;
    private float mItemHeight;
    private PuzzleListener listener;
    private boolean checkImageFromCamera = false;
    /**
     * The tile being dragged; it references an entry of listImage, so moving it moves that entry,
     * and it is painted on top only while touching is true.
     */
    private TileState itemPiece = new TileState();
    /**
     * Index order is cell order: after layoutPieces, entry i has slot i, which the release handler
     * and isSolved both rely on.
     */
    private ArrayList<TileState> listImage = new ArrayList();
    private MediaPlayer mp;

    /**
     * Created with the Looper of the thread that built the view, so the hide thread can request a
     * redraw that runs on that thread.
     */
    private Handler UIupdater;
    private Integer soundId;

    /**
     * Callbacks for a solved puzzle, carrying the position and camera flag given to startGame, and
     * for each button press and successful swap.
     */
    public interface PuzzleListener {
        void onSuccess(int image, boolean isCamera);
        void showInterstitial();
    }

    /**
     * Must be set before the first touch, since the touch handler calls the listener without a
     * null check.
     */
    public void setListener(PuzzleListener successListener) {
        listener = successListener;
    }

    /**
     * Makes a same-size, same-config bitmap and draws src into it, so after a swap the two tiles
     * hold different bitmap objects.
     */
    private Bitmap copyBitmap(Bitmap src) {
        Bitmap cpBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas(cpBitmap);
        canvas.drawBitmap(src, new Matrix(), null);
        return cpBitmap;
    }

    public PuzzleView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // Any message just triggers invalidate; the hide thread posts one after clearing show.
        this.UIupdater = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                invalidate();
                return true;
            }
        });
        setBackgroundColor(Color.WHITE);
        float scale = this.getResources().getDisplayMetrics().density;
        Log.d("rrrrrr ", String.valueOf(scale));
        this.viewWidth = (new BitmapHelper()).getScreenSize(this.getContext())[0];
        // Screen height less 50 density-independent pixels; e.g. a density of 3 takes 150 px off.
        this.viewHeight = (int)((float)(new BitmapHelper()).getScreenSize(this.getContext())[1] - 50.0F * scale);
        this.gap = (new BitmapHelper()).getSpacing(this.getContext(), this.gridSize);
        this.padding = (new BitmapHelper()).getPadding((int)this.getPaddingBottom(), (int)this.getPaddingLeft(), (int)this.getPaddingRight(), (int)this.getPaddingTop());
        toggleBitmap = (new BitmapHelper()).getBitmapFromAsset(this.getContext(), "show_hide.png");
    }

    public void hideAfterDelay() {
        // Sleeps 3 s on a new thread, clears show, then posts to UIupdater for the redraw. Each
        // call starts its own thread, so a second startGame within 3 s can be hidden early by the
        // first thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000L);
                    PuzzleView.this.setShow(false);
                    PuzzleView.this.getUIupdater().obtainMessage(0, Integer.valueOf(0)).sendToTarget();
                } catch (InterruptedException e) {
                    Log.d("Threading ", e.getLocalizedMessage());
                }
            }
        });
        thread.start();
    }

    /**
     * For camera images the picture is reloaded from the stored Uri, replacing the bitmap
     * argument; then cells are sized, tiles built and shuffled, and the full picture shown for 3
     * s.
     */
    public void startGame(Bitmap bitmap, int positionImg, boolean checkFromCamera) {
        checkImageFromCamera = checkFromCamera;
        session = new SettingsStore(this.getContext());

        this.collum = session.getColumnCount();
        this.row = session.getRowCount();

        this.positionImg = positionImg;
        if (checkFromCamera)
            bitmap = new BitmapHelper().getBitmapFromUri(this.getContext(), session.getUri());
        sourceBitmap = bitmap;
        // Spreads the width, minus both paddings and the gaps between columns, over the columns;
        // e.g. 1080 px, padding 0, gap 12, 3 columns gives (1080 - 24) / 3 = 352.
        mItemWidth = (float)(this.viewWidth - this.padding * 2 - (this.collum - 1) * this.gap) / (float)this.collum;
        mItemHeight = (float)(this.viewHeight - this.padding * 2 - this.gap * (this.row - 1)) / (float)this.row;

        // layoutPieces assigns a fresh list from the splitter, so this clears the previous game's
        // list before it is dropped.
        this.listImage.clear();
        layoutPieces();

        // show the full image, then hide it again after a delay
        show = true;
        hideAfterDelay();
    }

    /**
     * Solved when each entry's layer equals its list index; a null layer counts as unsolved, the
     * loop checks every entry without stopping early, and an empty list reports solved.
     */
    private boolean isSolved() {
        boolean isMatched = true;
        for (int i = 0; i < this.listImage.size(); ++i) {
            TileState sp = this.listImage.get(i);
            Integer index = sp.getLayer(); //  image currently position
            Log.d("uu ", "i: " + i + ", index: " + index);
            if (index == null || i != index) {
                isMatched = false;
            }
        }
        return isMatched;
    }
    /*
    0 1 2
    3 4 5
    6 7 8
    */
    public void layoutPieces() {
        // The toggle button sits near the bottom-right corner, 130 by 120 px, starting 150 px in
        // from the right and bottom edges.
        leftButton = viewWidth - 150f;
        rightButton = leftButton + 130f;
        topButton = viewHeight - 150f;
        bottomButton = topButton + 120f;

        leftImage = 0f;
        rightImage = (float) viewWidth;
        topImage = 0f;
        bottomImage = (float) viewHeight;

        BitmapHelper.PieceSplitter splitter = BitmapHelper.Companion;
        Context context = this.getContext();
        // Tiles come back in the splitter's order and are shuffled before cells are assigned, so
        // cell i receives a random piece.
        listImage =  splitter.splitBitmap(context, this.sourceBitmap, collum, row);
        sortPieces();

        int layout = 0;
        for (int i = 0; i < listImage.size(); ++i) {
            TileState sp = this.listImage.get(i);
            // The row advances at each multiple of collum after 0; e.g. with 3 columns, i = 4
            // gives row 1, column 1, so left = w + gap and top = h + gap. Both branches give the
            // same value, since column 0 zeroes the product.
            if (i != 0 && i % collum == 0)
                ++layout;
            float top = layout * mItemHeight + layout * gap;
            float left = (i % collum == 0) ? (i % collum) * mItemWidth
                    : (i % collum) * mItemWidth + (i % collum) * gap;
            float bottom = top + mItemHeight;
            float right = left + mItemWidth;

            sp.setLeft(left);
            sp.setRight(right);
            sp.setBottom(bottom);
            sp.setTop(top);

            // The slot runs 0..count-1. The release handler rebuilds the slot rectangle from the
            // slot and the row.
            sp.setSlot(i);
            sp.setRow(layout);
        }
    }

    public void sortPieces() {
        // Every arrangement of the tiles is equally likely.
        Collections.shuffle(listImage);
    }

    /**
     * Paints in layers: every tile, then the dragged tile again so it stays above its neighbours,
     * then the full picture when show is set, and the toggle button last so nothing covers it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (listImage != null) {
            for (int i = 0; i < listImage.size(); ++i) {
                TileState piece = listImage.get(i);
                float left = piece.getLeft();
                float top = piece.getTop();
                float right = piece.getRight();
                float bottom = piece.getBottom();
                RectF rectf = new RectF(left, top, right, bottom);
                canvas.drawBitmap(piece.getThumbnail(), null, rectf, null);
            }
        }
        if (touching) {
            float left = itemPiece.getLeft();
            float top = itemPiece.getTop();
            float right = itemPiece.getRight();
            float bottom = itemPiece.getBottom();
            RectF rectf = new RectF(left, top, right, bottom);
            canvas.drawBitmap(itemPiece.getThumbnail(), null, rectf, null);
        }
        if (this.show) {
            RectF rectf = new RectF(leftImage, topImage, rightImage, bottomImage);
            canvas.drawBitmap(sourceBitmap, null, rectf, null);
        }
        RectF rectButton = new RectF(leftButton, topButton, rightButton, bottomButton);
        canvas.drawBitmap(toggleBitmap, null, rectButton, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // Action 0 is ACTION_DOWN.
        if (action == 0) {
            lastTouchX = x;
            lastTouchY = y;

            // A press inside the button shows the full picture; every release clears show, so the
            // picture stays only while the finger is held down.
            if (x >= leftButton && x <= rightButton && y >= topButton && y <= bottomButton) {
                setShow(true);
                invalidate();
                listener.showInterstitial();
            }
        }
        // Action 2 is ACTION_MOVE. The first move over a tile picks it up; the loop does not stop,
        // so if several tiles held the point, the last one would win.
        if (action == 2) {
            if (!touching) {
                for (int j = 0; j < listImage.size(); ++j) {
                    TileState piece = listImage.get(j);
                    float left = piece.getLeft();
                    float top = piece.getTop();
                    float bottom = piece.getBottom();
                    float right = piece.getRight();

                    if (x >= left && x <= right && y >= top && y <= bottom) {
                        // Delta from the previous event; e.g. last (100, 200) and now (110, 195)
                        // moves the tile 10 right and 5 up.
                        float ox = x - lastTouchX;
                        float oy = y - lastTouchY;
                        piece.setLeft(piece.getLeft() + ox);
                        piece.setRight(piece.getRight() + ox);
                        piece.setTop(piece.getTop() + oy);
                        piece.setBottom(piece.getBottom() + oy);
                        itemPiece = piece;
                        // The last movement delta is handed to the tile.
                        piece.setLastDeltaX(ox);
                        piece.setLastDeltaY(oy);
                        touching = true;
                    }
                }
            } else {
                if (itemPiece != null) {
                    if (touching) {
                        float left = itemPiece.getLeft();
                        float top = itemPiece.getTop();
                        float right = itemPiece.getRight();
                        float bottom = itemPiece.getBottom();
                        // The drag continues only while the point is inside the tile's current
                        // bounds; if the finger outruns it, the tile stays put while lastTouch
                        // keeps following the finger.
                        if (x >= left && x <= right && y >= top && y <= bottom) {
                            float ox = x - lastTouchX;
                            float oy = y - lastTouchY;
                            itemPiece.setLeft(itemPiece.getLeft() + ox);
                            itemPiece.setRight(itemPiece.getRight() + ox);
                            itemPiece.setTop(itemPiece.getTop() + oy);
                            itemPiece.setBottom(itemPiece.getBottom() + oy);
                            itemPiece.setLastDeltaX(ox);
                            itemPiece.setLastDeltaY(oy);
                        }
                    }
                }
            }
            // lastTouch updates on every move, so each delta is measured from the previous event,
            // not from the press.
            invalidate();
            lastTouchX = x;
            lastTouchY = y;
        }
        // Action 1 is ACTION_UP.
        if (action == 1) {
            if (itemPiece != null && touching) {
                boolean checkSwap = false;
                for (int j = 0; j < listImage.size(); ++j) {
                    // Because slot equals list index, skipping the index that matches the dragged
                    // tile's slot skips the dragged tile itself.
                    if (itemPiece.getSlot() != null && j == itemPiece.getSlot())
                        continue;
                    TileState piece = listImage.get(j);
                    float left = piece.getLeft();
                    float right = piece.getRight();
                    float top = piece.getTop();
                    float bottom = piece.getBottom();
                    if (x >= left && x <= right && y >= top && y <= bottom) {
                        listener.showInterstitial();
                        // Layer and picture are exchanged, not cells: the target keeps its place
                        // and takes the dragged picture, and the dragged entry gets a copy of the
                        // target's picture.
                        Integer primaryListSwapIndex = piece.getLayer();
                        piece.setLayer(itemPiece.getLayer());
                        itemPiece.setLayer(primaryListSwapIndex);

                        Bitmap cloneBm = copyBitmap(piece.getThumbnail());
                        piece.setThumbnail(itemPiece.getThumbnail());
                        itemPiece.setThumbnail(cloneBm);
                        // swap position
                        if (itemPiece.getSlot() % collum == 0) {
                            this.left = (itemPiece.getSlot() % collum) * mItemWidth;
                        } else {
                            this.left = (itemPiece.getSlot() % collum) * mItemWidth + (itemPiece.getSlot() % collum) * gap;
                        }
                        // Snaps the dragged entry back to its cell, with the column from slot %
                        // collum and the stored row; e.g. slot 5 with 3 columns gives column 2,
                        // row 1, so left = 2w + 2gap and top = h + gap.
                        this.top = itemPiece.getRow() * mItemHeight + itemPiece.getRow() * gap;
                        this.right = this.left + mItemWidth;
                        this.bottom = this.top + mItemHeight;

                        itemPiece.setLeft(this.left);
                        itemPiece.setRight(this.right);
                        itemPiece.setTop(this.top);
                        itemPiece.setBottom(this.bottom);

                        checkSwap = true;
                        break;
                    }
                }
                // With no tile under the release point, the dragged tile returns to its cell
                // unchanged; these assignments also update the scratch fields.
                if (!checkSwap && touching) {
                    if (itemPiece.getSlot() % collum == 0) {
                        left = (itemPiece.getSlot() % collum) * mItemWidth;
                    } else {
                        left = (itemPiece.getSlot() % collum) * mItemWidth + (itemPiece.getSlot() % collum) * gap;
                    }
                    top = itemPiece.getRow() * mItemHeight + itemPiece.getRow() * gap;
                    right = left + mItemWidth;
                    bottom = top + mItemHeight;
                    itemPiece.setLeft(left);
                    itemPiece.setRight(right);
                    itemPiece.setBottom(bottom);
                    itemPiece.setTop(top);
                }
            }
            // Any release hides the full picture and ends the drag, even when nothing was dragged.
            setShow(false);
            touching = false;
            invalidate();

            if (isSolved()) {
                listener.onSuccess(positionImg, checkImageFromCamera);
            }
            // Returning true for the other actions keeps the gesture's later events coming to this
            // view.
            return false;
        }
        return true;
    }

    /**
     * Ignores both tiles and answers 1 or -1 at random, never 0.
     */
    static final class ShuffleComparator implements Comparator<TileState> {
        public static final PuzzleView.ShuffleComparator INSTANCE = new PuzzleView.ShuffleComparator();

        public final int compare(TileState val1, TileState val2) {
            return Math.random() > 0.5d ? 1 : -1;
        }
    }

    /**
     * Used by the hide thread; a handler set through setUIupdater receives that redraw message
     * instead.
     */
    public Handler getUIupdater() {
        return UIupdater;
    }

    public void setUIupdater(Handler uIupdater) {
        UIupdater = uIupdater;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public MediaPlayer getMp() {
        return mp;
    }

    public void setMp(MediaPlayer mp) {
        this.mp = mp;
    }

    public Integer getSoundId() {
        return soundId;
    }

    public void setSoundId(Integer soundId) {
        this.soundId = soundId;
    }

    public Float getLeftButton() {
        return leftButton;
    }

    public void setLeftButton(Float leftButton) {
        this.leftButton = leftButton;
    }

    public Float getRightButton() {
        return rightButton;
    }

    public void setRightButton(Float rightButton) {
        this.rightButton = rightButton;
    }

    public Float getTopButton() {
        return topButton;
    }

    public void setTopButton(Float topButton) {
        this.topButton = topButton;
    }

    public Float getBottomButton() {
        return bottomButton;
    }

    public void setBottomButton(Float bottomButton) {
        this.bottomButton = bottomButton;
    }

    public Float getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(Float leftImage) {
        this.leftImage = leftImage;
    }

    public Float getRightImage() {
        return rightImage;
    }

    public void setRightImage(Float rightImage) {
        this.rightImage = rightImage;
    }

    public Float getTopImage() {
        return topImage;
    }

    public void setTopImage(Float topImage) {
        this.topImage = topImage;
    }

    public Float getBottomImage() {
        return bottomImage;
    }

    public void setBottomImage(Float bottomImage) {
        this.bottomImage = bottomImage;
    }

    public boolean getCheckImageFromCamera() {
        return checkImageFromCamera;
    }

    public void setCheckImageFromCamera(boolean checkImageFromCamera) {
        this.checkImageFromCamera = checkImageFromCamera;
    }

    public SettingsStore getSesion() {
        return session;
    }

    public void setSesion(SettingsStore sesion) {
        this.session = sesion;
    }

    /**
     * Reads the scratch rectangle from the last release snap-back, not the bounds of any one tile.
     */
    public float getPieceTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getPieceBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public float getPieceLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getPieceRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    /**
     * Setting this true makes onDraw paint itemPiece on top and lets the next release swap it or
     * snap it back.
     */
    public void setTouch(boolean touch) {
        this.touching = touch;
    }

    public int getMViewHeight() {
        return viewHeight;
    }

    public void setMViewHeight(int mViewHeight) {
        this.viewHeight = mViewHeight;
    }

    public int getMViewWidth() {
        return viewWidth;
    }

    public void setMViewWidth(int mViewWidth) {
        this.viewWidth = mViewWidth;
    }

    public float getMItemWidth() {
        return mItemWidth;
    }

    public void setMItemWidth(float mItemWidth) {
        this.mItemWidth = mItemWidth;
    }

    public float getMItemHeight() {
        return mItemHeight;
    }

    public void setMItemHeight(float mItemHeight) {
        this.mItemHeight = mItemHeight;
    }

    public int getPositionImg() {
        return positionImg;
    }

    public void setPositionImg(int positionImg) {
        this.positionImg = positionImg;
    }

    public int getCollum() {
        return collum;
    }

    /**
     * startGame overwrites this from SettingsStore and recomputes cell sizes; set alone, it does
     * not resize cells already laid out.
     */
    public void setCollum(int collum) {
        this.collum = collum;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public float getMLastTouchX() {
        return lastTouchX;
    }

    public void setMLastTouchX(float mLastTouchX) {
        this.lastTouchX = mLastTouchX;
    }

    public float getMLastTouchY() {
        return lastTouchY;
    }

    public void setMLastTouchY(float mLastTouchY) {
        this.lastTouchY = mLastTouchY;
    }

    public TileState getItemPiece() {
        return itemPiece;
    }

    public void setItemPiece(TileState itemPiece) {
        this.itemPiece = itemPiece;
    }

    public ArrayList<TileState> getListImage() {
        return listImage;
    }

    /**
     * A replacement list must keep slot i at index i for the release handler and isSolved.
     */
    public void setListImage(ArrayList<TileState> listImage) {
        this.listImage = listImage;
    }
}
