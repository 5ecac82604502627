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
import com.galdeVex.poem.testing.AppTest;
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

    /** The text of the last toast (the app's toasts carry their own view). */
    public static List<String> toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? List.of() : texts(t.getView());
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
            return start(Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a screen up and keeps it to be closed with the test's others. */
    public static <T extends Activity> T start(ActivityController<T> c) {
        OPEN.add(c);
        return c.setup().get();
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

    /**
     * A tap: a click on a clickable view, a finger down and up on the middle of any other (the app's choice
     * buttons toggle on touch). Before it 310 ms pass on the wall clock (the app's DebouncedClickListener reads
     * System.currentTimeMillis) and 400 ms on the main looper; 400 ms more after it.
     */
    public static void tap(View v) {
        idle(400);
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppTest.shown(v);
        if (v.isClickable()) {
            v.performClick();
        } else {
            long t = SystemClock.uptimeMillis();
            float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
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

    /** The first clickable view under root that shows the text (a menu row, a button). */
    public static View clickable(View root, String text) {
        if (root.isClickable() && texts(root).contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
