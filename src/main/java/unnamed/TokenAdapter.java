/*
 * Binds a list of token strings into text rows and marks the row whose text equals selectedToken
 * as selected. Changing the selection rebinds every row.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.study.R;

/**
 * The flying-flower tokens to pick from; the selected one is shown selected.
 */
public class TokenAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
    /**
     * Kept as an empty string rather than null, so clearing the selection and starting with no
     * selection look the same.
     */
    public String selectedToken = "";

    public void setSelectedToken(String token) {
        // Null is stored as empty. An empty token never matches in onBindViewHolder, so passing
        // null or "" leaves no row selected.
        selectedToken = token == null ? "" : token;
        // The whole list is rebound because the old selection's position is not kept, and that row
        // must be cleared too.
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // If getItem returns null, the selection is cleared through the null branch of
        // setSelectedToken.
        setSelectedToken(getItem(position));
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable String item) {
        holder.setText(R.id.tv_token, item);
        // Null and empty items are never shown selected, so an empty row stays unselected even
        // while selectedToken is "".
        holder.getView(R.id.tv_token).setSelected(item != null && !item.isEmpty() && item.equals(selectedToken));
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.study_item_fh_text, parent);
    }
}
