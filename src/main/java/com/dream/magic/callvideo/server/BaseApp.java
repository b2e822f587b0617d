/*
 * Sets up the process on start. The system builds this application object once, and the
 * constructor records it in a static field. onCreate then logs an analytics event and sets up the
 * shared API client with a base URL and a context. Static accessors, mirrored by the Companion
 * object, expose that instance, a process-wide int and the installed version code to the rest of
 * the app.
 */
package com.dream.magic.callvideo.server;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.dream.magic.callvideo.server.api.ApiConfig;
import com.dream.magic.callvideo.server.api.client.ApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseApp extends MultiDexApplication {

    private FirebaseAnalytics analytics;

    /**
     * Set by the constructor; getInstance returns null until the system has created the
     * application object.
     */
    private static BaseApp instance;

    /**
     * Process-wide value shared through the static and Companion accessors; it starts at 0 and
     * lives only as long as the process.
     */
    private static int sharedValue;

    /**
     * Looks up this package's own version code through the package manager and returns 0 if the
     * lookup throws NameNotFoundException.
     */
    public final int getVersionCode() {
        final PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            int versionCode;
            // getLongVersionCode exists from API 28, and the int cast keeps its low 32 bits; older
            // releases only offer the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
            return  versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // An event with an empty bundle is logged on every process start, before the API client is
        // configured.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analytics = firebaseAnalytics;
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("select_content", bundle);
        // Mask 7 sets bits 1, 2 and 4, so context, baseUrl and auth all start null; the next calls
        // fill in baseUrl and context, and auth stays null.
        ApiConfig.Builder builder = new ApiConfig.Builder(null, null, null, 7, null);
        // The system property "api.base.url" points the client at another server, such as the
        // local stand-in; the fixed address stays the default.
        builder.setBaseUrl(System.getProperty("api.base.url", "http://203.0.113.10:3650/api/fakeVideo/"));
        builder.setContext(getApplicationContext());
        ApiConfig apiConfig = builder.build();
        ApiClient.Companion companion = ApiClient.Companion;

        // The client singleton receives the built config together with the base context.
        ApiClient instance2 = companion.getInstance();
        Context baseContext = getBaseContext();
        Intrinsics.checkExpressionValueIsNotNull(baseContext, "baseContext");
        instance2.init(apiConfig, baseContext);
    }

    /**
     * Runs when the system constructs the application, before onCreate, so the static instance is
     * set before any component starts.
     */
    public BaseApp() {
        instance = this;
    }

    /**
     * Forwarding wrappers that let callers reach the static accessors as BaseApp.Companion
     * members; each call hands straight to the matching static method.
     */
    public static final class Companion {
        public final int getSharedValue() {
            return BaseApp.getSharedValue();
        }

        public final void setSharedValue(final int value) {
            BaseApp.setSharedValue(value);
        }

        public final BaseApp getInstance() {
            return BaseApp.getInstance();
        }

        public final void reserveSharedValue(int num) {
            BaseApp.reserveSharedValue(num);
        }

        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final BaseApp.Companion Companion = new BaseApp.Companion((DefaultConstructorMarker) null);

    public static final int getSharedValue() {
        return BaseApp.sharedValue;
    }

    public static final void setSharedValue(final int value) {
        BaseApp.sharedValue = value;
    }

    public static final BaseApp getInstance() {
        return BaseApp.instance;
    }

    public static final void reserveSharedValue(int num) {
    }
}
