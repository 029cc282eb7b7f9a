package com.android.edbluetoothproject.com.android.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the server stand-in (java stubs/server/ApiServer.java) as a child process on
 * 127.0.0.1:8083, with its data copied to a temp folder so that uploads land there.
 */
public final class ApiServerProcess {
    public final Path data;
    private final Process process;

    public ApiServerProcess() throws Exception {
        // Each instance gets its own temp folder, so uploads from one run never reach the next.
        data = Files.createTempDirectory("apiserver");
        for (String file : new String[]{"regions.txt", "articles.txt"}) {
            Files.copy(Paths.get("stubs/server/data", file), data.resolve(file), StandardCopyOption.REPLACE_EXISTING);
        }
        // The server uses the same java as the tests and runs the server source file directly.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ApiServer.java", data.toString())
                .redirectErrorStream(true).redirectOutput(new File(data.toFile(), "server.log")).start();
        // ready once it says so; a port already taken makes it exit
        Path log = data.resolve("server.log");
        // It polls every 100 ms. i > 300 gives up after about 30 s, or earlier if the process has
        // died.
        for (int i = 0; !new String(Files.readAllBytes(log)).contains("listening"); i++) {
            if (i > 300 || !process.isAlive()) {
                stop();
                throw new IllegalStateException("ApiServer did not start: " + new String(Files.readAllBytes(log)));
            }
            Thread.sleep(100);
        }
    }

    /** Waits for an answer that RxHttp delivers on the main looper (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // It waits at most 200 × 50 ms = 10 s. On timeout it returns quietly, so the caller must
        // still assert the result.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // idle runs the callbacks RxHttp posted to the paused main looper. Without it, done
            // never turns true.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void stop() throws InterruptedException {
        process.destroy();
        // waitFor holds until the process has exited, so its port is free for the next start.
        process.waitFor();
    }
}
