/*
 * Shows a notice as a dialog, built from a JSON string that the caller sets before the view is
 * created. onCreateView inflates the binding and calls initView, which parses the JSON with Gson.
 * For type 0 it shows web content in a WebView; for any other type it shows an image loaded with
 * Glide. Every click dismisses the dialog, and the image or watch button first opens a detail page
 * through ARouter.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutDialogPlacardBinding;
import com.galdevex.poem.data.bean.PlacardItemInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PlacardDialog extends BaseDialog implements View.OnClickListener {

    public String itemDataStr; // 公告信息
    public ComLayoutDialogPlacardBinding binding;
    public PlacardItemInfo placardInfo;
    public static final String TAG = "l1l11";

    /**
     * Needs binding to be inflated already. An empty string, or JSON that parses to null,
     * dismisses the dialog before any view is touched.
     */
    public final void initView() {

        if (UriUtils.isEmpty(itemDataStr))
        {
            Logger.log(TAG, "initView,itemDataStr == null");
            dismiss();
            return;
        }

        placardInfo = new Gson().fromJson(itemDataStr, PlacardItemInfo.class);
        if (placardInfo == null) {
            Logger.log(TAG, "initView,placardInfo == null");
            dismiss();
            return;
        }
        EventBus.getDefault().post(new LabeledCode(2, ""));

        // Type 0 shows the text container and hides the picture and close button; the image branch
        // does the reverse.
        if (placardInfo.getType() == 0) {
            // 富文本
            String desc = placardInfo.getDesc();

            binding.llContain.setVisibility(View.VISIBLE);
            binding.pic.setVisibility(View.GONE);
            binding.rl.setVisibility(View.VISIBLE);
            binding.close.setVisibility(View.GONE);

            if (!UriUtils.isEmpty(desc)) {
                setupWebView(binding.webView);
                // A string that is a URL, or that ends with "html" such as "notice.html", is
                // loaded as an address. Anything else, such as "<p>Hi</p>", is rendered as inline
                // HTML with no base URL.
                if (StringUtils.isUrl(desc)) {
                    binding.webView.loadUrl(desc);
                } else if (desc.endsWith("html")) {
                    binding.webView.loadUrl(desc);
                } else {
                    binding.webView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
                }
            }
        } else {
            // 图片
            String imgUrl = placardInfo.getImgUrl();

            binding.llContain.setVisibility(View.GONE);
            binding.pic.setVisibility(View.VISIBLE);
            binding.rl.setVisibility(View.GONE);
            binding.close.setVisibility(View.VISIBLE);

            // An empty image URL leaves the picture view blank. noTransformation skips Glide's
            // default transformations.
            if (!UriUtils.isEmpty(imgUrl)) {
                Glide.with(requireContext())
                        .load(StringUtils.normalizeUrl(imgUrl))
                        .apply(RequestOptions.noTransformation())
                        .into(binding.pic);
            }
        }

        binding.btKnow.setOnClickListener(this);
        binding.btWatch.setOnClickListener(this);
        binding.pic.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }

    /**
     * Enables JavaScript and keeps each followed link inside this view. It is called only for type
     * 0 notices with a non-empty description.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl stops the system from handing the link to another app,
            // so navigation stays in this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());

        // 设置缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置单列布局
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // 隐藏垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        // 设置自定义信息
        final String ua = webView.getSettings().getUserAgentString() + " Rong/2.0";
        webView.getSettings().setUserAgentString(ua);
        // 设置不支持手势调整大小
        webView.getSettings().setSupportZoom(false);
        // 网页自适应大小
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setDefaultTextEncodingName("UTF-8"); //设置默认为utf-8

        // 启用或禁用从网络加载图像。默认 false
        webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The picture and the watch button both open a detail page built from the notice id; the
        // query string is URL-encoded and appended to the server address.
        if (id == R.id.pic || id == R.id.bt_watch) {
            // 跳转到h5公告详情
            if (placardInfo != null) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("id", placardInfo.getId());

                String sign = StringUtils.buildQuery(params);
                String url = StringUtils.getServer() + "web/gongGao?params=" + CryptoUtils.urlEncode(sign);

                ARouter.getInstance()
                        .build("/app/WebDisplayActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("webContent", url)
                        .navigation();
            }
        }
        // Runs for every click, so the know and close buttons only dismiss, and nothing is opened
        // when placardInfo is null.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, which reads and configures its views.
        binding = ComLayoutDialogPlacardBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loads a blank page and then destroys the WebView. binding is nulled afterwards, so its
        // views must not be used after this point.
        binding.webView.loadUrl("about:blank");
        binding.webView.clearCache(false);
        binding.webView.clearHistory();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 获取屏幕宽、高用
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Sets the window to 84 percent of the screen width, truncated: a 1080-pixel
                // screen gives 907 pixels.
                layoutParams.width = (int) (metrics.widthPixels * 0.84);
                window.setAttributes(layoutParams);
            }
            // Back presses and outside touches no longer close the dialog, so it ends only through
            // dismiss.
            setCancelable(false);
        }
    }

    /**
     * Must be called before the view is created, because initView reads this string once, during
     * onCreateView.
     */
    public void setItemDataStr(String itemDataStr) {
        this.itemDataStr = itemDataStr;
    }
}
