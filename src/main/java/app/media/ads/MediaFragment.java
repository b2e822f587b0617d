/*
 * Plays sound clips from the host activity's assets through a single MediaPlayer the fragment
 * owns, and holds one controller object for subclasses to set and read. onCreate runs the
 * superclass step and then the subclass's setupPlayer. playSound releases any earlier player
 * before it builds and starts a new one, and releaseMediaPlayer stops and frees whatever player is
 * left. Playback errors are printed, not thrown.
 */
package app.media.ads;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.dream.magic.callvideo.server.ValueHolder;

import java.io.FileDescriptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * T must be a ValueHolder subtype; the controller field holds one such value, reached only through
 * the protected accessors below.
 */
public abstract class MediaFragment<T extends ValueHolder<?>> extends BaseFragment {
    private T controller;
    /**
     * Holds at most one player at a time: playSound releases the old one before assigning a new
     * one, and releaseMediaPlayer sets the field back to null.
     */
    private MediaPlayer mediaPlayer;

    protected abstract void setupPlayer();

    /**
     * The view cache is cleared after the superclass step of onDestroyView().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Subclasses build their player in setupPlayer, which runs only after super.onCreate has finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPlayer();
    }

    /**
     * A null nameSound fails the Kotlin check before the try block, so that exception reaches the
     * caller and is not printed. nameSound is a path inside the assets folder, as openFd expects.
     */
    public final void playSound(String nameSound) {
        Intrinsics.checkParameterIsNotNull(nameSound, "nameSound");

        try {
            // Releasing the old player first ends any clip still playing, so only the newest clip
            // is heard.
            if (this.mediaPlayer != null) {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }

                this.mediaPlayer = new MediaPlayer();
            } else {
                this.mediaPlayer = new MediaPlayer();
            }

            AssetFileDescriptor asd;
            Activity activity = this.getActivity();
            AssetManager assets;
            // getActivity() returns null when the fragment is not attached, and asd then stays
            // null.
            if (activity != null && (assets = activity.getAssets()) != null) {
                asd = assets.openFd(nameSound);
            } else {
                asd = null;
            }

            if (this.mediaPlayer != null) {
                FileDescriptor fileDescriptor;
                if (asd != null) {
                    fileDescriptor = asd.getFileDescriptor();
                } else {
                    fileDescriptor = null;
                }

                // With no descriptor, throwNpe throws and the catch block below prints the
                // exception, so nothing plays.
                if (asd == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                this.mediaPlayer.setDataSource(fileDescriptor, asd.getStartOffset(), asd.getLength());
            }

            // prepare() is synchronous, so start() is called on a player that is already prepared.
            if (asd != null) {
                asd.close();
                MediaPlayer player = this.mediaPlayer;
                if (player != null) {
                    player.prepare();
                }

                player = this.mediaPlayer;
                if (player != null) {
                    player.setVolume(1.0F, 1.0F);
                }

                player = this.mediaPlayer;
                if (player != null) {
                    player.start();
                }

                return;
            }

            Intrinsics.throwNpe();

            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A playing player is stopped; the player is then released and the field cleared.
     */
    public final void releaseMediaPlayer() {
        try {
            if (this.mediaPlayer == null) {
                return;
            }

            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        } catch (Exception e) {
            // If isPlaying, stop or release throws, the field is not cleared.
            e.printStackTrace();
        }
    }

    /**
     * Returns null until setController has been called.
     */
    protected final T getController() {
        return this.controller;
    }

    protected final void setController(T controller) {
        this.controller = controller;
    }
}
