/*
 * View binding for the find_spinner_item layout, whose root is itself a single AppCompatTextView.
 * Both inflate methods build the view and hand it to bind. bind casts the root and stores it in
 * both rootView and text1, so the two fields refer to the same widget.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.poem.find.R;

public final class FindSpinnerItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text1;

    public FindSpinnerItemBinding(@NonNull AppCompatTextView rootView,
                                  @NonNull AppCompatTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FindSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view takes no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent can still supply layout params, then
        // adds the view by hand only when the caller asks.
        View root = inflater.inflate(R.layout.find_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindSpinnerItemBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail at once with a message naming rootView.
        // Without it, the cast below would accept null and build a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not an AppCompatTextView.
        final AppCompatTextView text1 = (AppCompatTextView) rootView;

        return new FindSpinnerItemBinding((AppCompatTextView) rootView, text1);
    }
}
