/*
 * Lets the user choose one of four text sizes, either by tapping a label or with a seek bar. The
 * chosen index is stored through LocaleWrapper. Label taps and releasing the seek bar both go
 * through selectTextSize, which checks the index, saves it, syncs the bar and highlight, and
 * recreates every activity in ActivityStack. Dragging only moves the highlight until the bar is
 * released.
 */
package com.galdevex.poem.mine.ui.third;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityTextsizeSettingBinding;

import unnamed.LocaleWrapper;
import unnamed.ActivityStack;

/**
 * 设置字体大小界面
 */
@Route(group = "mine", path = "/mine/TextSizeSettingActivity")
public class TextSizeSettingActivity extends BaseActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public MineActivityTextsizeSettingBinding binding;

    /**
     * The array order defines the index: 0 small, 1 normal, 2 large, 3 extra large, matching the
     * seek bar's progress values.
     */
    public View[] optionViews;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityTextsizeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * 初始化子view
     */
    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_set_textSize));

        binding.layoutHead.ivHeadBack.setOnClickListener(this);

        optionViews = new View[]{
                binding.tvOptionSmall,
                binding.tvOptionNormal,
                binding.tvOptionLarge,
                binding.tvOptionXlarge
        };

        for (View optionView : optionViews) {
            optionView.setOnClickListener(this);
        }

        binding.sbTextSize.setOnSeekBarChangeListener(this);

        // 恢复已保存的选项
        int savedIndex = LocaleWrapper.getTextSizeIndex();
        // Setting the progress from code calls onProgressChanged with fromUser false, so the
        // highlight is set once, by the next line.
        binding.sbTextSize.setProgress(savedIndex);
        highlightOption(savedIndex);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_head_back) {
            finish();
            return;
        }

        // 检查是否是选项按钮
        for (int i = 0; i < optionViews.length; i++) {
            if (viewId == optionViews[i].getId()) {
                selectTextSize(i);
                return;
            }
        }
    }

    /**
     * 选择字号
     */
    public final void selectTextSize(int index) {
        // Indexes outside 0 to getOptionCount()-1 are ignored, so nothing is saved and no activity
        // is recreated.
        if (index < 0 || index >= LocaleWrapper.getOptionCount()) {
            return;
        }

        // 保存选中的字号
        LocaleWrapper.setTextSizeIndex(index);

        binding.sbTextSize.setProgress(index);

        // 高亮对应选项
        highlightOption(index);

        // Recreating every activity in the stack, including this one, applies the saved size
        // everywhere; this screen's initViews then restores the index.
        ActivityStack.getInstance().recreateAll();
    }

    /**
     * 高亮当前选中的选项文字
     */
    public final void highlightOption(int selectedIndex) {
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setSelected(i == selectedIndex);
        }
    }

    // ======================
    // SeekBar 监听回调
    // ======================

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags move the highlight; nothing is saved until the touch ends.
        if (fromUser) {
            highlightOption(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the bar commits its current position, for example progress 3 saves the
        // extra-large size.
        selectTextSize(seekBar.getProgress());
    }
}
