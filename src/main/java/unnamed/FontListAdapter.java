/*
 * Binds FontInfo rows to item_text_style views, showing a download state, a progress percentage
 * and a selection mark. A full bind redraws the row from the FontInfo. A payload bind first copies
 * fields from a Bundle into the FontInfo and then redraws only what those fields affect.
 */
package unnamed;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.FontInfo;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;
import java.util.Locale;

public class FontListAdapter extends BaseQuickAdapter<FontInfo, QuickViewHolder> {

    /**
     * Only stored and returned by its setter and getter; neither bind method reads it.
     */
    public int selectedIndex = 0;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable FontInfo data, @NonNull List<?> payloads) {
        // Only the first payload is read, and the list must not be empty. If it is not a Bundle,
        // the row is left unchanged.
        if(payloads.get(0) instanceof Bundle) {
            Bundle bundle = (Bundle) payloads.get(0);
            if(data == null) return;
            // -1 means the key is missing, so absent keys leave the stored state and progress as
            // they are.
            int state = bundle.getInt("state", -1);
            int progress = bundle.getInt("progress", -1);
            // Progress is stored before the state is applied, so a Bundle with state 2 and
            // progress 45 shows "45%" in one pass.
            if(progress != -1) {
                data.setProgress(progress);
            }
            // Views are redrawn only when a state arrives. Unlike the full bind, a state outside 1
            // to 4 changes no visibility.
            if(state != -1) {
                data.setState(state);
                if (data.getState() == 1) {
                    holder.setVisible(R.id.fl_state, true);
                    holder.setVisible(R.id.iv_download, true);
                    holder.setVisible(R.id.tv_progress, false);
                } else if (data.getState() == 2) {
                    holder.setVisible(R.id.fl_state, true);
                    holder.setVisible(R.id.iv_download, false);
                    holder.setVisible(R.id.tv_progress, true);
                    holder.setText(R.id.tv_progress, String.format(Locale.CHINA, "%1$d", data.getProgress()) + "%");
                } else if (data.getState() == 3) {
                    holder.setVisible(R.id.fl_state, false);
                    holder.setVisible(R.id.iv_download, false);
                    holder.setVisible(R.id.tv_progress, false);
                } else if (data.getState() == 4) {
                    holder.setVisible(R.id.fl_state, true);
                    holder.setVisible(R.id.iv_download, true);
                    holder.setVisible(R.id.tv_progress, true);
                    holder.setText(R.id.tv_progress, getContext().getString(R.string.com_download_fail));
                }
            }
            // An empty or missing path is ignored, so an earlier file path is kept.
            String localFilePath = bundle.getString("filePath", "");
            if(!TextUtils.isEmpty(localFilePath)) {
                data.setFilePath(localFilePath);
            }
            // A "gid" marks the row with that gid selected and clears the rest.
            String gid = bundle.getString("gid");
            if(gid != null) {
                data.setSelected(TextUtils.equals(gid, data.getGid()));
            }
            // Runs for every Bundle payload, even one without "gid", so a selected row keeps
            // fl_state hidden after a state update.
            if(data.isSelected()) {
                holder.setVisible(R.id.fl_state, false);
                holder.setVisible(R.id.iv_select, true);
            } else {
                holder.setVisible(R.id.iv_select, false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable FontInfo data) {
        if(data == null) return;
        holder.setText(R.id.tv_name, data.getName());
        holder.setVisible(R.id.iv_vip, data.isVip());
        if(data.getState() == 1) {
            holder.setVisible(R.id.fl_state, true);
            holder.setVisible(R.id.iv_download, true);
            holder.setVisible(R.id.tv_progress, false);
        } else if(data.getState() == 2) {
            holder.setVisible(R.id.fl_state, true);
            holder.setVisible(R.id.iv_download, false);
            holder.setVisible(R.id.tv_progress, true);
            holder.setText(R.id.tv_progress, String.format(Locale.CHINA, "%1$d", data.getProgress()) + "%");
        } else if(data.getState() == 3) {
            holder.setVisible(R.id.fl_state, false);
            holder.setVisible(R.id.iv_download, false);
            holder.setVisible(R.id.tv_progress, false);
        } else if(data.getState() == 4) {
            holder.setVisible(R.id.fl_state, true);
            holder.setVisible(R.id.iv_download, true);
            holder.setVisible(R.id.tv_progress, true);
            holder.setText(R.id.tv_progress, getContext().getString(R.string.com_download_fail));
        } else {
            holder.setVisible(R.id.fl_state, false);
            holder.setVisible(R.id.iv_download, false);
            holder.setVisible(R.id.tv_progress, false);
        }
        // Selection is applied after the state views, so a selected row hides fl_state whatever
        // its download state.
        if(data.isSelected()) {
            holder.setVisible(R.id.fl_state, false);
            holder.setVisible(R.id.iv_select, true);
        } else {
            holder.setVisible(R.id.iv_select, false);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_text_style, parent);
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }
}
