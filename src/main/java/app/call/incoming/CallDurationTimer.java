/*
 * Counts elapsed call time as hours, minutes and seconds and writes it to a TextView on every tick
 * of a CountDownTimer. The three counters are mutable boxes passed in by the creator, so the timer
 * advances state that the creator also holds.
 */
package app.call.incoming;

import android.os.CountDownTimer;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

public final class CallDurationTimer extends CountDownTimer {
    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds roll into minutes at 60, and minutes roll into hours at 60, so one tick from 0 :
        // 59 : 59 gives 1 : 0 : 0. Hours wrap to 0 at 24, and no field is zero-padded.
        Ref.IntRef secondsRef = seconds;
        secondsRef.element++;
        if (seconds.element == 60) {
            minutes.element++;
            seconds.element = 0;
        }
        Ref.IntRef minutesRef = minutes;
        if (minutesRef.element == 60) {
            minutes.element = 0;
            hours.element++;
        }
        Ref.IntRef hoursRef = hours;
        if (hoursRef.element == 24) {
            hours.element = 0;
        }
        TextView view = textView;
        StringBuilder sb = new StringBuilder();
        sb.append(hours.element);
        sb.append(" : ");
        sb.append(minutes.element);
        sb.append(" : ");
        sb.append(seconds.element);
        view.setText(sb.toString());
    }
    final Ref.IntRef seconds;
    final Ref.IntRef minutes;
    final Ref.IntRef hours;
    final TextView textView;

    CallDurationTimer(Ref.IntRef seconds, Ref.IntRef minutes, Ref.IntRef hours, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.textView = textView;
    }
}
