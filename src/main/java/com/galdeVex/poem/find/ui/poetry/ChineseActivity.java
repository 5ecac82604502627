/*
 * Converts the text in the input box between simplified and traditional Chinese, in the direction
 * picked in a spinner, and writes the result back into the same box. initView wires every view:
 * the back arrow, the toolbar menu icon and the convert button share one debounced click listener.
 * The spinner's position selects the conversion direction. A popup menu built at startup offers
 * copying or clearing the input. The convert path checks for non-empty text, a real spinner choice
 * and the click-frequency window, in that order.
 */
package com.galdevex.poem.find.ui.poetry;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.SpinnerItemInfo;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityChineseBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuItemClickHolder;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.MenuItem;
import unnamed.StringUtils;
import unnamed.ChineseConverter;
import unnamed.SpinnerItemAdapter;
import unnamed.MenuPopup;
import unnamed.ToastUtils;

/**
 * 中文转换界面
 */
@Route(path = "/find/ChineseActivity", group = "find")
public class ChineseActivity extends BaseActivity {

    private FindActivityChineseBinding binding;
    /**
     * Built once in initView and only shown from the menu-icon click, so the null check there only
     * matters if a click arrives before initView finishes.
     */
    private MenuPopup popupMenu;
    private SpinnerItemAdapter<SpinnerItemInfo> spinnerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivityChineseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after setContentView, because every view it touches comes from the binding
        // inflated just above.
        initView();
    }

    private void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_trans_simple_traditional));
        // 设置Toolbar右边按钮
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable menuDrawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
        binding.layoutHead.ivPageMenu.setImageDrawable(menuDrawable);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        // 初始化Spinner选择器
        spinnerAdapter = new SpinnerItemAdapter<>(appContext, R.layout.com_spinner_item, getSpinnerItems());
        spinnerAdapter.bindSpinner(binding.spType);
        binding.btSearch.setOnClickListener(clickListener);
        // This only builds the popup and attaches its items and listener; nothing appears until
        // the menu icon is clicked.
        showPopupMenu(binding.layoutHead.ivPageMenu);
    }

    /**
     * The id and desc values mirror each item's position, but the click handler reads only the
     * adapter's selected position, so reordering these entries changes which conversion runs.
     */
    private List<SpinnerItemInfo> getSpinnerItems() {
        List<SpinnerItemInfo> list = new ArrayList<>();
        SpinnerItemInfo infoDefault = new SpinnerItemInfo();
        infoDefault.setId(0);
        infoDefault.setName("点击选择方式");
        infoDefault.setDesc("0");
        list.add(infoDefault);

        SpinnerItemInfo infoItem1 = new SpinnerItemInfo();
        infoItem1.setId(1);
        infoItem1.setName("简体转繁体");
        infoItem1.setDesc("1");
        list.add(infoItem1);

        SpinnerItemInfo infoItem2 = new SpinnerItemInfo();
        infoItem2.setId(2);
        infoItem2.setName("繁体转简体");
        infoItem2.setDesc("2");
        list.add(infoItem2);
        return list;
    }

    /**
     * 显示右上角的下拉菜单
     */
    private void showPopupMenu(View ivMenu) {
        popupMenu = new MenuPopup(appContext, ivMenu);
        MenuItem menuItem = new MenuItem();
        menuItem.setId(1);
        menuItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        menuItem.setTitle(getString(R.string.copy_content));
        popupMenu.addItem(menuItem);
        MenuItem menuItem2 = new MenuItem();
        menuItem2.setId(2);
        menuItem2.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_history_delete));
        menuItem2.setTitle(getString(R.string.empty_content));
        popupMenu.addItem(menuItem2);
        popupMenu.setListener(this::onMenuItemClick);
    }

    private void onMenuItemClick(MenuItemClickHolder holder, MenuItem item) {
        // These ids match the ones set in showPopupMenu: 1 copies the input and 2 empties it.
        if (item.getId() == 1) {
            copyContent();
        } else if (item.getId() == 2) {
            binding.etContent.setText("");
        }
    }

    /**
     * 点击右上角的复制按钮
     */
    private void copyContent() {
        String text = binding.etContent.getText().toString();
        // Copying an empty box only shows a hint. It never touches the clipboard.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getString(R.string.com_no_content_tip));
        } else {
            boolean hasCopy = StringUtils.copyToClipboard(appContext, text);
            // The toast reports the boolean returned by the copy helper, so a failed copy shows
            // its own message.
            ToastUtils.show(getString(hasCopy ? R.string.com_copy_success : R.string.com_copy_fail));
        }
    }

    /**
     * 防止按钮频繁点击 间隔时间
     */
    private static final long INTERVAL_TIME = 2200L;

    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.iv_head_back) {
                finish();
            } else if (viewId == R.id.iv_page_menu) {
                // 右上角点击显示复制板
                if (popupMenu != null) {
                    popupMenu.show();
                }
            } else if (viewId == R.id.bt_search) {
                // Blank input stops here, before the spinner or frequency checks run.
                if (StringUtils.isEmpty(binding.etContent.getText().toString())) {
                    ToastUtils.show(getString(R.string.com_no_content_tip));
                    return;
                }
                int pos = spinnerAdapter.getSelectedPosition();
                // Position 0 is the placeholder, so an untouched spinner is rejected with a hint
                // instead of converting.
                if (pos < 1) {
                    ToastUtils.show(getString(R.string.please_select_method_tip));
                    return;
                }
                // The frequency check comes last. Rejected empty-input or no-method clicks return
                // earlier and never reach the base-class check with its 2200 ms window.
                boolean isFrequent = checkFrequency(INTERVAL_TIME);
                if (isFrequent) {
                    ToastUtils.show(getString(R.string.forbid_frequent_click));
                    return;
                }
                binding.etContent.clearFocus();
                // transformText runs synchronously on this thread, so the button is disabled and
                // re-enabled within this one handler.
                binding.btSearch.setEnabled(false);
                transformText(pos);
                ToastUtils.show(getString(R.string.trans_success));
                binding.btSearch.setEnabled(true);
            }
        }
    };

    private void transformText(int pos) {
        // 点击按钮，即将输入框的字转换
        String desc = binding.etContent.getText().toString();
        // Repeats the emptiness check because transformText reads the box itself rather than
        // taking the text as an argument.
        if (!TextUtils.isEmpty(desc)) {
            String newStr;
            // Position 1 converts to traditional. Any other position reaches the simplified
            // branch, which in practice is 2 because 0 was rejected earlier.
            if (pos == 1) {
                newStr = ChineseConverter.toTraditional(desc);
            } else {
                newStr = ChineseConverter.toSimplified(desc);
            }
            binding.etContent.setText(newStr);
        }
    }

}
