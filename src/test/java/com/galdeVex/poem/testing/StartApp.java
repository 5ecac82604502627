/*
 * Boots the app at SplashActivity and follows it screen by screen, printing each screen's visible
 * texts and drawing it to a numbered PNG. Each pass runs the main looper, records the current
 * screen, clicks the consent dialog's agree button when that dialog has a view, then waits for the
 * screen to start another activity and builds that one. The walk ends after six hops or when a
 * screen starts nothing within await's ten seconds. The last screen reached is then recorded once
 * more after extra looper runs.
 */
package com.galdeVex.poem.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.galdeVex.poem.R;
import com.galdeVex.poem.ui.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app from the manifest's launcher with the server
 * replacement, taps what a first-time user taps to go on (the consent dialog), runs the looper as a
 * device would, and prints each screen reached (activity and visible texts), with a PNG of each in
 * target/screens/. Run only by name: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    /**
     * A relative path, so the folder is made under the working directory of the test run.
     */
    private final File dir = new File("target/screens");
    /**
     * Counts pictures so their names start 01, 02 and so on, in the order the screens were
     * reached.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // Bound before any screen starts, so a screen that binds AudioService is handed its
        // binder.
        bindAudioServiceAsDevice();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 6 && activity != null; step++) {
            // The condition already holds, so await does not loop and only runs the main looper's
            // pending tasks once.
            await(() -> true);
            show(activity);
            // Only a FragmentActivity has a support fragment manager; for any other screen, or
            // with no fragment under the tag, consent stays null.
            DialogFragment consent = activity instanceof FragmentActivity
                    ? (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                            .findFragmentByTag(SplashActivity.class.getSimpleName()) : null;
            if (consent != null && consent.getView() != null) {
                show(consent.getView(), activity.getClass().getSimpleName() + " consent");
                consent.requireView().findViewById(R.id.bt_agree).performClick();
            }
            // The lambda needs an effectively final variable, since activity is reassigned; the
            // one-element array lets it hand the intent out.
            Activity from = activity;
            Intent[] next = new Intent[1];
            try {
                // Only intents started from this activity are read; a timeout's AssertionError is
                // taken as the end of the walk.
                await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
            } catch (AssertionError timeout) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next[0]).setup().get();
        }
        // Twenty more looper runs let tasks posted by the last screen run before its final
        // picture.
        for (int i = 0; i < 20; i++) {
            await(() -> true);
        }
        show(activity);
    }

    private void show(Activity activity) throws Exception {
        show(activity.getWindow().getDecorView(), activity.getClass().getName());
    }

    private void show(View root, String name) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen: " + name + "\n  texts: " + texts);
        // A view never laid out has zero size, which createBitmap rejects, so 1080x1920 is used
        // instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Runs of other characters become one underscore: a third shot named "SplashActivity
        // consent" is saved as 03-SplashActivity_consent.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9.]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped with its whole subtree, so texts of hidden screens
        // or gone rows are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
