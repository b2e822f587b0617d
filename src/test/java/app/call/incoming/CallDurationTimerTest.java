/*
 * Checks the call duration counter by running one tick from chosen starting counts and reading the
 * text it writes, which shows hours, minutes and seconds separated by colons without zero padding.
 */
package app.call.incoming;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallDurationTimerTest {

    /**
     * The counters are shared mutable boxes, passed seconds first, so the timer can change them in
     * place; a fresh TextView per case keeps the cases apart.
     */
    private static String tick(int hours, int minutes, int seconds) {
        Ref.IntRef h = new Ref.IntRef();
        Ref.IntRef m = new Ref.IntRef();
        Ref.IntRef s = new Ref.IntRef();
        h.element = hours;
        m.element = minutes;
        s.element = seconds;
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        new CallDurationTimer(s, m, h, view, 1000L, 1000L).onTick(0L);
        return view.getText().toString();
    }

    @Test
    public void secondsCarryIntoMinutesAndHoursAndTheDayWraps() {
        // One tick adds a second: 0:5:59 carries to 0:6:0, 1:59:59 to 2:0:0, and 23:59:59 wraps
        // past the day to 0:0:0.
        assertEquals("0 : 0 : 1", tick(0, 0, 0));
        assertEquals("0 : 6 : 0", tick(0, 5, 59));
        assertEquals("2 : 0 : 0", tick(1, 59, 59));
        assertEquals("0 : 0 : 0", tick(23, 59, 59));
    }
}
