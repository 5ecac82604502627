/*
 * A bottom input box for a comment or a reply. The caller sets the reply name, type and listener
 * before it is shown. onCreateView fills the title and keeps a live character count, and onStart
 * docks the window at the bottom and brings up the keyboard. On a debounced send, the trimmed text
 * and replyType go to the listener and the dialog closes.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreLayoutDialogCommentBinding;

/**
 * Input box for a comment on a work or a reply to a comment. The send button hands the trimmed
 * text and the reply type to the listener and closes the dialog; empty text is not sent.
 */
public class ReplyInputDialog extends BaseDialog {
    public CoreLayoutDialogCommentBinding binding;
    /**
     * Read only in onCreateView, so it must be set before the view is created; if empty, the
     * layout's own title stays.
     */
    public String replyName;
    /**
     * Passed back unchanged with the text; this class gives it no meaning.
     */
    public int replyType;
    public OnSendListener onSendListener;

    public interface OnSendListener {
        void onSend(String content, int type);
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CoreLayoutDialogCommentBinding.inflate(inflater, container, false);
        if (!TextUtils.isEmpty(replyName)) {
            binding.tvObject.setText(getString(R.string.com_reply_people, replyName));
        }
        binding.tvCount.setText("0");
        binding.etComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, while the sent text is trimmed.
                binding.tvCount.setText(String.valueOf(s.length()));
            }
        });
        binding.tvComment.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String content = binding.etComment.getText() == null ? "" : binding.etComment.getText().toString().trim();
                // Blank input keeps the dialog open and calls no one.
                if (content.isEmpty()) {
                    return;
                }
                if (onSendListener != null) {
                    onSendListener.onSend(content, replyType);
                }
                // Allows state loss, so a send that lands after the host has saved its state still
                // closes the dialog instead of throwing.
                dismissAllowingStateLoss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as the content, pinned to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Gives the comment field focus so the keyboard requested above opens on it.
        binding.etComment.requestFocus();
    }
}
