/*
 * Binds the activity_login layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up nine child views by id, turns the included header into its own
 * ComLayoutTransparentHeadBinding, and hands everything to the private constructor. An instance
 * exists only when every view was found; otherwise bind throws and names the first id it could not
 * find. The fields are final and are set once, so they keep pointing at the views of the tree that
 * was bound.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btLogin;

    @NonNull
    public final TextInputEditText etAccount;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final FrameLayout flPs;

    @NonNull
    public final AppCompatImageView ivPwEye;

    /**
     * Holds a nested binding instead of a View, so the header's own children are reached through
     * layoutHead; it is built from the view under R.id.layout_head.
     */
    @NonNull
    public final ComLayoutTransparentHeadBinding layoutHead;

    @NonNull
    public final TextInputLayout tiAccount;

    @NonNull
    public final AppCompatTextView tip;

    @NonNull
    public final AppCompatTextView tvForgetPw;

    /**
     * Private, so the only way to get an instance is through bind, which has already confirmed
     * that every argument is non-null.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btLogin, @NonNull TextInputEditText etAccount,
            @NonNull TextInputEditText etPassword, @NonNull FrameLayout flPs,
            @NonNull AppCompatImageView ivPwEye, @NonNull ComLayoutTransparentHeadBinding layoutHead,
            @NonNull TextInputLayout tiAccount, @NonNull AppCompatTextView tip,
            @NonNull AppCompatTextView tvForgetPw) {
        this.rootView = rootView;
        this.btLogin = btLogin;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.flPs = flPs;
        this.ivPwEye = ivPwEye;
        this.layoutHead = layoutHead;
        this.tiAccount = tiAccount;
        this.tip = tip;
        this.tvForgetPw = tvForgetPw;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view below if asked. Passing the
        // parent still lets the inflater build LayoutParams for the root from the layout's
        // attributes.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // If a view is missing, control breaks out of this labelled block. That skips the return
        // and reaches the throw with id still holding the failed lookup.
        missingId: {
            id = R.id.bt_login;
            AppCompatButton btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }

            id = R.id.et_account;
            TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_password;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.fl_ps;
            FrameLayout flPs = ViewBindings.findChildViewById(rootView, id);
            if (flPs == null) {
                break missingId;
            }

            id = R.id.iv_pw_eye;
            AppCompatImageView ivPwEye = ViewBindings.findChildViewById(rootView, id);
            if (ivPwEye == null) {
                break missingId;
            }

            id = R.id.layout_head;
            // Looked up as a plain View, because only ComLayoutTransparentHeadBinding.bind knows
            // the type of the included root.
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

            id = R.id.ti_account;
            TextInputLayout tiAccount = ViewBindings.findChildViewById(rootView, id);
            if (tiAccount == null) {
                break missingId;
            }

            id = R.id.tip;
            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_forget_pw;
            AppCompatTextView tvForgetPw = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPw == null) {
                break missingId;
            }

            // The cast expects the layout's top view to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityLoginBinding((RelativeLayout) rootView, btLogin, etAccount,
                    etPassword, flPs, ivPwEye, binding_layoutHead, tiAccount, tip, tvForgetPw);
        }
        // Example: if et_password is absent, id is R.id.et_password at this point, and the message
        // ends with the name getResourceName returns in its package:id/et_password form. Views
        // after it, such as tv_forget_pw, are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
