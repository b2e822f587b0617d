/*
 * Base activity for screens that play sounds from the app's assets, show short messages and keep
 * one typed holder object. playSound and stopSound share one MediaPlayer field. Each playSound
 * releases the previous player and builds a new one, and stopSound releases it and clears the
 * field, so at most one player is held at a time. Subclasses build their screen in initViews,
 * which onCreate calls once after the framework setup.
 */
package com.dream.magic.callvideo.server;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * T is bound to ValueHolder so that subclasses can store a typed holder with setHolder and read it
 * back with getHolder.
 */
public abstract class MediaActivity<T extends ValueHolder<?>> extends AppCompatActivity {

    /**
     * Null before the first playSound and again after stopSound.
     */
    private MediaPlayer mediaPlayer;
    /**
     * One toast reused by showToast, so repeated calls update the same toast instead of creating a
     * new one each time.
     */
    private Toast toast;
    private T holder;

    public MediaActivity() {
        getClass().getSimpleName();
    }

    protected abstract void initViews();

    /**
     * nameSound is a path inside the assets folder. Any failure, such as a missing asset, is
     * printed and swallowed, which can leave a new, unprepared player in the field.
     */
    public final void playSound(String nameSound) {
        Intrinsics.checkParameterIsNotNull(nameSound, "nameSound");
        try {
            if (mediaPlayer != null) {
                MediaPlayer mediaPlayer1 = mediaPlayer;
                if (mediaPlayer1 == null) {
                    Intrinsics.throwNpe();
                }
                mediaPlayer1.release();
                // Releasing first frees the previous player's native resources before the field is
                // replaced.
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer = new MediaPlayer();
            }
            // openFd needs the asset stored uncompressed in the package; otherwise it throws and
            // no sound plays.
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(nameSound);
            if (mediaPlayer != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object)assetFileDescriptor, "descriptor");
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer == null) {
                    Intrinsics.throwNpe();
                }
                // The offset and length are needed because the descriptor refers to the whole
                // package file, and the asset is one slice of it.
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                // The player does not need the descriptor once setDataSource has returned, so it
                // is closed here.
                assetFileDescriptor.close();
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 == null) {
                    Intrinsics.throwNpe();
                }
                // prepare runs synchronously, so the calling thread waits until the player is
                // ready.
                mediaPlayer2.prepare();
                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                if (mediaPlayer3 == null) {
                    Intrinsics.throwNpe();
                }
                // Both channels are set to full volume, 1.0 on the 0 to 1 scale.
                mediaPlayer3.setVolume((float) 1, (float) 1);
                MediaPlayer mediaPlayer4 = this.mediaPlayer;
                if (mediaPlayer4 == null) {
                    Intrinsics.throwNpe();
                }
                mediaPlayer4.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews runs after super.onCreate, so subclasses can use the activity's window and
        // resources inside it.
        initViews();
    }

    protected final void setHolder(T t) {
        holder = t;
    }

    protected final T getHolder() {
        return holder;
    }

    /**
     * Stops playback if it is running, releases the player and clears the field so the next
     * playSound starts fresh. Does nothing when no player exists, and errors are printed and
     * swallowed.
     */
    public final void stopSound() {
        try {
            if (mediaPlayer == null) return ;
            MediaPlayer mediaPlayer1 = mediaPlayer;
            if (mediaPlayer1 == null) {
                Intrinsics.throwNpe();
            }
            if (mediaPlayer1.isPlaying()) {
                MediaPlayer mediaPlayer2 = mediaPlayer;
                if (mediaPlayer2 == null) {
                    Intrinsics.throwNpe();
                }
                mediaPlayer2.stop();
            }
            MediaPlayer mediaPlayer3 = mediaPlayer;
            if (mediaPlayer3 == null) {
                Intrinsics.throwNpe();
            }
            mediaPlayer3.release();
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the toast on first use and afterwards only swaps its text, then shows it.
     */
    public final void showToast(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        if (toast == null) {
            toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        } else {
            Toast toast2 = toast;
            if (toast2 == null) {
                Intrinsics.throwNpe();
            }
            toast2.setText(str);
        }
        Toast toast3 = toast;
        if (toast3 == null) {
            Intrinsics.throwNpe();
        }
        toast3.show();
    }
}
