package com.galdevex.poem.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.Postcard;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdevex.poem.mine.ui.second.FeedBackActivity;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import unnamed.HomeFragment;
import unnamed.HttpClient;
import unnamed.PoemService;

/** The mine module's tests: screens reached from MainActivity (its Home tab, its shortcut), by their routes or from the screens
 *  that open them, against the server replacement. */
abstract class MineTest extends AppTest {
    static final String REVIEWER = "13935000099";

    /** AppContext keeps the first application it is given: ToastUtils is to use this test's one. */
    @Before
    public void freshAppContext() {
        unnamed.AppContext.instance = null;
        Robolectric.setupContentProvider(com.galdevex.common.provider.ApplicationContextProvider.class);
    }

    static String login(String phone) {
        return Session.login(server, phone, "mine2024");
    }

    static PoemService api() {
        return HttpClient.create(PoemService.class);
    }

    /** MainActivity as the app's start opens it (AudioService bound as a device binds it), on its Home tab. */
    static HomeFragment home() {
        bindAudioServiceAsDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_0") != null);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("nav_b_0");
    }

    /** The feedback screen as the launcher shortcut 反馈 (sc_fd) that MainActivity publishes opens it in the running app. */
    static FeedBackActivity feedback() {
        bindAudioServiceAsDevice();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.newIntent(main.get().getSystemService(ShortcutManager.class).getDynamicShortcuts().stream()
                .filter(s -> s.getId().equals("sc_fd")).findFirst().get().getIntent());
        return follow(FeedBackActivity.class);
    }

    /** Opens a route as the app's callers do (ARouter from the application) and starts the screen it led to. */
    static <T extends Activity> T open(Postcard route, Class<T> type) {
        route.navigation();
        return follow(type);
    }

    static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }


    /** Taps the view with the id in the row at the position of a list (the row itself for id 0). */
    static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        tap(id == 0 ? row : row.findViewById(id));
    }

    /** The view with the id among the children of the screen's layout root (lists inside may reuse the id). */
    static View top(Activity a, int id) {
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        throw new AssertionError("no such view");
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The text of the last toast (ToastUtils shows its own layout). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView().findViewById(R.id.tv));
    }

    static DialogFragment dialog(Activity a, String tag) {
        await(() -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The fragment of the type the screen holds (pager pages are created with the screen). */
    static Fragment fragment(FragmentActivity a, Class<? extends Fragment> type) {
        await(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the sure button of the dialog shown under the tag (AlertDialog2, TipDialogFragment). */
    static void sure(Activity a, String tag) {
        DialogFragment d = dialog(a, tag);
        await(() -> d.getView() != null && d.requireView().findViewById(R.id.bt_sure).isEnabled());
        tap(d.requireView().findViewById(R.id.bt_sure));
    }

    /** A work of the author's, published through the app's service and passed by a reviewer; leaves the reviewer logged in. */
    static int passedWork(String author, String title) {
        login(author);
        JsonObject w = new JsonObject();
        w.addProperty("genreId", 1);
        w.addProperty("title", title);
        w.addProperty("content", "白日依山尽，黄河入海流。");
        api().publishWork(RequestBody.create(w.toString(), MediaType.parse("text/plain")), new ArrayList<>()).blockingFirst();
        int id = api().queryCheckingWorks(1, 20).blockingFirst().getData().getWorks().get(0).getWork_id();
        login(REVIEWER);
        server.setRole(REVIEWER, "reviewer");
        HashMap<String, Object> pass = new HashMap<>();
        pass.put("workId", id);
        pass.put("result", 1);
        api().verifyWork(pass).blockingFirst();
        return id;
    }
}
