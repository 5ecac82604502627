/*
 * Pairs an item type with the creation of its view holder.
 */
package unnamed;

import android.view.View;

public interface ViewHolderFactory {
    int getItemType();

    BindingViewHolder createViewHolder(final View view);
}
