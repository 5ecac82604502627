/*
 * Shows one stored push message in a WebView and marks it read. onCreate inflates the binding,
 * then init sets the title and configures the WebView, then initData wires the back button,
 * reports the click to MiPush and calls loadMessage. loadMessage reads the message row for msgId
 * from LitePal, flags it as read, posts a MessageEvent and chooses how to load its content. Links
 * tapped inside the page open a separate route instead of navigating here, and onDestroy tears the
 * WebView down before dropping the binding.
 */
package com.galdevex.poem.mine.ui.second;

import com.galdevex.poem.mine.R;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.mine.databinding.MineActivityMessageDetailBinding;

import java.util.List;

import org.litepal.LitePal;

import com.xiaomi.mipush.sdk.MiPushClient;
import unnamed.Logger;
import unnamed.MessageEvent;
import unnamed.StringUtils;

@Route(group = "mine", path = "/mine/MessageDetailActivity")
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
    public MineActivityMessageDetailBinding binding;

    /**
     * The generated ARouter injector fills this from the intent's "msgId" extra; both the MiPush
     * report and the LitePal query use it.
     */
    @Autowired(name = "msgId")
    public String msgId;

    public final void initData() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        MiPushClient.reportMessageClicked(appContext, msgId);
        loadMessage();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    public final void init() {
        binding.layoutHead.tvPageTitle.setText(R.string.mine_message_detail);
        setupWebView(binding.webView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and initData run, because both dereference it.
        binding = MineActivityMessageDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
        initData();
    }

    @Override
    public void onDestroy() {
        // Stops, blanks and clears the WebView and unhooks its clients before destroy; binding is
        // nulled last, so nothing may touch it once super.onDestroy returns.
        binding.webView.stopLoading();
        binding.webView.loadUrl("about:blank");
        binding.webView.clearCache(false);
        binding.webView.clearHistory();
        binding.webView.setWebViewClient(null);
        binding.webView.setWebChromeClient(null);
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
        binding = null;
    }

    public final void loadMessage() {
        // Exactly one matching row is required: zero rows, or duplicate rows for the same msgid,
        // both fall to the no-data view.
        List<MessageInfo> infos = LitePal.where("msgid=?", msgId).find(MessageInfo.class);
        if (infos.size() == 1) {
            // The update is made through a fresh MessageInfo carrying has_read and applied to the
            // found row's id, rather than by saving the queried object.
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setHas_read(true);
            messageInfo.update(infos.get(0).getId());
            EventBus.getDefault().post(new MessageEvent(1));
            hideLoadError();
            Logger.log("MessageDetailActivity", infos.get(0).toString());
            String content = infos.get(0).getContent();
            // Null or empty content leaves the WebView blank, though the row has already been
            // marked read.
            if (!TextUtils.isEmpty(content)) {
                // A full URL loads as is, a name ending in ".html" goes through StringUtils.toUrl
                // first, and anything else is rendered as inline HTML with no base URL.
                if (StringUtils.isUrl(content)) {
                    binding.webView.loadUrl(content);
                }else {
                    if (content.endsWith(".html")) {
                        binding.webView.loadUrl(StringUtils.toUrl(content));
                    }else {
                        binding.webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
                    }
                }
            }
        } else {
            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "消息不存在");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page attempts goes to /app/WebDisplayActivity, with the URL
                // passed through StringUtils.toUrl and FLAG_ACTIVITY_CLEAR_TOP set; returning true
                // keeps this WebView on its current page.
                ARouter.getInstance()
                        .build("/app/WebDisplayActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("webContent", StringUtils.toUrl(url))
                        .navigation();
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // With LOAD_NO_CACHE the page is fetched from the network rather than from the WebView
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        String ua = webView.getSettings().getUserAgentString();
        // The default agent string is kept and " Rong/2.0" is appended with a leading space, so
        // servers receive both.
        ua = ua + " Rong/2.0";
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(false);
    }
}
