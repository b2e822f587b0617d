/*
 * A runtime-retained annotation that also carries three call-state integers, idle 0, ringing 1 and
 * active 2, which are read through the shared CallModeValues instance exposed as values.
 */
package app.call;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface CallMode {
    CallModeValues values = CallModeValues.instance;

    final class CallModeValues {
        private static int stateIdle;
        private static int stateRinging;
        private static int stateActive;

        private CallModeValues() {
        }

        static {

            stateIdle = 0;
            stateRinging = 1;
            stateActive = 2;

        }
        /**
         * The getters read static fields through this, so any instance returns the same numbers.
         */
        public final int getStateIdle() {
            return this.stateIdle;
        }

        public final int getStateActive() {
            return this.stateActive;
        }

        public final int getStateRinging() {
            return this.stateRinging;
        }

        static final CallModeValues instance;

        static {
            instance = new CallModeValues();
        }
    }
}
