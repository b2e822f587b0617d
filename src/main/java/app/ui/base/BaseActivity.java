/*
 * Base activity that runs each subclass's initViews hook on every onCreate, right after
 * MediaAdActivity's own onCreate has finished.
 */
package app.ui.base;

import android.os.Bundle;

import app.media.ads.MediaAdActivity;
import com.dream.magic.callvideo.server.ValueHolder;

public abstract class BaseActivity<T extends ValueHolder<?>> extends MediaAdActivity {

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
