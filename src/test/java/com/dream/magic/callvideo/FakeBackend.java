package com.dream.magic.callvideo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Runs the backend stand-in (stubs/api/fake_backend.py) on a free local port for a test class. */
public final class FakeBackend {
    private final Process process;
    public final String baseUrl;

    private FakeBackend(Process process, int port) {
        this.process = process;
        this.baseUrl = "http://127.0.0.1:" + port + "/api/fakeVideo/";
    }

    /** Starts the stand-in and points BaseApp at it through the api.base.url setting. */
    public static FakeBackend start() throws IOException, InterruptedException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process process = new ProcessBuilder("python3", "stubs/api/fake_backend.py", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/fake_backend.log")).start();
        for (int i = 0; i < 200; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                FakeBackend backend = new FakeBackend(process, port);
                System.setProperty("api.base.url", backend.baseUrl);
                return backend;
            } catch (IOException notYet) {
                Thread.sleep(25);
            }
        }
        process.destroy();
        throw new IOException("the backend stand-in did not start");
    }

    public void stop() {
        process.destroy();
    }

    /** Runs the main looper until the condition holds (the answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
