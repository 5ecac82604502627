/*
 * Holds typed references to the root LinearLayout, a cover image view and a name text view of the
 * find_layout_menu_grid layout. The inflate overloads build the view tree and hand it to bind,
 * which looks up each child by id in turn. Lookup stops at the first id not found and throws a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.find.R;

public final class FindLayoutMenuGridBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private, so bind is the only way to get an instance, and it passes only non-null views.
     */
    private FindLayoutMenuGridBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FindLayoutMenuGridBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so it names the missing one on failure
        int id = R.id.iv_cover;
        // ViewBindings.findChildViewById searches below rootView for the id and returns null
        // rather than throwing when nothing matches.
        AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCover != null) {
            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root type throws
                // ClassCastException here.
                return new FindLayoutMenuGridBinding((LinearLayout) rootView, ivCover, tvName);
            }
        }
        // Reached only after a null lookup; if iv_cover is found but tv_name is not, id was
        // already moved on to tv_name, so the message names tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FindLayoutMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindLayoutMenuGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false and attaches by hand afterwards; with attachToParent true and
        // a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.find_layout_menu_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
