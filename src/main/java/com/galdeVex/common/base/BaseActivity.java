/*
 * Serves as the shared parent of activities: it lazily inflates placeholder views (loading, error,
 * empty list, no network) from ViewStubs, runs a permission flow, reads the signed-in user's data
 * from MMKV stores and reacts to app-wide EventBus events. The permission flow stores its request
 * in fields, shows an explanation dialog, launches the system request through permissionLauncher
 * and reports through onPermissionGranted or onPermissionCanceled, with a round trip to the app
 * settings screen under request code 288. The lifecycle methods keep isResumed current, and
 * onMessageEvent checks it to choose between showing a dialog and calling ActivityStack.finishAll
 * and killing the process. logout removes caches, push aliases and the stored user, token and
 * setting stores.
 */
package com.galdevex.common.base;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.galdevex.common.R;
import com.galdevex.common.event.AppInstallEvent;
import com.galdevex.common.event.AppUpdateDialogEvent;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.util.cipher.CipherUtil;

import unnamed.Action;
import unnamed.ActivityRouter;
import unnamed.ActivityStack;
import unnamed.AlertDialog2;
import unnamed.ApkInstaller;
import unnamed.BaseEvent;
import unnamed.DeviceUtils;
import unnamed.FileUtils;
import unnamed.IntStringPair;
import unnamed.LocaleWrapper;
import unnamed.Logger;
import unnamed.LogoutEvent;
import unnamed.QqManager;
import unnamed.ResourceHelper;
import unnamed.ThemeAware;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;

public abstract class BaseActivity extends RxAppCompatActivity implements ThemeAware, Action {
    /**
     * Set to this activity in onCreate and used as the context for screen width, the installer,
     * navigation and the push agent; it is null before onCreate runs.
     */
    public Context appContext;

    /**
     * Recomputed on each denial in onPermissionResult; it ends true only when the system would
     * offer a rationale for none of the pending permissions, and that case sends the user to the
     * app settings screen.
     */
    public boolean shouldShowRationale = true;

    /**
     * These four fields hold the last request made through requestPermissions so that
     * onPermissionResult and onActivityResult can repeat it; each new request overwrites them.
     */
    public String[] pendingPermissions;
    public String permissionRationale;
    public int requestCode;
    public boolean forcePermission;

    /**
     * Each placeholder stays null until its stub is first inflated and is then reused, since a
     * ViewStub can only be inflated once.
     */
    public View loadingView;
    public View loadErrorView;
    public View loadNoDataView;
    public View noNetView;
    public boolean isResumed = false;

    /**
     * 列表为空时显示的统一布局
     */
    public void showDefaultLoadNoData(ViewStub stub, String text) {
        // -1 tells showLoadNoData to keep the layout's own background.
        this.showLoadNoData(stub, text, -1);
    }

    /**
     * 列表为空时显示的统一布局
     */
    public void showLoadNoData(ViewStub stub, String text, int backgroundColor) {
        // An existing view is only recolored and shown again; the text is applied only on the
        // first inflate, so later calls ignore the text argument. A backgroundColor of -1 leaves
        // the color unchanged, so opaque white (0xFFFFFFFF, which equals -1 as an int) cannot be
        // set here.
        if (this.loadNoDataView != null) {
            if (backgroundColor != -1) {
                this.loadNoDataView.setBackgroundColor(backgroundColor);
            }
            this.loadNoDataView.setVisibility(View.VISIBLE);
        } else if (stub != null) {
            this.loadNoDataView = stub.inflate();
            if (backgroundColor != -1) {
                this.loadNoDataView.setBackgroundColor(backgroundColor);
            }
            TextView loadNoDataText = this.loadNoDataView.findViewById(R.id.loadNoDataText);
            // Null or empty text keeps the default text of the layout.
            if (!TextUtils.isEmpty(text)) {
                loadNoDataText.setText(text);
            }
        }
    }

