/*
 * Profile screen that fills a view binding from values stored in MMKV and sends each tapped entry
 * to a page through ARouter. onCreateView inflates the binding and calls bindViews, which renders
 * the user info and attaches one shared debounced listener to every clickable view. That listener
 * checks login state for most entries and sends logged-out users to goLogin. Event-bus messages
 * and theme changes call the refresh methods again. All of them share the binding field, which is
 * cleared in onDestroyView.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentMineBinding;
import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

@Route(group = "mine", path = "/mine/MineFragment")
public class MineFragment extends BasePermissionFragment {

    public static final String TAG = StringDecoder.decode(-2430904080882L);

    /**
     * Set in onCreateView and nulled in onDestroyView. The refresh methods read it directly, so
     * they must run only while the view exists.
     */
    public MineFragmentMineBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MineFragmentMineBinding.inflate(inflater, container, false);


        // Runs before the root is returned, so the first frame already shows the stored user data.
        bindViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the view hierarchy be collected while the fragment instance
        // itself is kept.
        binding = null;
    }

    public final void bindViews() {
        refreshUserInfo();

        // Every view shares the single clickListener, which tells views apart by id. A new entry
        // therefore needs both a listener line here and a branch in onDebouncedClick.
        binding.ivMsg.setOnClickListener(clickListener);
        binding.ivSetting.setOnClickListener(clickListener);

        binding.rlHomeEdit.setOnClickListener(clickListener);

        binding.tvHomePage.setOnClickListener(clickListener);
        binding.cvVerify.setOnClickListener(clickListener);
        binding.tvUnPassOrChecking.setOnClickListener(clickListener);

        binding.tvAttention.setOnClickListener(clickListener);

        binding.tvCollection.setOnClickListener(clickListener);//我的收藏

        binding.tvDraftBox.setOnClickListener(clickListener);// 草稿箱
        binding.tvBrowseHistory.setOnClickListener(clickListener);//浏览历史

        binding.tvPlacard.setOnClickListener(clickListener);//公告
        binding.tvLiterature.setOnClickListener(clickListener);

        binding.tvMember.setOnClickListener(clickListener);//会员

        binding.tvAd.setOnClickListener(clickListener);//广告

        binding.tvFeedback.setOnClickListener(clickListener);//意见馈赠
        binding.tvService.setOnClickListener(clickListener);// 联系客服
        binding.tvFreqQuestion.setOnClickListener(clickListener);// 常见问题
    }

    /**
     * A field initialised with the instance, so it already exists when onCreateView calls
     * bindViews. An id with no matching branch does nothing.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_msg) {
                ARouter.getInstance().build(StringDecoder.decode(-4247558642L)).navigation();
            } else if (id == R.id.rl_homeEdit) {
                // Logged-in users open the edit route with CLEAR_TOP. Logged-out users go to a
                // separate route with a slide-in animation instead of goLogin.
                if (isLoggedIn()) {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(-197521086962L))
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation();
                } else {
                    // The host activity is passed to navigation, which is the context the enter
                    // and exit animations are applied with.
                    ARouter.getInstance()
                            .build(StringDecoder.decode(-98736839154L))
                            .withTransition(R.anim.com_slide_in_bottom, R.anim.com_slide_out_bottom)
                            .navigation(requireActivity());
                }
            } else if (id == R.id.tv_homePage) {
                // Pattern shared by the gated entries: logged-out users go to goLogin and the
                // handler returns before any route is built.
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }

                // Passes the current user's head and id to the target as string extras.
                ARouter.getInstance().build(StringDecoder.decode(-296305334770L))
                        .withString(StringDecoder.decode(-395089582578L), getUserHead())
                        .withString(StringDecoder.decode(-450924157426L), getUserId())
                        .navigation();

            } else if (id == R.id.tv_unPass_or_checking) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }

                ARouter.getInstance()
                        .build(StringDecoder.decode(-480988928498L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_attention) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }

                ARouter.getInstance()
                        .build(StringDecoder.decode(-588363110898L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.cv_verify) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }
                // Only a CIP user navigates. A SIP user, who also sees cvVerify, passes the login
                // check and then nothing happens.
                if (isCipUser()) {
                    ARouter.getInstance().build(StringDecoder.decode(-708622195186L))
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation();
                }
            } else if (id == R.id.tv_collection) {//我的收藏
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }
                ARouter.getInstance().build(StringDecoder.decode(-815996377586L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_draft_box) {
                // This entry, the next two, and iv_msg, tv_member, tv_ad, tv_feedback,
                // tv_freq_question and iv_setting all navigate without a login check.
                ARouter.getInstance()
                        .build(StringDecoder.decode(-923370559986L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_browse_history) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(-1022154807794L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_placard) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(-1151003826674L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_literature) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }
                ARouter.getInstance()
                        .build(StringDecoder.decode(-1245493107186L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_member) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(-1352867289586L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_ad) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(-1443061602802L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_feedback) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(-1563320687090L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.tv_service) {
                // The flag defaults to false, so customer service stays closed unless the stored
                // value is true. This check runs before the login check, so logged-out users also
                // see the closed toast.
                boolean isOpen = MMKV.mmkvWithID(StringDecoder.decode(-1662104934898L)).decodeBool(StringDecoder.decode(-1696464673266L), false);
                if (!isOpen) {
                    ToastUtils.show(getString(R.string.mine_server_close_in_update));
                    return;
                }
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }

                // SIP users and everyone else go to two different routes, and neither route uses
                // CLEAR_TOP.
                if (isSipUser()) {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(-1752299248114L))
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(-1872558332402L))
                            .navigation();
                }
            } else if (id == R.id.tv_freq_question) {// 常见问题
                ARouter.getInstance()
                        .build(StringDecoder.decode(-1979932514802L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (id == R.id.iv_setting) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(-2095896631794L))
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            }
        }
    };

    /**
     * Reads the name, signature and avatar URL from one MMKV store. It then sets text, size,
     * colour and visibility by login, VIP and CIP/SIP state, and ends by refreshing the message
     * icon.
     */
    public final void refreshUserInfo() {
        MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(-2190385912306L));
        String userName = mmkv.decodeString(StringDecoder.decode(-2224745650674L), StringDecoder.decode(-2263400356338L));
        String selfSign = mmkv.decodeString(StringDecoder.decode(-2267695323634L), StringDecoder.decode(-2297760094706L));
        String userHeadUrl = mmkv.decodeString(StringDecoder.decode(-2302055062002L), StringDecoder.decode(-2340709767666L));

        // Logged-out users see the login prompt at size 18, with no signature and no
        // tvUnPassOrChecking. Logged-in users see their name at size 15.
        if (!isLoggedIn()) {
            binding.tvName.setTextSize(18);
            binding.tvName.setText(getString(R.string.com_point_login));

            binding.tvSelfSign.setVisibility(View.GONE);
            binding.tvUnPassOrChecking.setVisibility(View.GONE);
        } else {
            binding.tvName.setTextSize(15);
            binding.tvName.setText(userName);

            binding.tvSelfSign.setVisibility(View.VISIBLE);
            // A blank or whitespace-only signature such as "  " shows the mine_no_self_sign text.
            // Any other signature is shown trimmed.
            String selfSignNew = TextUtils.isEmpty(selfSign.trim()) ? getString(R.string.mine_no_self_sign) : selfSign.trim();
            binding.tvSelfSign.setText(selfSignNew);

            binding.tvUnPassOrChecking.setVisibility(View.VISIBLE);
        }

        // Same VIP colouring as onThemeChanged, so the two blocks have to stay identical.
        if (isVip()) {// VIP
            binding.ivVipVerify.setVisibility(View.VISIBLE);
            binding.tvName.setTextColor(ResourceHelper.getInstance().getColor(R.color.tv_vip_color));
        } else {
            binding.ivVipVerify.setVisibility(View.GONE);
            binding.tvName.setTextColor(ResourceHelper.getInstance().getColor(R.color.title_color));
        }

        // The URL goes through StringUtils.encodeUrl before loading. The default avatar shows
        // while loading and when loading fails.
        Glide.with(requireContext())
                .load(StringUtils.encodeUrl(userHeadUrl))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .into(binding.ivHeadImg);

        // cvVerify is shown to CIP or SIP users, although a tap routes only CIP users.
        if (isCipUser() || isSipUser()) {
            binding.cvVerify.setVisibility(View.VISIBLE);
        } else {
            binding.cvVerify.setVisibility(View.GONE);
        }

        // Feedback is made visible on every refresh, whatever the state.
        binding.tvFeedback.setVisibility(View.VISIBLE);


        // 检查消息红点
        refreshMessageIcon();
    }

    public final void refreshMessageIcon() {
        // Counts the MessageInfo rows that match the current user id. Any count above zero, such
        // as 1, switches to the unread icon.
        int count = LitePal.where(StringDecoder.decode(-2345004734962L), getUserId())
                .count(MessageInfo.class);

        Drawable emial = ResourceHelper.getInstance().getDrawable(R.drawable.ic_email);
        Drawable emial_unread = ResourceHelper.getInstance().getDrawable(R.drawable.ic_email_unread);

        binding.ivMsg.setImageDrawable(count > 0 ? emial_unread : emial);
    }

    /**
     * Runs on the main thread because it touches views. InfoBean re-renders everything,
     * StateHolder refreshes only the message icon, and other events reach only the superclass.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        if (event instanceof InfoBean) {
            refreshUserInfo();

            refreshMessageIcon();
        } else if (event instanceof StateHolder) {
            refreshMessageIcon();
        }
    }

    /**
     * After a theme switch, colours and drawables are re-read through ResourceHelper, so the VIP
     * name colour and the message icon are applied again.
     */
    @Override
    public void onThemeChanged() {
        super.onThemeChanged();

        if (isVip()) {// VIP
            binding.ivVipVerify.setVisibility(View.VISIBLE);
            binding.tvName.setTextColor(ResourceHelper.getInstance().getColor(R.color.tv_vip_color));
        } else {
            binding.ivVipVerify.setVisibility(View.GONE);
            binding.tvName.setTextColor(ResourceHelper.getInstance().getColor(R.color.title_color));
        }

        // 检查消息红点
        refreshMessageIcon();
    }
}
