/*
 * Lets the user enter a keyword of up to six characters, pick a line length and where the keyword
 * sits, then requests a spliced poem from the poem service and shows the returned text. Input
 * filters and a trie match on a raw word-list resource screen the keyword before any request is
 * sent. The two radio listeners write the int fields that createPoem sends along with the key. The
 * result text view also acts as shared state: the popup's copy and share actions treat empty text
 * or the no-result string as nothing to act on.
 */
package com.galdevex.poem.find.ui.poetry;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.AncientPoemInfo;
import com.galdevex.poem.data.bean.SimpleStringInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.find.R;
import com.galdevex.poem.find.databinding.FindActivitySplicingPoemBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.Objects;

import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.MenuPopup;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.HttpClient;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.WordTrieMatcher;

/**
 * 组词成诗活动
 */
@Route(group = "find", path = "/find/SplicingPoemActivity")
public class SplicingPoemActivity extends BaseActivity {

    /**
     * Holds 1, 2 or 3 for the five-character, seven-character and random radio buttons; it is sent
     * as the third argument of splicingPoem. A request made before any radio change uses 1.
     */
    private int poemStyle = 1;
    /**
     * Holds 1, 2 or 3 for the start, end and random position buttons; it is sent as the second
     * argument of splicingPoem.
     */
    private int splicePosition = 1;// 默认开头

    private FindActivitySplicingPoemBinding binding;

    /* 五言、七言、随机切换 */
    private final RadioGroup.OnCheckedChangeListener styleListener = this::onStyleChecked;

    /* 开头、结尾、随机位置切换 */
    private final RadioGroup.OnCheckedChangeListener typeListener = this::onPositionChecked;

    /* 顶部操作：复制到剪贴板、分享图片 */
    private MenuPopup popupMenu;

    /* 过滤输入的敏感字符 */
    private final InputFilter sensitiveWordFilter = SplicingPoemActivity::filterSensitiveChars;

