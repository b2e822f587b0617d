/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder: holds the test devices it was given.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** The request as the interstitial delegate takes it. */
    public final AdRequest a() {
        return this;
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public final Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public final AdRequest build() {
            return new AdRequest(new ArrayList<>(testDevices));
        }
    }
}
