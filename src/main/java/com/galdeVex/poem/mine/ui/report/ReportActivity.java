/*
 * Shows a report screen whose body is one fragment chosen from the injected type, userId and
 * reportId fields. onCreate inflates the binding, sets up the header, then places the fragment in
 * R.id.container; the header back arrow finishes the activity.
 */
package com.galdevex.poem.mine.ui.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityReportBinding;

import unnamed.BasePermissionFragment;
import unnamed.CommentReportFragment;
import unnamed.ReportUserFragment;
import unnamed.WorkReportFragment;

/**
 * 名称：举报
 */
@Route(group = "mine", path = "/mine/ReportActivity")
public class ReportActivity extends BaseActivity implements View.OnClickListener {

    //----------------------------------------------------------------------------------------------
    // 初始化界面
    //----------------------------------------------------------------------------------------------
    /**
     * 根据举报类型加载对应的 Fragment
     */
    public final void loadReportFragment() {
        if (getIntent() == null) {
            return;
        }
        // A type of -1 leaves the container empty, and so does any type other than 1, 2 or 3, or a
        // type whose target id is missing.
        if (this.type == -1) {
            return;
        }

        // Type 1 reports a user and needs a non-empty userId; types 2 and 3 report a work or a
        // comment and need a reportId other than -1. For example, type 3 with reportId 42 loads a
        // CommentReportFragment whose tagId is 42.
        if (this.type == 1 && !TextUtils.isEmpty(userId)) {
            ReportUserFragment fg = new ReportUserFragment();
            fg.tagId = userId;
            replaceFragment(fg);
        } else if (this.type == 2 && reportId != -1) {
            WorkReportFragment fg = new WorkReportFragment();
            fg.tagId = reportId;
            replaceFragment(fg);
        } else if (this.type == 3 && reportId != -1) {
            CommentReportFragment fg = new CommentReportFragment();
            fg.tagId = reportId;
            replaceFragment(fg);
        }
    }

    /**
     * 初始化头部
     */
    public final void initHeader() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_report));
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
    }

    /**
     * 动态显示界面
     *
     * @param fragment fragment
     */
    public final void replaceFragment(BasePermissionFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, where commit would throw; the change can then be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    //----------------------------------------------------------------------------------------------
    // 点击回调
    //----------------------------------------------------------------------------------------------
    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    //----------------------------------------------------------------------------------------------
    // 系统回调
    //----------------------------------------------------------------------------------------------
    public MineActivityReportBinding binding;
    /**
     * 创建
     *
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initHeader and loadReportFragment run, as both reach views
        // through it.
        binding = MineActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        initHeader();

        loadReportFragment();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases its views; nothing may use binding after this point.
        binding = null;
    }



    /**
     * Filled from the "userId" extra and read only when type is 1.
     */
    @Autowired(name = "userId")
    public String userId;

    /**
     * Filled from the "id" extra and read only when type is 2 or 3, where -1 means no target.
     */
    @Autowired(name = "id")
    public int reportId;

    @Autowired(name = "type")
    public int type;
}
