/*
 * Base RecyclerView holder that runs the subclass's view lookup once in its constructor, then
 * fills those views per item through bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder<T> extends RecyclerView.ViewHolder {

    public BindingViewHolder(View itemView) {

        super(itemView);

        bindViews(itemView);
    }

    public abstract void bindViews(View itemView);

    public abstract void bind(T data);
}
