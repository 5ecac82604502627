/*
 * Shows the outcome of one game from a GameNoteInfo through one cached dialog. getInstance hands
 * out the cached object, setNoteInfo and setListener configure it before show, and onCreateView
 * reads both to fill the binding and wire the two buttons. onDestroy releases the listener and the
 * cache, so the next getInstance builds a fresh dialog.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.galdevex.poem.data.bean.GameNoteInfo;
import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyLayoutDialogGameOverBinding;

/**
 * The result of a finished game from its note: result 1 lost, 2 won, 3 draw; the count, the
 * time used and the points earned. Closing calls onCancel, the other buttons onConfirm.
 */
public class GameResultDialog extends BaseDialog {

    public interface ResultListener {
        void onConfirm();

        void onCancel();
    }

    public interface Listener extends ResultListener {
    }

    /**
     * Returned by getInstance; only onDestroy of this same object clears it.
     */
    private static GameResultDialog instance;
    public StudyLayoutDialogGameOverBinding binding;
    public GameNoteInfo noteInfo;
    public ResultListener listener;

    public static GameResultDialog getInstance() {
        if (instance == null) instance = new GameResultDialog();
        return instance;
    }

    public GameResultDialog setNoteInfo(GameNoteInfo noteInfo) {
        this.noteInfo = noteInfo;
        return this;
    }

    public GameResultDialog setGameNote(GameNoteInfo noteInfo) {
        return setNoteInfo(noteInfo);
    }

    public GameResultDialog setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The isAdded check keeps a second show call on the already attached instance from adding
        // the fragment again.
        if (!isAdded()) super.show(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
        // Back presses and outside taps do not close it; only the two buttons dismiss it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StudyLayoutDialogGameOverBinding.inflate(inflater, container, false);
        // The note is read once per view creation, so setting another note afterwards does not
        // change the shown texts; with no note the layout's default texts stay.
        GameNoteInfo note = noteInfo;
        if (note != null) {
            int result = note.getResult();
            // A result outside 1 to 3 falls back to a generic end label; a non-empty reason is
            // appended inside full-width parentheses.
            String label = result == 2 ? "恭喜获胜" : result == 1 ? "很遗憾，本局失利" : result == 3 ? "平局" : "比赛结束";
            binding.tvTip.setText(TextUtils.isEmpty(note.getReason()) ? label : label + "（" + note.getReason() + "）");
            // Only a loss (1) gets ic_mood_bad; a win, a draw or an unknown result gets ic_mood.
            binding.ivExpress.setImageResource(result == 1 ? R.drawable.ic_mood_bad : R.drawable.ic_mood);
            binding.tvTotalNum.setText("总数：" + note.getTotalNum());
            binding.tvRound.setText("答对：" + note.getRightNum() + "  答错：" + note.getWrongNum());
            // Times are milliseconds: start 1000 and end 96000 give 95 seconds, which
            // formatElapsedTime shows as "01:35". An end that is not after the start shows zero.
            long used = note.getEndTime() > note.getStartTime() ? (note.getEndTime() - note.getStartTime()) / 1000 : 0;
            binding.tvTime.setText("用时：" + DateUtils.formatElapsedTime(used));
            binding.tvGold.setText("诗豆：" + note.getIncome());
        }
        binding.btClose.setOnClickListener(v -> {
            // Both buttons dismiss first and then call the listener; with no listener they only
            // close.
            dismissAllowingStateLoss();
            if (listener != null) listener.onCancel();
        });
        binding.btTry.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) listener.onConfirm();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener releases whatever it references once the dialog is gone.
        listener = null;
        if (instance == this) instance = null;
    }
}
