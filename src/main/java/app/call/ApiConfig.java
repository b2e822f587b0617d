/*
 * Holds fixed configuration values in private static fields that are set once in the static
 * initializer. They are exposed read-only through the single ApiConfigAccessor instance, and since
 * there are no setters, every getter returns the value assigned when the class loads.
 */
package app.call;

public final class ApiConfig {

    private static String ringtoneFile;

    private static int firstRequestCode;

    private static int secondRequestCode;

    private static String adAppId;

    private static String adUnitId;

    private static String apiKey;

    private static String channelId;

    private static String channelKey;

    /**
     * This is initialized before the static block below runs. That is harmless, because the
     * accessor reads the static fields only when a getter is called.
     */
    public static final ApiConfigAccessor instance = new ApiConfigAccessor();

    static {
        ringtoneFile = "ringtone.mp3";
        // The request codes 101 and 102 equal contactCode and videoCode in ExtraKeys.
        firstRequestCode = 101;
        secondRequestCode = 102;
        adAppId = "YOUR_ADMOB_APP_ID";
        adUnitId = "YOUR_AD_UNIT_ID";
        apiKey = "YOUR_API_KEY";
        channelId = "YOUR_CHANNEL_ID";
        channelKey = "channel";
    }

    public static final class ApiConfigAccessor {
        private ApiConfigAccessor() {
        }

        public final String getApiKey() {
            return ApiConfig.apiKey;
        }

        public final String getChannelId() {
            return ApiConfig.channelId;
        }

        public final String getChannelKey() {
            return ApiConfig.channelKey;
        }

        public final String getAdUnitId() {
            return ApiConfig.adUnitId;
        }

        public final String getAdAppId() {
            return ApiConfig.adAppId;
        }

        public final String getRingtoneFile() {
            return ApiConfig.ringtoneFile;
        }

        public final int getFirstRequestCode() {
            return ApiConfig.firstRequestCode;
        }

        public final int getSecondRequestCode() {
            return ApiConfig.secondRequestCode;
        }

        /**
         * Returns true unconditionally; no field affects it.
         */
        public final boolean isEnabled() {
            return true;
        }
    }
}
