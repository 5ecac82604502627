/*
 * Base activity that hooks each screen into EventBus and ARouter and runs a reusable
 * runtime-permission flow. A subclass calls checkAndRequestPermissions, which saves its arguments
 * in the public fields, shows a rationale dialog when anything is missing and launches
 * permissionLauncher when the user confirms. onPermissionResult then reports success through
 * onPermissionGranted. If a permission is denied and settingsEnabled is true, it sends the user to
 * the app-details settings screen or shows the dialog again. Returning from settings with code 288
 * reruns the check from the saved fields.
 */
package com.galdevex.common.base;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.galdevex.common.R;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.AlertDialog2;
import unnamed.BaseEvent;
import unnamed.ToastUtils;

/**
 * ResultLauncher 基类
 */
public abstract class SimpleBaseActivity extends RxAppCompatActivity {
    public Context activityContext;
    public boolean canRequestAgain = true;          //为true时需跳转“应用信息”界面授权

    public boolean settingsEnabled;                   //再次请求权限是否打开“应用信息”界面
    public int requestCode;
    public String[] permissions;
    public String rationaleMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // ARouter fills the subclass's route-annotated fields from the launching intent's extras,
        // so they are ready for code that runs after super.onCreate.
        ARouter.getInstance().inject(this);
        // The guard avoids the exception EventBus raises when the same subscriber is registered
        // twice. Registration also works for subclasses without their own handlers, because
        // onMessageEvent below is a subscriber method.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Empty handler that runs on the main thread; it gives every subclass a subscriber method so
     * register cannot fail, and subclasses override it to handle BaseEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {}

    /**
     * Closes every open activity of the app.
     */
    public void triggerBaseExit() {
        ActivityStack.getInstance().finishAll();
    }

    /**
     * 跳转登录页面
     */
    public void navigateToLogin() {
        // CLEAR_TOP finishes the activities stacked above an existing login screen in the task
        // instead of piling another copy on top; the slide animations play on entry and exit.
        ARouter.getInstance().build("/app/CodeLoginActivity")
                .withTransition(R.anim.com_slide_in_bottom, R.anim.com_slide_out_bottom)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activityContext);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; results arrive in onPermissionResult.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            this::onPermissionResult
    );

    /**
     * 检查是否用所有的权限
     */
    public boolean hasAllPermissions(String[] permissions) {
        // A null array counts as already granted, and so does an empty one, so
        // checkAndRequestPermissions goes straight to onPermissionGranted.
        if (permissions == null) return true;
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission))
                return false;
        }
        return true;
    }

    /**
     * 检查请求权限
     *
     * @param settingsEnabled 再次请求权限是否打开“应用信息”界面，一般使用true。
     */
    public void checkAndRequestPermissions(String[] permissions, int requestCode, String rationaleMessage, boolean settingsEnabled) {
        // Saved for onPermissionResult and onActivityResult, which rerun the flow without
        // receiving these arguments.
        this.permissions = permissions;
        this.rationaleMessage = rationaleMessage;
        this.requestCode = requestCode;
        this.settingsEnabled = settingsEnabled;

        if (!hasAllPermissions(permissions)) {
            AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_permission_request))
                    .setMessage(rationaleMessage)
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onNeutralClick() {
                            super.onNeutralClick();
                            onPermissionCancelled(SimpleBaseActivity.this.requestCode);
                        }

                        @Override
                        public void onSureClick() {
                            permissionLauncher.launch(permissions);
                        }
                    })
                    .show(getSupportFragmentManager(), "BaseActivity");
        } else {
            onPermissionGranted(requestCode);
        }
    }

    /**
     * 权限请求回调
     */
    private void onPermissionResult(Map<String, Boolean> results) {
        // Any denied entry clears the flag, so {CAMERA=true, RECORD_AUDIO=false} gives false. An
        // empty result map leaves it true and reports success.
        boolean allGranted = true;
        for (String key : results.keySet())
            if (Boolean.FALSE.equals(results.get(key)))
                allGranted = false;

        if (!allGranted) {
            // 当前Activity没有权限，询问用户是否可以再次请求权限
            canRequestAgain = true;
            // Loops over the saved permissions, not the result keys. If the system would show a
            // rationale for any one of them, the dialog is shown again. Only when none of them
            // qualifies is the user sent to the settings screen.
            for (String permission : permissions) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    canRequestAgain = false;
                    break;
                }
            }

            // 弹出系统提示框二次请求权限
            if (settingsEnabled) {
                // When settingsEnabled is false, a denial ends here and neither
                // onPermissionGranted nor onPermissionCancelled is called.
                if (canRequestAgain) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    // 288 is the code onActivityResult matches to know the user came back from
                    // this screen.
                    startActivityForResult(intent, 288);
                } else {
                    checkAndRequestPermissions(permissions, requestCode, rationaleMessage, true);
                }
            }

        } else {
            // 当前Activity已经获得需要的权限
            onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从“应用信息”界面返回后重新检查权限
        if (requestCode == 288)
            checkAndRequestPermissions(permissions, this.requestCode, rationaleMessage, settingsEnabled);
    }

    /**
     * 权限请求成功回调
     */
    public void onPermissionGranted(int requestCode) {}

    /**
     * 权限请求取消回调
     */
    public void onPermissionCancelled(int requestCode) {
        ToastUtils.show(getString(R.string.com_permission_request_cancel));
    }
}
