/*
 * Binds list entries into rows of a select layout. Each row shows the entry's name and, for a y_g
 * code from 1 to 4, a string resource formatted into the com_kuo_hao pattern. Any other code
 * leaves tv_yg as it already was.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galdevex.poem.book.R;
import com.galdevex.poem.data.bean.CiPaiListInfo;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.Locale;

public class CiPaiSelectAdapter extends
    BaseQuickAdapter<CiPaiListInfo.DataBean.CiPaiBean, QuickViewHolder> {

  @Override
  public void onBindViewHolder(@NonNull QuickViewHolder holder, int position,
      @Nullable CiPaiListInfo.DataBean.CiPaiBean item) {
    // A null item leaves every view in the row as it was.
    if (item == null) {
      return;
    }
    holder.setText(R.id.tv_name, item.getName());
    // Codes 1 to 4 choose yun_ge_p, yun_ge_z, yun_ge_pz_trans and yun_ge_pz, in that order, as the
    // format argument.
    if (item.getY_g() == 1) {
      holder.setText(R.id.tv_yg, String.format(Locale.CHINA, resString(R.string.com_kuo_hao), resString(R.string.yun_ge_p)));
    }else if (item.getY_g() == 2) {
      holder.setText(R.id.tv_yg, String.format(Locale.CHINA, resString(R.string.com_kuo_hao), resString(R.string.yun_ge_z)));
    }else if (item.getY_g() == 3){
      holder.setText(R.id.tv_yg, String.format(Locale.CHINA, resString(R.string.com_kuo_hao), resString(R.string.yun_ge_pz_trans)));
    }else if (item.getY_g() == 4){
      holder.setText(R.id.tv_yg, String.format(Locale.CHINA, resString(R.string.com_kuo_hao), resString(R.string.yun_ge_pz)));
    }
  }

  @NonNull
  @Override
  public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent,
      int viewType) {
    return new QuickViewHolder(R.layout.book_item_select_c_p, parent);
  }

  /**
   * Resolves a string resource through the adapter's context and supplies both the format pattern
   * and its argument above.
   */
  public final String resString(@StringRes int resId) {
    return getContext().getString(resId);
  }


}
