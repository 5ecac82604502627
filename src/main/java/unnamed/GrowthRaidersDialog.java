/*
 * Dialog fragment that shows a list of growth entries with a close button. newInstance stores the
 * list in the arguments; onCreateView inflates the binding and runs setupViews, which wires the
 * button, builds the RecyclerView and submits the list read back from the arguments. onStart then
 * sizes the window relative to the screen and turns off cancelling, leaving the bt_know click as
 * the way the dialog closes itself.
 */
package unnamed;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.poem.data.bean.UserLevelInfo;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineLayoutGrowthRaidersBinding;

import java.io.Serializable;
import java.util.List;

public class GrowthRaidersDialog extends BaseDialog {
    public MineLayoutGrowthRaidersBinding binding;
    public GrowthRaidersAdapter growthAdapter;

    public GrowthRaidersDialog() {
    }

    /**
     * The list goes under "growthList"; its runtime class must implement Serializable (ArrayList
     * does) or the cast throws ClassCastException.
     */
    public static GrowthRaidersDialog newInstance(List<UserLevelInfo.DataBean.AllGrowthBean> data) {
        GrowthRaidersDialog fragment = new GrowthRaidersDialog();
        Bundle args = new Bundle();
        args.putSerializable("growthList", (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点击事件
     */
    public final DebouncedClickListener closeClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(@NonNull View view) {
            // Only clicks on bt_know dismiss; any other view id is ignored.
            int id = view.getId();
            if (id == R.id.bt_know) {
                dismiss();
            }
        }
    };

    /**
     * Reads binding, so it must run after onCreateView has inflated it.
     */
    public final void setupViews() {
        binding.btKnow.setOnClickListener(closeClickListener);

        growthAdapter = new GrowthRaidersAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0));
        binding.recyclerView.setAdapter(growthAdapter);

        // 提交传入的成长列表
        if (getArguments() != null) {
            // Unchecked cast back to the type newInstance stored; the adapter receives whatever
            // that key holds.
            List<UserLevelInfo.DataBean.AllGrowthBean> growthList = (List<UserLevelInfo.DataBean.AllGrowthBean>) getArguments().getSerializable("growthList");
            growthAdapter.submitList(growthList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here because the method returns the root for the fragment
        // to attach.
        binding = MineLayoutGrowthRaidersBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics display = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                // Truncating casts: a 1080×2340 display gives a 907×1918 pixel window.
                params.width = (int) (display.widthPixels * 0.84);
                params.height = (int) (display.heightPixels * 0.82);
                getDialog().getWindow().setAttributes(params);
            }
        }
        // Back presses and taps outside no longer close the dialog.
        setCancelable(false);
    }
}
