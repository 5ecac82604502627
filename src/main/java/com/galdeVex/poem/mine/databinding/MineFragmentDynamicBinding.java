/*
 * View binding for the mine_fragment_dynamic layout: a FrameLayout root holding a refreshable
 * recycler include and a view-stub holder include. inflate creates the view tree and hands it to
 * bind. bind finds the recycler first and the stub holder second, wraps each in its own binding
 * class, and fails on the first one not found. The two include bindings are the only children
 * exposed.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.databinding.ComRefreshRecyclerviewBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;

import com.galdevex.poem.mine.R;

public final class MineFragmentDynamicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ComRefreshRecyclerviewBinding layoutRecycler;

    @NonNull
    public final ComViewStubHolderBinding layoutViewStub;

    public MineFragmentDynamicBinding(@NonNull FrameLayout rootView,
            @NonNull ComRefreshRecyclerviewBinding layoutRecycler,
            @NonNull ComViewStubHolderBinding layoutViewStub) {
        this.rootView = rootView;
        this.layoutRecycler = layoutRecycler;
        this.layoutViewStub = layoutViewStub;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params without attaching, so the manual add below
        // is the only attach.
        View root = inflater.inflate(R.layout.mine_fragment_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentDynamicBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the error path can report exactly which lookup failed.
        int id;
        // Labeled block: a null from either lookup breaks straight to the shared exception after
        // the block, skipping construction.
        missingId: {
            id = R.id.layout_recycler;
            View layoutRecycler = rootView.findViewById(id);
            if (layoutRecycler == null) {
                break missingId;
            }
            // Wraps the recycler include root in ComRefreshRecyclerviewBinding, so callers reach
            // its children through that binding.
            ComRefreshRecyclerviewBinding binding_layoutRecycler = ComRefreshRecyclerviewBinding.bind(layoutRecycler);

            id = R.id.layout_view_stub;
            View layoutViewStub = rootView.findViewById(id);
            if (layoutViewStub == null) {
                break missingId;
            }
            ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

            // Only reached when both views exist. The root must be a FrameLayout, otherwise this
            // cast throws.
            return new MineFragmentDynamicBinding((FrameLayout) rootView, binding_layoutRecycler,
                    binding_layoutViewStub);
        }
        // Converts the failing id to its resource name, for example package:id/layout_view_stub,
        // so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
