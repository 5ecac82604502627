/*
 * Bottom-sheet dialog for toggling background music and a countdown, and for picking the countdown
 * length. Each choice is persisted in the "setting_game_tb" MMKV store. When the view is created,
 * restoreSettings loads the saved values into the switches and seek bar before attaching their
 * change listeners, and then the seek bar listener is bound. Each change is written to storage
 * and, when a SettingsListener is set, forwarded to it; onDestroyView drops that listener along
 * with the binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyLayoutDialogGameSettingBinding;
import com.tencent.mmkv.MMKV;

/**
 * 游戏内设置弹窗
 * <p>
 * 监听器在视图销毁后会置空
 */
public class GameSettingsDialog extends BaseBottomDialogFragment {

    public StudyLayoutDialogGameSettingBinding binding;

    public SettingsListener listener;
    /**
     * Maps seek bar progress to the countdown value: progress 0 is 3 and progress 5 is 8.
     */
    public final int countdownOffset = 3;

    public GameSettingsDialog() {
    }

    public static GameSettingsDialog newInstance() {
        return new GameSettingsDialog();
    }

    /**
     * Returns the dialog so the call can chain after newInstance. The listener lives only until
     * the view is destroyed.
     */
    public GameSettingsDialog setListener(SettingsListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(
                STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = StudyLayoutDialogGameSettingBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    public final void restoreSettings() {
        MMKV mmkv = MMKV.mmkvWithID("setting_game_tb");
        // Each switch is checked before its listener is attached, so restoring a saved value
        // neither rewrites storage nor calls the listener.
        binding.sBm.setChecked(mmkv.decodeBool("gs_bg_music_s", false));
        binding.sBm.setOnCheckedChangeListener(bgMusicListener);

        boolean countdownEnabled = mmkv.decodeBool("gs_cd_s",
                true);
        binding.sTip.setChecked(countdownEnabled);
        binding.sTip.setOnCheckedChangeListener(countdownListener);

        // With the default of 3 the progress becomes 0. A stored value outside the seek bar's
        // range is clamped by setProgress, and the label reads the clamped progress back, so the
        // label can differ from the stored value.
        int countdownTime = mmkv.decodeInt("gs_cd_t", 3);
        binding.sbTip.setProgress(countdownTime - countdownOffset, true);
        binding.sTip.setText(
                String.format(getString(R.string.com_countdown_tip), binding.sbTip.getProgress() + countdownOffset)
        );
        binding.sbTip.setEnabled(countdownEnabled);

        // The listener can lock both controls. The seek bar stays usable only if the listener
        // allows it and the countdown is on.
        if (listener != null) {
            binding.sTip.setEnabled(listener.isEnabled());
            binding.sbTip.setEnabled(listener.isEnabled() && countdownEnabled);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
        binding = null;
    }

    public final DebouncedClickListener dummyClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            v.getId();
        }
    };

    public final CompoundButton.OnCheckedChangeListener bgMusicListener =
            (buttonView, isChecked) -> {
                MMKV.mmkvWithID("setting_game_tb").encode("gs_bg_music_s",
                        isChecked);
                if (listener != null) {
                    listener.setBgMusicEnabled(isChecked);
                }
            };

    public final CompoundButton.OnCheckedChangeListener countdownListener =
            (buttonView, isChecked) -> {
                MMKV.mmkvWithID("setting_game_tb").encode("gs_cd_s", isChecked);
                // binding is read here, so this must fire only while the view exists;
                // onDestroyView sets it to null.
                binding.sbTip.setEnabled(isChecked);
                if (listener != null) {
                    listener.setCountdownEnabled(isChecked);
                }
            };

    public final void bindCountdownSeekBar() {
        binding.sbTip.setOnSeekBarChangeListener(countdownSeekListener);
    }

    public final SeekBar.OnSeekBarChangeListener countdownSeekListener =
            new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // The chosen length is labeled and saved only when the drag ends, not on every
                // progress change.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int countdownTime = seekBar.getProgress() + countdownOffset;
                    binding.sTip.setText(String.format(getString(R.string.com_countdown_tip), countdownTime));
                    MMKV.mmkvWithID("setting_game_tb")
                            .encode("gs_cd_t", countdownTime);
                }
            };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreSettings();
        bindCountdownSeekBar();
    }

    /**
     * Default no-op callbacks. Because isEnabled returns true, all controls stay usable unless a
     * subclass overrides it.
     */
    public static class SettingsListener {

        public void setBgMusicEnabled(boolean enabled) {
        }

        public void setCountdownEnabled(boolean enabled) {
        }

        public boolean isEnabled() {
            return true;
        }

    }

}
