/*
 * Binds work records into list rows that show the creation time, a title line and the content.
 * Every row is built from one fixed item layout.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.verify.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class VerifyWorkAdapter extends BaseQuickAdapter<WorkInfo, QuickViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable WorkInfo item) {
        // A null item returns early, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        holder.setText(R.id.tv_date, item.getCreateTime());
        // Genre ids 3 and 4 format only the genre into the title; every other id formats both the
        // genre and the title.
        if (item.getGenre_id() == 3 || item.getGenre_id() == 4) {
            holder.setText(R.id.tv_title,
                    String.format(getContext().getString(R.string.kuo), item.getPoetryGenre()));
        } else {
            holder.setText(R.id.tv_title,
                    String.format(getContext().getString(R.string.kuo_s_kuo),
                            item.getPoetryGenre(), item.getTitle()));
        }
        if (item.getGenre_id() == 3) {
            // two parts of the content are separated by "$$"
            String[] parts = item.getContent().split("\\$\\$");
            // Content that does not split into exactly two parts is shown as it is.
            if (parts.length == 2) {
                // For example, content "A$$B" is shown as "A" on one line and "B" on the next. The
                // split pattern escapes each $ because $ is a regex metacharacter.
                holder.setText(R.id.tv_content, parts[0] + "\n" + parts[1]);
            } else {
                holder.setText(R.id.tv_content, item.getContent());
            }
        } else {
            holder.setText(R.id.tv_content, item.getContent());
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent,
                                             int viewType) {
        // The view type is not used; every row comes from the same layout.
        return new QuickViewHolder(
                R.layout.verify_item_verify_work_list, parent);
    }

}
