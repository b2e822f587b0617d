/*
 * Glide request listener used by MinuteAdapter that observes load results without consuming them:
 * both callbacks return false, so Glide itself applies the loaded image or the error state to the
 * view.
 */
package app.video.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class MinuteImageListener implements RequestListener<Drawable> {
    MinuteImageListener() {}

    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target<Drawable> target, boolean z) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        return false;
    }
}
