/*
 * Groups string keys, audio file names and two integer codes as private statics assigned in the
 * static initializer, read through the one ExtraKeysAccessor instance. The ringtone name and the
 * codes 101 and 102 equal those in ApiConfig.
 */
package app.call;

public final class ExtraKeys {

    private static String ringtoneFile;

    private static String dialingFile;

    private static int contactCode;

    private static int videoCode;

    private static String contactKey;

    private static String nameCallKey;

    private static String imageKey;

    private static String memberKey;

    private static String videoIdKey;

    /**
     * This is initialized before the static block. That is fine, since the accessor reads fields
     * only when a getter runs.
     */
    public static final ExtraKeysAccessor instance = new ExtraKeysAccessor();

    static {
        ringtoneFile = "ringtone.mp3";
        dialingFile = "iPhoneDialing.mp3";
        contactCode = 101;
        videoCode = 102;
        contactKey = "isContact";
        nameCallKey = "nameCall";
        imageKey = "image";
        memberKey = "member";
        videoIdKey = "intentVideoId";
    }

    public static final class ExtraKeysAccessor {
        private ExtraKeysAccessor() {
        }

        public final String getNameCallKey() {
            return ExtraKeys.nameCallKey;
        }

        public final String getDialingFile() {
            return ExtraKeys.dialingFile;
        }

        public final String getRingtoneFile() {
            return ExtraKeys.ringtoneFile;
        }

        public final String getImageKey() {
            return ExtraKeys.imageKey;
        }

        public final String getContactKey() {
            return ExtraKeys.contactKey;
        }

        public final String getVideoIdKey() {
            return ExtraKeys.videoIdKey;
        }

        public final String getMemberKey() {
            return ExtraKeys.memberKey;
        }

        public final int getContactCode() {
            return ExtraKeys.contactCode;
        }

        public final int getVideoCode() {
            return ExtraKeys.videoCode;
        }

        /**
         * Constant false, independent of every field; ApiConfig's accessor returns true from the
         * same-named method.
         */
        public final boolean isEnabled() {
            return false;
        }
    }
}
