/*
 * Shows a feedback form: the user picks a question type and a business category, enters 10 to 250
 * characters and optionally a mobile number, then submits. Radio listeners store the choices in
 * fields, the debounced click listener validates them in a fixed order, and submitFeedback posts a
 * parameter map with device details through an RxJava call bound to the view lifecycle.
 * onCreateView inflates the binding, runs initViews to load MMKV values and build the connect
 * link, then calls bindListeners. Success clears the form and refreshes the activity-scoped view
 * model; failure only re-enables submit.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentFeedbackBinding;
import com.galdevex.view.MultiRadioGroup;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.HashMap;
import java.util.Locale;

/**
 * 意见反馈界面
 */
public class FeedbackFragment extends BasePermissionFragment {

    /**
     * Obtained from the host activity's ViewModelProvider in initViews, so the refresh after a
     * successful submit reaches the instance held by the activity rather than one owned by this
     * fragment.
     */
    public FeedbackViewModel viewModel;
    public MineFragmentFeedbackBinding binding;

    /**
     * 问题类型：0 对应 rb_bug，1 对应 rb_function，2 对应 rb_product，-2 表示未选择
     */
    public int questionType = -2;
    /**
     * Empty means no business option is checked yet; the submit checks stop on empty.
     */
    public String businessType = "";
    /**
     * Loaded from the init_tb store; only whether it is empty matters, choosing between the
     * service dialog and a toast.
     */
    public String connectMobile;

