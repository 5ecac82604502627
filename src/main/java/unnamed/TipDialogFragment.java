/*
 * Shows a confirm dialog set up through chained setters, which only store fields until the dialog
 * is shown. Once the view exists, onViewCreated copies those fields into the inflated binding and
 * attaches the click and checkbox listeners. onStart then sizes the window and applies
 * cancelability and the dismiss listener. The message goes to a WebView as a URL or inline HTML,
 * to the text view as parsed HTML, or to the text view as plain text, in that order of priority.
 * Either button reports to the TipDialogListener and then dismisses; onDestroyView tears the
 * WebView down before dropping the binding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutDialogTipBinding;

/**
 * 提示框，带取消和确定按钮
 */
public class TipDialogFragment extends BaseDialog implements View.OnClickListener {

    /**
     * Confirm button label; null or empty keeps the layout's own text.
     */
    public String sureText;
    public CheckedListener checkedListener;

    public interface CheckedListener{
        void onChecked(boolean b);
    }
    public TipDialogFragment setCheckedListener(CheckedListener listener) {
        checkedListener = listener;
        return this;
    }
    /**
     * Only the new checked state is passed on; with no listener set, changes are dropped.
     */
    private void notifyChecked(CompoundButton buttonView, boolean isChecked) {
        if (checkedListener != null) {
            checkedListener.onChecked(isChecked);
        }
    }
    public TipDialogFragment setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }
    /**
     * Checkbox label, applied only when showCheckBox is true and the text is non-empty.
     */
    public String checkBoxText;
    public TipDialogFragment setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        return this;
    }

    /**
     * applyContent only ever shows the checkbox, so false leaves it at its layout visibility.
     */
    public boolean showCheckBox;
    /**
     * Unlike the checkbox, the cancel button is set both ways, so by default it is GONE.
     */
    public boolean showCancel = false;
    public boolean useHtml = false;

    public TipDialogFragment setUseHtml(boolean useHtml) {
        this.useHtml = useHtml;
        return this;
    }

    public TipDialogFragment setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public static TipDialogFragment newInstance() {
        return new TipDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, to drop the title bar and apply
        // the dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }


    public ComLayoutDialogTipBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the dialog framework adds the returned root itself.
        binding = ComLayoutDialogTipBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public String title;
    public String message;

    public TipDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onDestroyView() {
        // The WebView is stopped, blanked and cut off from its clients before destroy, so a late
        // onPageFinished cannot reach the binding once it is nulled.
        binding.webView.stopLoading();
        binding.webView.loadUrl("about:blank");
        binding.webView.clearCache(false);
        binding.webView.clearHistory();
        binding.webView.setWebViewClient(null);
        binding.webView.setWebChromeClient(null);
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroyView();
        // From here on binding is null; code using it must run between onCreateView and
        // onDestroyView.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both rely on binding, which onCreateView has just set.
        applyContent();
        bindListeners();
    }

    /**
     * Defaults to false, so back press and outside touch do not close the dialog until this is
     * enabled.
     */
    public boolean cancelable = false;

    /**
     * 点击空白或者返回键是否允许取消
     */
    public TipDialogFragment setCancelableFlag(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // getDialog() is assumed non-null here; only the window may be missing.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Width is 84% of the display width, truncated: 1080 px gives 907 (from 907.2).
                params.width = (int) (dm.widthPixels * 0.84);
                window.setAttributes(params);
            }
        }
        // Applied at start, so a flag set before show() takes effect; a later change waits for the
        // next onStart.
        setCancelable(cancelable);
        // The caller's listener takes the place of the fragment's own, so it tells the fragment
        // first: a back press or an outside touch then removes the fragment as well.
        if(dismissListener != null) {
            // Copied to a local so the lambda keeps the listener set at this moment, even if the
            // field changes later.
            DialogInterface.OnDismissListener listener = dismissListener;
            getDialog().setOnDismissListener(d -> {
                onDismiss(d);
                listener.onDismiss(d);
            });
        }
    }

    public DialogInterface.OnDismissListener dismissListener;

    public TipDialogFragment setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * 是否正在显示
     *
     * @return true = 正在显示；false = 没有显示
     */
    public boolean isDialogShowing() {
        // False whenever the fragment has no dialog, such as before it is created.
        if (null == getDialog()) {
            return false;
        }
        return getDialog().isShowing();
    }

    public interface TipDialogListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Empty implementations of both callbacks, so a subclass can override just one.
     */
    public static class DefaultTipDialogListener implements TipDialogListener {
        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * May be null; the buttons then only dismiss the dialog.
     */
    public TipDialogListener callback;

    public TipDialogFragment setCallback(TipDialogListener callback) {
        this.callback = callback;
        return this;
    }

    public final void bindListeners() {
        binding.btCancel.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.cb.setOnCheckedChangeListener((buttonView, isChecked) -> notifyChecked(buttonView, isChecked));
    }

    /**
     * Checked before useHtml in applyContent, so it wins when both are set.
     */
    public boolean useWebView = false;

    public TipDialogFragment setUseWebView(boolean useWebView) {
        this.useWebView = useWebView;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Re-enables the buttons that applyContent disabled while a non-empty message
                // loads.
                binding.btCancel.setEnabled(true);
                binding.btSure.setEnabled(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true without loading anything cancels every navigation, so links
                // inside the content do nothing and the WebView stays on the message.
                return true;
            }
        });
        webView.setWebChromeClient(new TipWebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);// 隐藏 Horizontal ScrollBar
        webView.setVerticalScrollBarEnabled(false);//隐藏Vertical ScrollBar
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + " Rong/2.0");//填写自定义字符串
        webView.getSettings().setLoadWithOverviewMode(true);//设置 WebView 使用预览模式加载界面
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        webView.getSettings().setBlockNetworkImage(false);
        // setForceDark needs API 29 (Q); below that, or outside night mode, the page keeps its own
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isNightMode()) {// 如果是启动夜间模式
                webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            }
        }
    }

    public final void applyContent() {
        // The title view is only made visible, never hidden, so an empty title leaves its layout
        // default.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(sureText)) {
            binding.btSure.setText(sureText);
        }
        if (showCheckBox) {
            if (!TextUtils.isEmpty(checkBoxText)) {
                binding.cb.setText(checkBoxText);
            }
            binding.cb.setVisibility(View.VISIBLE);
        }
        binding.btCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        if (useWebView) {
            binding.tvTip.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);

            configureWebView(binding.webView);

            // A message that StringUtils.isUrl accepts is loaded as a page; anything else is
            // rendered as inline HTML in UTF-8 with no base URL.
            if (!TextUtils.isEmpty(message)) {
                if (StringUtils.isUrl(message)) {
                    binding.webView.loadUrl(message);
                } else {
                    binding.webView.loadDataWithBaseURL(null, message, "text/html", "utf-8", null);
                }
            }

            // With a message to load, the buttons stay disabled until onPageFinished; with an
            // empty message nothing loads, so they are enabled at once.
            binding.btCancel.setEnabled(TextUtils.isEmpty(message));
            binding.btSure.setEnabled(TextUtils.isEmpty(message));

        } else if (useHtml) {
            if (!TextUtils.isEmpty(message)) {
                // Html.fromHtml turns the tags into styled spans for the text view.
                binding.tvTip.setText(Html.fromHtml(message));
            }
        } else {
            if (!TextUtils.isEmpty(message)) {
                binding.tvTip.setText(message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each button calls the callback first and then dismisses with state loss allowed, so the
        // click still closes the dialog after the host has saved its state.
        int viewId = v.getId();
        if (viewId == R.id.bt_cancel) {
            if (null != callback) {
                callback.onCancel();
            }
            this.dismissAllowingStateLoss();
        }
        if (viewId == R.id.bt_sure) {
            if (null != callback) {
                callback.onConfirm();
            }
            this.dismissAllowingStateLoss();
        }
    }

    /**
     * Adds nothing to WebChromeClient's default behaviour.
     */
    public static class TipWebChromeClient extends WebChromeClient {
    }
}
