/*
 * Wraps an RxJava Observable so that a dialog appears as soon as attachDialog is called, before
 * any subscription. The dialog is dismissed when the stream completes, errors or is disposed.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galdevex.poem.data.dialog.DialogUtils;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

public class DialogHelper {

    /**
     * Shows a dialog while the stream runs and dismisses it when the stream ends,
     * unless the activity is already gone or finishing.
     */
    public static <T> ObservableTransformer<T, T> attachDialog(@NonNull FragmentActivity fragmentActivity) {
        // Held weakly so that a pending stream does not keep the activity alive.
        WeakReference<FragmentActivity> activityRef = new WeakReference<>(fragmentActivity);
        DialogUtils dialog = new DialogUtils();
        fragmentActivity.getLifecycle().addObserver(dialog);
        dialog.show(activityRef.get());
        return upstream -> upstream.doOnSubscribe(DialogHelper::onSubscribe)
                .doFinally(() -> dismissDialog(activityRef, dialog));
    }

    public static void onSubscribe(Disposable disposable) throws Throwable {
    }

    public static void dismissDialog(WeakReference<FragmentActivity> activityRef, DialogUtils dialog) throws Throwable {
        Activity activity = activityRef.get();
        if (activity != null) {
            if (!activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }
}