    public ClickableSpan connectSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            clearHighlight(widget);
            if (!TextUtils.isEmpty(connectMobile)) {
                ServiceDialogs.getInstance().showServiceDialog(getParentFragmentManager(), "FeedbackFragment");
            } else {
                ToastUtils.showToast("请直接联系在线客服咨询。");
            }
        }

        // Left empty so the span neither underlines nor recolors the text, keeping the theme color
        // applied when the connect text is built.
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    };

    /**
     * Ids not listed here, such as the -1 reported by clearCheck, leave questionType as it was.
     */
    public RadioGroup.OnCheckedChangeListener questionTypeListener = (group, checkedId) -> {
        if (checkedId == R.id.rb_bug) {
            questionType = 0;
        } else if (checkedId == R.id.rb_function) {
            questionType = 1;
        } else if (checkedId == R.id.rb_product) {
            questionType = 2;
        }
    };

    public MultiRadioGroup.CheckListener businessListener = (checkedGroup, checkedId) -> {
        // The button's label text is stored and later wraps the message as ##label##.
        businessType = checkedGroup.getButtonText(checkedId);
    };

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            // Hides the expand link and gives the business group wrap-content height so it grows
            // to its full content.
            if (view.getId() == R.id.tv_expand_see) {
                binding.tvExpandSee.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                binding.rgBusiness.setLayoutParams(params);
            } else if (view.getId() == R.id.bt_submit) { // 提交
                // Checks run in this order, and each failure shows one toast and returns: network,
                // question type, business, content length, contact.
                if (!NetWorkTool.isNetworkAvailable(requireContext())) {
                    ToastUtils.showToast(getString(R.string.com_network_unused));
                    return;
                }
                if (questionType == -2) {
                    ToastUtils.showToast(getString(R.string.select_question_type));
                    return;
                }
                if (TextUtils.isEmpty(businessType)) {
                    ToastUtils.showToast(getString(R.string.select_question_business));
                    return;
                }
                String content = binding.etContent.getText().toString();
                // Length counts the untrimmed text: 10 to 250 characters pass, so 9 is rejected
                // and 251 gets the max-length message with 250.
                if (StringUtils.isEmpty(content)
                        || content.length() < 10) {
                    ToastUtils.showToast(getString(R.string.select_question_content));
                    return;
                }
                if (content.length() > 250) {
                    ToastUtils.showToast(getString(R.string.com_push_fb_maxLength, 250));
                    return;
                }
                String contact = binding.etContact.getText().toString().trim();
                // An empty contact is accepted; anything typed must satisfy StringUtils.isMobile.
                if (!TextUtils.isEmpty(contact) && !StringUtils.isMobile(contact)) {
                    ToastUtils.showToast(getString(R.string.com_please_input_able_mobile));
                    return;
                }
                submitFeedback();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the framework attaches the returned root; initViews
        // needs binding to be set first.
        binding = MineFragmentFeedbackBinding.inflate(inflater, container, false);
        initViews();
        bindListeners();
        return binding.getRoot();
    }

    public final void initViews() {
        viewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);

        // The stored phone prefills contact; for logged-in users the field is hidden but its text
        // is still sent in submitFeedback.
        String phone = MMKV.mmkvWithID("user_tb").decodeString("user_phone", "");
        binding.etContact.setText(phone);
        binding.etContact.setVisibility(isLoggedIn() ? View.GONE : View.VISIBLE);

        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        String appealTitle = mmkv.decodeString("app_appeal_title", "申诉、举报");
        connectMobile = mmkv.decodeString("app_connect_mobile", "");

        int color = ResourceHelper.getInstance().getColor(R.color.theme_color);

        // 屏幕可用高度
        int availableHeight = DeviceUtils.getAvailableHeight(requireContext());

        // Runs on every layout pass and is never removed, comparing against the height measured
        // once above: e.g. available 2000 and visible 1200 hides the connect text, and visible
        // 2000 again shows it.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() ->
                updateConnectVisibility(availableHeight));

        // Without LinkMovementMethod the TextView would not dispatch touches to connectSpan.
        binding.tvConnect.setMovementMethod(LinkMovementMethod.getInstance());
        // The appeal title, defaulting to 申诉、举报, is formatted into the _mobile string, then
        // colored and made clickable through connectSpan.
        binding.tvConnect.setText(SpannableBuilder
                .of(String.format(Locale.CHINA, getString(R.string._mobile), appealTitle))
                .color(color)
                .clickable(connectSpan)
                .build());
    }

    /**
     * 可用高度大于当前可见高度时隐藏联系文字，否则显示
     *
     * @param availableHeight 屏幕可用高度
     */
    private void updateConnectVisibility(int availableHeight) {
        int visibleHeight = getVisibleHeight(requireActivity());
        binding.tvConnect.setVisibility(availableHeight > visibleHeight ? View.GONE : View.VISIBLE);
    }

    public final void bindListeners() {
        binding.tvExpandSee.setOnClickListener(clickListener);
        binding.btSubmit.setOnClickListener(clickListener);
        binding.radioGroup.setOnCheckedChangeListener(questionTypeListener);
        binding.rgBusiness.setOnCheckedChangeListener(businessListener);
    }

    public final void submitFeedback() {
        // Disabled at once to block repeat submits; only onSuccess and onError turn it back on.
        binding.btSubmit.setEnabled(false);
        String uid = getUserId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("question", questionType);
        // E.g. business 账号 and text " hello " give ##账号##hello; only the message part is trimmed.
        String content = "##" + businessType + "##" + binding.etContent.getText().toString().trim();
        map.put("content", content);
        map.put("contact", binding.etContact.getText().toString().trim());
        map.put("model", DeviceUtils.getDeviceName());
        String imei = DeviceUtils.getCachedAndroidId(requireContext(), 1);
        map.put("imei", imei);
        // sys is fixed at "1"; below, kind is "1" on tablets and "0" otherwise.
        map.put("sys", String.valueOf(1));
        map.put("sysVersion", DeviceUtils.getOsVersion());
        String versionName = DeviceUtils.getAppVersionName(requireContext());
        map.put("appVersion", versionName);
        map.put("kind", DeviceUtils.isTablet(requireContext()) ? "1" : "0");
        // The request runs on the io scheduler, results arrive on the main thread, and the stream
        // ends at DESTROY_VIEW so no callback touches a destroyed binding.
        HttpClient.create(PoemService.class)
                .pushFeedBack(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SimpleInfo>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        binding.btSubmit.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(SimpleInfo pushInfo) {
                        super.onSuccess(pushInfo);
                        ToastUtils.showToast(getString(R.string.com_push_success));
                        binding.btSubmit.setEnabled(true);
                        // clearCheck reports -1, which questionTypeListener ignores, so
                        // questionType is reset by hand to the unselected -2.
                        binding.radioGroup.clearCheck();
                        questionType = -2;
                        binding.rgBusiness.clearCheck();
                        binding.etContent.setText("");
                        binding.etContent.clearFocus();
                        binding.etContact.clearFocus();
                        if (viewModel != null) {
                            viewModel.refresh(1);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The typed content is kept, so the user can retry once submit is enabled
                        // again.
                        ToastUtils.showToast(getString(R.string.com_push_fail));
                        binding.btSubmit.setEnabled(true);
                    }
                });
    }
}
