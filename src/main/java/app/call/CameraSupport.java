/*
 * Asks the package manager whether the device reports any camera (front, back or external) through
 * the shared Helper instance.
 */
package app.call;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CameraSupport {

    public static final CameraSupportHelper Helper;

    static {
        Helper = new CameraSupportHelper();
    }

    public static final class CameraSupportHelper {
        /**
         * A null context throws NullPointerException at getPackageManager.
         */
        public final boolean isCameraAvailable(Context context) {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.hasSystemFeature("android.hardware.camera.any");
        }

        private CameraSupportHelper() {
        }
    }
}
