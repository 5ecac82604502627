/*
 * Shows the donation page and handles its two clicks through one listener. onCreate inflates the
 * binding, then initView sets the title, attaches the listener to the back and service buttons and
 * renders the donation text from an HTML string resource. The back button finishes the page. The
 * service button first reads the "app_c_server" flag from the "init_tb" MMKV store, and only after
 * that checks login to choose a chat route or call showLoginTip.
 */
package com.galdevex.poem.mine.ui.person;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityDonateBinding;
import com.tencent.mmkv.MMKV;

import unnamed.DebouncedClickListener;
import unnamed.ToastUtils;

@Route(group = "mine", path = "/mine/DonateActivity")
public class DonateActivity extends BaseActivity {
    /**
     * 页面 binding
     */
    public MineActivityDonateBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView and initView because initView reads its
        // views.
        binding = MineActivityDonateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    public final void initView() {
        // 绑定相关事件
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        // 设置标题
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_donate));
        binding.btService.setOnClickListener(clickListener);
        // 自定义结构富文本
        binding.tvDonateWayDesc.setText(Html.fromHtml(getString(R.string.donate_way)));
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener already exists
     * when initView attaches it.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int id = view.getId();
            // 点击关闭
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.bt_service) {
                // 点击联系客服
                // 客服是否开放
                MMKV cacheTb = MMKV.mmkvWithID("init_tb");
                // A missing key reads as false, so the service counts as closed until the flag is
                // stored as true.
                boolean cServer = cacheTb.decodeBool("app_c_server", false);
                if (!cServer) {
                    ToastUtils.show(getString(R.string.mine_server_close_in_update));
                    // Returning here skips the login check, so a closed service never opens a chat
                    // route or the login tip.
                    return;
                }
                // 是否已登录
                if (isLoggedIn()) {
                    // Logged-in users open the message list when isSipUser() is true, and the
                    // chat screen otherwise.
                    if (isSipUser()) {
                        // 服务器消息列表
                        ARouter.getInstance().build("/chat/ServerMsgListActivity").navigation();
                    } else {
                        // 服务器聊天
                        ARouter.getInstance().build("/chat/ServerChatActivity").navigation();
                    }
                } else {
                    showLoginTip();
                }
            }
        }
    };
}
