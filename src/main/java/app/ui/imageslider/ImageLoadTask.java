/*
 * Decodes every path listed in ImageSources from the app's assets on a background thread and
 * recompresses each image into JPEG bytes paired with its path. AsyncTask drives the listener:
 * onLoadStart before the work, onLoadProgress with a running percentage after each image, and
 * onLoadComplete with the full list at the end. The execute arguments are ignored.
 */
package app.ui.imageslider;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.model.Payload;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class ImageLoadTask extends AsyncTask<String, Integer, ArrayList<Payload>>
{

    // reference to image listener
    private ImageLoadListener listener;

    //Built in manager to access assets
    private final AssetManager assets;

    /**
     * The listener must be non-null, since onPreExecute, onProgressUpdate and onPostExecute all
     * call it.
     */
    public ImageLoadTask(Context context, ImageLoadListener listener)
    {
        this.listener = listener;
        AssetManager contextAssets = context.getAssets();
        assets = contextAssets;

    }

    //Build array of images from assets folder

    public final ArrayList<Payload> loadImages()
    {
        try
        {
            ArrayList<Payload> imageList = new ArrayList<>();
            int noOfLoadImages = 0;
            int totalImages = ImageSources.Companion.getImagePaths().size();
            int imageCount = ImageSources.Companion.getImagePaths().size();
            // Images load in list order, so the progress steps and the result list follow that
            // order.
            for (int i = 0; i < imageCount; ++i)
            {
                ++noOfLoadImages;
                Bitmap bitmap;
                try (InputStream in = assets.open((String)ImageSources.Companion.getImagePaths().get(i))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Each bitmap is re-encoded as JPEG at quality 80, whatever its original format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                Object path = ImageSources.Companion.getImagePaths().get(i);
                String imagePath = (String)path;
                imageList.add(new Payload(imagePath, baos));
                // Float division avoids integer truncation to zero. With four paths the steps are
                // 1/4*100 = 25, then 50, 75 and finally 100.
                int progress = (int)((float)noOfLoadImages / (float)totalImages * (float)100);
                publishProgress(progress);
            }

            return imageList;
        }
        catch (Throwable thrown)
        {
            // A failure on any image ends the whole load, and no partial list is returned.
            throw sneakyThrow(thrown);
        }
    }

    //on each images load progress update listener

    protected void onProgressUpdate(Integer... values)
    {
        this.listener.onLoadProgress((Integer)values[0]);
    }

    //Call when task starts

    protected void onPreExecute()
    {
        this.listener.onLoadStart();
    }

    //Background Task
    protected ArrayList<Payload> doInBackground(String... params)
    {
        return loadImages();
    }

    //call when Background Task finished

    protected void onPostExecute(ArrayList<Payload> images)
    {
        ImageLoadListener loadListener = this.listener;
        if (loadListener == null) {
            // throw null raises NullPointerException when no listener is held.
            throw null;
        } else {
            loadListener.onLoadComplete(images);
        }
    }

    // rethrows the asset read failure unchanged without declaring the checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
