package com.galdevex.poem.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.facade.Postcard;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screen steps of the study, reviewer and chat tests: open a route, tap, read what is shown. */
public final class Ui {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Ui() {}

    /**
     * What Android does for the app before its Application starts and Robolectric leaves out: it creates
     * the manifest's ApplicationContextProvider (AppContext, which toasts use, reads its context).
     */
    public static void host() {
        Robolectric.setupContentProvider(com.galdevex.common.provider.ApplicationContextProvider.class,
                "com.galdeVex.poem.appContextProvider");
    }

    /** Navigates the route as the app does (application context) and starts the screen it reaches. */
    public static <T extends Activity> T open(Postcard route) {
        route.navigation();
        return next(null);
    }

    /** Starts the screen the app asked for last (from an activity or the application); null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null && from != null) intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent);
            OPEN.add(c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens the test opened, so their event-bus subscriptions end with the test. */
    public static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself half-way
            }
        }
        OPEN.clear();
    }

    /** 400 ms of the main looper, a finger down and up on the view's middle, 400 ms more (debounced clicks). */
    public static void tap(View v) {
        idle(400);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        if (!v.isClickable()) v.performClick();
        idle(400);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, String tag) {
        return (T) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The first item view of a list that shows the text. */
    public static View item(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) return group.getChildAt(i);
        }
        throw new AssertionError("no item " + text + " in " + texts(list));
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
