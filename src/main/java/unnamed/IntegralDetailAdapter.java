/*
 * Binds point-history entries into list rows, each showing name, date, a coloured signed score and
 * an optional bracketed remark.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.UserIntegralDetailInfo;
import com.galdevex.poem.mine.R;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.Locale;

public class IntegralDetailAdapter extends BaseQuickAdapter<UserIntegralDetailInfo.DataBean.NoteBean, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable UserIntegralDetailInfo.DataBean.NoteBean item) {
        if(item == null){
            return;
        }
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_date, item.getCreate_time());

        TextView score = holder.getView(R.id.tv_score);
        // A positive score is shown in red with a plus sign, using the larger of score and points.
        // For example, score 5 with points 8 shows "+8". A zero or negative score is shown in
        // green as it stands, so -3 shows "-3" and 0 shows "0".
        if(item.getScore() > 0){
            score.setTextColor(Color.RED);
            int show = Math.max(item.getScore(), item.getPoints());
            score.setText(String.format(Locale.CHINA, "+%1$d", show));
        }else {
            score.setTextColor(Color.GREEN);
            score.setText(String.valueOf(item.getScore()));
        }

        if(!TextUtils.isEmpty(item.getRemark())){
            holder.setText(R.id.tv_remark, String.format(getContext().getString(R.string.com_kuo_hao), item.getRemark()));
        }else {
            holder.setText(R.id.tv_remark, "");
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.mine_item_integral_detail, parent);
    }
}
