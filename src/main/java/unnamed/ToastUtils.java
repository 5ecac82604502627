package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.galdevex.common.databinding.ComLayoutToastBinding;

/**
 * Shows the app's own toast layout (com_layout_toast) with the application context. Calls from a
 * background thread are posted to the main thread. Empty texts are not shown.
 */
public class ToastUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        show(text, 0);
    }

    /**
     * A positive duration closes the toast after that many milliseconds; 0 keeps the short length.
     */
    public static void show(CharSequence text, int durationMs) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> show(text, durationMs));
            return;
        }
        Context context = AppContext.getInstance().getContext();
        ComLayoutToastBinding binding = ComLayoutToastBinding.inflate(LayoutInflater.from(context));
        binding.tv.setText(text);
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setDuration(durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        if (durationMs > 0) {
            handler.postDelayed(toast::cancel, durationMs);
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showWithDuration(CharSequence text, int durationMs) {
        show(text, durationMs);
    }
}
