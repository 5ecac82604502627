/*
 * Base fragment that combines a runtime-permission flow, lazy visibility callbacks for
 * pager-hosted fragments, user-session lookups from MMKV, and placeholder views inflated once from
 * ViewStubs. requestPermissions stores the request in fields and shows a confirmation dialog
 * before launching the system request. onPermissionResult reads those same fields to ask again,
 * open the app settings page, or call onPermissionGranted, and onActivityResult restarts the flow
 * when the user returns from settings. onViewCreated and setUserVisibleHint share firstLoad,
 * loaded and rootView, so onFirstVisible fires once per reset while onVisibilityChanged follows
 * each change; resetLoadState restores these fields in onCreate and onDestroy. EventBus
 * registration happens in onCreate or onStart and is removed in onDestroyView.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.galdevex.common.R;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.util.cipher.CipherUtil;

public abstract class BasePermissionFragment extends RxFragment implements Readiness, ThemeAware {

    /**
     * True until onFirstVisible has run after the latest resetLoadState; either onViewCreated or
     * setUserVisibleHint clears it.
     */
    public boolean firstLoad;
    /**
     * Records that onVisibilityChanged(true) was the last callback sent, so a hide callback goes
     * out only after a show.
     */
    public boolean loaded;
    /**
     * Set by requestPermissions together with requestCode, permissions and permissionMessage, and
     * read back by onPermissionResult and onActivityResult to replay the same request.
     */
    public boolean permissionRequired;
    /**
     * Recomputed on each denial in onPermissionResult; the initial true is overwritten before it
     * is read there.
     */
    public boolean permanentlyDenied = true;
    public boolean reuseRootView;
    public int requestCode;
    public String[] permissions;
    public String permissionMessage;
    /**
     * Placeholder views are inflated from ViewStubs on first show and reused afterwards;
     * onDestroyView clears them so the stubs of a new view are inflated again.
     */
    public View noNetView;
    public View loadErrorView;
    public View loadNoDataView;
    public View tipView;
    /**
     * Null means the next onViewCreated caches its view and runs the visibility callbacks.
     */
    public View rootView;

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult
    );

    /**
     * Any false entry marks the whole request as denied. An empty result map, from an interrupted
     * request, is ignored.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        if (result.isEmpty()) {
            return;
        }
        boolean allGranted = true;
        for (String permission : result.keySet()) {
            if (Boolean.FALSE.equals(result.get(permission))) {
                allGranted = false;
            }
        }
        if (!allGranted) {
            // Assume a permanent denial, then clear the flag if any requested permission still
            // allows a rationale; the system answers false for a permission the user blocked from
            // being asked again.
            permanentlyDenied = true;
            for (String permission : permissions) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDenied = false;
                    break;
                }
            }
            // Only required requests continue; a denied optional request ends here without a
            // callback.
            if (permissionRequired) {
                if (permanentlyDenied) {
                    // 权限被永久拒绝时跳转到应用详情设置页
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
                    // Request code 289 is matched in onActivityResult so the request is replayed
                    // when the user comes back from settings.
                    startActivityForResult(intent, 289);
                } else {
                    // Passing true keeps the request required, so the dialog keeps returning until
                    // the user grants it or cancels.
                    requestPermissions(permissions, requestCode, permissionMessage, true);
                }
            }
        } else {
            onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new or recreated instance starts with firstLoad true and no cached view.
        resetLoadState();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration is tied to the view; onStart registers again when a new view is shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dropping view references lets the next onViewCreated cache the new view.
        rootView = null;
        noNetView = null;
        loadErrorView = null;
        loadNoDataView = null;
        tipView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetLoadState();
    }

    /**
     * 提供复写方法：子类可根据实际情况选择复写方法
     */
    public void onFirstVisible() {
    }

    public void onVisibilityChanged(boolean isVisible) {
    }

    /**
     * 提供方法给子类
     */
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onThemeChanged() {
        // A child that is itself a BasePermissionFragment repeats this loop for its own children,
        // so the change travels down the whole fragment tree.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded() && fragment instanceof ThemeAware) {
                ((ThemeAware) fragment).onThemeChanged();
            }
        }
    }

    @Override
    public boolean isReady() {
        return BackPressHelper.isReady(this);
    }


    public boolean hasPermissions(String[] permissions) {
        // A null array counts as granted, and so does an empty one because the loop never runs.
        // requireActivity throws if the fragment is detached.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (requireActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public int getUserGrade() {
        // Reads the user grade from the "user_tb" store, defaulting to 0 when no value is stored.
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        if (mmkv != null) {
            return mmkv.decodeInt("USER_G", 0);
        }
        return 0;
    }

    public String getUserHead() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        if (mmkv != null) {
            return mmkv.decodeString("USER_H_I", "");
        }
        return "";
    }


    public boolean isLoggedIn() {
        // Both the user id from "user_tb" and the token from "oauth_tb" must be non-empty.
        return !TextUtils.isEmpty(getUserId())
                && !TextUtils.isEmpty(getAccessToken());
    }

    public boolean isVip() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        // The stored flag counts only while logged in; the && skips the read otherwise.
        return isLoggedIn() && mmkv.decodeBool("user_vip", false);
    }

    public boolean isSipUser() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        return isLoggedIn() && mmkv.decodeBool("user_sip", false);
    }

    public boolean isCipUser() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        return isLoggedIn() && mmkv.decodeBool("user_cip", false);
    }

    public void goLogin() {
        AlertDialog2.newInstance()
                .setIconRes(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.com_tip))
                .setMessage(getString(R.string.com_login_tip))
                .setSureText(getString(R.string.login_register))
                .setCancelText(getString(R.string.com_cancel))
                .setInputListener(new AlertDialog2.Callback() {
                    @Override
                    public void onSureClick() {
                        // Opens the login route with FLAG_ACTIVITY_CLEAR_TOP and a bottom slide
                        // transition.
                        ARouter.getInstance()
                                .build("/app/CodeLoginActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withTransition(R.anim.com_slide_in_bottom, R.anim.com_slide_out_bottom)
                                .navigation(BasePermissionFragment.this.requireActivity());
                    }
                })
                .showDialog(getParentFragmentManager(), "BaseFragment");
    }

    public String getUserId() {
        return MMKV.mmkvWithID("user_tb").decodeString("USER_I", "");
    }

    public String getAccessToken() {
        return MMKV.mmkvWithID("oauth_tb").decodeString("access_token", "");
    }

    /**
     * With reuseRootView true, onViewCreated passes the cached rootView to super.
     */
    public final void resetLoadState() {
        firstLoad = true;
        loaded = false;
        rootView = null;
        reuseRootView = true;
    }

    /**
     * 生命周期
     */
    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Re-registers after onDestroyView unregistered while the fragment instance survived.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 重写ViewPager+Fragment场景下的缓存处理
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view after a reset or a destroyed view is cached and triggers the
        // visibility callbacks. Later views leave the state untouched.
        if (rootView == null) {
            rootView = view;
            // getUserVisibleHint defaults to true outside a legacy pager, so ordinary fragments
            // get onFirstVisible as soon as their view is created.
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    onFirstVisible();
                    firstLoad = false;
                }
                onVisibilityChanged(true);
                loaded = true;
            }
        }
        // The first time, rootView and view are the same object; later calls pass the cached view
        // while reuseRootView is true.
        super.onViewCreated(reuseRootView ? rootView : view, savedInstanceState);
    }

    /**
     * ViewPager+Fragment场景下的生命周期处理
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, only super records the hint; onViewCreated acts on it once the
        // view is cached.
        if (rootView == null) {
            return;
        }
        if (firstLoad && isVisibleToUser) {
            onFirstVisible();
            firstLoad = false;
        }
        if (isVisibleToUser) {
            onVisibilityChanged(true);
            loaded = true;
        } else if (loaded) {
            loaded = false;
            onVisibilityChanged(false);
        }
    }

    /**
     * 权限
     */
    public void requestPermissions(String[] permissions, int requestCode, String message, boolean permissionRequired) {
        // Stored before the check so the result callback and the return from settings can replay
        // the request.
        this.permissions = permissions;
        this.permissionMessage = message;
        this.requestCode = requestCode;
        this.permissionRequired = permissionRequired;
        if (!hasPermissions(permissions)) {
            AlertDialog2.newInstance()
                    .setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_permission_request))
                    .setMessage(permissionMessage)
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            permissionLauncher.launch(permissions);
                        }

                        @Override
                        public void onNeutralClick() {
                            super.onNeutralClick();
                            // The neutral button acts as cancel and reports the stored request
                            // code.
                            onPermissionCancelled(BasePermissionFragment.this.requestCode);
                        }
                    })
                    .show(getParentFragmentManager(), "BaseFragment");
        } else {
            // When everything is already granted, the callback runs at once and no dialog is
            // shown.
            onPermissionGranted(requestCode);
        }
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionCancelled(int requestCode) {
        // By default a cancelled request shows a toast; subclasses may override this.
        ToastUtils.show(getString(R.string.com_permission_request_cancel));
    }

    public int getVisibleHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Rect rect = new Rect();
        // The visible display frame leaves out areas covered by system windows such as the status
        // bar or an open soft keyboard.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * 文字拷贝
     */
    public void clearHighlight(View view) {
        // Only AppCompatTextView instances get a transparent highlight; other views are ignored.
        if (view instanceof AppCompatTextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    public String encryptString(String content) {
        // Null or empty input gives ""; anything else is trimmed before encryption, so " a " and
        // "a" encrypt alike.
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return CipherUtil.aesEncrypt(content.trim());
        }
    }

    public boolean isCurrentUser(String userId) {
        // An empty id never matches, even when the stored user id is also empty.
        if (TextUtils.isEmpty(userId)) {
            return false;
        } else {
            return Objects.equals(userId, getUserId());
        }
    }

    public void showNoNet(ViewStub stub, View.OnClickListener onClickListener) {
        // Only the first call inflates the stub and attaches the click listener to RL_noNet; later
        // calls just show the view and ignore the stub and listener.
        if (noNetView != null) {
            noNetView.setVisibility(View.VISIBLE);
        } else {
            if (stub != null) {
                noNetView = stub.inflate();
                View RLNoNet = noNetView.findViewById(R.id.RL_noNet);
                RLNoNet.setOnClickListener(onClickListener);
            }
        }
    }

    public void hideNoNet() {
        if (noNetView != null) {
            noNetView.setVisibility(View.GONE);
        }
    }

    public void showLoadError(ViewStub stub, String tip) {
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else {
            if (stub != null) {
                loadErrorView = stub.inflate();
                TextView loadErrorText = loadErrorView.findViewById(R.id.loadErrorText);
                // An empty tip keeps the layout's own text; on later calls the tip is ignored
                // because the view is only made visible.
                if (!TextUtils.isEmpty(tip)) {
                    loadErrorText.setText(tip);
                }
            }
        }
    }

    public void showLoadNoData(ViewStub stub, String tip) {
        if (loadNoDataView != null) {
            loadNoDataView.setVisibility(View.VISIBLE);
        } else {
            if (stub != null) {
                loadNoDataView = stub.inflate();
                TextView loadNoDataText = loadNoDataView.findViewById(R.id.loadNoDataText);
                // As with the error view, the tip is applied only when the stub is first inflated.
                if (!TextUtils.isEmpty(tip)) {
                    loadNoDataText.setText(tip);
                }
            }
        }
    }



    public void hideLoadError() {
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.GONE);
        }
    }

    public void hideLoadNoData() {
        if (loadNoDataView != null) {
            loadNoDataView.setVisibility(View.GONE);
        }
    }

    public void showTip(ViewStub stub) {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            if (stub != null) {
                // A null stub leaves tipView null, so a later call may inflate it.
                tipView = stub.inflate();
            }
        }
    }

    public void hideTip() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }


    /**
     * EventBus 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings page opened for a permanent denial; replaying the stored request
        // rechecks permissions and either grants or asks again.
        if (requestCode == 289) {
            requestPermissions(permissions, this.requestCode, permissionMessage, permissionRequired);
        }
    }


}
