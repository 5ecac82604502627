package com.galdevex.poem.work;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.testing.Session;
import com.galdeVex.poem.ui.main.MainActivity;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.work.ui.create.AncientPoemActivity;
import com.galdevex.poem.work.ui.menu.WriteMenuActivity;
import com.galdevex.poem.work.ui.works.WorkDetailActivity;
import java.util.HashMap;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import unnamed.HttpClient;
import unnamed.PoemService;

/** The works module's tests: users, works passed by review, screens reached as the app reaches them. Their spinners
 *  select as a device's do (LayoutSelectingSpinner), in a sandbox of their own (a package of no classes makes the
 *  instrumentation differ): a sandbox shared with other test classes keeps the default shadow for the AbsSpinner
 *  subclasses they created before. */
@Config(shadows = WorkTest.LayoutSelectingSpinner.class, instrumentedPackages = "com.galdevex.poem.work.sandbox")
abstract class WorkTest extends AppTest {
    /** Robolectric's AbsSpinner shadow calls the selection listener inside setSelection, before the adapter may hold the
     *  position (the editors select a saved style, then fill the list); a device selects on the next layout, as here. */
    @Implements(AbsSpinner.class)
    public static class LayoutSelectingSpinner extends ShadowAbsSpinner {
        @RealObject AbsSpinner real;

        @Implementation
        @Override
        protected void setSelection(int position) {
            reflector(Real.class, real).setSelection(position);
        }

        @ForType(AbsSpinner.class)
        interface Real {
            @Direct
            void setSelection(int position);
        }
    }

    static final String PASSWORD = "secret12";
    /** A five-character quatrain: 20 characters, as style 1 (五言绝句) demands. */
    static final String JUEJU = "春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。";

    static PoemService api() {
        return HttpClient.create(PoemService.class);
    }

    static String login(String phone) {
        return Session.login(server, phone, PASSWORD);
    }

    /** Sends a work as the app's editors do (a JSON part "work" and an empty file part), as phone. */
    static void publish(String phone, int genreId, int styleId, String title, String content) throws Exception {
        login(phone);
        JSONObject work = new JSONObject();
        work.put("genreId", genreId).put("styleId", styleId).put("title", title).put("content", content);
        api().publishWork(RequestBody.create(work.toString(), MediaType.parse("text/plain")),
                List.of(MultipartBody.Part.createFormData("", ""))).blockingFirst();
    }

    /** A work published by phone and passed by a reviewer (boutique or not); phone is logged in again. */
    static int passed(String phone, int genreId, int styleId, String title, String content, String reviewer, boolean boutique) throws Exception {
        publish(phone, genreId, styleId, title, content);
        int id = api().queryCheckingWorks(1, 20).blockingFirst().getData().getWorks().get(0).getWork_id();
        review(reviewer, id, boutique ? 1 : 0, null);
        login(phone);
        return id;
    }

    /** A reviewer passes (reason null) or rejects a work through the verify path; the reviewer stays logged in. */
    static void review(String reviewer, int workId, int boutique, String reason) {
        login(reviewer);
        server.setRole(reviewer, "reviewer");
        HashMap<String, Object> map = new HashMap<>();
        map.put("workId", workId);
        map.put("result", reason == null ? 1 : 2);
        map.put("agree_boutique", boutique);
        if (reason != null) map.put("reason", reason);
        api().verifyWork(map).blockingFirst();
    }

    /** The newest work waiting for review that phone wrote (phone is logged in afterwards). */
    static WorkInfo checking(String phone) {
        login(phone);
        return api().queryCheckingWorks(1, 20).blockingFirst().getData().getWorks().get(0);
    }

    /** A work's detail as lists open it (route /core/WorkDetailActivity with its id). */
    static WorkDetailActivity open(int id) {
        ARouter.getInstance().build("/core/WorkDetailActivity").withInt("id", id).navigation();
        return started(WorkDetailActivity.class);
    }

    /** The detail once the work has loaded. */
    static WorkDetailActivity detail(int id) {
        WorkDetailActivity a = open(id);
        await(() -> a.workInfo != null);
        return a;
    }

    /** MainActivity as the app's start opens it (AudioService bound as a device binds it). */
    static MainActivity main() {
        bindAudioServiceAsDevice();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** An editor opened from the write menu's entry (the bottom bar's centre button opens the menu). */
    static <T extends Activity> T editor(int entry, Class<T> type) {
        tap(main().findViewById(R.id.centerIcon));
        WriteMenuActivity menu = started(WriteMenuActivity.class);
        tap(menu.findViewById(entry));
        return started(type);
    }

    /** The ancient-poem editor from the write menu, with a style row and the first rhyme table chosen. */
    static AncientPoemActivity ancient(int styleRow) {
        AncientPoemActivity p = editor(R.id.tv_w_ancient, AncientPoemActivity.class);
        await(() -> p.styleAdapter.getCount() > 1);
        p.binding.spStyle.setSelection(styleRow);
        p.binding.spPoetryYun.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        return p;
    }


    /** Taps an item (by its menu id) of the popup menu a screen's menu button showed. */
    static void tapMenu(int id) {
        android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.ViewGroup items = shown.getContentView().findViewById(R.id.contain);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i).getId() == id) {
                tap(items.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    /** Publishes from an editor's menu (item 0) and confirms the notice; returns the toast of a refusal, or null once
     *  the editor's success notice is confirmed (the work then waits for review). */
    static String publishFrom(FragmentActivity a, View menuButton) {
        ShadowToast.reset();
        tap(menuButton);
        tapMenu(0);
        Fragment ask = notice(a, null);
        if (ask == null) return lastToast();
        tap(ask.requireView().findViewById(R.id.bt_sure));
        tap(awaitNotice(a, ask).requireView().findViewById(R.id.bt_sure));
        return null;
    }

    /** The next notice dialog an editor shows (after a request or a background save). */
    static Fragment awaitNotice(FragmentActivity a, Fragment handled) {
        Fragment[] next = new Fragment[1];
        await(() -> (next[0] = notice(a, handled)) != null);
        return next[0];
    }

    /** The editor's notice dialog (each editor shows it under its own tag), other than one already handled. */
    static Fragment notice(FragmentActivity a, Fragment handled) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof unnamed.TipDialogFragment && f != handled && f.isAdded()) return f;
        }
        return null;
    }

    /** The row at pos of a list, once laid out. */
    static View row(RecyclerView rv, int pos) {
        await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A dialog a screen showed under tag. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(FragmentActivity a, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null) throw new AssertionError("no dialog " + tag);
        return (T) f;
    }

    /** The text of the last toast (ToastUtils shows its text in a custom view). */
    static String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(com.galdevex.common.R.id.tv)).getText().toString();
    }

    /** Opens a route as the app does without a context (ARouter starts it from the application). */
    static <T extends Activity> T route(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** The activity a route started from the application context. */
    static <T extends Activity> T started(Class<T> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return launch(type, next[0]);
    }

    /** The activity an activity started for a result (ARouter's navigation(activity, requestCode)). */
    static <T extends Activity> T startedBy(Activity from, Class<T> type) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] next = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return launch(type, next[0].intent);
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished activity's result back to the activity that started it for a result. */
    static void result(Activity from, Activity to) {
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
