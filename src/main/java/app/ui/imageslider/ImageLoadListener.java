package app.ui.imageslider;

import app.model.Payload;

import java.util.ArrayList;

/**
 * The callbacks for an ImageLoadTask.
 */
public interface ImageLoadListener {

    /** called when the task starts. */
    void onLoadStart();

    /** called on every load publishProgress call
     * @param percent - share of the images loaded so far
     */
    void onLoadProgress(int percent);

    /** called with the loaded images once the task has finished
     * @param imgData -    Loaded Images*/
    void onLoadComplete(ArrayList<Payload> imgData);


}
