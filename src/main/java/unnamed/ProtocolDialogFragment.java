/*
 * Shows a consent dialog that cannot be cancelled. Its text links the user agreement and privacy
 * policy markers to web pages, and the dialog reports the button choice to its host activity.
 * onCreateView inflates the layout and builds the styled text, and onStart sizes the window and
 * attaches the click handlers. Tapping a link opens a routed web screen with a URL made from the
 * server base, a path and the app version name. Tapping a button dismisses the dialog and then
 * calls the host, which must implement ProtocolListener.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutDialogProtocolBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProtocolDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; bindClicks and setupContent both need it already set.
     */
    public ComLayoutDialogProtocolBinding binding;

    /**
     * Holds the text being styled: the span helpers put color spans on it and click spans on the
     * builder they receive, which buildContent passes as this same object.
     */
    public SpannableStringBuilder contentText;

// --------------------- 视图控制 ---------------------
    public final void bindClicks() {
        binding.btAgree.setOnClickListener(this);
        binding.tvNotUse.setOnClickListener(this);
    }

    public final void setupContent() {
        // LinkMovementMethod routes taps on the text to ClickableSpan.onClick; without it the
        // links would not respond.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        binding.content.setText(buildContent());
    }

    public final CharSequence buildContent() {
        String content = getString(R.string.com_protocol_content);
        contentText = new SpannableStringBuilder(content);
        String pattern = "《用户协议》";
        // The marker has no regex metacharacters, so it matches literally, and each occurrence in
        // the text gets its own pair of spans.
        Matcher matcher = Pattern.compile(pattern).matcher(contentText);
        while (matcher.find()) {
            applyUserAgreementSpan(contentText, matcher);
        }
        String privacyPattern = "《隐私政策》";
        Matcher privacyMatcher = Pattern.compile(privacyPattern).matcher(contentText);
        while (privacyMatcher.find()) {
            applyPrivacySpan(contentText, privacyMatcher);
        }
        return contentText;
    }

    // --------------------- 超链接处理 ---------------------
    public final void applyUserAgreementSpan(SpannableStringBuilder builder, Matcher matcher) {
        int start = matcher.start();
        int end = matcher.end();

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Makes the tap highlight transparent before navigating away.
                disableHighlight(widget);
                // Passes the full page URL under the key webContent, made from the server base
                // followed by app/user_protocol/ and the current version name.
                ARouter.getInstance()
                        .build("/app/WebDisplayActivity")
                        .withString("webContent",
                                StringUtils.getServer()
                                        +String.format("app/user_protocol/%1$s"
                                        ,DeviceUtils.getAppVersionName(requireContext())))
                        .navigation();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the underline, so the link shows only the theme color span.
                ds.setUnderlineText(false);
            }
        };

        contentText.setSpan(
                new ForegroundColorSpan(ResourceHelper.getInstance().getColor(R.color.theme_color)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color span excludes both ends, while the click span also covers text inserted at its
        // end.
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public final void applyPrivacySpan(SpannableStringBuilder builder, Matcher matcher) {
        int start = matcher.start();
        int end = matcher.end();

        ClickableSpan span = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                disableHighlight(widget);
                ARouter.getInstance()
                        .build("/app/WebDisplayActivity")
                        .withString("webContent",
                                StringUtils.getServer() +
                                        String.format("app/privacy_policy/%1$s"
                                        ,DeviceUtils.getAppVersionName(requireContext())))
                        .navigation();
            }
        };

        contentText.setSpan(
                new ForegroundColorSpan(ResourceHelper.getInstance().getColor(R.color.theme_color)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public final void disableHighlight(View view) {
        // Only AppCompatTextView instances are changed; any other view keeps its highlight color.
        if (view instanceof AppCompatTextView) {
            ((TextView) view).setHighlightColor(
                    getResources().getColor(android.R.color.transparent));
        }
    }

    // --------------------- 事件处理 ---------------------
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // If the host activity does not implement ProtocolListener, this cast throws
        // ClassCastException.
        ProtocolListener listener = (ProtocolListener) requireActivity();

        // The dialog is dismissed before either callback runs.
        dismiss();

        if (viewId == R.id.bt_agree)
        {
            listener.onAgree();
        } else if (viewId == R.id.tv_not_use) {
            listener.onDisagree();
        }
    }

    // --------------------- 生命周期控制 ---------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ComLayoutDialogProtocolBinding.inflate(inflater, container, false);
        setupContent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindowLayout();
        // Runs on every onStart, and each call replaces the click handlers set before.
        setupClickListeners();
    }

    private void configureWindowLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        Window window = getDialog().getWindow();

        if (window != null) {
            window.getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);

            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // The dialog width is 84% of the display width; for example, 1080 px gives 907.
                params.width = (int) (metrics.widthPixels * 0.84);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            // Back presses and touches outside the dialog do not dismiss it, so the user leaves
            // through the buttons.
            setCancelable(false);
        }
    }

    private void setupClickListeners() {
        bindClicks();
    }

    // --------------------- 接口回调定义 ---------------------
    public interface ProtocolListener {
        void onAgree();
        void onDisagree();
    }

   /**
    * Takes no arguments, because the dialog reads all of its content from resources.
    */
   public static ProtocolDialogFragment newInstance()
   {
       return new ProtocolDialogFragment();
   }

}
