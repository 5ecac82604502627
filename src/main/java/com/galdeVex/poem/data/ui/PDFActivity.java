/*
 * Shows a PDF from a URL under a title header, with an optional share icon and an optional page
 * counter. onCreate reads the intent extras, setupViews configures the header and pdfView and
 * starts the load, and applyStatusBarColor tints the window. The view reports page changes to
 * updatePageNumber, which keeps the counter button current.
 */
package com.galdevex.poem.data.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.R;
import com.galdevex.poem.data.databinding.ActivityPdfBinding;

import java.util.Locale;

import unnamed.DebouncedClickListener;

@Route(group = "common", path = "/common/PDFActivity")
public class PDFActivity extends BaseActivity {

    public ActivityPdfBinding binding;


    public String url;
    public String title;
    public boolean canShare = false;
    /**
     * Defaults to true, unlike canShare, so the page counter shows unless the intent turns it off.
     */
    public boolean showPageNum = true;
    public int statusBarColor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            canShare = getIntent().getBooleanExtra("canShare", false);
            showPageNum = getIntent().getBooleanExtra("showPageNum", true);
            statusBarColor = getIntent().getIntExtra("statusBarColor", 0);
        }
        setupViews();
        applyStatusBarColor();
    }

    public final void setupViews() {
        binding.tvTitle.setText(title);
        binding.ivShare.setVisibility(canShare ? View.VISIBLE : View.GONE);
        binding.icBack.setOnClickListener(backClickListener);
        binding.btPage.setVisibility(showPageNum ? View.VISIBLE : View.GONE);
        binding.pdfView.setOffscreenPageLimit(2);
        binding.pdfView.setOptionEnabled(true);
        // Each page change is routed to updatePageNumber, so the counter text follows the view.
        binding.pdfView.setOnPageChangedListener(this::updatePageNumber);

        // With a null or empty URL nothing is loaded and only the header is shown.
        if (!TextUtils.isEmpty(url)) {
            binding.pdfView.loadUrl(url);
        }

    }

    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.ic_back) {
                finish();
            }
        }
    };

    public final void applyStatusBarColor() {
        // 设置状态栏背景颜色
        if (statusBarColor != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(statusBarColor);
            binding.rlHeader.setBackgroundColor(statusBarColor);
        }
    }

    /**
     * The page index arrives zero-based and is shown one-based: page 0 of 12 becomes "1 / 12".
     * Locale.CHINA fixes the number formatting whatever the device locale is.
     */
    private void updatePageNumber(int page, int maxPage) {
        String pageText = String.format(Locale.CHINA, "%1$d / %2$d", page + 1, maxPage);
        binding.btPage.setText(pageText);
    }
}