    /**
     * One listener serves the back, menu and create buttons and dispatches on the clicked view id.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_head_back) {
                finish();
            } else if (viewId == R.id.iv_page_menu) {
                //右上角操作
                if (popupMenu != null) popupMenu.show();
            } else if (viewId == R.id.bt_start_create) {
                String text = binding.etKey.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(getString(R.string.com_no_content_tip));
                } else {
                    // A new matcher is built from the raw word list on each create tap. A match
                    // stops here with a toast, so no request is sent.
                    WordTrieMatcher matcher = new WordTrieMatcher(R.raw.sensi_words_more);
                    boolean contains = matcher.contains(text, WordTrieMatcher.matchType);
                    if (contains) {
                        ToastUtils.show(getString(R.string.com_use_sensitive_tip));
                    } else {
                        // The emptiness check above uses the raw text, but the request is sent
                        // with StringUtils.clean applied to it.
                        binding.etKey.clearFocus();
                        createPoem(StringUtils.clean(text));
                    }
                }
            }
        }
    };

    //关键词输入情况监听
    private final TextWatcher keyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When the keyword becomes empty or whitespace only, the result resets to the
            // no-result string, which copy and share then treat as empty.
            if (TextUtils.isEmpty(s.toString().trim())) {
                binding.tvResult.setText(getString(R.string.com_no_result));
            }
        }
    };

    // 弹窗选项的监听
    private void onPopupItemClick(MenuItemClickHolder holder, MenuItem menuItem) {
        // The type values match those set in showPopupMenu: 1 copies the result and 2 shares it.
        if (menuItem.getType() == 1) {
            copyResult();
        } else if (menuItem.getType() == 2) {
            String keyWord = binding.etKey.getText().toString();
            String resultText = binding.tvResult.getText().toString();
            if (TextUtils.isEmpty(resultText) || Objects.equals(resultText, getString(R.string.com_no_result))) {
                ToastUtils.show(getString(R.string.splicing_create_cannot_empty));
            } else {
                // The share bean uses the keyword as title, the current result as content, the
                // modern dynasty string and the user name as poet. It is then routed to the
                // picture share page with CLEAR_TOP.
                AncientPoemInfo.DataBean ancientPoem = new AncientPoemInfo.DataBean();
                ancientPoem.setTitle(keyWord);
                ancientPoem.setContent(binding.tvResult.getText().toString());
                ancientPoem.setDynasty(getString(R.string.modern));
                ancientPoem.setPoetName(getUserName());
                ARouter.getInstance().build("/book/LongCreatePicShareActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withSerializable("ancientPoem", ancientPoem)
                        .navigation();
            }
        }
    }

    // 五言、七言、随机生成
    private void onStyleChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_wu_yan) {
            poemStyle = 1;
        } else if (checkedId == R.id.rb_qi_yan) {
            poemStyle = 2;
        } else if (checkedId == R.id.rb_random_yan) {
            poemStyle = 3;
        }
    }

    // 开头、结尾、随机位置
    private void onPositionChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_header_site) {
            splicePosition = 1;
        } else if (checkedId == R.id.rb_tail_site) {
            splicePosition = 2;
        } else if (checkedId == R.id.rb_random_site) {
            splicePosition = 3;
        }
    }

    //开始创作诗词
    private void createPoem(final String key) {
        // The call runs on the io scheduler and delivers on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callbacks below never touch the binding after that.
        HttpClient.create(PoemService.class)
                .splicingPoem(key, splicePosition, poemStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleStringInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The result area is made visible when the request starts, so either the
                        // result or the no-result text shows in it afterwards.
                        binding.llResult.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only error code 10009 reaches the base error handling. Any other code
                        // just shows the no-result text.
                        if (code == 10009) {
                            super.onError(code, msg);
                        }
                        binding.tvResult.setText(getString(R.string.com_no_result));
                    }

                    @Override
                    public void onSuccess(SimpleStringInfo result) {
                        super.onSuccess(result);
                        binding.tvResult.setText(result.getData());
                    }
                });
    }

    //复制内容到剪切板
    private void copyResult() {
        // Despite its name, this variable holds the result text, not the keyword.
        String keyWord = binding.tvResult.getText().toString();
        if (TextUtils.isEmpty(keyWord) || Objects.equals(keyWord, getString(R.string.com_no_result))) {
            ToastUtils.show(getString(R.string.splicing_create_cannot_empty));
        } else {
            boolean copy = StringUtils.copyToClipboard(appContext, keyWord);
            ToastUtils.show(getString(copy ? R.string.com_copy_success : R.string.com_copy_fail));
        }
    }

    //顶部操作
    private void showPopupMenu(View anchor) {
        // The menu is built only from initViews, so popupMenu stays null until then; this is why
        // the menu click checks for null.
        popupMenu = new MenuPopup(appContext, anchor);
        MenuItem menuItem = new MenuItem();
        menuItem.setType(1);
        menuItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        menuItem.setTitle(getString(R.string.clipboard));
        popupMenu.addItem(menuItem);
        MenuItem menuSave = new MenuItem();
        menuSave.setType(2);
        menuSave.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_share));
        menuSave.setTitle(getString(R.string.com_share));
        popupMenu.addItem(menuSave);
        popupMenu.setListener(this::onPopupItemClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FindActivitySplicingPoemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }


    private void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.splicing_poem));
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable menu = ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
        binding.layoutHead.ivPageMenu.setImageDrawable(menu);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);

        // Filters run in array order, so the sensitive-character check sees the insertion first,
        // and LengthFilter then caps the field at six characters.
        binding.etKey.setFilters(new InputFilter[]{sensitiveWordFilter, new InputFilter.LengthFilter(6)});
        binding.etKey.addTextChangedListener(keyTextWatcher);
        binding.rgStyle.setOnCheckedChangeListener(styleListener);
        binding.rgType.setOnCheckedChangeListener(typeListener);
        binding.btStartCreate.setOnClickListener(clickListener);

        showPopupMenu(binding.layoutHead.ivPageMenu);
    }

    /**
     * Under the InputFilter contract, returning null keeps the inserted text and returning ""
     * drops all of it. Each pass tests the whole inserted text, so the first pass decides the
     * outcome. An empty insertion, such as a deletion, skips the loop and is kept.
     */
    private static CharSequence filterSensitiveChars(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            String text = source.toString();
            if (StringUtils.containsSensitive(text)) {
                return "";
            }
        }
        return null;
    }
}
