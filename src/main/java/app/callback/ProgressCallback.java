/*
 * Reports progress as an int and a string, and asks to release a media player.
 */
package app.callback;

public interface ProgressCallback {
    void onProgress(int i, String str);

    void releaseMediaPlayer();
}
