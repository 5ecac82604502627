/*
 * newInstance stores the explanation in the arguments under "tip"; onCreateView reads it back.
 * Exactly one of tvTip and tvNoData is visible.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.study.R;
import com.galdevex.poem.study.databinding.StudyLayoutDialogAnswerTipBinding;

/**
 * Shows a question's explanation; with none, the no-data text.
 */
public class ExplainDialog extends BaseDialog {

    public StudyLayoutDialogAnswerTipBinding binding;

    public static ExplainDialog newInstance(String tip) {
        ExplainDialog dialog = new ExplainDialog();
        Bundle bundle = new Bundle();
        // Arguments are restored when the fragment is recreated, so the tip is read from them
        // rather than kept in a field.
        bundle.putString("tip", tip);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so no title bar appears and
        // MyMiddleDialogStyle takes effect.
        setStyle(STYLE_NO_TITLE, R.style.MyMiddleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StudyLayoutDialogAnswerTipBinding.inflate(inflater, container, false);
        // Missing arguments or a missing key give null, which is treated like an empty tip.
        String tip = getArguments() == null ? null : getArguments().getString("tip");
        binding.tvTip.setText(tip);
        binding.tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(TextUtils.isEmpty(tip) ? View.VISIBLE : View.GONE);
        // The close icon only dismisses the dialog.
        binding.ivClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
