package app.ui.call;

import b.k.a.d_2;

import com.dream.magic.callvideo.model.ItemListener;

public final class CallScreen extends d_2 implements ItemListener
{

    @Override
    public void getItemCallback(Object value)
    {

    }

    /**
     * The static initializer runs before any call here can happen, so this always returns the
     * value it sets.
     */
    public static final String getPhoneNumber() {
        return phoneNumber;
    }
    private static String phoneNumber = "PHONE_NUMBER";
    public static final class Companion
    {

        public final String getPhoneNumber() {
            return app.ui.call.CallScreen.getPhoneNumber();
        }

        private Companion() {}
    }

    public static final CallScreen.Companion companion;

    static
    {
        // The companion is built first; both static fields are set once, when the class loads.
        companion = new CallScreen.Companion();
        phoneNumber = "PHONE_NUMBER";
    }
}
