/*
 * Builds a member centre screen. It shows a header with a back button and a menu link to the
 * points screen, a fixed list of member benefits, and the user's avatar, name and VIP status read
 * from the "user_tb" MMKV store. For VIP users, it asks the server for the expiry time and shows
 * it as a date. The header is refreshed when an InfoBean event arrives, and onStart shows the menu
 * link only while logged in. All three navigation buttons open their routes with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.galdevex.poem.mine.ui.second;

import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.VIPInfo;
import com.galdevex.poem.data.bean.VIPInterestsInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityMemberBinding;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;
import unnamed.DateUtils2;
import unnamed.DebouncedClickListener;
import unnamed.HttpClient;
import unnamed.InfoBean;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;
import unnamed.VipInterestsAdapter;

/**
 * 会员中心
 */
@Route(group = "mine", path = "/mine/MemberActivity")
public class MemberActivity extends BaseActivity {
    private MineActivityMemberBinding binding;
    /**
     * Created in initViews, which must run before initInterestList, because that method submits to
     * this adapter.
     */
    private VipInterestsAdapter adapter;
    
    /**
     * 初始化页面、权益列表和用户信息
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order matters: views and the adapter first, then the static list, then the user
        // header, which may start a network request.
        initViews();//初始化标题栏和列表
        initInterestList();//初始化权益列表
        updateUserInfo();//更新用户信息
    }
    
    /**
     * 事件总线,接收事件
     *
     * @param event 事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程接收事件
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Each InfoBean reruns updateUserInfo, so a VIP user triggers a fresh expiry request every
        // time.
        if (event instanceof InfoBean) {
            updateUserInfo();//刷新用户信息
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Rechecked on every start, so returning to this screen after logging in or out updates
        // the menu link's visibility; binding is already set because onCreate runs first.
        if (isLoggedIn()) {
            binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHead.tvPageMenu.setVisibility(View.GONE);
        }
    }
    
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id1 = v.getId();
            if (id1 == R.id.iv_head_back) {
                finish();
            } else if (id1 == R.id.tv_page_menu) {//积分
                // CLEAR_TOP brings an existing instance of the target to the front and removes the
                // activities above it, instead of stacking a duplicate.
                ARouter.getInstance().build("/mine/IntegralActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            } else if (id1 == R.id.bt_redeem) {//兑换中心
                ARouter.getInstance().build("/mine/RedeemCenterActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            } else if (id1 == R.id.bt_donate) {//打赏中心
                ARouter.getInstance().build("/mine/DonateActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            }
        }
    };
    
    /**
     * 初始化标题栏、绑定按钮监听器
     */
    private void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.member_center));
        binding.layoutHead.tvPageMenu.setText(getString(R.string.b_gold));
        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        adapter = new VipInterestsAdapter();
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(4));
        binding.recyclerView.setAdapter(adapter);
        binding.btRedeem.setOnClickListener(clickListener);//兑换中心
        binding.btDonate.setOnClickListener(clickListener);//打赏
    }
    
    private void initInterestList() {
        // Built afresh on each call with eight entries in fixed order; the last one is a
        // placeholder with no benefit.
        List<VIPInterestsInfo> list = new ArrayList<>();
        VIPInterestsInfo info1 = new VIPInterestsInfo();
        info1.setName("专属会员标志");
        info1.setDesc("专属标志,彰显您的与众不同。");
        list.add(info1);
        VIPInterestsInfo info2 = new VIPInterestsInfo();
        info2.setName("训练免费");
        info2.setDesc("游戏训练时无需花费诗豆。");
        list.add(info2);
        VIPInterestsInfo info3 = new VIPInterestsInfo();
        info3.setName("免费畅听");
        info3.setDesc("经典朗读无需花费诗豆，全部免费。");
        list.add(info3);
        VIPInterestsInfo info4 = new VIPInterestsInfo();
        info4.setName("签到双倍");
        info4.setDesc("签到可获得双倍诗豆,让您每天收益更多。");
        list.add(info4);
        VIPInterestsInfo info5 = new VIPInterestsInfo();
        info5.setName("多张配图");
        info5.setDesc("创作作品时，普通用户最多只能配2张图片，荣誉会员可以最多配4张图片。");
        list.add(info5);
        VIPInterestsInfo info6 = new VIPInterestsInfo();
        info6.setName("文集数量");
        info6.setDesc("普通用户最多创建4个文集，荣誉会员支持创建10个。");
        list.add(info6);
        VIPInterestsInfo info7 = new VIPInterestsInfo();
        info7.setName("专属字体");
        info7.setDesc("荣誉会员可以免费使用所有字体，包括专属字体。");
        list.add(info7);
        VIPInterestsInfo info8 = new VIPInterestsInfo();
        info8.setName("敬请期待");
        info8.setDesc("更多权益敬请期待");
        list.add(info8);
        
        // The list never changes after this, because nothing else in the class submits to the
        // adapter.
        adapter.submitList(list);
    }
    
    /**
     * 更新用户头像、用户信息和VIP会员
     */
    private void updateUserInfo() {
        // Avatar and nickname are read from this store with empty-string defaults, so a missing
        // key still yields a non-null String.
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        String noNullAvatarUrl = mmkv.decodeString("USER_H_I", "");
        // Loaded with the application context, so the request is not tied to this activity's
        // lifecycle; both the placeholder and the error image fall back to the default avatar when
        // the key is empty or loading fails.
        Glide.with(appContext)//无论是否登录都加载头像
                .load(StringUtils.toImageUrl(noNullAvatarUrl))
                .error(R.drawable.iv_default_avatar)// 请求失败时显示的图片
                .placeholder(R.drawable.iv_default_avatar)// 加载开始前显示的图片
                .into(binding.civAvatar);//显示到控件
        
        if (isLoggedIn()) {//已登录
            String userName = mmkv.decodeString("USER_N_N", "");
            binding.tvName.setText(userName);
            // VIP users get a highlighted name and a coloured icon, and their date is filled in
            // later by loadVipInfo; other logged-in users get a grey icon and a fixed "not opened"
            // text.
            if (isVip2()) {
                int textColor = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);//设置Vip字体颜色
                binding.tvName.setTextColor(textColor);
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_vip, getTheme());
                if (drawable != null) {
                    // setCompoundDrawables uses the drawable's own bounds, so without setBounds
                    // the icon would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    binding.tvName.setCompoundDrawables(null, null, drawable, null);//设置右侧图标
                }
                //设置Vip到期时间
                binding.tvDate.setTextColor(getResources().getColor(R.color.white));//设置时间字体颜色
                // tvDate keeps whatever text it had until the request succeeds, and it stays
                // unchanged if the request fails.
                loadVipInfo();
            } else {//不是Vip会员
                //设置Vip字体颜色
                int textColor = ResourceHelper.getInstance().getColor(R.color.white);
                binding.tvName.setTextColor(textColor);
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_vip_gray, getTheme());
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    binding.tvName.setCompoundDrawables(null, null, drawable, null);//设置右侧图标
                }
                //设置Vip到期时间
                binding.tvDate.setTextColor(getResources().getColor(R.color.b_grey));//设置时间字体颜色
                binding.tvDate.setText(getString(R.string.com_not_open_vip));//未开通
            }
        } else {//未登录
            // When logged out, the name shows the login prompt in the default colour, the
            // right-hand icon is removed and tvDate is cleared.
            binding.tvName.setText(getString(R.string.com_login_tip));//点击登录
            // The colour and icon are reset explicitly, because an earlier call may have left the
            // VIP colour and icon on this TextView.
            binding.tvName.setTextColor(ResourceHelper.getInstance().getColor(R.color.white));
            binding.tvName.setCompoundDrawables(null, null, null, null);
            binding.tvDate.setText("");
        }
    }
    
    /**
     * Vip信息
     */
    private void loadVipInfo() {
        // The request runs on the IO thread, delivers on the main thread, and is disposed at
        // DESTROY, so no UI update reaches a destroyed activity.
        HttpClient.create(PoemService.class)
                .queryUserVip()
                .subscribeOn(Schedulers.io())//耗时的操作放在IO线程
                .observeOn(AndroidSchedulers.mainThread()) //在主线程进行UI操作
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<VIPInfo>() {
                    @Override
                    public void onFailure(int code, String errorMessage) {
                    }
                    
                    @Override
                    public void onSuccess(VIPInfo data) {
                        super.onSuccess(data);
                        showExpirationDate(data.getData());
                    }
                });
    }
    
    private void showExpirationDate(VIPInfo.DataDTO dataDTO) {
        // e_time is in seconds, while formatTime receives milliseconds; for example, 1,000 s
        // becomes 1,000,000 ms, and the multiplication is done in long arithmetic.
        long eTime = dataDTO.getE_time();
        String expirationDate = DateUtils2.formatTime(eTime * 1000, "yyyy-MM-dd");
        // The formatted date is inserted into the localized expiration_date_ string.
        binding.tvDate.setText(String.format(getString(R.string.expiration_date_), expirationDate));
    }
}
