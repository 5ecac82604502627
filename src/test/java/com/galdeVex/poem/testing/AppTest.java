package com.galdeVex.poem.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galdevex.common.provider.ApplicationContextProvider;
import com.galdevex.poem.data.service.AudioService;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.PoemServer;
import unnamed.AppContext;

/**
 * Base of the app's tests: the server replacement runs on 127.0.0.1 and the app's HttpClient is
 * pointed at it (system property poem.server.url). ARouter's static state is dropped by the app itself
 * when each test's application terminates (BaseApplication.onTerminate).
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

    /**
     * What a device has and Robolectric doesn't set up: the app's context provider (each test has a new
     * application, while AppContext keeps the one it saw first) and an ANDROID_ID.
     */
    @Before
    public void setUpDevice() {
        AppContext.instance = null;
        Robolectric.setupContentProvider(ApplicationContextProvider.class);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b7c");
    }

    /** A device creates a bound service and hands its binder on; Robolectric binds only what it is given. */
    protected static void bindAudioServiceAsDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                Robolectric.buildService(AudioService.class).create().get().onBind(null));
    }

    /** A tap as a user makes it, on a view shown with a size (the app's click listeners drop a second tap within 300 ms, wall clock), then the main looper runs. */
    protected static void tap(View v) {
        shown(v);
        try {
            Thread.sleep(320);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless a user can see the view: shown, with a non-zero width and height, inside its window once swiped to. */
    public static void shown(View v) {
        if (v.isShown() && !v.getGlobalVisibleRect(new Rect())) {
            swipeTo(v);
        }
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("not seen: " + v + " " + v.getWidth() + "x" + v.getHeight());
        }
    }

    /**
     * What a user's swipes do to bring a view into its window: running scrolls end (a device's frames run them),
     * scrolling parents move to it, a bottom sheet opens and a scrolling header gives way.
     */
    private static void swipeTo(View v) {
        for (int i = 0; i < 30; i++) {
            for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
                ((View) p).computeScroll();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View child = (View) p;
            if (!(child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
                continue;
            }
            CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior<?>) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            } else if (behavior instanceof AppBarLayout.Behavior) {
                CoordinatorLayout parent = (CoordinatorLayout) child.getParent();
                Rect window = new Rect();
                parent.getGlobalVisibleRect(window);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                AppBarLayout.Behavior header = (AppBarLayout.Behavior) behavior;
                if (at[1] < window.top) { // a swipe down, the header's content at its top
                    header.onNestedScroll(parent, (AppBarLayout) child, child, 0, 0, 0, at[1] - window.top, ViewCompat.TYPE_TOUCH, new int[2]);
                } else {
                    header.onNestedPreScroll(parent, (AppBarLayout) child, child, 0, Math.max(0, at[1] + v.getHeight() - window.bottom),
                            new int[2], ViewCompat.TYPE_TOUCH);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** A tap on the n-th link of a line of text: LinkMovementMethod hands it to that ClickableSpan. */
    protected static void tapLink(TextView line, int n) {
        Spanned text = (Spanned) line.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[n].onClick(line);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page at a url, as the web view of WebDisplayActivity gets it. */
    protected static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }
}
