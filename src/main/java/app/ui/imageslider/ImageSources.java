/*
 * Holds the fixed list of four asset paths that ImageLoadTask loads, reached through
 * Companion.getImagePaths, which returns the same mutable list on every call.
 */
package app.ui.imageslider;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class ImageSources
{

    public static final class Companion
    {

        public final ArrayList<String> getImagePaths()
        {
            return imagePaths;
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion();

    private static final ArrayList<String> imagePaths = CollectionsKt.arrayListOf("image/img1.jpg", "image/img2.jpg", "image/img3.jpg", "image/img4.jpg");


}
