/*
 * Bottom-sheet dialog base that pushes each fragment lifecycle callback into a BehaviorSubject, so
 * Rx streams can be cut off at a chosen event through bindUntilEvent. It also subscribes itself to
 * the default EventBus for BaseEvent messages. Login state is read from MMKV: a user counts as
 * logged in only when both the stored user id and access token are non-empty. VIP status builds on
 * that check, and showLoginDialog routes to the login screen.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.common.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.util.cipher.CipherUtil;

/**
 * Each lifecycle callback is pushed into lifecycleSubject. The fragment is on EventBus from
 * onCreate until onDestroyView.
 */
public class BaseBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * BehaviorSubject replays the latest event to new subscribers, so a stream bound late still
     * sees the current lifecycle state.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();


    /**
     * 加密
     */
    public String encrypt(String text) {
        // Null or empty input yields an empty string instead of ciphertext; other input is trimmed
        // first, so surrounding spaces do not change the result.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return CipherUtil.aesEncrypt(text.trim());
    }

    /**
     * 是否会员
     */
    public boolean isVip() {
        // A missing flag falls back to false, so a logged-in user with no stored flag is not
        // treated as VIP.
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        //检测是否登录和会员
        return isLoggedIn() && mmkv.decodeBool("user_vip", false);
    }

    /**
     * 获取用户等级
     */
    public int getUserGrade() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        return mmkv.decodeInt("USER_G", 0);
    }

    /**
     * 显示登录弹窗
     */
    public void showLoginDialog() {
        AlertDialog2.newInstance()
                //显示图标
                .setIconRes(R.mipmap.ic_launcher)
                //自定义标题
                .setTitle(getString(R.string.com_tip))
                //自定义提示信息
                .setMessage(getString(R.string.com_login_tip))
                //自定义按钮文案
                .setSureText(getString(R.string.login_register))
                .setCancelText(getString(R.string.com_cancel))
                .setInputListener(new AlertDialog2.Callback() {
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing login activity forward and
                    // finishes the activities above it instead of stacking a new copy.
                    @Override
                    public void onSureClick() {
                        //跳转登录页面
                        ARouter.getInstance().build("/app/CodeLoginActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                //定义进出效果
                                .withTransition(R.anim.com_slide_in_bottom, R.anim.com_slide_out_bottom)
                                .navigation(requireContext());
                    }
                })
                .showDialog(getParentFragmentManager(), "BaseBottomDialogFragment");
    }


    /**
     * 获取用户id
     */
    public String getUserId() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        return mmkv.decodeString("USER_I", "");
    }

    /**
     * 获取token
     */
    public String getAccessToken() {
        MMKV mmkv = MMKV.mmkvWithID("oauth_tb");
        return mmkv.decodeString("access_token", "");
    }

    /**
     * 是否登录
     */
    public boolean isLoggedIn() {
        // Both stored values default to empty strings, so a missing id or token reads as logged
        // out.
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getAccessToken());
    }


    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // EventBus rejects a second registration of the same subscriber, hence the check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @CallSuper
    @Override
    public void onDestroy() {
        // Setup callbacks emit after super, but teardown callbacks emit before super, so streams
        // bound to them stop while the fragment is still intact.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }


    @CallSuper
    @Override
    public void onDestroyView() {
        // Unregistering here rather than in onDestroy stops event delivery as soon as the view is
        // torn down.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @CallSuper
    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }


    @CallSuper
    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }


    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }


    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }


    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }


    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The transformer completes the upstream when lifecycleSubject emits the given event; for
        // example, DESTROY_VIEW ends a stream as onDestroyView begins.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent msgEvent) {

    }
}
