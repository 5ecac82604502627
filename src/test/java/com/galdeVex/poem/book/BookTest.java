package com.galdevex.poem.book;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdevex.poem.book.ui.BookFragment;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.HomeFragment;

/** The book module's tests: screens reached from MainActivity's tabs, or by their routes as the app's callers reach them, against the server replacement. */
abstract class BookTest extends AppTest {

    /** AppContext (ToastUtils' context) would keep the application of an earlier test. */
    @Before
    public void freshAppContext() {
        unnamed.AppContext.instance = null;
        unnamed.AppContext.getInstance();
    }

    static void login(String phone) {
        Session.login(server, phone, "shi2024");
    }

    /** Tab 3 of MainActivity (tag nav_b_3), reached as the bottom bar reaches it. */
    static BookFragment bookTab() {
        return (BookFragment) tab(R.id.third, "nav_b_3");
    }

    /** MainActivity as the app's start opens it (AudioService bound as a device binds it), the bottom bar's button
     *  tapped; the tab's fragment by its tag. */
    static Fragment tab(int button, String tag) {
        bindAudioServiceAsDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Fragment[] f = new Fragment[1];
        await(() -> (f[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null);
        return f[0];
    }

    /** A tool of the Home tab's menu, tapped by its name. */
    static void homeTool(String name) {
        tapRow(((HomeFragment) tab(R.id.first, "nav_b_0")).binding.menuRecyclerView, name);
    }

    static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        Object[] found = new Object[1];
        await(() -> (found[0] = parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance)
                .findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }

    /** The next screen started (ARouter's navigation() starts it from the application). */
    static Intent next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T route(String path, Class<T> type, Object... intExtras) {
        com.alibaba.android.arouter.facade.Postcard p = ARouter.getInstance().build(path);
        for (int i = 0; i < intExtras.length; i += 2) {
            if (intExtras[i + 1] instanceof Integer) p.withInt((String) intExtras[i], (Integer) intExtras[i + 1]);
            else p.withString((String) intExtras[i], (String) intExtras[i + 1]);
        }
        p.navigation();
        return open(type, next());
    }


    /** Taps the row of a list that shows the text, scrolling the list to it as a user would. */
    static void tapRow(RecyclerView list, String text) {
        View[] found = new View[1];
        int[] at = {0};
        await(() -> (found[0] = find(list, text)) != null || scrollOn(list, at));
        View row = found[0];
        while (row.getParent() != list) row = (View) row.getParent();
        tap(row);
    }

    private static boolean scrollOn(RecyclerView list, int[] at) {
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        if (n > 0) list.scrollToPosition(at[0]++ % n);
        return false;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text of the last toast (ToastUtils shows it in its own layout). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView().findViewById(com.galdevex.common.R.id.tv));
    }
}