    /**
     * 隐藏空白页提示
     */
    public void hideLoadNoData() {
        if (this.loadNoDataView != null) {
            this.loadNoDataView.setVisibility(View.GONE);
        }
    }

    /**
     * 错误页面显示统一布局
     */
    public void showDefaultLoadError(ViewStub stub, String text) {
        this.showLoadError(stub, text, -1);
    }

    /**
     * 错误页面显示统一布局
     */
    public void showLoadError(ViewStub stub, String text, int backgroundColor) {
        // Same pattern as showLoadNoData: reuse and show the existing view, or inflate once and
        // set the text only then.
        if (this.loadErrorView != null) {
            if (backgroundColor != -1) {
                this.loadErrorView.setBackgroundColor(backgroundColor);
            }
            this.loadErrorView.setVisibility(View.VISIBLE);
        } else if (stub != null) {
            this.loadErrorView = stub.inflate();
            if (backgroundColor != -1) {
                this.loadErrorView.setBackgroundColor(backgroundColor);
            }
            TextView loadErrorText = this.loadErrorView.findViewById(R.id.loadErrorText);
            if (!TextUtils.isEmpty(text)) {
                loadErrorText.setText(text);
            }
        }
    }

    /**
     * 隐藏错误
     */
    public void hideLoadError() {
        if (this.loadErrorView != null) {
            this.loadErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 没有网络显示统一布局
     */
    public void showNoNetView(ViewStub stub, View.OnClickListener onToNetClickListener) {
        // The click listener is attached only on the first inflate; later calls show the same view
        // with the first listener still in place.
        if (this.noNetView != null) {
            this.noNetView.setVisibility(View.VISIBLE);
        } else if (stub != null) {
            this.noNetView = stub.inflate();
            this.noNetView.findViewById(R.id.RL_noNet).setOnClickListener(onToNetClickListener);
        }
    }

    /**
     * 隐藏没有网络
     */
    public void hideNoNetView() {
        if (this.noNetView != null) {
            this.noNetView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示统一loading布局
     */
    public void showLoading(ViewStub stub) {
        // The first call inflates the stub and later calls reuse that view; with no cached view
        // and a null stub nothing happens.
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
        } else if (stub != null) {
            this.loadingView = stub.inflate();
        }
    }

    /**
     * 隐藏统一loading布局
     */
    public void hideLoading() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 不足两位的数字前补0
     */
    public String formatTwoDigits(int value) {
        // Example: 7 becomes "07", while 12 is returned as "12".
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * 将view对应的高亮色修改为透明
     */
    public void disableTextHighlight(View view) {
        if (view instanceof TextView) {
            // A transparent highlight hides the background drawn behind selected text; views that
            // are not TextViews are left as they are.
            int transparentColor = getResources().getColor(android.R.color.transparent);
            ((TextView) view).setHighlightColor(transparentColor);
        }
    }

    /**
     * 应用灰色
     */
    public void applyGrayscale() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps each color to its gray value, so everything drawn through the decor
        // view's layer appears gray.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        // The paint's color filter only applies to a view drawn on a layer, which is why it is
        // passed together with the layer type.
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * 移除灰度化
     */
    public void removeGrayscale() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 1 gives the identity matrix, so colors show unchanged while the decor view
        // stays on a hardware layer.
        colorMatrix.setSaturation(1);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter injection and event-bus registration need the activity itself, so they run after
        // super.onCreate. The guard prevents registering the same instance twice.
        this.appContext = this;
        ARouter.getInstance().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 检测权限时提交
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);

    /**
     * 权限检测结果回调
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        // The request counts as granted only when no entry in the result map is false; an empty
        // map also counts as granted.
        boolean allowPermission = true;
        for (String key : result.keySet()) {
            if (Boolean.FALSE.equals(result.get(key))) {
                allowPermission = false;
            }
        }
        if (allowPermission) {
            this.onPermissionGranted(this.requestCode);
        } else {
            // Reset before the scan; one permission for which the system would show a rationale is
            // enough to set it false.
            this.shouldShowRationale = true;
            for (String permission : pendingPermissions) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    this.shouldShowRationale = false;
                    break;
                }
            }
            // Without forcePermission a denial ends here with no callback. With it, the flag picks
            // the app settings screen under request code 288, whose return is handled in
            // onActivityResult, or else the explanation dialog again.
            if (this.forcePermission) {
                if (this.shouldShowRationale) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    this.startActivityForResult(intent, 288);
                } else {
                    this.requestPermissions(this.pendingPermissions, this.requestCode, this.permissionRationale, true);
                }
            }
        }
    }

    /**
     * 解决ScrollView嵌套Edittext滑动冲突问题
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupEditTouch(AppCompatEditText editText) {
        // The lambda passes the field itself so onEditTouch can check that the touched view is
        // this same edit text.
        editText.setOnTouchListener((view, event) -> onEditTouch(editText, view, event));
    }

    private boolean onEditTouch(AppCompatEditText editText, View view, MotionEvent event) {
        // While the field can still scroll, the parent chain, such as an enclosing ScrollView, is
        // told not to take over the gesture, and on ACTION_UP it may intercept again. Returning
        // false lets the EditText handle the event as usual.
        if (view == editText && isEditTextScrollable(editText)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    public final boolean isEditTextScrollable(AppCompatEditText editText) {
        // scrollHeight is how far the text overflows the padded area. Example: height 300,
        // paddings 10 and 10 and text height 400 give 280 and 120; at scrollY 0 the check 0 < 119
        // is true. With text height 230 the overflow is -50 and both checks fail. getLayout is
        // read directly, so the view must already be laid out.
        int viewHeight = editText.getHeight();
        Layout layout = editText.getLayout();
        int textHeight = layout.getHeight();
        int scrollY = editText.getScrollY();
        int height = viewHeight - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollHeight = textHeight - height;
        // Zero overflow means the text fits exactly, so there is nothing to scroll.
        if (scrollHeight == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollHeight - 1;
    }

    public boolean hasPermissions(String[] permissions) {
        // A null array means nothing to request and counts as granted, and so does an empty array;
        // a single missing permission is enough to return false.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(String[] permissions, int requestCode, String permissionRationale, boolean forcePermission) {
        // Stored first so that the result callback, the return from settings and any retry all see
        // this request.
        this.pendingPermissions = permissions;
        this.permissionRationale = permissionRationale;
        this.requestCode = requestCode;
        this.forcePermission = forcePermission;
        // Already granted: the callback runs at once and no dialog is shown.
        if (this.hasPermissions(permissions)) {
            this.onPermissionGranted(this.requestCode);
        } else {
            // Otherwise a dialog shows the rationale. Only its confirm button starts the system
            // request, and cancel goes to onPermissionCanceled.
            AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(this.getString(R.string.com_permission_request))
                    .setMessage(this.permissionRationale).setSureText(this.getString(R.string.com_sure)).setCancelText(this.getString(R.string.com_cancel)).setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            BaseActivity.this.permissionLauncher.launch(permissions);
                        }

                        @Override
                        public void onCancelClick() {
                            super.onCancelClick();
                            BaseActivity.this.onPermissionCanceled(BaseActivity.this.requestCode);
                        }
                    }).show(this.getSupportFragmentManager(), BaseActivity.class.getSimpleName());
        }
    }

    public int getPermissionRequestCode() {
        return this.requestCode;
    }

    /**
     * Default reaction to the explanation dialog being cancelled; subclasses may override it to
     * replace the toast.
     */
    public void onPermissionCanceled(int requestCode) {
        ToastUtils.show(this.getString(R.string.com_permission_request_cancel));
    }

    /**
     * Empty hook that runs when every requested permission is held, either at once in
     * requestPermissions or after the system request; subclasses override it to continue the work
     * the permission guards.
     */
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 288 is the code used when onPermissionResult opens the app settings screen. On return
        // the stored request is repeated, which calls onPermissionGranted if everything was
        // enabled there and otherwise shows the dialog again.
        if (requestCode == 288) {
            this.requestPermissions(this.pendingPermissions, this.requestCode, this.permissionRationale, this.forcePermission);
        }
    }

    /**
     * Empty implementations of the Action interface, left for subclasses to override.
     */
    @Override
    public void execute2() {

    }

    @Override
    public void execute() {

    }

    public int getContentWidth() {
        // Returns the full screen width from DeviceUtils, not the width of any view.
        return DeviceUtils.getScreenWidth(BaseActivity.this.appContext);
    }

    /**
     * 获取当前皮肤下对应的颜色值
     */
    public int getSkinColor(int resId) {
        // The color comes from ResourceHelper, so it follows the active skin instead of the plain
        // resource value.
        return ResourceHelper.getInstance().getColor(resId);
    }

    public void showLoginTip() {
        // Confirm opens the code login route with CLEAR_TOP and a bottom slide transition; cancel
        // has no override here.
        AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(this.getString(R.string.com_tip))
                .setMessage(this.getString(R.string.com_login_tip)).setSureText(this.getString(R.string.login_register)).setCancelText(this.getString(R.string.com_cancel)).setInputListener(new AlertDialog2.Callback() {
                    @Override
                    public void onSureClick() {
                        ARouter.getInstance().build("/app/CodeLoginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withTransition(R.anim.com_slide_in_bottom, R.anim.com_slide_out_bottom)
                                .navigation(BaseActivity.this.appContext);
                    }
                }).show(this.getSupportFragmentManager(), BaseActivity.class.getSimpleName());
    }

    /**
     * 频率控制
     *
     * @param interval 间隔时长（毫秒）
     * @return 控制是否频繁
     */
    public boolean checkFrequency(long interval) {
        // Checks and records in one call, so of two calls made within interval, the second returns
        // true.
        return this.checkAndRecordFrequency(interval, true);
    }

    /**
     * 频率控制
     *
     * @param interval 间隔时长（毫秒）
     * @param record   是否记录
     * @return 控制是否频繁
     */
    public boolean checkAndRecordFrequency(long interval, boolean record) {
        // The last time is kept per user in the init_tb store under a key built from getUserId, so
        // it survives restarts. The old value is read before the new one is written. Example:
        // stored 1000, now 1500, interval 1000 gives 500 < 1000, so true, and 1500 is saved. A
        // missing entry reads as 0, so the first call returns false for any interval shorter than
        // the current epoch time.
        MMKV initTb = MMKV.mmkvWithID("init_tb");
        long lastClickTime = initTb.decodeLong("app_u_fre_click_" + getUserId(), 0L);
        if (record) {
            initTb.encode("app_u_fre_click_" + getUserId(), System.currentTimeMillis());
        }
        return System.currentTimeMillis() - lastClickTime < interval;
    }

    public void installApk(String outputPath) {
        // Nothing happens when the file is missing; otherwise DeviceUtils.clearAppPrefs runs
        // before the installer is started.
        if (FileUtils.isFileExists(outputPath)) {
            DeviceUtils.clearAppPrefs();
            ApkInstaller.installApk(this.appContext, outputPath);
        }
    }

    /**
     * The user getters read the user_tb MMKV store on each call and return "" when a key is
     * absent; logout clears that store.
     */
    public String getUserName() {
        return MMKV.mmkvWithID("user_tb").decodeString("USER_N_N", "");
    }

    public String getUserPhone() {
        return MMKV.mmkvWithID("user_tb").decodeString("user_phone", "");
    }

    public String getUserId() {
        return MMKV.mmkvWithID("user_tb").decodeString("USER_I", "");
    }

    public String getUserHeadImage() {
        return MMKV.mmkvWithID("user_tb").decodeString("USER_H_I", "");
    }

    /**
     * A null view counts as not visible, and both INVISIBLE and GONE give false.
     */
    public boolean isVisibleView(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public boolean isDarkSkin() {
        // True only when the skin mode is exactly 1.
        return ActivityRouter.getInstance().getSkinMode() == 1;
    }

    public int getDrawableId(String resName) {
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        return this.getResources().getIdentifier(resName, "drawable", this.getPackageName());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup of this activity goes through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    public boolean isLoggedIn() {
        // Both a user id and an access token must be non-empty; either one alone counts as logged
        // out.
        return !TextUtils.isEmpty(this.getUserId()) && !TextUtils.isEmpty(this.getAccessToken());
    }

    public int getUserGroup() {
        // Absent entries read as 0 for the group and as false for the flags below.
        return MMKV.mmkvWithID("user_tb").decodeInt("USER_G", 0);
    }

    public boolean isVip2() {
        return MMKV.mmkvWithID("user_tb").decodeBool("user_vip", false);
    }

    public boolean isSipUser() {
        return MMKV.mmkvWithID("user_tb").decodeBool("user_sip", false);
    }

    public boolean isCipUser() {
        return MMKV.mmkvWithID("user_tb").decodeBool("user_cip", false);
    }

    public boolean isCurrentUser(String userId) {
        // A null or empty id never matches, even when no user is stored.
        return !TextUtils.isEmpty(userId) && Objects.equals(userId, this.getUserId());
    }

    public String getAccessToken() {
        // The token is kept in its own oauth_tb store, which logout also clears.
        return MMKV.mmkvWithID("oauth_tb").decodeString("access_token", "");
    }

    /**
     * 加密字符串
     *
     * @param content String
     * @return String 加密后的字符串
     */
    public String encryptString(String content) {
        // Null or empty input returns "" without encrypting; otherwise the trimmed text is passed
        // to LitePal's CipherUtil.aesEncrypt.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return CipherUtil.aesEncrypt(content.trim());
    }

    public void showWarningDialog(String content, boolean isForce) {
        // isForce selects the stronger title and, on confirm, a navigation to the main route 300
        // ms later; the dialog is built non-cancelable, so the confirm button is its only way out.
        String title = this.getString(isForce ? R.string.serious_warning : R.string.warning);
        AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(title)
                .setMessage(content).setSureText(this.getString(R.string.com_sure)).setInputListener(new AlertDialog2.Callback() {
                    @Override
                    public void onSureClick() {
                        super.onSureClick();
                        if (isForce) {
                            new Handler().postDelayed(BaseActivity.this::navigateToMain, 300L);
                        }
                    }
                }).withCancelable(false).show(this.getSupportFragmentManager(), BaseActivity.class.getSimpleName());
    }

    private void navigateToMain() {
        // NEW_TASK together with CLEAR_TASK replaces the whole back stack with the main activity.
        ARouter.getInstance().build("/app/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        // isResumed is true from onStart or onResume until onPause, and the event handlers below
        // use it to decide whether a dialog may be shown.
        this.isResumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isResumed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    public void logout() {
        WeChatShareHelper.getInstance().prepare();
        QqManager.getInstance().logoutQq(this.appContext);
        // Both the internal cache directory and, when present, the external one are deleted;
        // getExternalCacheDir can return null when external storage is unavailable.
        FileUtils.deleteDir(this.getCacheDir().getAbsolutePath(), true);
        if (this.getExternalCacheDir() != null) {
            FileUtils.deleteDir(this.getExternalCacheDir().getAbsolutePath(), true);
        }
        // Order matters: the aliases are removed by using getUserId and getUserPhone, which read
        // user_tb, so this must run before that store is cleared below.
        PushAgent.getInstance(this.appContext).deleteAlias(this.getUserId(), "uid_alias", (success, message) -> Logger.d("BaseActivity", "deleteAlias onMessage:" + success
                + ",s=" + message));
        PushAgent.getInstance(this.appContext).deleteAlias(this.getUserPhone(), "phone_alias", (success, message) -> Logger.d("BaseActivity", "deleteAlias onMessage:"
                + success + ",s=" + message));

        // A NullPointerException while clearing is swallowed so that the skin and font paths below
        // are still reset; any stores cleared before the failure stay cleared.
        try {
            MMKV.mmkvWithID("oauth_tb").clearAll();
            MMKV.mmkvWithID("user_tb").clearAll();
            MMKV.mmkvWithID("push_info_tb").clearAll();
            MMKV.mmkvWithID("setting_tb").clearAll();
            MMKV.mmkvWithID("tip_tb").clearAll();
        } catch (NullPointerException ignored) {
        }
        ActivityRouter.getInstance().setSkinPath("");
        ActivityRouter.getInstance().setFontPath("");
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity; the check skips an
        // instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof IntStringPair) {
            IntStringPair intStringPair = (IntStringPair) baseEvent;
            // For this event type logout runs at once, before any dialog, whether or not the
            // activity is in front.
            this.logout();
            if (this.isResumed) {
                String content = intStringPair.getLabel();
                // Codes 10001 and 10002 get the ask_server text appended to the label.
                if (intStringPair.getCode() == 10001 || intStringPair.getCode() == 10002) {
                    content += this.getString(R.string.ask_server);
                }
                AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(this.getString(R.string.warning))
                        .setMessage(content).setSureText(this.getString(R.string.com_sure)).withCancelable(false).setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                // Confirm resets the task to the main route; for code 432 the
                                // login route is also opened on top of it.
                                ARouter.getInstance().build("/app/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                                if (intStringPair.getCode() == 432) {
                                    ARouter.getInstance().build("/app/CodeLoginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            .withTransition(R.anim.com_slide_in_bottom, R.anim.com_slide_out_bottom)
                                            .navigation(BaseActivity.this.appContext);
                                }
                            }
                        }).show(this.getSupportFragmentManager(), BaseActivity.class.getSimpleName());
            } else {
                // When this activity is not in front no dialog is shown; every activity in
                // ActivityStack is finished and the process ends.
                ActivityStack.getInstance().finishAll();
                Process.killProcess(Process.myPid());
            }
        } else if (baseEvent instanceof LogoutEvent) {
            LogoutEvent logoutEvent = (LogoutEvent) baseEvent;
            boolean isForce = logoutEvent.force;
            // In front, showWarningDialog takes over, and that path does not call logout. Behind,
            // only a forced logout acts, by logging out, finishing all activities and killing the
            // process; a non-forced one is dropped.
            if (this.isResumed) {
                this.showWarningDialog(logoutEvent.message, isForce);
            } else if (isForce) {
                this.logout();
                ActivityStack.getInstance().finishAll();
                Process.killProcess(Process.myPid());
            }
        } else if (baseEvent instanceof AppUpdateDialogEvent) {
            AppUpdateDialogEvent updateDialogEvent = (AppUpdateDialogEvent) baseEvent;
            String outputPath = updateDialogEvent.getPath();
            // The install prompt is offered only while in front; otherwise the event is dropped.
            if (this.isResumed) {
                AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setMessage(this.getString(R.string.download_finished_install_apk_now))
                        .setSureText(this.getString(R.string.com_update_now)).setCancelText(this.getString(R.string.com_cancel)).withCancelable(false).setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                super.onSureClick();
                                BaseActivity.this.installApk(outputPath);
                            }
                        }).show(this.getSupportFragmentManager(), BaseActivity.class.getSimpleName());
            }
        } else if (baseEvent instanceof AppInstallEvent) {
            AppInstallEvent appInstallEvent = (AppInstallEvent) baseEvent;
            // Installs without asking, whether or not the activity is in front.
            this.installApk(appInstallEvent.getPath());
        }
    }
}
