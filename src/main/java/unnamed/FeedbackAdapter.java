/*
 * Binds each feedback row inflated from mine_item_feedback_list. It maps the numeric type, state
 * and source to labels, pulls a tag out of the content text and formats the creation time through
 * DateUtils2.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.FeedbackListInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * Feedback rows: type, tag (between the "##" marks of the content), state, source and time, read
 * the same way as FeedbackDetailActivity.
 */
public class FeedbackAdapter extends BaseQuickAdapter<FeedbackListInfo.DataBean.FeedbackBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable FeedbackListInfo.DataBean.FeedbackBean item) {
        // A null item binds nothing, so a recycled row keeps its earlier texts.
        if (item == null) return;
        Context context = getContext();
        // Types other than 0, 1 and 2 set no text, so tv_type keeps whatever a recycled holder
        // last showed.
        if (item.getType() == 0) {
            holder.setText(R.id.tv_type, context.getString(R.string.bug_feedback));
        } else if (item.getType() == 1) {
            holder.setText(R.id.tv_type, context.getString(R.string.function_feedback));
        } else if (item.getType() == 2) {
            holder.setText(R.id.tv_type, context.getString(R.string.product_suggest));
        }
        // The tag is the second "##" segment: "text##bug##x" splits to ["text","bug","x"] and
        // shows "bug". Content without "##" gives one element and an empty tag, and null content
        // gives an empty array and an empty tag.
        String[] contentArray = item.getContent() == null ? new String[0] : item.getContent().split("##");
        holder.setText(R.id.tv_tag, contentArray.length > 1 ? contentArray[1] : "");
        // Only state 0 reads as waiting; every other value shows the replied string.
        holder.setText(R.id.tv_state, context.getString(item.getState() == 0 ? R.string.wait_deal : R.string.has_reply));
        // s_from 1 picks the first fixed label and any other value the second.
        holder.setText(R.id.tv_from, item.getS_from() == 1 ? "APP意见反馈" : "PC留言咨询");
        holder.setText(R.id.tv_time, DateUtils2.toDateString(item.getCreateTime()));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_feedback_list, parent);
    }
}
