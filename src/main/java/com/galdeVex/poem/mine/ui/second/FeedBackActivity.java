/*
 * Shows a feedback screen with a header and two tabs. The tabs are backed by a pager holding a
 * submit page and a list page. When an InfoBean arrives on the event bus, the activity-scoped
 * FeedbackViewModel reloads. The header menu icon opens a support chat, but only if a stored flag
 * allows it and the user is logged in.
 */
package com.galdevex.poem.mine.ui.second;

import unnamed.BasePermissionFragment;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityFeedbackBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;
import unnamed.DebouncedClickListener;
import unnamed.FeedbackViewModel;
import unnamed.FragmentListAdapter;
import unnamed.InfoBean;
import unnamed.ResourceHelper;
import unnamed.FeedbackFragment;
import unnamed.ToastUtils;
import unnamed.FeedbackListFragment;

@Route(group = "mine", path = "/mine/FeedBackActivity")
public class FeedBackActivity extends BaseActivity {
    /**
     * Inflated in onCreate before init and bindClickListeners run; every view access in this class
     * goes through it.
     */
    private MineActivityFeedbackBinding binding;
    /**
     * Null until init assigns it, which is why onMessageEvent checks it before reloading.
     */
    private FeedbackViewModel viewModel;
    /**
     * Indexed by pager position, so entry 0 labels fragments.get(0) and entry 1 labels
     * fragments.get(1).
     */
    private String[] tabTitles;//顶部标题
    private List<BasePermissionFragment> fragments;//Tab切换页面
    
    /**
     * 初始化页面并绑定按钮监听器
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView because init writes into the inflated header, tab layout and
        // pager.
        init();//初始化标题栏和Tab页面
        bindClickListeners();//绑定按钮监听器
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
        // Only InfoBean events trigger a reload; every other event is handled by the base class
        // alone.
        if (event instanceof InfoBean) {
            if (viewModel != null) {
                viewModel.loadData(1);//刷新数据
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * 初始化顶部标题栏和Tab页面
     */
    private void init() {
        viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);//初始化ViewModel
        binding.layoutHead.tvPageTitle.setText(R.string.com_feedback);
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable helpEnableBg = ResourceHelper.getInstance().getDrawable(R.drawable.ic_server);
        binding.layoutHead.ivPageMenu.setImageDrawable(helpEnableBg);
        //布局配置
        tabTitles = new String[]{getString(R.string.submit_feedback), getString(R.string.view_feedback)};
        // TabLayoutMediator.attach later rebuilds the tabs from the pager adapter, so the titles
        // finally shown come from setTabTitle.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[0]));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[1]));
        //设置Tab文字颜色
        ColorStateList textColor = ResourceHelper.getInstance().getColorStateList(R.drawable.tab_txt_selector);
        binding.tabLayout.setTabTextColors(textColor);
        fragments = new ArrayList<>();
        fragments.add(new FeedbackFragment());
        fragments.add(new FeedbackListFragment());
        // The adapter receives the activity's fragment manager and lifecycle, and maps pager
        // position i to fragments.get(i).
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        binding.viewPager.setAdapter(adapter);//设置Fragment适配器
        
        //连接Tab和ViewPager，设置每个Tab的标题
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::setTabTitle).attach();
    }
    
    private void setTabTitle(TabLayout.Tab tab, int position) {
        // Position runs 0..1 here; a third fragment without a third title would throw
        // ArrayIndexOutOfBoundsException.
        tab.setText(tabTitles[position]);
    }
    
    /**
     * One debounced listener serves both header buttons and branches on the clicked view's id.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_page_menu) {// 客服跳转
                // If the key was never written, the default false applies, so support stays closed
                // and the toast shows.
                boolean isServer = MMKV.mmkvWithID("init_tb").decodeBool("app_c_server", false);
                if (!isServer) {
                    ToastUtils.show(getString(R.string.mine_server_close_in_update));
                    return;
                }
                // The order is service flag, then login, then user type, so a logged-out user
                // never reaches routing.
                if (!isLoggedIn()) {
                    showLoginTip();
                    return;
                }
                // isSipUser picks the destination: the message list route when true, the single
                // chat route otherwise.
                if (isSipUser()) {
                    ARouter.getInstance().build("/chat/ServerMsgListActivity").navigation();//消息列表
                } else {
                    ARouter.getInstance().build("/chat/ServerChatActivity").navigation();//聊天页面
                }
            }
        }
    };
    
    private void bindClickListeners() {
        // Called after init, so the header views already exist in the inflated binding.
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);//客服
    }
}
