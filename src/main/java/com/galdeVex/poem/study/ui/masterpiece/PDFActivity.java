/*
 * Opens a downloaded book's PDF by looking up its saved CollBookBean row by bookId and loading the
 * stored file path into the PDF view. bookId is filled from the "bookId" extra by the generated
 * injector. onCreate keeps the screen on, inflates the binding and runs loadPdf.
 */
package com.galdevex.poem.study.ui.masterpiece;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityBookPdfBinding;
import com.galdevex.poem.study.weight.txt.bean.CollBookBean;

import java.util.List;

import org.litepal.LitePal;

import unnamed.DebouncedClickListener;
import unnamed.ToastUtils;

@Route(group = "study", path = "/study/PDFActivity")
public class PDFActivity extends BaseActivity {

    public StudyActivityBookPdfBinding binding;
    //<editor-fold desc="Arguments">

    @Autowired(name = "bookId")
    public String bookId = "";

    //</editor-fold>
    public final DebouncedClickListener backClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_head_back) {
                finish();
            }
        }
    };

    /**
     * Only the first matching record is used. When nothing matches, a toast is shown and the
     * method returns, leaving the title unset and no file loaded, while the activity stays open.
     */
    public final void loadPdf() {
        binding.layoutHead.ivHeadBack.setOnClickListener(backClickListener);
        List<CollBookBean> beans = LitePal.where("bookId = ?", bookId).find(CollBookBean.class);
        if (beans.isEmpty()) {
            ToastUtils.show("书籍信息查询失败");
            return;
        }
        CollBookBean bookBean = beans.get(0);
        binding.layoutHead.tvPageTitle.setText(bookBean.getTitle());
        // The viewer keeps up to 8 pages off screen and allows zooming up to 10 times.
        binding.pdfView.setOffscreenPageLimit(8);
        binding.pdfView.setOptionEnabled(true);
        binding.pdfView.setMaxScale(10f);
        // A static method reference, so the listener holds no reference to the activity.
        binding.pdfView.setOnPageChangedListener(PDFActivity::onPageChanged);
        binding.pdfView.loadFile(bookBean.getPath());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON holds the display on only while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = StudyActivityBookPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadPdf();
    }

    public static void onPageChanged(int page, int totalPage) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
