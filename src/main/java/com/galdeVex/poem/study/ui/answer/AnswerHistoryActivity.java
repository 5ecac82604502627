/*
 * Shows the current user's answer history: onCreate inflates the binding and calls initViews,
 * which wires the back button and title, sets up the list with a divider and adapter, then starts
 * loadHistory. The query runs asynchronously and its result goes to showHistoryList, which either
 * shows the empty-state view or submits the rows to the adapter. The adapter therefore has to
 * exist before loadHistory is called.
 */
package com.galdevex.poem.study.ui.answer;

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

@Route(group = "study", path = "/study/AnswerHistoryActivity")
public class AnswerHistoryActivity extends BaseActivity implements View.OnClickListener {
    public StudyActivityAnswerHistoryBinding binding;
    public AnswerHistoryAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StudyActivityAnswerHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

    }

    public final void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.answer_note));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(appContext, 0, 2,
                ResourceHelper.getInstance().getColor(R.color.line_color),
                getResources().getDimensionPixelSize(R.dimen.dp_1));
        binding.recyclerView.addItemDecoration(listDividerDecoration);

        adapter = new AnswerHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);

        loadHistory();
    }

    public final void loadHistory() {
        // Newest first by start_time; the ? placeholder takes getUserId(), and only rows with type
        // 2 are returned.
        LitePal.order("start_time desc")
                .where("uid=? and type=2",getUserId())
                .findAsync(KnowledgeInfo.class)
                .listen(this::showHistoryList);
    }

    private void showHistoryList(List<KnowledgeInfo> list) {
        // An empty result leaves the adapter untouched and shows the no-data view instead.
        if (list.isEmpty()) {
            showDefaultLoadNoData(binding.noDataView, "查询不到历史记录");
        } else {
            adapter.submitList(list);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the header back icon is handled; clicks from any other view are ignored.
        if (id == R.id.iv_head_back) {
            finish();
        }
    }
}
