package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

/**
 * The items of a WheelView as texts. The item layout (a TextView) gives the text's size and
 * color.
 */
public abstract class WheelAdapter {
    public final Context context;
    public final int itemLayout;
    public TextView itemView;

    public WheelAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public TextView getItemView() {
        if (itemView == null) {
            itemView = (TextView) LayoutInflater.from(context).inflate(itemLayout, null);
        }
        return itemView;
    }
}
