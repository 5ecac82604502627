/*
 * Shows and changes which sign-in methods are tied to the current account: phone, QQ and WeChat.
 * Every onResume, and every successful bind or unbind, reruns refreshBindState, which reads the
 * "user_tb" MMKV store and sets each row's action view as selected (bound) or not. handleBindClick
 * then uses that selected flag to choose between unbinding after a confirm dialog and starting the
 * client's auth flow. The QQ flow runs through qqAuthListener, saveQqToken and startQqLogin. The
 * WeChat flow runs through wxAuthListener and two HTTP replies handled by authHandler. Both flows
 * end in bindThirdParty.
 */
package com.galdevex.poem.mine.ui.account;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import unnamed.QqManager;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityAccountSafeBinding;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlertDialog2;
import com.tencent.tauth.Tencent;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.NoOpIntListener;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UrlFetcher;
import unnamed.UserInfoLoader;
import unnamed.WeChatShareHelper;

/**
 * 描述 : 账号与安全
 */
@Route(path = "/mine/AccountSafeActivity", group = "mine")
public class AccountSafeActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the fragment tag for the confirm dialogs.
     */
    private static final String TAG = "AccountSafeActivity";
    public MineActivityAccountSafeBinding binding;
    /**
     * Filled by refreshBindState from "user_login_type": 1 is shown as QQ, 2 as WeChat, and any
     * other value as phone. handleBindClick refuses to unbind while this is non-zero.
     */
    public int loginType = 0;

    /**
     * One instance serves every clickable view wired in initViews. It reads binding, which is only
     * set between onCreate and onDestroy.
     */
    public final DebouncedClickListener clickListener = new ClickListener(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityAccountSafeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only listeners are wired here. Row contents are filled by onResume, which runs after
        // onCreate.
        initViews();
    }

    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_account_safe));
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvResetPw.setOnClickListener(clickListener);
        binding.rlBindPhone.setOnClickListener(clickListener);
        binding.rlBindQq.setOnClickListener(clickListener);
        binding.rlBindWx.setOnClickListener(clickListener);
        binding.tvDestroyUser.setOnClickListener(clickListener);
    }

    /**
     * ClickListener uses this to refuse account removal. The answer comes straight from the
     * inherited isCipUser check.
     */
    public boolean isPhoneLoginBlocked() {
        return isCipUser();
    }

    public boolean isWxLoginBlocked() {
        return isSipUser();
    }

    /**
     * Empty strings and 0 are the defaults, and an empty string means "not bound". The selected
     * flag set on each action view is the state that handleBindClick and ClickListener test later,
     * so both branches of each row must set it.
     */
    public final void refreshBindState() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        loginType = mmkv.decodeInt("user_login_type", 0);
        String phone = mmkv.decodeString("user_phone", "");
        String qqName = mmkv.decodeString("user_qq_name", "");
        String wxName = mmkv.decodeString("user_wx_name", "");
        String loginText;
        // Example: loginType 2 with wxName "abc" formats the WeChat label and "abc" into
        // mine_login_type_detail_. Any value other than 1 or 2 falls back to the phone label, even
        // when phone is empty.
        switch (loginType) {
            case 1:
                loginText = String.format(getString(R.string.mine_login_type_detail_), getString(R.string.com_qq), qqName);
                break;
            case 2:
                loginText = String.format(getString(R.string.mine_login_type_detail_), getString(R.string.com_weixin), wxName);
                break;
            default:
                loginText = String.format(getString(R.string.mine_login_type_detail_), getString(R.string.com_mobile), phone);
                break;
        }
        int tagColor = ResourceHelper.getInstance().getColor(R.color.tag_text_color);
        int defColor = ResourceHelper.getInstance().getColor(R.color.summary_color);
        binding.tvLoginType.setText(loginText);
        if (TextUtils.isEmpty(phone)) {
            binding.tvPhone.setText(getString(R.string.mine_unbind));
            binding.tvPhone.setTextColor(defColor);
            binding.tvPhoneAction.setSelected(false);
            binding.tvPhoneAction.setText(getString(R.string.mine_bind));
            // Password reset is offered only when a phone number is stored.
            binding.tvResetPw.setVisibility(View.GONE);
        } else {
            // 11位手机号中间四位打码
            if (phone.length() == 11) {
                // Example: 13812345678 becomes 138****5678, made of the first three digits, four
                // stars, then everything from index 7 on. Numbers of any other length are shown
                // unmasked.
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            binding.tvPhone.setText(phone);
            binding.tvPhone.setTextColor(tagColor);
            binding.tvPhoneAction.setSelected(true);
            // With a bound phone, the selected flag makes ClickListener open authentication with
            // type 2 instead of the bind-phone page.
            binding.tvPhoneAction.setText(getString(R.string.mine_rebind));
            binding.tvResetPw.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(qqName)) {
            binding.tvQq.setText(getString(R.string.mine_unbind));
            binding.tvQq.setTextColor(defColor);
            binding.tvQqAction.setSelected(false);
            binding.tvQqAction.setText(getString(R.string.mine_bind));
        } else {
            binding.tvQq.setText(qqName);
            binding.tvQq.setTextColor(tagColor);
            binding.tvQqAction.setSelected(true);
            // The untie text plus the selected flag sends the next tap into the unbind branch of
            // handleBindClick.
            binding.tvQqAction.setText(getString(R.string.mine_untie));
        }

        if (TextUtils.isEmpty(wxName)) {
            binding.tvWx.setText(getString(R.string.mine_unbind));
            binding.tvWx.setTextColor(defColor);
            binding.tvWxAction.setSelected(false);
            binding.tvWxAction.setText(getString(R.string.mine_bind));
        } else {
            binding.tvWx.setText(wxName);
            binding.tvWx.setTextColor(tagColor);
            binding.tvWxAction.setSelected(true);
            binding.tvWxAction.setText(getString(R.string.mine_untie));
        }
    }

    /**
     * type 1 is QQ and 2 is WeChat; any other value does nothing after the network check. A
     * selected action view means the provider is bound, so the tap asks to unbind. Otherwise it
     * starts that provider's authorization, whose result arrives later in qqAuthListener or
     * wxAuthListener.
     */
    public final void handleBindClick(int type) {
        if (!NetWorkTool.isNetworkConnected(appContext)) {
            ToastUtils.showToast(getString(R.string.com_no_network_connect));
            return;
        }
        if (type == 1) {
            if (binding.tvQqAction.isSelected()) {
                // Unbinding either provider is refused unless the user signed in by phone
                // (loginType 0).
                if (loginType != 0) {
                    ToastUtils.showToast(getString(R.string.mine_need_phone_login));
                    return;
                }
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.mine_untie_qq_tip))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                // Runs only when the user confirms the dialog; cancelling leaves
                                // the binding untouched.
                                unbindThirdParty(1);
                            }
                        })
                        .show(getSupportFragmentManager(), TAG);
            } else {
                if (!QqManager.getInstance().isQqInstalled()) {
                    ToastUtils.showToast(getString(R.string.com_uninstall_qq_client));
                    return;
                }
                // Any earlier QQ session is logged out before loginQq starts. The result returns
                // through onActivityResult with request code 11101.
                QqManager.getInstance().logoutQq(appContext);
                QqManager.getInstance().loginQq(this, qqAuthListener);
            }
        } else if (type == 2) {
            if (binding.tvWxAction.isSelected()) {
                if (loginType != 0) {
                    ToastUtils.showToast(getString(R.string.mine_need_phone_login));
                    return;
                }
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.mine_untie_wx_tip))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                unbindThirdParty(2);
                            }
                        })
                        .show(getSupportFragmentManager(), TAG);
            } else {
                if (!WeChatShareHelper.getInstance().isWxInstalled()) {
                    ToastUtils.showToast(getString(R.string.com_uninstall_weixin_client));
                    return;
                }
                // The snsapi_userinfo scope asks for profile access, which the user-info request
                // in authHandler case 4 depends on.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "beanbean_poem_code";
                // wxAuthListener receives the reply; it is unregistered in onDestroy.
                WeChatShareHelper.getInstance().sendRequest(req, wxAuthListener);
            }
        }
    }

    /**
     * Runs on the main looper, so it can show toasts and start the bind call. The what codes match
     * those passed to UrlFetcher.fetch: 1 from wxAuthListener for the token reply, 4 from case 1
     * for the user-info reply. Both bodies are read from the "result" bundle entry.
     */
    public final Handler authHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            int msgType = message.what;
            Bundle bundle = message.getData();
            switch (msgType) {
                // 获取access_token的结果
                case 1:
                    String accessToken;
                    String openId;
                    try {
                        // If openid or access_token is missing, JSONException is thrown, the
                        // auth-failure toast is shown and the chain stops.
                        JSONObject jsonObject = new JSONObject(bundle.getString("result"));
                        openId = jsonObject.getString("openid");
                        accessToken = jsonObject.getString("access_token");
                        Logger.info(TAG, "handleMessage GET_TOKEN: " + jsonObject.toString());
                        // Sends the second request back to this same handler with code 4, so
                        // binding starts only after both replies have arrived.
                        UrlFetcher.fetch(
                                authHandler, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId),
                                4);
                    } catch (JSONException e) {
                        Logger.error(TAG, "handleMessage GET_TOKEN: " + e.getMessage());
                        ToastUtils.showToast(getString(R.string.wx_author_fail));
                    }
                    break;
                // 获取微信用户信息的结果
                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(bundle.getString("result"));
                        String wechateOpenID = jsonObject.getString("openid");
                        // 按检测到的编码取字节后以UTF-8重新解码昵称
                        String charset = StringUtils.detectCharset(jsonObject.getString("nickname"));
                        // An unknown charset name throws UnsupportedEncodingException, which is
                        // caught below and shows the bind-failure toast.
                        String wechatNickName = new String(jsonObject.getString("nickname").getBytes(charset), StandardCharsets.UTF_8);
                        bindThirdParty(2, wechateOpenID, wechatNickName);
                        Logger.info(TAG, "handleMessage GET_INFO nickname: " + wechatNickName);
                    } catch (JSONException | UnsupportedEncodingException e) {
                        Logger.error(TAG, "handleMessage GET_INFO: " + e.getMessage());
                        ToastUtils.showToast(getString(R.string.com_bind_author_fail));
                    }
                    break;
            }
        }
    };

    /**
     * Only ERR_OK continues; any other code, a user cancel included, shows the generic
     * request-error toast. Only SendAuth replies are acted on. Their one-time code is exchanged
     * for a token, and that reply reaches authHandler as what 1.
     */
    public final WeChatShareHelper.ShareListener wxAuthListener = new WeChatShareHelper.ShareListener() {
        @Override
        public void onResponse(BaseResp baseResp) {
            super.onResponse(baseResp);
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(getString(R.string.request_error));
                return;
            }
            int requestCode = baseResp.getType();
            if (requestCode == ConstantsAPI.COMMAND_SENDAUTH) {
                final String accessCode = ((SendAuth.Resp) baseResp).code;
                String urlFormat = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
                String urlString = String.format(urlFormat, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", accessCode);
                UrlFetcher.fetch(authHandler, urlString, 1);
            }
        }
    };

    /**
     * Base listener for QQ login results. Error and cancel each show a toast, and a null or empty
     * JSON reply counts as failure. Only a non-empty JSONObject reaches handleAuthJson, which
     * subclasses override.
     */
    public class QqAuthCallback extends NoOpIntListener {

        @Override
        public void onError(UiError shareError) {
            ToastUtils.showToast(getString(R.string.qq_author_fail));
        }

        @Override
        public void onComplete(Object response) {
            if (response == null) {
                ToastUtils.showToast(getString(R.string.qq_author_fail));
                return;
            }
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject.length() == 0) {
                ToastUtils.showToast(getString(R.string.qq_author_fail));
                return;
            }
            handleAuthJson(jsonObject);
        }

        public void handleAuthJson(JSONObject jsonObject) {
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(getString(R.string.author_cancel));
        }
    }

    /**
     * Passed both to loginQq and to Tencent.onActivityResultData. The token is saved before
     * startQqLogin runs its isLoggedIn check.
     */
    public IUiListener qqAuthListener = new QqAuthCallback() {
        @Override
        public void handleAuthJson(JSONObject jsonObject) {
            saveQqToken(jsonObject);
            startQqLogin();
        }
    };

    /**
     * The session is stored only when access_token, expires_in and openid are all non-empty. A
     * missing key throws, the exception is swallowed, and QqManager is left as it was.
     */
    public void saveQqToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                QqManager.getInstance().setQqUser(token, expires);
                QqManager.getInstance().setToken(openId);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 授权有效时获取QQ用户昵称并绑定，否则重置登录状态
     */
    public final void startQqLogin() {
        if (QqManager.getInstance().isLoggedIn()) {
            NoOpIntListener listener = new NoOpIntListener() {
                @Override
                public void onComplete(Object response) {
                    JSONObject jsonObject = (JSONObject) response;
                    try {
                        String qqNickName = jsonObject.getString("nickname");
                        // Binds with type 1, using the id from getSetQqUser and the nickname from
                        // the user-info reply. A reply without a nickname shows the bind-failure
                        // toast instead.
                        bindThirdParty(1, QqManager.getInstance().getSetQqUser(), qqNickName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.com_bind_author_fail));
                    }
                }

                @Override
                public void onError(UiError shareError) {
                    Logger.error(TAG, "bindQQ,onError:" + shareError.errorMessage);
                    ToastUtils.showToast(getString(R.string.com_bind_author_fail));
                }

                @Override
                public void onCancel() {
                    ToastUtils.showToast(getString(R.string.com_bind_cancel));
                }
            };
            new UserInfoLoader(this, QqManager.getInstance().getUserInfo()).fetchUserInfo(listener);
        } else {
            QqManager.getInstance().logoutQq(appContext);
            ToastUtils.showToast(getString(R.string.author_fail_and_retry));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate also picks up a phone bound or changed in a page
        // opened from this screen, once the user comes back.
        refreshBindState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ登录的请求码
        if (requestCode == 11101) {
            // Hands the QQ result to the SDK, which then calls onComplete, onError or onCancel on
            // qqAuthListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqAuthListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the WeChat listener so the helper no longer delivers replies to this
        // activity; binding is cleared afterwards.
        WeChatShareHelper.getInstance().removeListener(wxAuthListener);
        binding = null;
    }

    /**
     * Sends uid, openId, nickName and type to bindThird on the io scheduler and handles the reply
     * on the main thread, with a dialog attached while the call runs. On success the nickname is
     * stored under the QQ key for type 1 and under the WeChat key for any other type, and then the
     * rows are redrawn. Failures are logged here.
     */
    public final void bindThirdParty(int type, String openID, String nickName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("openId", openID);
        params.put("nickName", nickName);
        params.put("type", type);
        HttpClient.create(PoemService.class)
                .bindThird(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        Logger.debug(TAG, data.toString());
                        MMKV mmkv = MMKV.mmkvWithID("user_tb");
                        if (mmkv != null) {
                            if (type == 1) {
                                mmkv.encode("user_qq_name", nickName);
                            } else {
                                mmkv.encode("user_wx_name", nickName);
                            }
                            refreshBindState();
                        }
                        ToastUtils.showToast(data.getMsg());
                    }

                    @Override
                    public void onFailure(int errCode, String message) {
                        super.onFailure(errCode, message);
                        Logger.info(TAG, "bind_third onFailure: " + message + ",code=" + errCode);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Uses the same pipeline as bindThirdParty but sends only uid and type. On success the
     * provider's stored name is set to an empty string, which refreshBindState then shows as
     * unbound.
     */
    public final void unbindThirdParty(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("type", type);
        HttpClient.create(PoemService.class)
                .unbindThird(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        Logger.debug(TAG, data.toString());
                        MMKV mmkv = MMKV.mmkvWithID("user_tb");
                        if (mmkv != null) {
                            if (type == 1) {
                                mmkv.encode("user_qq_name", "");
                            } else {
                                mmkv.encode("user_wx_name", "");
                            }
                            refreshBindState();
                        }
                        ToastUtils.showToast(data.getMsg());
                    }

                    @Override
                    public void onFailure(int errCode, String message) {
                        super.onFailure(errCode, message);
                        Logger.info(TAG, "bind_third onFailure: " + message + ",code=" + errCode);
                    }
                });
    }
}
