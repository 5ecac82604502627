/*
 * Callbacks for a RecyclerView item being selected, released or moved; a move reports two holders.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
  void onItemSelected(RecyclerView.ViewHolder viewHolder);

  void onItemClear(RecyclerView.ViewHolder viewHolder);

  void onItemMove(RecyclerView.ViewHolder viewHolder1,
      RecyclerView.ViewHolder viewHolder2);
}
