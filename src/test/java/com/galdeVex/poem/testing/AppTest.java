package com.galdeVex.poem.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import server.PoemServer;

/**
 * Base of the app's tests: the server replacement runs on 127.0.0.1 and the app's HttpClient is
 * pointed at it (system property poem.server.url); ARouter's static state is dropped after each test.
 */
public abstract class AppTest {
    protected static PoemServer server;

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        if (server == null) {
            server = PoemServer.start(0);
        }
        System.setProperty("poem.server.url", server.baseUrl());
    }

    @After
    public void resetARouter() {
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper, as a device would, until the condition holds (replies arrive on other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
