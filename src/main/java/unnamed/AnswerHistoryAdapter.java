/*
 * Binds each KnowledgeInfo record into a study_item_answer_history row.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.KnowledgeInfo;
import com.galdevex.poem.study.R;

/**
 * Rows of the answer history: kind, date with right/total and score, points earned.
 */
public class AnswerHistoryAdapter extends BaseQuickAdapter<KnowledgeInfo, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable KnowledgeInfo item) {
        // A null item leaves the recycled row's previous text in place.
        if (item == null) return;
        holder.setText(R.id.tv_kind_name, item.getKindName());
        // With 8 right of 10 and a score of 80, the note reads the start time, two spaces, then
        // "答对8/10题，得分80" (8 of 10 answered right, score 80).
        holder.setText(R.id.tv_note, item.getStart_time() + "  答对" + item.getRight_num() + "/" + item.getTotal_num() + "题，得分" + item.getScore());
        // Income always gets a leading plus, so 5 shows as "+5".
        holder.setText(R.id.tv_income, "+" + item.getIncome());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.study_item_answer_history, parent);
    }
}
