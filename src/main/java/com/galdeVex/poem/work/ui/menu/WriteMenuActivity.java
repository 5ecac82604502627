/*
 * Shows a menu screen for choosing a kind of writing. onCreate inflates the binding and calls
 * setupViews, which routes every button to one shared click listener and fills two date labels. It
 * also packs the injected topic id and title into args, and reads stored protocol JSON to show or
 * hide the protocol link. On a click, the listener closes the screen or opens the protocol page
 * without a login check. Otherwise it requires login, forwards args to one of five editor routes,
 * then finishes.
 */
package com.galdevex.poem.work.ui.menu;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.CreateProtocolInfo;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityWriteMenuBinding;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;

import unnamed.DateUtils2;
import unnamed.DebouncedClickListener;
import unnamed.LunarDate;
import unnamed.StringUtils;

@Route(group = "core", path = "/core/WriteMenuActivity")
public class WriteMenuActivity extends BaseActivity {
    private CoreActivityWriteMenuBinding binding;
    private Bundle args;


    // 话题信息
    @Autowired(name = "TopicId")
    int topicId;
    /**
     * Filled from the "topicTitle" extra; it stays null when absent and is then forwarded as null.
     */
    @Autowired(name = "topicTitle")
    String topicTitle;
    /**
     * Stays null unless stored protocol JSON parses to a non-null object; it is URL-encoded into
     * webContent on click.
     */
    private String protocolUrl;

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish path, so the fade also plays after navigating to an editor.
        overridePendingTransition(R.anim.com_fade_in, R.anim.com_fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityWriteMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view hierarchy; nothing may touch binding after this.
        binding = null;
    }

    private void setupViews() {
        binding.ivClose.setOnClickListener(click);
        binding.tvWAncient.setOnClickListener(click);
        binding.tvWCalligraphy.setOnClickListener(click);
        binding.tvWCouplets.setOnClickListener(click);
        binding.tvWModern.setOnClickListener(click);
        binding.tvWEssay.setOnClickListener(click);
        binding.tvCP.setOnClickListener(click);

        // One Calendar snapshot is shared by every LunarDate.from call, so the lunar year, month
        // and day all describe the same instant.
        Calendar cal = Calendar.getInstance();
        binding.tvGL.setText(String.format(getString(R.string.core_lunar_date_),
            LunarDate.from(cal).getGanzhiYear(),
            LunarDate.from(cal).getMonthName(),
            LunarDate.from(cal).toString()));
        // Pairs today's Gregorian date, in the given year-month-day pattern, with the lunar day
        // name.
        binding.tvNYear.setText(String.format(getString(R.string.core_lunar_year_day_),
            DateUtils2.formatNow("yyyy\u5e74MM\u6708dd\u65e5"),
            LunarDate.from(cal).getDayName()));

        // 话题信息
        args = new Bundle();
        // Uses the same keys the injector reads, so each target screen receives the topic under
        // the names it expects.
        args.putInt("TopicId", topicId);
        args.putString("topicTitle", topicTitle);


        // An empty default means a missing entry skips parsing entirely.
        String jsonData = MMKV.mmkvWithID("init_tb").decodeString("create_pro_data", "");
        if (!TextUtils.isEmpty(jsonData)) {
            CreateProtocolInfo protocolInfo = new Gson().fromJson(jsonData, CreateProtocolInfo.class);
            if(protocolInfo != null){
                // The link is hidden when the URL is null or empty and shown otherwise.
                binding.tvCP.setVisibility(TextUtils.isEmpty(protocolInfo.getUrl()) ? View.GONE : View.VISIBLE);
                protocolUrl = protocolInfo.getUrl();
                // OR-ing keeps the existing paint flags and adds only the underline.
                binding.tvCP.setPaintFlags(binding.tvCP.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
            }
        }
    }

    private final DebouncedClickListener click = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {

            // One listener serves every button, so the action is chosen by view id.
            int id = v.getId();
            if (id == R.id.iv_close) {
                finish();
                return;
            }

            // This is checked before the login gate, so the protocol page opens for guests, and
            // the menu stays open because of the early return.
            if (id == R.id.tv_c_p) {
                ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("webContent", StringUtils.encode(protocolUrl))
                    .navigation();
                return;
            }

            // The remaining ids all require login; without it, a tip is shown and the menu stays
            // open.
            if (!isLoggedIn()) {
                showLoginTip();
                return;
            }
            // The args Bundle is normally built in setupViews; if it is null here, an empty Bundle
            // is created so with() still receives a Bundle.
            if (args == null) {
                args = new Bundle();
            }

            if (id == R.id.tv_w_ancient) {
                ARouter.getInstance().build("/core/AncientPoemActivity")
                    .with(args)
                    .navigation();
            } else if (id == R.id.tv_w_modern) {
                ARouter.getInstance().build("/core/ModernPoemActivity")
                    .with(args)
                    .navigation();
            } else if (id == R.id.tv_w_calligraphy) {
                ARouter.getInstance().build("/core/CalligraphyActivity")
                    .with(args)
                    .navigation();
            } else if (id == R.id.tv_w_couplets) {
                ARouter.getInstance().build("/core/CoupletsActivity")
                    .with(args)
                    .navigation();
            } else if (id == R.id.tv_w_essay) {
                ARouter.getInstance().build("/core/EssayActivity")
                    .with(args)
                    .navigation();
            }
            // Reached for any id that passes the login check, even one that matches none of the
            // routes.
            finish();
        }
    };
}
