/*
 * Lists the points tasks handed to it through its arguments: newInstance stores the list as a
 * serializable argument, onCreateView inflates the binding and calls setupViews, which reads that
 * list back into a RuleAdapter. onStart sizes the window to a share of the screen and makes the
 * dialog non-cancelable, so the bt_know button is the only way to close it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.galdevex.poem.data.bean.UserIntegralInfo;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineLayoutIntegralRuleBinding;

import java.io.Serializable;
import java.util.List;

/**
 * Points rules: the task list of the points page, built like GrowthRaidersDialog.
 */
public class IntegralRuleDialog extends BaseDialog {
    /**
     * Set in onCreateView before setupViews runs, which needs it.
     */
    public MineLayoutIntegralRuleBinding binding;
    public RuleAdapter ruleAdapter;

    /**
     * The empty public constructor lets the framework recreate the fragment, with the list coming
     * back from the saved arguments.
     */
    public IntegralRuleDialog() {
    }

    public static IntegralRuleDialog newInstance(List<UserIntegralInfo.DataBean.AllIntegralBean> data) {
        IntegralRuleDialog fragment = new IntegralRuleDialog();
        Bundle args = new Bundle();
        // The cast needs a list that is Serializable at runtime, such as an ArrayList; any other
        // list fails here with a ClassCastException.
        args.putSerializable("integralList", (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点击事件
     */
    public final DebouncedClickListener closeClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(@NonNull View view) {
            int id = view.getId();
            // Only the bt_know id closes the dialog; a click from any other view does nothing.
            if (id == R.id.bt_know) {
                dismiss();
            }
        }
    };

    /**
     * Must run after the binding is inflated, since every line below reaches views through it.
     */
    public final void setupViews() {
        binding.btKnow.setOnClickListener(closeClickListener);

        ruleAdapter = new RuleAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0));
        binding.recyclerView.setAdapter(ruleAdapter);
        // Without arguments the adapter stays empty and the list shows no rows.
        if (getArguments() != null) {
            List<UserIntegralInfo.DataBean.AllIntegralBean> integralList = (List<UserIntegralInfo.DataBean.AllIntegralBean>) getArguments().getSerializable("integralList");
            ruleAdapter.submitList(integralList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineLayoutIntegralRuleBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics display = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
            if (p != null) {
                // The cast truncates: on a 1080x2340 screen, 1080 * 0.84 = 907.2 gives a width of
                // 907, and 2340 * 0.82 = 1918.8 gives a height of 1918.
                p.width = (int) (display.widthPixels * 0.84);
                p.height = (int) (display.heightPixels * 0.82);
                getDialog().getWindow().setAttributes(p);
            }
        }
        // Back presses and taps outside the window no longer dismiss the dialog.
        setCancelable(false);
    }

    /**
     * One rule row: "name + points" and the description.
     */
    public static class RuleAdapter extends BaseQuickAdapter<UserIntegralInfo.DataBean.AllIntegralBean, QuickViewHolder> {
        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable UserIntegralInfo.DataBean.AllIntegralBean item) {
            if (item == null) return;
            // A task named "A" worth 10 points shows as "A + 10".
            holder.setText(R.id.tv_name, item.getName() + " + " + item.getPoints());
            holder.setText(R.id.tv_desc, item.getDesc());
        }

        @NonNull
        @Override
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            // Rows use the raiders item layout, not the one the points page uses.
            return new QuickViewHolder(R.layout.mine_item_integral_raiders, parent);
        }
    }
}
