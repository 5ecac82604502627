/*
 * Builds its rows when its view is created, from the items and visibility flags set beforehand.
 * setItems stores the labels and the listener and marks every row visible; setItemVisible can then
 * hide rows by index. Rows are text views added to the binding's container in item order, skipping
 * hidden ones. The cancel row dismisses the dialog with state loss allowed.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Arrays;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.galdevex.common.R;
import com.galdevex.common.databinding.ComLayoutAskBottomBinding;

/**
 * Bottom sheet with one row per item and a cancel row. A tap on a row hands the dialog, the items
 * and the row's index to the listener; the listener dismisses the dialog itself.
 */
public class BottomListDialog extends BaseBottomDialogFragment {
    public ComLayoutAskBottomBinding binding;
    /**
     * Empty by default, so a dialog shown without setItems has only the cancel row.
     */
    public String[] items = new String[0];
    public boolean[] visible = new boolean[0];
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BottomListDialog dialog, String[] items, int position);
    }

    public static BottomListDialog newInstance() {
        return new BottomListDialog();
    }

    /**
     * Must run before setItemVisible. It makes a new visibility array of the same length with
     * every flag true, which undoes earlier setItemVisible calls.
     */
    public BottomListDialog setItems(String[] items, OnItemClickListener listener) {
        this.items = items;
        this.visible = new boolean[items.length];
        Arrays.fill(visible, true);
        this.listener = listener;
        return this;
    }

    /**
     * Another name for setItems.
     */
    public BottomListDialog setChoices(String[] items, OnItemClickListener listener) {
        return setItems(items, listener);
    }

    /**
     * Indexes outside the array are ignored. The change only shows if it is made before the view
     * is created.
     */
    public BottomListDialog setItemVisible(int position, boolean isVisible) {
        if (position >= 0 && position < visible.length) {
            visible[position] = isVisible;
        }
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ComLayoutAskBottomBinding.inflate(inflater, container, false);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_16);
        for (int i = 0; i < items.length; i++) {
            if (!visible[i]) {
                continue;
            }
            // The index is copied into a final local so each click handler keeps its own row's
            // index. It is the index in items, so hidden rows before it do not shift it, and the
            // listener also gets the full items array.
            final int position = i;
            AppCompatTextView row = new AppCompatTextView(requireContext());
            row.setText(items[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(this, items, position);
                }
            });
            binding.llContain.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        binding.tvCancel.setText(getString(R.string.com_cancel));
        binding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
