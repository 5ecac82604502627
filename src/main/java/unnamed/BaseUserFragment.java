/*
 * Base dialog fragment that stays registered on the default EventBus from creation or start until
 * its view is destroyed, so BaseEvent posts reach onMessageEvent on the main thread, which ignores
 * them unless a subclass overrides it.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.components.support.RxDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseUserFragment extends RxDialogFragment {

    public String getStoredUserName() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        // Returns an empty string when nothing is stored under this key.
        return mmkv.decodeString("USER_I", "");
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering again here covers a restart after onDestroyView unregistered; the check
        // avoids EventBus's duplicate-registration error.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // 处理收到的eventbus消息，默认不处理
    }

}
