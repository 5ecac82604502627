/*
 * Shows the push-notification settings. The top switch mirrors whether the push agent reports
 * notifications as enabled; two more switches are stored as booleans in the MMKV store
 * "setting_tb". refreshSwitches runs on every onResume and on result code 1. When notifications
 * are off, it disables the two dependent rows and forces both stored flags to false. Tapping a row
 * flips its switch, and the change listener persists the value; the no-disturb switch also sets or
 * clears the agent's quiet hours.
 */
package com.galdevex.poem.mine.ui.third;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityNoticeSettingBinding;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;

import unnamed.DebouncedClickListener;

/**
 * 提醒设置
 */
@Route(group = "mine", path = "/mine/NoticeSettingActivity")
public class NoticeSettingActivity extends BaseActivity {
    /**
     * Set in onCreate before initViews runs; refreshSwitches also depends on it and first runs
     * from onResume, after onCreate.
     */
    public MineActivityNoticeSettingBinding binding;

    /**
     * 免打扰设置监听
     */
    public final CompoundButton.OnCheckedChangeListener noDisturbListener = (button, isChecked) -> saveNoDisturb(button, isChecked);

    /**
     * 聊天免打扰设置监听
     */
    public final CompoundButton.OnCheckedChangeListener chatDisturbListener = (button, isChecked) -> saveChatDisturb(button, isChecked);

    /**
     * Row taps flip the switch state, so saving happens in the switch listeners and not here. The
     * notice row opens the system settings instead, and the new state is read back in onResume.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            } else if (v.getId() == R.id.rl_enable_notice) {
                PushAgent.getInstance(appContext).openNotificationSettings();
            } else if (v.getId() == R.id.rl_chat_enable_notice) {
                // setChecked fires chatDisturbListener once it has been attached, which writes the
                // new value to MMKV.
                binding.scChatEnableNotice.setChecked(!binding.scChatEnableNotice.isChecked());
            } else if (v.getId() == R.id.rl_push_noDisturb) {
                binding.scPushNoDisturb.setChecked(!binding.scPushNoDisturb.isChecked());
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityNoticeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_set_notice));
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.rlEnableNotice.setOnClickListener(clickListener);

        binding.rlPushNoDisturb.setOnClickListener(clickListener);
        binding.rlChatEnableNotice.setOnClickListener(clickListener);
    }

    /**
     * 刷新开关状态
     */
    public final void refreshSwitches() {
        // The push agent's notification state controls the top switch and whether the two
        // dependent rows can be used.
        boolean enable = PushAgent.getInstance(appContext).isNotificationEnabled();
        binding.scEnableNotice.setChecked(enable);

        binding.rlPushNoDisturb.setEnabled(enable);
        binding.scPushNoDisturb.setEnabled(enable);
        binding.rlChatEnableNotice.setEnabled(enable);
        binding.scChatEnableNotice.setEnabled(enable);

        // Forcing both flags false means the chat switch, which defaults to true, also shows off
        // until notifications are enabled again.
        if (!enable) {
            MMKV.mmkvWithID("setting_tb").encode("SETTING_PUSH_PUSH_NO_DISTURB", false);
            MMKV.mmkvWithID("setting_tb").encode("SETTING_PUSH_CHAT_DISTURB", false);
        }

        boolean pushNoDisturb = MMKV.mmkvWithID("setting_tb").decodeBool("SETTING_PUSH_PUSH_NO_DISTURB", false);
        binding.scPushNoDisturb.setChecked(pushNoDisturb);
        // On the first refresh the listener is attached after setChecked, so the restored value is
        // not written back. On later refreshes the listener is already set, so setChecked re-saves
        // the value and, for no-disturb, re-applies the quiet hours.
        binding.scPushNoDisturb.setOnCheckedChangeListener(noDisturbListener);

        // Defaults to true when the key has never been stored, unlike the no-disturb flag, which
        // defaults to false.
        boolean chatDisturb = MMKV.mmkvWithID("setting_tb").decodeBool("SETTING_PUSH_CHAT_DISTURB", true);
        binding.scChatEnableNotice.setChecked(chatDisturb);
        binding.scChatEnableNotice.setOnCheckedChangeListener(chatDisturbListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 refreshes the switches; onResume refreshes them as well.
        if (requestCode == 1) {
            refreshSwitches();
        }
    }

    /**
     * 保存免打扰设置
     */
    private void saveNoDisturb(CompoundButton button, boolean checked) {
        MMKV.mmkvWithID("setting_tb").encode("SETTING_PUSH_PUSH_NO_DISTURB", checked);

        // The arguments are start hour, start minute, end hour and end minute, giving a quiet
        // window from 23:00 to 07:00 the next day.
        if (checked) {//免打扰时间段：晚上23点到第二天早上7点
            PushAgent.getInstance(appContext).setNoDisturbMode(23, 0, 7, 0);
        } else {//关闭全局免打扰
            // An all-zero window is the value used here to switch quiet hours off.
            PushAgent.getInstance(appContext).setNoDisturbMode(0, 0, 0, 0);
        }
    }

    /**
     * Only stores the flag; unlike saveNoDisturb, it makes no push-agent call.
     */
    public static void saveChatDisturb(CompoundButton button, boolean checked) {
        MMKV.mmkvWithID("setting_tb").encode("SETTING_PUSH_CHAT_DISTURB", checked);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSwitches();
    }
}
