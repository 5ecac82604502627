/*
 * Shows the current user's question history as a list. onCreate inflates the binding, then
 * initViews sets up the back button, title, divider and adapter before calling loadHistory.
 * loadHistory queries LitePal off the main flow for the user's KnowledgeInfo rows, newest
 * start_time first. The result arrives at showHistory, which shows either the no-data view or the
 * list. The adapter must exist before loadHistory runs, because the callback submits to it.
 */
package com.galdevex.poem.study.ui.game;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.KnowledgeInfo;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyActivityAnswerHistoryBinding;

import java.util.List;

import org.litepal.LitePal;

import unnamed.AnswerHistoryAdapter;
import unnamed.ListDividerDecoration;
import unnamed.ResourceHelper;

/**
 * @Description 题目历史记录
 */

@Route(group = "study", path = "/study/QuestionHistoryActivity")
public class QuestionHistoryActivity extends BaseActivity implements View.OnClickListener {
    public StudyActivityAnswerHistoryBinding binding;
    public AnswerHistoryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StudyActivityAnswerHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private void showHistory(List<KnowledgeInfo> list) {
        // An empty result shows the no-data view and leaves the adapter untouched.
        if (list.isEmpty()) {
            showDefaultLoadNoData(binding.noDataView, "\u67e5\u8be2\u4e0d\u5230\u5386\u53f2\u8bb0\u5f55");
        } else {
            adapter.submitList(list);
        }
    }

    public final void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_history_note));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        int lineColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        // The divider is drawn in line_color and is 1dp thick, converted to pixels for this
        // screen.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration decoration = new ListDividerDecoration(appContext
                , 0, 2
                , lineColor, width);
        binding.recyclerView.addItemDecoration(decoration);
        adapter = new AnswerHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);

        loadHistory();
    }


    public final void loadHistory() {
        // The user id is bound to the "uid=?" placeholder, and descending start_time puts the
        // latest record at the top.
        LitePal.order("start_time desc").where("uid=?", getUserId())
                .findAsync(KnowledgeInfo.class).listen(this::showHistory);
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view given this listener, so any other id is ignored.
        if (v.getId() == R.id.iv_head_back) finish();
    }
}
