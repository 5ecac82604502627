/*
 * Adapts a list to a RecyclerView and can present it three times over so scrolling can wrap,
 * mapping each adapter position back to a data position by modulo. Views are inflated from
 * ViewHolderFactory's layout and sized by ItemSpacingHelper. Each row bound while a listener is
 * set forwards clicks, with its data position, to the OnItemClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class LoopingListAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    public ViewHolderFactory holderFactory;
    public List<T> items;
    public boolean looping;
    public OnItemClickListener listener;
    public ItemSpacingHelper decorator;

    public LoopingListAdapter(ViewHolderFactory holderFactory, List<T> items, boolean looping) {
        this.holderFactory = holderFactory;
        this.items = items;
        this.looping = looping;
        decorator = new ItemSpacingHelper();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Edge spacing uses the adapter position and total count, not the data position.
        decorator.applyEdgeSpacing(holder.itemView, position, getItemCount());
        // With 3 items and looping on, position 7 maps to data item 1.
        int dataPosition = position % items.size();
        holder.bind(items.get(dataPosition));
        // The listener is checked at bind time, so a listener set later reaches only rows bound
        // afterwards.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ClickHandler(dataPosition));
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //  Given the row type layout from the factory, instantiate the row as a view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(holderFactory.getItemType(), parent, false);
        // The width is set before the holder wraps the view.
        decorator.setItemWidth(parent, view);
        return holderFactory.createViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0, so onBindViewHolder never takes a modulo by zero.
        if (items.isEmpty()) {
            return 0;
        }
        // Looping triples the count, so 4 items give 12 positions.
        return looping ? items.size() * 3 : items.size();
    }

    public static OnItemClickListener getListener(LoopingListAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isLooping() {
        return looping;
    }

    public int getDataSize() {
        return items != null ? items.size() : 0;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /*
        Handles firing the click event for internal adapter items.
     */
    public class ClickHandler implements View.OnClickListener {
        public int position;

        public ClickHandler(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The listener is read again at click time, so clearing it after binding suppresses
            // clicks.
            if (getListener(LoopingListAdapter.this) != null) {
                getListener(LoopingListAdapter.this).onItemClick(position);
            }
        }
    }
}
