/*
 * Tells RecyclerView's DiffUtil how to compare CustomInfo rows. Two entries are the same row when
 * both uid and owner match, and that row is rebound only when its last message, message type,
 * time, avatar or name differs. Changes to any other field do not trigger an update, and
 * Objects.equals lets null values compare without error.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galdevex.poem.data.bean.CustomInfo;

import java.util.Objects;

public class CustomInfoDiffCallback extends DiffUtil.ItemCallback<CustomInfo> {
    @Override
    public boolean areItemsTheSame(@NonNull CustomInfo oldItem, @NonNull CustomInfo newItem) {
        return Objects.equals(oldItem.getUid(), newItem.getUid())
                && Objects.equals(oldItem.getOwner(), newItem.getOwner());
    }

    @Override
    public boolean areContentsTheSame(@NonNull CustomInfo oldItem, @NonNull CustomInfo newItem) {
        return Objects.equals(oldItem.getLast_msg(), newItem.getLast_msg())
                && Objects.equals(oldItem.getMsg_type(), newItem.getMsg_type())
                && Objects.equals(oldItem.getTime(), newItem.getTime())
                && Objects.equals(oldItem.getAvatar(), newItem.getAvatar())
                && Objects.equals(oldItem.getName(), newItem.getName());
    }
}
