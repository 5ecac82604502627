/*
 * Binds the find_layout_yun_word layout, a LinearLayout with four text views for the four tones,
 * pz, rhyme chart and rhyme part fields. Both inflate overloads end in bind, which resolves the
 * four ids in a fixed order and builds the binding only when all four are found. On the first
 * missing view it throws a NullPointerException carrying that view's resource name. Callers then
 * write text straight into the public fields.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.find.R;

public final class FindLayoutYunWordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvFourTones;

    @NonNull
    public final AppCompatTextView tvPz;

    @NonNull
    public final AppCompatTextView tvRhymeChart;

    @NonNull
    public final AppCompatTextView tvRhymePart;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private FindLayoutYunWordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvFourTones, @NonNull AppCompatTextView tvPz, @NonNull AppCompatTextView tvRhymeChart, @NonNull AppCompatTextView tvRhymePart) {
        this.rootView = rootView;
        this.tvFourTones = tvFourTones;
        this.tvPz = tvPz;
        this.tvRhymeChart = tvRhymeChart;
        this.tvRhymePart = tvRhymePart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FindLayoutYunWordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so it names the missing one on failure
        int id = R.id.tv_four_tones;
        // Each lookup is nested inside the previous success, so later ids are never searched once
        // one is missing.
        AppCompatTextView tvFourTones = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvFourTones != null) {
            id = R.id.tv_pz;
            AppCompatTextView tvPz = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPz != null) {
                id = R.id.tv_rhyme_chart;
                AppCompatTextView tvRhymeChart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvRhymeChart != null) {
                    id = R.id.tv_rhyme_part;
                    AppCompatTextView tvRhymePart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvRhymePart != null) {
                        // Reaching this point means all four lookups succeeded; the root must be a
                        // LinearLayout or the cast throws ClassCastException.
                        return new FindLayoutYunWordBinding((LinearLayout) rootView, tvFourTones, tvPz, tvRhymeChart, tvRhymePart);
                    }
                }
            }
        }
        // id still holds the last id tried; for example, if tv_four_tones and tv_pz are found but
        // tv_rhyme_chart is not, the message names tv_rhyme_chart and tv_rhyme_part is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FindLayoutYunWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindLayoutYunWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; when attachToParent is true the root is added by
        // addView instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.find_layout_yun_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
