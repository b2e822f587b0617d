package com.dream.magic.callvideo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.time.Duration;

import java.util.function.BooleanSupplier;

/** Runs the backend stand-in (stubs/api/fake_backend.py) on a free local port for a test class. */
public final class FakeBackend {
    private static final String PREFIX_IN_LOG = "/api/fakeVideo/";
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
        // Polls up to 200 times with 25 ms between tries, about 5 s, until the port accepts a
        // connection.
        for (int i = 0; i < 200; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                FakeBackend backend = new FakeBackend(process, port);
                // Set only once the port accepts, so the setting never points at a server that is
                // not yet listening.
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
        // Cleared so that a later test class does not reach a stopped backend.
        System.clearProperty("api.base.url");
    }


    /** How many times the stand-in has answered this call so far (from its log). */
    public int answered(String call) {
        try {
            String log = new String(Files.readAllBytes(Paths.get("target/fake_backend.log")), StandardCharsets.UTF_8);
            // Limit -1 keeps trailing empty parts, so n occurrences always give n + 1 parts, even
            // at the end of the log. Example: two requests for the call split the log into 3
            // parts, giving 2.
            return log.split(PREFIX_IN_LOG + call, -1).length - 1;
        } catch (IOException e) {
            // No log file yet counts as no answers.
            return 0;
        }
    }

    /**
     * Runs the main looper until the condition holds (the answers arrive on other threads), moving
     * the clock on as the time passes so that delayed work on the player's thread runs too.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s. On timeout it returns without failing, and the
        // caller's own assertion reports the problem.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        for (int i = 0; i < 8; i++) { // lets an answer already on its way reach the main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }
}
