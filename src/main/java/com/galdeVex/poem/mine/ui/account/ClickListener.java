/*
 * Routes taps on the account screen. Back closes the activity, and the password link and phone row
 * open routes. The QQ and WeChat rows go to handleBindClick with type 1 and 2. The remove-account
 * link opens its page unless either blocked check on the activity is true.
 */
package com.galdevex.poem.mine.ui.account;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.galdevex.poem.mine.R;
import com.google.android.material.snackbar.Snackbar;

import unnamed.DebouncedClickListener;

public class ClickListener extends DebouncedClickListener {

    private final AccountSafeActivity activity;

    public ClickListener(AccountSafeActivity activity) {this.activity = activity;}

    @Override
    public void onDebouncedClick(View view) {
        if (view.getId() == R.id.iv_head_back) {
            activity.finish();
            return;
        }
        // The selected flag set by refreshBindState tells whether a phone is bound. Reading
        // binding requires the activity not to be destroyed yet.
        boolean isPhoneBind = activity.binding.tvPhoneAction.isSelected();
        if (view.getId() == R.id.tv_reset_pw) {
            // Authentication is opened with type 1 for a password reset, and with type 2 below for
            // changing a bound phone.
            ARouter.getInstance().build("/app/AuthenticationActivity").withInt("type", 1).navigation();
        } else if (view.getId() == R.id.rl_bind_phone) {
            if (isPhoneBind) {
                ARouter.getInstance().build("/app/AuthenticationActivity").withInt("type", 2).navigation();
            } else {
                ARouter.getInstance().build("/mine/BindPhoneActivity").withInt("type", 1).navigation();
            }
        } else if (view.getId() == R.id.rl_bind_qq) {
            activity.handleBindClick(1);
        } else if (view.getId() == R.id.rl_bind_wx) {
            activity.handleBindClick(2);
        } else if (view.getId() == R.id.tv_destroy_user) {
            // If either blocked check is true, a snackbar is shown instead of opening the removal
            // page.
            if (activity.isPhoneLoginBlocked() || activity.isWxLoginBlocked()) {
                Snackbar.make(view, "请联系APP管理员进行注销操作", Snackbar.LENGTH_LONG).show();
            } else {
                ARouter.getInstance().build("/mine/LogoutAccountActivity").navigation();
            }
        }
    }
}
