/*
 * Bottom-sheet dialog that shows a listen note's cover, title, subscription status, start and end
 * dates and weekly and monthly prices, and offers two buy buttons. Callers configure it through
 * the chained setters before it is shown, because onViewCreated runs bindData, which reads those
 * fields and dismisses the dialog at once when listenNoteInfo is null. A button click passes VIP,
 * login and grade checks, builds a confirmation tip and hands it with the plan type to
 * OnSubscribeListener, then dismisses; the dialog itself only reports the choice.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galdevex.poem.data.bean.ListenGroupInfo;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyLayoutDialogSubscribeTipBinding;

public class SubscribeTipDialog extends BaseBottomDialogFragment {

    public StudyLayoutDialogSubscribeTipBinding binding;

    public String title;
    public OnSubscribeListener listener;
    public ListenGroupInfo.DataDTO.ExtraDTO listenNoteInfo;
    public String coverUrl;

    //订阅状态：0 未订阅，1 已订阅，2 订阅已过期
    public int subscribeState = 0;

    /**
     * Shared by both buy buttons. The VIP check runs before the button id is examined, so a VIP
     * user only sees a toast from either button and the dialog stays open. Any other view id falls
     * through with no effect.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            // 已经是vip用户无须订阅
            if (isVip()) {
                ToastUtils.show(getString(R.string.vip_not_need_subscribe));
                return;
            }
            if (id == R.id.bt_buy_w) {
                if (!isLoggedIn()) {
                    showLoginDialog();
                    return;
                }
                // 一周
                int intrgralNum = getUserGrade();
                // The weekly plan needs getUserGrade() of at least 10; for example 9 shows the
                // not-enough toast and returns without dismissing, while 10 continues.
                if (intrgralNum < 10) {
                    ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
                    return;
                }
                // Starts with the renewal wording; when the start time is empty the
                // first-subscription wording replaces it. Both formats take the weekly price and
                // then the title.
                String tip = String.format(getString(R.string.continue_subscribe_week_listen_tip),listenNoteInfo.getW_price(),title);
                if(TextUtils.isEmpty(listenNoteInfo.getS_time())){
                    tip = String.format(getString(R.string.subscribe_listen_week_tip),listenNoteInfo.getW_price(),title);
                }
                // Type 0 marks the weekly plan; with no listener set the dialog still dismisses
                // but nothing is reported.
                if (listener != null) {
                    listener.onSubscribe(SubscribeTipDialog.this,0,tip);
                }
                dismiss();
            } else if (id == R.id.bt_buy_m) {
                if (!isLoggedIn()) {
                    showLoginDialog();
                    return;
                }
                // 一个月
                int intrgralNum = getUserGrade();
                // Same flow as the weekly branch, but the threshold is 30, the monthly price is
                // used and type 1 is reported.
                if (intrgralNum < 30) {
                    ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
                    return;
                }
                String tip = String.format(getString(R.string.continue_subscribe_month_listen_tip),listenNoteInfo.getM_price(),title);
                if(TextUtils.isEmpty(listenNoteInfo.getS_time())){
                    tip = String.format(getString(R.string.subscribe_listen_month_tip),listenNoteInfo.getM_price(),title);
                }
                if (listener != null) {
                    listener.onSubscribe(SubscribeTipDialog.this,1,tip);
                }
                dismiss();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StudyLayoutDialogSubscribeTipBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding cleared here, bindData and bindClickListeners may only run while a view
        // exists, as they do from onViewCreated.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
        bindClickListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the transparent
        // bottom-sheet theme takes effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    public final void bindClickListeners() {
        binding.btBuyW.setOnClickListener(clickListener);
        binding.btBuyM.setOnClickListener(clickListener);
    }


    /**
     * Fills every view from the setter fields and sets subscribeState. The cover is center-cropped
     * before its corners are rounded with a 20 px radius, so the rounding applies to the cropped
     * image.
     */
    public final void bindData() {
        // Without listenNoteInfo nothing can be shown, so the dialog closes and the method returns
        // before touching any view; every later line assumes it is non-null.
        if (listenNoteInfo == null) {
            dismiss();
            Logger.log("SubscribeTipDialog", "listenNoteInfo is null");
            return;
        }
        //封面
        Glide.with(this)
                .load(StringUtils.normalizeUrl(coverUrl))
                .placeholder(R.drawable.iv_default_pic)
                .transform(new CenterCrop(), new RoundedCorners(20))
                .into(binding.ivCover);

        binding.tvTitle.setText(title);

        //状态
        SpannableBuilder.Builder builder = SpannableBuilder.create("订阅状态：");
        // Status comes from the end time, held here in s_time: empty gives state 0, a time
        // DateUtils2.isPast reports as past gives 2, and any other value gives 1.
        String s_time = listenNoteInfo.getE_time();
        if (TextUtils.isEmpty(s_time)) {
            subscribeState = 0;
            builder.append("未订阅").bold();
        } else {
            if (DateUtils2.isPast(s_time)) {
                subscribeState = 2;
                builder.append("订阅已过期").bold();
            } else {
                subscribeState = 1;
                builder.append("已订阅").bold();
            }
        }
        // 是 VIP 用户
        boolean vipUser = isVip();
        // VIP users get strikethrough styling on the status plus a note that they need no
        // subscription; the two date lines below are struck through as well.
        if(vipUser){
            builder.strikethrough().append("（您是荣誉会员，无需订阅）").bold();
        }
        binding.tvSubState.setText(builder.build());

        //起始时间
        builder = SpannableBuilder.create("订阅起始日期：");
        if (TextUtils.isEmpty(listenNoteInfo.getS_time())) {
            // A missing date shows the unknown placeholder in the summary color instead of being
            // left blank.
            builder.append(getString(R.string.com_unknown)).color(getResources().getColor(R.color.summary_color));
        } else {
            builder.append(listenNoteInfo.getS_time());
        }
        if(vipUser){
            builder.strikethrough();
        }
        binding.tvSubSTime.setText(builder.build());

        //结束时间
        builder = SpannableBuilder.create("订阅结束日期：");
        if (TextUtils.isEmpty(listenNoteInfo.getE_time())) {
            builder.append(getString(R.string.com_unknown)).color(getResources().getColor(R.color.summary_color));
        } else {
            builder.append(listenNoteInfo.getE_time());
        }
        if(vipUser){
            builder.strikethrough();
        }
        binding.tvSubETime.setText(builder.build());

        //订阅提示
        builder = SpannableBuilder.create("订阅提示：").bold();
        //一周多少币
        builder.append("一周");
        // Prices are shown through String.valueOf exactly as the getters return them, bold and in
        // the theme color.
        builder.append(String.valueOf(listenNoteInfo.getW_price())).bold().color(getResources().getColor(R.color.theme_color));
        builder.append("诗豆，");

        // 一月多少币
        builder.append("一个月");
        builder.append(String.valueOf(listenNoteInfo.getM_price())).bold().color(getResources().getColor(R.color.theme_color));
        builder.append("诗豆。");
        builder.append(" 荣誉会员无需订阅，免费畅听。");
        binding.tvDesc.setText(builder.build());

        // vip 用户订阅按钮显示划线
        if(isVip()){
            // The buttons stay clickable for VIP users; the strikethrough is only visual and the
            // click handler turns them away with a toast.
            binding.btBuyW.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.btBuyM.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Returns an unconfigured dialog; the setters below each return this so calls can be chained.
     */
    public static SubscribeTipDialog newInstance() {
        return new SubscribeTipDialog();
    }

    public SubscribeTipDialog setListenNoteInfo(ListenGroupInfo.DataDTO.ExtraDTO listenNoteInfo) {
        this.listenNoteInfo = listenNoteInfo;
        return this;
    }


    public SubscribeTipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SubscribeTipDialog setListener(OnSubscribeListener listener) {
        this.listener = listener;
        return this;
    }

    public SubscribeTipDialog setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public interface OnSubscribeListener {
        /**
         * type is 0 for the weekly plan and 1 for the monthly plan; tip is the formatted
         * confirmation text, and the dialog dismisses right after this call.
         */
        void onSubscribe(SubscribeTipDialog dialog, int type,String tip);
    }

}
