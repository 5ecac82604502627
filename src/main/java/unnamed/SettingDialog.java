/*
 * Reader settings in a bottom sheet. They cover screen brightness, text size from 12 to 40, page
 * mode and background color, all saved through ReadSettings. A text size change goes to the
 * PageLoader at once. Page mode changes are reported through onSettingsChanged. A background
 * change makes the PageLoader refresh, and its new color goes to onBackgroundColorChanged. The
 * listener is the host context if it implements SettingListener, and the PageLoader must be set by
 * the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyLayoutDialogBookSettingBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Reader settings: brightness, text size, page mode and background. The host activity implements
 * SettingListener and hears about mode and background changes.
 */
public class SettingDialog extends BottomSheetDialogFragment {

    public interface SettingListener {
        void onSettingsChanged();

        void onBackgroundColorChanged(int color);
    }

    /**
     * The size restored by the default box, and the one at which that box shows checked.
     */
    private static final int DEFAULT_TEXT_SIZE = 18;
    public StudyLayoutDialogBookSettingBinding binding;
    public PageLoader pageLoader;
    public SettingListener listener;

    public void setPageLoader(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public boolean isShowing() {
        return isDialogShowing();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and changes are then
        // not reported.
        if (context instanceof SettingListener) listener = (SettingListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StudyLayoutDialogBookSettingBinding.inflate(inflater, container, false);
        ReadSettings settings = ReadSettings.getInstance();
        // Brightness
        boolean auto = BrightnessUtils.isAutoBrightness(requireActivity());
        binding.cbBrightnessAuto.setChecked(auto);
        // 255 is the top of the slider's range, and the minus and plus buttons clamp to 0 and 255.
        binding.sbBrightness.setMax(255);
        binding.sbBrightness.setProgress(BrightnessUtils.getBrightness(requireActivity()));
        binding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) setBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.ivBrightnessMinus.setOnClickListener(v -> setBrightness(Math.max(0, binding.sbBrightness.getProgress() - 10)));
        // Steps by 10 within 0 to 255; with progress 250, plus gives 255.
        binding.ivBrightnessPlus.setOnClickListener(v -> setBrightness(Math.min(255, binding.sbBrightness.getProgress() + 10)));
        binding.cbBrightnessAuto.setOnCheckedChangeListener((b, checked) -> {
            // Checking auto hands brightness back to the system; unchecking applies the slider
            // value to the window.
            if (checked) BrightnessUtils.resetWindowBrightness(requireActivity());
            else BrightnessUtils.setWindowBrightness(requireActivity(), binding.sbBrightness.getProgress());
        });
        // Text size
        binding.tvFont.setText(String.valueOf(settings.getTextSize()));
        binding.cbFontDefault.setChecked(settings.getTextSize() == DEFAULT_TEXT_SIZE);
        binding.tvFontMinus.setOnClickListener(v -> setTextSize(Math.max(12, settings.getTextSize() - 1)));
        // Steps by 1 within 12 to 40; at 40, plus keeps 40.
        binding.tvFontPlus.setOnClickListener(v -> setTextSize(Math.min(40, settings.getTextSize() + 1)));
        binding.cbFontDefault.setOnCheckedChangeListener((b, checked) -> {
            // Unchecking does nothing; only checking resets the size to the default.
            if (checked) setTextSize(DEFAULT_TEXT_SIZE);
        });
        // Page mode
        int[] modes = {R.id.rb_simulation, R.id.rb_cover, R.id.rb_slide, R.id.rb_none, R.id.rb_scroll};
        // A stored mode past the end is clamped to the last entry: mode 7 checks rb_scroll.
        binding.rgPageMode.check(modes[Math.min(settings.getPageMode(), modes.length - 1)]);
        binding.rgPageMode.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < modes.length; i++) {
                // A checked id not in the array leaves the stored mode unchanged, but the listener
                // is still told.
                if (modes[i] == checkedId) settings.setPageMode(i);
            }
            if (listener != null) listener.onSettingsChanged();
        });
        // Background
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new BackgroundAdapter());
        return binding.getRoot();
    }

    private void setBrightness(int value) {
        // The progress is set before the auto box is unchecked. Unchecking fires its listener, and
        // that listener then applies this new value. The code-driven progress change reaches
        // onProgressChanged with fromUser false, so it does not loop back here.
        binding.sbBrightness.setProgress(value);
        binding.cbBrightnessAuto.setChecked(false);
        BrightnessUtils.setWindowBrightness(requireActivity(), value);
    }

    private void setTextSize(int size) {
        ReadSettings.getInstance().setTextSize(size);
        binding.tvFont.setText(String.valueOf(size));
        // When the size reaches 18, checking the box fires its listener, which sets 18 again. The
        // box is then already checked, so the chain stops.
        binding.cbFontDefault.setChecked(size == DEFAULT_TEXT_SIZE);
        // Without a PageLoader the size is only saved.
        if (pageLoader != null) pageLoader.setTextSize(size);
    }

    private class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A 36 dp square with a quarter margin on each side; at density 2 that is 72 px with
            // 18 px margins.
            int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
            View view = new View(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(size / 4, size / 4, size / 4, size / 4);
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ReadSettings.BG_COLORS[position]);
            // The saved background gets a stroke of 4 px, the others 1 px.
            circle.setStroke(ReadSettings.getInstance().getBackgroundIndex() == position ? 4 : 1, 0xFF1AB9C2);
            holder.itemView.setBackground(circle);
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at click time rather than the one captured at bind.
                ReadSettings.getInstance().setBackgroundIndex(holder.getAdapterPosition());
                // Rebinds all circles so the thicker stroke moves to the new choice.
                notifyDataSetChanged();
                // The page redraw and the color report happen only with a PageLoader set; without
                // one, the index is just saved.
                if (pageLoader != null) {
                    pageLoader.refresh();
                    if (listener != null) listener.onBackgroundColorChanged(pageLoader.getBackgroundColor());
                }
            });
        }

        @Override
        public int getItemCount() {
            return ReadSettings.BG_COLORS.length;
        }
    }
}
