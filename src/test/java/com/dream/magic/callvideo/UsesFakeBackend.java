package com.dream.magic.callvideo;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the test classes that talk to the backend stand-in: one stand-in per class. */
public abstract class UsesFakeBackend {
    /**
     * Static and shared, so every test in a class sees the same backend and its state.
     */
    protected static FakeBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = FakeBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
