/*
 * Looks up rhyme data for a single Chinese character. Input is limited to one character in the
 * range U+4E00 to U+9FA5, and either the search label or the keyboard search action calls
 * searchWord. searchWord shows a loading view and fetches from the poem service. On success it
 * rebuilds the list with one row per entry, and on error it hides the list and shows a no-data
 * view. Tapping the key label opens a web lookup for the entered character, and the delete icon
 * appears only while the input holds non-blank text.
 */
package com.galdevex.poem.find.ui.poetry;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.YunWordInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivityYunWordBinding;
import com.galdevex.poem.find.databinding.FindLayoutYunWordBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.regex.Pattern;

import unnamed.DebouncedClickListener;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SpannableBuilder;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.HttpClient;

/**
 * 韵词查询活动
 */
@Route(path = "/find/YunWordActivity")
public class YunWordActivity extends BaseActivity {

    private FindActivityYunWordBinding binding;

    /* 只允许输入中文的汉字 */
    private InputFilter chineseOnlyFilter = new InputFilter() {
        // Matches any character outside the basic CJK unified ideograph range.
        private final Pattern nonChinesePattern = Pattern.compile("[^\\u4E00-\\u9FA5]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An insertion with no character outside the range is kept (null). Otherwise the whole
            // insertion is dropped with a toast; for example, inserting a Han character together
            // with a Latin letter inserts nothing.
            if (!nonChinesePattern.matcher(source).find()) return null;
            ToastUtils.show("只允许输入汉字");
            return "";
        }
    };

    /* 点击事件监听 */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_back) {
                finish();
            } else if (viewId == R.id.iv_delete) {
                // Clearing the text also fires the watcher, which likewise hides the delete icon.
                binding.etKey.setText("");
                binding.ivDelete.setVisibility(View.INVISIBLE);
            } else if (viewId == R.id.tv_search) {//查询汉字对应的韵字
                String key = binding.etKey.getText().toString();
                if (StringUtils.isEmpty(key)) {
                    ToastUtils.show(getString(R.string.need_search_chinese_word_tip));
                } else {
                    searchWord(key);
                }
            } else if (viewId == R.id.tv_key) {//web展示
                String key = binding.etKey.getText().toString();
                // With an empty field the tap does nothing. Otherwise the key is appended to a
                // lookup address and opened on the web display route with CLEAR_TOP.
                if (StringUtils.isEmpty(key)) return;
                String url = "https://hanyu.baidu.com/zici/s?wd=" + key;
                ARouter.getInstance().build("/app/WebDisplayActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("webContent", url)
                        .navigation();
            }
        }
    };

    // 关键词输入情况监听
    private final TextWatcher keyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean show = !s.toString().trim().isEmpty();
            binding.ivDelete.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    };

    //搜索按钮监听
    private final TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

    //搜索按钮
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only when the search action comes with empty input, consuming it. After a
        // search, and for any other action, it returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按键action
            String key = binding.etKey.getText().toString();
            if (StringUtils.isEmpty(key)) {
                ToastUtils.show(getString(R.string.need_search_chinese_word_tip));
                return true;
            } else {
                searchWord(key);
            }
        }
        return false;
    }

    //查询韵字
    private void searchWord(String key) {
        // Focus is cleared and the loading view shown before the request. Both result callbacks
        // hide the loading view again.
        binding.etKey.clearFocus();
        showLoading(binding.layoutViewStub.loadingView);
        HttpClient.create(PoemService.class)
                .getYunWord(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<YunWordInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // Only error code 10009 reaches the base error handling. For every code,
                        // the list is hidden and the no-data view is shown.
                        if (code == 10009) {
                            super.onError(code, msg);
                        }
                        binding.llView.setVisibility(View.GONE);
                        showDefaultLoadNoData(binding.layoutViewStub.noDataView, "未查询到相关内容");
                    }

                    @Override
                    public void onSuccess(YunWordInfo result) {
                        super.onSuccess(result);
                        hideLoading();
                        hideLoadNoData();
                        binding.llView.setVisibility(View.VISIBLE);
                        Logger.d("YunWordActivity", result.toString());
                        // The header uses the key passed into searchWord, not the current field
                        // text, and colors it with the theme color.
                        binding.tvKey.setText(SpannableBuilder.create("要查询的字：").append(key).color(getResources().getColor(R.color.theme_color)).build());
                        // Old rows are removed first, so a repeated search replaces the list
                        // instead of appending to it.
                        binding.llContain.removeAllViews();
                        int i = 0;
                        for (final YunWordInfo.DataBean item : result.getData()) {
                            FindLayoutYunWordBinding itemBinding = FindLayoutYunWordBinding.inflate(LayoutInflater.from(appContext));
                            itemBinding.tvRhymeChart.setText(item.getChart_name());
                            itemBinding.tvRhymePart.setText(item.getName());
                            itemBinding.tvFourTones.setText(item.getYun());
                            // The row shows "平" when the yun text contains that character, and "仄"
                            // otherwise.
                            itemBinding.tvPz.setText(item.getYun().contains("平") ? "平" : "仄");
                            int evenRowColor = ResourceHelper.getInstance().getColor(R.color.item_bg_color);
                            int oddRowColor = ResourceHelper.getInstance().getColor(R.color.shallow_color);
                            // i counts rows from 0, so rows 0, 2, 4 get item_bg_color and rows 1,
                            // 3, 5 get shallow_color.
                            itemBinding.getRoot().setBackgroundColor((i % 2 != 0) ? oddRowColor : evenRowColor);
                            binding.llContain.addView(itemBinding.getRoot());
                            i++;
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivityYunWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }


    private void initViews() {
        binding.ivBack.setOnClickListener(clickListener);
        binding.ivDelete.setOnClickListener(clickListener);
        binding.tvSearch.setOnClickListener(clickListener);
        binding.tvKey.setOnClickListener(clickListener);
        // The length filter runs before the character filter. Pasting two characters keeps only
        // the first, which is then checked against the range.
        binding.etKey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1), chineseOnlyFilter});
        binding.etKey.addTextChangedListener(keyTextWatcher);
        binding.etKey.setOnEditorActionListener(editorActionListener);
        // Before any search, the no-data view serves as the input hint.
        showDefaultLoadNoData(binding.layoutViewStub.noDataView, "输入汉字即可查询");
    }
}
