/*
 * Shows the About screen: page title, app version name and a statement line with two tappable
 * bracketed titles for the user protocol and the privacy policy. Tapping either title opens
 * /app/WebDisplayActivity with the server prefix plus a path that ends in the current version
 * name. onCreate inflates the binding and then calls init and initBackButton, which both rely on
 * it.
 */
package com.galdevex.poem.mine.ui.second;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityAboutBinding;

import unnamed.DeviceUtils;
import unnamed.ResourceHelper;
import unnamed.SpannableBuilder;
import unnamed.StringUtils;

/**
 * 名称：关于
 */
@Route(group = "mine", path = "/mine/AboutActivity")
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    //----------------------------------------------------------------------------------------------
    // 初始化界面
    //----------------------------------------------------------------------------------------------
    /**
     * 初始化
     */
    public final void init() {
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // neither title would respond.
        binding.tvStatement.setMovementMethod(LinkMovementMethod.getInstance());
        int color = ResourceHelper.getInstance().getColor(R.color.theme_color);
        // The text is the user protocol title, a space, then the privacy policy title; each title
        // is followed in the chain by the theme color and its own span.
        CharSequence text = SpannableBuilder.from("")
                .append(getString(R.string.com_user_protocol_brackets))
                .color(color)
                .clickable(userProtocolSpan)
                .append(" ")
                .append(getString(R.string.com_privacy_policy_brackets))
                .color(color)
                .clickable(privacyPolicySpan)
                .build();
        binding.tvStatement.setText(text);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_about));
        // The version name from DeviceUtils, for example "2.1.0", is formatted into the
        // mine_version_v string.
        binding.tvVersion.setText(String.format(getString(R.string.mine_version_v), DeviceUtils.getAppVersionName(appContext)));
    }

    /**
     * 初始化返回按钮，设置监听
     */
    public final void initBackButton() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
    }

    //----------------------------------------------------------------------------------------------
    // 注册协议和隐私政策
    //----------------------------------------------------------------------------------------------
    public ClickableSpan userProtocolSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            disableTextHighlight(view);

            // The page address is the server prefix plus "app/user_protocol/" and the version
            // name, so for version 2.1.0 the path part is "app/user_protocol/2.1.0".
            ARouter.getInstance()
                    .build("/app/WebDisplayActivity")
                    .withString("webContent", StringUtils.getServer() + String.format("app/user_protocol/%1$s",
                            DeviceUtils.getAppVersionName(appContext)))
                    .navigation();
        }

        /**
         * 设置文本的样式，比如文本颜色、字体大小、是否需要下划线等等
         *
         * @param ds 继承于TextPaint，而TextPaint好像是继承于Paint，用Paint的方法设置文本的效果
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    };

    /**
     * Works like the user protocol span, but the path is "app/privacy_policy/" plus the version
     * name.
     */
    public ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            disableTextHighlight(view);

            ARouter.getInstance()
                    .build("/app/WebDisplayActivity")
                    .withString("webContent", StringUtils.getServer() + String.format("app/privacy_policy/%1$s",
                            DeviceUtils.getAppVersionName(appContext)))
                    .navigation();
        }

        // Left empty so ClickableSpan's default link color and underline are not applied, which
        // leaves the theme color set through the builder.
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    };

    //----------------------------------------------------------------------------------------------
    // 点击回调
    //----------------------------------------------------------------------------------------------
    /**
     * 监听
     */
    @Override
    public void onClick(View v) {
        // Only the header back arrow gets this listener, in initBackButton.
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    //----------------------------------------------------------------------------------------------
    // 系统回调
    //----------------------------------------------------------------------------------------------
    public MineActivityAboutBinding binding;
    /**
     * 创建
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init and initBackButton both read binding, so they run only after it has been inflated.
        init();
        initBackButton();
    }
}
