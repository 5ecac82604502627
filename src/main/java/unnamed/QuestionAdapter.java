/*
 * Shows question entries as a numbered list, inflating one item layout per row and prefixing each
 * title with its one-based position.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.bean.HelperInfo;
import com.galdevex.poem.find.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class QuestionAdapter
    extends BaseQuickAdapter<HelperInfo.DataBean.QuestionBean, ItemViewHolder> {
  @NonNull @Override
  public ItemViewHolder onCreateViewHolder(

      @NonNull Context context, @NonNull ViewGroup parent, int viewType) {
    return new ItemViewHolder(R.layout.find_item_newbie_helper, parent);
  }

  @Override
  public void onBindViewHolder(
      @NonNull ItemViewHolder holder, int position, @Nullable HelperInfo.DataBean.QuestionBean item) {
    // Rows with a null item keep whatever text the holder already shows.
    if (item == null) return;
    // Position is zero-based, so position 0 reads "1.<title>" and position 2 reads "3.<title>".
    holder.setText(R.id.tv_title, (position + 1) + "." + item.getTitle());
  }
}
