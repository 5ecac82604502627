/*
 * A LinearLayout that inflates its row layout into itself. setData copies a MenuItem onto it: id,
 * title, icon, enabled state and visibility. The other setters change one of these afterwards
 * without touching the item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galdevex.common.databinding.ComItemMenuPopupBinding;

/**
 * The row view of one MenuItem in a MenuPopup (layout com_item_menu_popup): icon and title; the
 * view's id is the item's id so findItemView finds it.
 */
public class MenuItemClickHolder extends LinearLayout {
    public final ComItemMenuPopupBinding binding;

    public MenuItemClickHolder(Context context) {
        super(context);
        // Inflated with attach set to true, so the layout's views become children of this
        // LinearLayout.
        binding = ComItemMenuPopupBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(MenuItem item) {
        setId(item.getId());
        binding.title.setText(item.getTitle());
        binding.icon.setImageDrawable(item.getIcon());
        // A null icon hides the icon view with GONE, so it takes no space in the row.
        binding.icon.setVisibility(item.getIcon() == null ? View.GONE : View.VISIBLE);
        setEnabled(item.isEnabled());
        setVisible(item.isVisible());
    }

    public void setText(CharSequence text) {
        binding.title.setText(text);
    }

    public void setIconSelected(boolean selected) {
        binding.icon.setSelected(selected);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.title.setEnabled(enabled);
        binding.icon.setEnabled(enabled);
        // Disabled rows are also drawn at 40% opacity, and the title and icon get the same enabled
        // state.
        setAlpha(enabled ? 1f : 0.4f);
    }
}
