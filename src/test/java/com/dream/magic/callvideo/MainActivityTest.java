/*
 * Robolectric tests for the home screen. Before each test a fresh MainActivity is started and the
 * main looper is run until the backend has answered one more "check_version" request. The tests
 * then check the two call lists, what each row's click starts and stores, which navigation button
 * is highlighted, and the pager that does not swipe. The two helpers read a nav button's label
 * colour and the item view at a list position.
 */
package com.dream.magic.callvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.call.PrefsManager;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.puzzlegame.activity.LoadingGameActivity;
import com.dream.magic.callvideo.server.BaseApp;

import com.dream.magic.callvideo.ui.activity.CallCommingActivity;
import com.dream.magic.callvideo.ui.activity.MainActivity;
import com.dream.magic.callvideo.ui.activity.OutCommingActivity;
import com.dream.magic.callvideo.ui.nav.NavButton;
import com.dream.magic.callvideo.ui.nav.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends UsesFakeBackend {
    /**
     * Rebuilt in startApp for every test, so no test sees another's taps or started activities.
     */
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        PrefsManager.setInstance(null); // a new process: the shared instance is built anew
        // The count is read before the activity starts, so the wait below passes only on an answer
        // to this start's request and not on one left from an earlier test.
        int before = backend.answered("check_version");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakeBackend.idleUntil(() -> backend.answered("check_version") > before);
    }

    /**
     * Selection shows only as the colour of the button's tv_text label, so tests compare this
     * value with colorAccent.
     */
    private static int labelColor(NavButton button) {
        return ((TextView) button.findViewById(R.id.tv_text)).getCurrentTextColor();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no bound holder, so
     * this works only for rows the list has already laid out and would throw NullPointerException
     * otherwise.
     */
    private View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeShowsTheCallRowsAndTheBackendNotice() {
        assertTrue(activity.getApplication() instanceof BaseApp);
        RecyclerView minute = activity.findViewById(R.id.recyclerMinute);
        RecyclerView dual = activity.findViewById(R.id.recyclerDual);
        // The counts, three minute rows and two dual rows, come from the fake backend's data.
        assertEquals(3, minute.getAdapter().getItemCount());
        assertEquals(2, dual.getAdapter().getItemCount());
        assertEquals("Jimin", ((TextView) row(R.id.recyclerMinute, 0).findViewById(R.id.textViewName)).getText().toString());

        // The backend's notice is both shown as a toast and kept in the "preferences" file under
        // "mgs_notification".
        assertEquals("New baby calls are here!", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = activity.getSharedPreferences("preferences", 0);
        assertEquals("New baby calls are here!", prefs.getString("mgs_notification", null));
        assertTrue(prefs.contains("check_required_version"));
    }

    @Test
    public void contactRowStartsTheIncomingCallWithItsExtras() {
        // Row 0 is a contact row: the started intent carries the display name, the avatar path and
        // the member key.
        row(R.id.recyclerMinute, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallCommingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isContact", false));
        assertEquals("Jimin", started.getStringExtra("nameCall"));
        assertEquals("avatar/jimin.png", started.getStringExtra("image"));
        assertEquals("jimin", started.getStringExtra("member"));

        // Row 1 is not a contact. Clicking it still stores its member in preferences, where the
        // call screens can read it.
        row(R.id.recyclerMinute, 1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        // The default of true makes this fail if the extra is missing, so it shows that the row
        // sets "isContact" to false.
        assertFalse(started.getBooleanExtra("isContact", true));
        assertEquals("jungkook", activity.getSharedPreferences("preferences", 0).getString("member", null));
    }

    @Test
    public void numberRowStartsTheOutgoingCallWithTheNumber() {
        // A dual row opens the outgoing screen with the row's number and stores the row's member,
        // here "suga" for position 1.
        row(R.id.recyclerDual, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutCommingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("0987 654 321", started.getStringExtra("PHONE_NUMBER"));
        assertEquals("suga", activity.getSharedPreferences("preferences", 0).getString("member", null));
    }

    @Test
    public void navButtonsSelectOnTapAndCallsStartsSelected() {
        NavButton calls = activity.findViewById(R.id.navCalls);
        NavButton puzzle = activity.findViewById(R.id.navPuzzle);
        int accent = activity.getResources().getColor(R.color.colorAccent);
        // version code 0: the button whose type is the idle call mode (0) starts selected
        assertEquals(accent, labelColor(calls));
        assertNotEquals(accent, labelColor(puzzle));

        // One tap does two things: it starts the puzzle list and moves the accent colour from
        // Calls to Puzzle.
        puzzle.performClick();
        assertEquals(LoadingGameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(accent, labelColor(puzzle));
        assertNotEquals(accent, labelColor(calls));
    }

    @Test
    public void pagerIgnoresTouchUntilEnabledAndNeverAnimates() {
        NoSwipeViewPager pager = activity.findViewById(R.id.viewPager);
        // A single ACTION_DOWN at (10, 10). While paging is off, the pager must neither intercept
        // it nor consume it.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        pager.setPagingEnabled(true);
        // After setPagingEnabled(true), the same event is consumed.
        assertTrue(pager.onTouchEvent(down));

        // A separate two-page pager, attached to the content view so it has a parent and can be
        // measured and laid out.
        NoSwipeViewPager twoPages = new NoSwipeViewPager(activity, null);
        twoPages.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                page.setBackgroundColor(position == 0 ? Color.RED : Color.BLUE);
                container.addView(page);
                return page;
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(twoPages);
        List<Integer> states = new ArrayList<>();

        twoPages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int state) { states.add(state); }
        });
        // At 400 px wide each page is 400 px, so page 1 starts at scrollX 400.
        twoPages.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        twoPages.layout(0, 0, 400, 400);
        // A smooth scroll is requested. Reaching 400 at once, with no SETTLING state reported,
        // shows that the change is an immediate jump.
        twoPages.setCurrentItem(1, true);
        assertEquals(400, twoPages.getScrollX());
        assertFalse(states.contains(ViewPager.SCROLL_STATE_SETTLING));
    }
}
