/*
 * Binds the activity_regiseter layout to typed fields: a register button, account, code and
 * password fields, an eye icon, a code text view and an included header. inflate builds the view
 * tree and calls bind. bind looks up the seven children by id in declaration order and wraps the
 * header in ComLayoutTransparentHeadBinding. The first missing view ends the lookups with a
 * NullPointerException naming its id, so a returned binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRegiseterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btRegister;

    @NonNull
    public final TextInputEditText etAccount;

    @NonNull
    public final TextInputEditText etCode;

    @NonNull
    public final TextInputEditText etPw;

    @NonNull
    public final AppCompatImageView ivPwEye;

    /**
     * A nested binding over the view found under R.id.layout_head, so the header's children are
     * reached through it and not through this class.
     */
    @NonNull
    public final ComLayoutTransparentHeadBinding layoutHead;

    @NonNull
    public final AppCompatTextView tvCode;

    /**
     * Private; instances come only from bind, after all seven lookups have succeeded.
     */
    private ActivityRegiseterBinding(@NonNull LinearLayout rootView, @NonNull Button btRegister,
            @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etCode,
            @NonNull TextInputEditText etPw, @NonNull AppCompatImageView ivPwEye,
            @NonNull ComLayoutTransparentHeadBinding layoutHead,
            @NonNull AppCompatTextView tvCode) {
        this.rootView = rootView;
        this.btRegister = btRegister;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPw = etPw;
        this.ivPwEye = ivPwEye;
        this.layoutHead = layoutHead;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegiseterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegiseterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root itself below. Passing the parent
        // here still gives the root LayoutParams suited to it.
        View root = inflater.inflate(R.layout.activity_regiseter, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegiseterBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labelled block skips the return and goes to the throw, with id left
        // on the lookup that failed.
        missingId: {
            id = R.id.bt_register;
            Button btRegister = ViewBindings.findChildViewById(rootView, id);
            if (btRegister == null) {
                break missingId;
            }

            id = R.id.et_account;
            TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_code;
            TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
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
            // Looked up as a generic View, since the type of the included root is handled by the
            // nested binding's bind.
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

            id = R.id.tv_code;
            AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new ActivityRegiseterBinding((LinearLayout) rootView, btRegister, etAccount,
                    etCode, etPw, ivPwEye, binding_layoutHead, tvCode);
        }
        // Example: if et_code is missing, the lookups for bt_register and et_account pass, id
        // becomes R.id.et_code, and the message ends with et_code; et_pw and the views after it
        // are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
