package com.dream.magic.callvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.server.BaseApp;
import com.dream.magic.callvideo.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationAndLauncherStart() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeBackend.idleUntil(() -> false);
        RecyclerView minute = activity.findViewById(R.id.recyclerMinute);
        assertEquals(3, minute.getAdapter().getItemCount());
    }
}
