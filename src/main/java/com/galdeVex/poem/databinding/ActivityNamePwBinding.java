/*
 * Binds the activity_name_pw layout to typed fields: a finish button, a password field, an eye
 * icon and an included header. inflate builds the tree and bind looks up the four children in a
 * fixed order. bind throws for the first one that is missing, so every field of a returned binding
 * is non-null. The header is wrapped in ComLayoutTransparentHeadBinding, so its children are
 * reached through layoutHead.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityNamePwBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btFinish;

    @NonNull
    public final TextInputEditText etPw;

    @NonNull
    public final AppCompatImageView ivPwEye;

    /**
     * Built from the view under R.id.layout_head, not taken directly from the layout.
     */
    @NonNull
    public final ComLayoutTransparentHeadBinding layoutHead;

    private ActivityNamePwBinding(@NonNull LinearLayout rootView, @NonNull Button btFinish,
            @NonNull TextInputEditText etPw, @NonNull AppCompatImageView ivPwEye,
            @NonNull ComLayoutTransparentHeadBinding layoutHead) {
        this.rootView = rootView;
        this.btFinish = btFinish;
        this.etPw = etPw;
        this.ivPwEye = ivPwEye;
        this.layoutHead = layoutHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNamePwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNamePwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams; it is added to the parent
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_name_pw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNamePwBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves the
        // failed id ready for the error message.
        missingId: {
            id = R.id.bt_finish;
            Button btFinish = ViewBindings.findChildViewById(rootView, id);
            if (btFinish == null) {
                break missingId;
            }

            id = R.id.et_pw;
            TextInputEditText etPw = ViewBindings.findChildViewById(rootView, id);
            if (etPw == null) {
                break missingId;
            }

            id = R.id.iv_pw_eye;
            AppCompatImageView ivPwEye = ViewBindings.findChildViewById(rootView, id);
            if (ivPwEye == null) {
                break missingId;
            }

            id = R.id.layout_head;
            // Typed as View because the header's concrete root type is known only to the nested
            // binding's bind.
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

            // The root must be a LinearLayout or this cast throws.
            return new ActivityNamePwBinding((LinearLayout) rootView, btFinish, etPw, ivPwEye,
                    binding_layoutHead);
        }
        // Example: a layout without iv_pw_eye fails on that lookup, and the message ends with
        // iv_pw_eye; layout_head is then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
