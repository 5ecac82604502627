/*
 * Deletes the user's account after confirmation in a dialog with a fifteen-second countdown. On
 * confirmation, requestLogout puts the user id, the stored phone and device details into a
 * parameter map, disables the destroy button and sends the map to the logout endpoint. On success
 * it logs out of QQ, posts a LoginStateEvent and empties eight LitePal tables. It then unbinds and
 * stops push, clears five MMKV stores, the skin and font paths and the app prefs, and 800 ms later
 * opens the main activity in a fresh task. A failure only re-enables the destroy button and logs
 * the error.
 */
package com.galdevex.poem.mine.ui.account;

import unnamed.QqManager;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.FontInfo;
import com.galdevex.poem.data.bean.HistoryInfo;
import com.galdevex.poem.data.bean.KnowledgeInfo;
import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.data.bean.PoeticStyleInfo;
import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityLogoutAccountBinding;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;

import org.litepal.LitePal;

import unnamed.ActivityRouter;
import unnamed.AlertDialog2;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.LoginStateEvent;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.PushHelper;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;

@Route(group = "mine", path = "/mine/LogoutAccountActivity")
public class LogoutAccountActivity extends BaseActivity {
    private MineActivityLogoutAccountBinding binding;

    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            final int viewId = v.getId();
            // Back and cancel both close the screen without sending any request.
            if (viewId == R.id.iv_head_back || viewId == R.id.bt_cancel) {
                finish();
                return;
            }

            if (viewId == R.id.bt_destroy) {
                // The dialog is configured with a fifteen-second countdown; requestLogout runs
                // only from its sure callback.
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.mine_sure_logout_operate))
                        .setCountdownEnabled(true)
                        .setCountdownSeconds(15)
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                requestLogout();
                            }
                        })
                        .show(getSupportFragmentManager(), "LogoutAccountActivity");
            }
        }
    };

    private void requestLogout() {
        // "phone" falls back to "" when "user_tb" holds no saved number, "sys" is always "1", and
        // "kind" is "1" on a tablet and "0" otherwise.
        final HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("uid", getUserId());
        paramMap.put("phone", MMKV.mmkvWithID("user_tb").decodeString("user_phone", ""));
        paramMap.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1));
        paramMap.put("model", DeviceUtils.getDeviceName());
        paramMap.put("sys", String.valueOf(1));
        paramMap.put("sysVersion", DeviceUtils.getOsVersion());
        paramMap.put("appVersion", DeviceUtils.getAppVersionName(appContext));
        paramMap.put("kind", String.valueOf(DeviceUtils.isTablet(appContext)
                ? 1 : 0));

        // 请求退出账号
        binding.btDestroy.setEnabled(false);
        // Runs on an io thread with callbacks on the main thread, and is disposed at DESTROY.
        HttpClient.create(PoemService.class)
                .logout(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        // Only the button is restored; no local data has been touched at this
                        // point.
                        binding.btDestroy.setEnabled(true);
                        Logger.warn("LogoutAccountActivity", "logout onFailure: " + errMsg);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.info("LogoutAccountActivity", simpleInfo.toString());

                        WeChatShareHelper.getInstance().prepare();

                        // 退出QQ登录
                        QqManager.getInstance().logoutQq(appContext);

                        // 注销账户回调
                        EventBus.getDefault().post(new LoginStateEvent(1));

                        // 清理本地数据
                        LitePal.deleteAll(MessageInfo.class);
                        // Each deleteAll call removes every row of its table, so all the listed
                        // local records are gone before the stores are cleared.
                        LitePal.deleteAll(ServerChatInfo.class);
                        LitePal.deleteAll(PoeticStyleInfo.class);
                        LitePal.deleteAll(HistoryInfo.class);
                        LitePal.deleteAll(LocalCollectionInfo.class);
                        LitePal.deleteAll(KnowledgeInfo.class);
                        LitePal.deleteAll(WorkDraftInfo.class);
                        LitePal.deleteAll(FontInfo.class);

                        // 退出消息推送
                        PushHelper.unbindAlias(appContext);
                        PushHelper.stopPush(appContext);

                        // 清除用户信息
                        try {
                            // The stores are cleared in this order; a NullPointerException from
                            // any call is swallowed, and the clears after it in this block are
                            // then skipped.
                            MMKV.mmkvWithID("oauth_tb").clearAll();
                            MMKV.mmkvWithID("user_tb").clearAll();
                            MMKV.mmkvWithID("push_info_tb").clearAll();
                            MMKV.mmkvWithID("setting_tb").clearAll();
                            MMKV.mmkvWithID("tip_tb").clearAll();
                        } catch (NullPointerException ignore) {
                        }
                        // These resets are outside the try block, so they still run if one of the
                        // MMKV clears threw.
                        ActivityRouter.getInstance().setSkinPath("");
                        ActivityRouter.getInstance().setFontPath("");
                        DeviceUtils.clearAppPrefs();
                        ToastUtils.show(getString(R.string.com_logout_success));
                        // The Handler uses the main looper because onSuccess runs there;
                        // navigation waits 800 ms.
                        new Handler().postDelayed(this::navigateToMain, 800L);
                    }

                    // CLEAR_TASK together with NEW_TASK removes every activity in the current
                    // task, this one included, so back cannot return to the signed-out screens.
                    private void navigateToMain() {
                        // 返回主页
                        ARouter.getInstance().build("/app/MainActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                    }
                });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityLogoutAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    /**
     * The destroy and cancel buttons share the back button's debounced listener.
     */
    private void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.btDestroy.setOnClickListener(clickListener);
        binding.btCancel.setOnClickListener(clickListener);
    }
}
