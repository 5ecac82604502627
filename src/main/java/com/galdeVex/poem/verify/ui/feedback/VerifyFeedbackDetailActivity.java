/*
 * Displays the details of one feedback entry, identified by feedbackId, and lets the verifier
 * submit a reply with a handling choice. onCreate builds the view and immediately calls
 * loadDetail. On success, loadDetail stores the entry in feedbackBean and bindDetail maps its
 * numeric codes to labels. The submit button is enabled only while a real choice is selected in
 * the spinner. On click the choice and a non-empty reply are checked, the button is disabled, and
 * submitReply re-enables it on either outcome; on success it updates the status label without
 * refetching the detail.
 */
package com.galdevex.poem.verify.ui.feedback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.FeedbackInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SpinnerItemInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.galdevex.poem.verify.databinding.VerifyActivityFeedbackDetailBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.DebouncedClickListener;
import unnamed.ResourceHelper;
import unnamed.SpinnerItemAdapter;
import unnamed.SpinnerSelection;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.PoemService;

@Route(group = "verify", path = "/verify/VerifyFeedbackDetailActivity")
public class VerifyFeedbackDetailActivity extends BaseActivity {

    private VerifyActivityFeedbackDetailBinding binding;
    /**
     * Left package-private because the generated injector in the same package assigns it directly;
     * it stays 0 if no "id" extra is injected.
     */
    @Autowired(name = "id")
    int feedbackId;
    private SpinnerItemAdapter<SpinnerItemInfo> dealTypeSpinner;
    /**
     * Null until the detail request succeeds; bindDetail and the profile click both check for
     * this.
     */
    private FeedbackInfo.DataBean feedbackBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifyActivityFeedbackDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.feedback_detail));
        dealTypeSpinner = new SpinnerItemAdapter<>(appContext, R.layout.com_spinner_item, buildDealTypes());
        dealTypeSpinner.bindSpinner(binding.spType);
        dealTypeSpinner.setItemSelectedListener(spinnerListener);
        //onClick
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        // tv_fd_person gets the click listener here, before the detail loads; bindDetail removes
        // it again when the entry has no uid.
        binding.tvFdPerson.setOnClickListener(clickListener);
        binding.tvViewMore.setOnClickListener(clickListener);
        binding.btSure.setOnClickListener(clickListener);
        loadDetail();
    }

    /**
     * 详情
     */
    private void loadDetail() {
        // Bound to the DESTROY event, so a response arriving after the activity is destroyed is
        // not delivered to these callbacks.
        HttpClient.create(PoemService.class)
                .verifyFeedbackDetail(feedbackId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<FeedbackInfo>() {
                    @Override
                    public void onSuccess(FeedbackInfo entity) {
                        super.onSuccess(entity);
                        feedbackBean = entity.getData();
                        bindDetail();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                });
    }

    /**
     * 回复
     */
    private void submitReply(String replyMsg, int type) {
        HttpClient.create(PoemService.class)
                .dealFeedback(feedbackId, replyMsg, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Re-enables the button that the click handler disabled, so the verifier
                        // can retry.
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(SimpleInfo entity) {
                        super.onSuccess(entity);
                        // Empties the reply field and drops its focus once the server accepts the
                        // reply.
                        binding.etReply.setText("");
                        binding.etReply.clearFocus();
                        binding.btSure.setEnabled(true);
                        // type carries the spinner id, 1 or 2 from buildDealTypes. The status
                        // label is updated locally with the same colour and text that bindDetail
                        // uses for states 1 and 2.
                        if (type == 1) {
                            binding.tvFdDealType.setTextColor(getResources().getColor(R.color.b_green));
                            binding.tvFdDealType.setText(getString(R.string.has_deal));
                        } else if (type == 2) {
                            binding.tvFdDealType.setTextColor(getResources().getColor(R.color.b_red));
                            binding.tvFdDealType.setText(getString(R.string.not_deal));
                        }
                        ToastUtils.show(getString(R.string.feedback_deal_success));
                    }
                });
    }

    private void bindDetail() {
        // Returns when the response carried no data, leaving the views at their layout defaults.
        if (feedbackBean == null)
            return;
        // Codes not matched in this chain or the later ones leave the view text unchanged, while
        // codes mapped to "" clear it.
        if (feedbackBean.getType() == 0)
            binding.tvFdType.setText(getString(R.string.bug_feedback));
        else if (feedbackBean.getType() == 1)
            binding.tvFdType.setText(getString(R.string.function_feedback));
        else if (feedbackBean.getType() == 2)
            binding.tvFdType.setText(getString(R.string.product_suggest));
        binding.tvFdPerson.setText(feedbackBean.getNickName());
        // With a uid, the name is underlined as a link to the profile; without one, its listener
        // is removed, so taps do nothing.
        if (!TextUtils.isEmpty(feedbackBean.getUid()))
            binding.tvFdPerson.getPaint().setUnderlineText(true);
        else
            binding.tvFdPerson.setOnClickListener(null);
        binding.tvFdTime.setText(feedbackBean.getCreateTime());
        // Content is split on "##": element 1 is the tag, element 2 is the body, and element 0 is
        // not shown. For example, "x##Bug##Crashes on start" gives tag "Bug" and body "Crashes on
        // start". Missing parts leave those views unchanged.
        String[] contents = feedbackBean.getContent().split("##");
        if (contents.length > 1)
            binding.tvFdTag.setText(contents[1]);
        if (contents.length > 2)
            binding.tvFdContent.setText(contents[2]);
        // State codes 0, 1 and 2 select the wait_deal, has_deal and not_deal labels in orange,
        // green and red.
        if (feedbackBean.getState() == 0) {
            binding.tvFdDealType.setTextColor(getResources().getColor(R.color.b_orange));
            binding.tvFdDealType.setText(getString(R.string.wait_deal));
        } else if (feedbackBean.getState() == 1) {
            binding.tvFdDealType.setTextColor(getResources().getColor(R.color.b_green));
            binding.tvFdDealType.setText(getString(R.string.has_deal));
        } else if (feedbackBean.getState() == 2) {
            binding.tvFdDealType.setTextColor(getResources().getColor(R.color.b_red));
            binding.tvFdDealType.setText(getString(R.string.not_deal));
        }

        if (feedbackBean.getS_from() == 1)
            binding.tvFrom.setText(getString(R.string.com_mobile));
        else if (feedbackBean.getS_from() == 2)
            binding.tvFrom.setText(getString(R.string.com_pc));
        else if (feedbackBean.getS_from() == 3)
            binding.tvFrom.setText("");
        if (feedbackBean.getSys() == 0)
            binding.tvOs.setText("Android");
        else if (feedbackBean.getSys() == 1)
            binding.tvOs.setText("IOS");
        else if (feedbackBean.getSys() == 2)
            binding.tvOs.setText("");
        binding.tvOsVersion.setText(feedbackBean.getSysVersion());
        binding.tvAppVersion.setText(feedbackBean.getAppVersion());
        binding.tvMobileMode.setText(feedbackBean.getModel());
        if (feedbackBean.getKind() == 0)
            binding.tvDeviceMode.setText(getString(R.string.com_mobile));
        else if (feedbackBean.getKind() == 1)
            binding.tvDeviceMode.setText(getString(R.string.com_pad));
        else if (feedbackBean.getKind() == 2)
            binding.tvDeviceMode.setText("");
    }

    /**
     * 处理模式
     */
    private List<SpinnerItemInfo> buildDealTypes() {
        // Position 0 is a placeholder with id 0 that the click handler rejects. Ids 1 and 2 are
        // sent to dealFeedback as the handling type, and submitReply maps them back to the status
        // labels.
        List<SpinnerItemInfo> dealTypes = new ArrayList<>();
        SpinnerItemInfo defType = new SpinnerItemInfo();
        defType.setId(0);
        defType.setName("点击选择方式");
        defType.setDesc("");
        dealTypes.add(defType);

        SpinnerItemInfo handleType = new SpinnerItemInfo();
        handleType.setId(1);
        handleType.setName("处理");
        handleType.setDesc("");
        dealTypes.add(handleType);

        SpinnerItemInfo ignoreType = new SpinnerItemInfo();
        ignoreType.setId(2);
        ignoreType.setName("不处理");
        ignoreType.setDesc("");
        dealTypes.add(ignoreType);
        return dealTypes;
    }

    private void onSpinnerSelected(SpinnerSelection spinnerSelection, int position, View view) {
        // Only positions after the placeholder enable submitting; choosing the placeholder again
        // disables the button.
        binding.btSure.setEnabled(position > 0);
    }

    private final SpinnerItemAdapter.ItemSelectedListener spinnerListener = this::onSpinnerSelected;

    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back)
                finish();
            else if (id == R.id.tv_view_more) {
                // Toggles the extra device details and swaps the arrow. setBounds is needed
                // because setCompoundDrawables draws with the drawable's existing bounds, which
                // would otherwise be empty.
                if (binding.llMore.getVisibility() == View.VISIBLE) {
                    binding.llMore.setVisibility(View.GONE);
                    Drawable drawable = ResourceHelper.getInstance().getDrawable(com.galdevex.poem.data.R.drawable.ic_arrow_down);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        binding.tvViewMore.setCompoundDrawables(null, null, drawable, null);
                    }
                } else {
                    binding.llMore.setVisibility(View.VISIBLE);
                    Drawable drawable = ResourceHelper.getInstance().getDrawable(com.galdevex.poem.data.R.drawable.ic_arrow_up);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        binding.tvViewMore.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            } else if (id == R.id.tv_fd_person) {
                // Ignores taps before the detail has loaded, since the avatar and uid come from
                // feedbackBean.
                if (feedbackBean == null)
                    return;
                //个人主页
                ARouter.getInstance().build("/mine/HomePageActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("share_avatar", feedbackBean.getAvatar())
                        .withString("userId", feedbackBean.getUid())
                        .navigation();
            } else if (id == R.id.bt_sure) {  //回复
                SpinnerItemInfo info = dealTypeSpinner.getSelectedItem();
                // Checked again even though the button is enabled only for real choices; a null
                // selection or the placeholder id 0 shows a hint instead of submitting.
                if (info == null || info.getId() == 0)
                    ToastUtils.show(getString(R.string.feedback_deal_type_tip));
                else {
                    String replyMsg = binding.etReply.getText().toString();
                    if (StringUtils.isEmpty(replyMsg))
                        ToastUtils.show(getString(R.string.feedback_reply_hint));
                    else {
                        // Disabling the button before the request blocks duplicate submissions
                        // until one of submitReply's callbacks re-enables it.
                        binding.btSure.setEnabled(false);
                        submitReply(replyMsg, info.getId());
                    }
                }
            }
        }
    };
}
