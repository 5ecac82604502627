/*
 * Holds the views of the bind-phone screen as final fields: two text inputs, a finish button,
 * three text views and a binding for the included transparent header. A caller uses inflate, which
 * builds the tree from R.layout.mine_activity_bind_phone and passes its root to bind, or calls
 * bind on a tree it already has. bind looks up each required id under the root in a fixed order
 * and throws at the first one it cannot find. So an instance only exists once every view has been
 * found.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.galdevex.poem.mine.R;
import com.google.android.material.textfield.TextInputEditText;

public final class MineActivityBindPhoneBinding implements ViewBinding {

    /**
     * Kept private and handed out by getRoot as a LinearLayout, a type bind gets by casting the
     * root view it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btFinish;

    @NonNull
    public final TextInputEditText etCode;

    @NonNull
    public final TextInputEditText etPhone;

    /**
     * Holds a binding over the included header, not the header view itself; bind builds it from
     * the view found at R.id.layout_head.
     */
    @NonNull
    public final ComLayoutTransparentHeadBinding layoutHead;

    @NonNull
    public final AppCompatTextView tvAbandon;

    @NonNull
    public final AppCompatTextView tvCode;

    @NonNull
    public final AppCompatTextView tvTip;

    private MineActivityBindPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull Button btFinish, @NonNull TextInputEditText etCode,
            @NonNull TextInputEditText etPhone,
            @NonNull ComLayoutTransparentHeadBinding layoutHead,
            @NonNull AppCompatTextView tvAbandon, @NonNull AppCompatTextView tvCode,
            @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.btFinish = btFinish;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.layoutHead = layoutHead;
        this.tvAbandon = tvAbandon;
        this.tvCode = tvCode;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the new tree is left detached, so the caller must
        // add getRoot() to a container or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it. Attaching always
        // happens separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityBindPhoneBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            id = R.id.bt_finish;
            Button btFinish = ViewBindings.findChildViewById(rootView, id);
            if (btFinish == null) {
                break missingId;
            }

            id = R.id.et_code;
            TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.layout_head;
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            // The header binding resolves its own views from inside the included view, separately
            // from the ids checked here.
            ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

            id = R.id.tv_abandon;
            AppCompatTextView tvAbandon = ViewBindings.findChildViewById(rootView, id);
            if (tvAbandon == null) {
                break missingId;
            }

            id = R.id.tv_code;
            AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root type raises
            // ClassCastException even when every child id was found.
            return new MineActivityBindPhoneBinding((LinearLayout) rootView, btFinish, etCode,
                    etPhone, binding_layoutHead, tvAbandon, tvCode, tvTip);
        }
        // Only reached through a break, so id holds the first missing view in check order. For
        // example, if et_code and tv_tip are both absent, only et_code is reported. This String
        // shares the label's name without a clash, because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
