package com.galdevex.poem.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The find module's tests: screens reached as the app reaches them (routes, the tool box), against the server replacement. */
abstract class FindTest extends AppTest {
    static String login(String phone) {
        return Session.login(server, phone, "secret12");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's main screen. */
    static FragmentActivity main() {
        bindAudioServiceAsDevice();
        return Robolectric.buildActivity(com.galdeVex.poem.ui.main.MainActivity.class).setup().get();
    }

    /** Opens a route as the app's callers do (ARouter from the application) and starts the screen it led to. */
    static <T extends Activity> T open(String route, Class<T> type) {
        ARouter.getInstance().build(route).navigation();
        return follow(type);
    }

    static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The screen the last navigation started, by class name (null if none). */
    static String started() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }


    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The text of the last toast (ToastUtils shows its own layout). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv)).getText().toString();
    }

    static DialogFragment dialog(Activity a, String tag) {
        await(() -> true);
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the sure button of the dialog shown under the tag (AlertDialog2, TipDialogFragment). */
    static void sure(Activity a, String tag) {
        tap(dialog(a, tag).requireView().findViewById(R.id.bt_sure));
        await(() -> true);
    }

    static RecyclerView.Adapter<?> adapter(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter();
    }
}
