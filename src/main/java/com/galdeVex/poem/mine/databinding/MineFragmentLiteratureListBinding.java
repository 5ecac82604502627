/*
 * View binding for the mine_fragment_literature_list layout: a FrameLayout root holding a refresh
 * include with no footer and a view-stub holder include. inflate builds the tree and forwards it
 * to bind. bind resolves the recycler include first and the stub holder second, wraps each in its
 * own binding, and throws on the first id that is absent. Callers use the two include bindings
 * rather than searching the tree themselves.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.databinding.ComRefreshNoFooterBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;

import com.galdevex.poem.mine.R;

public final class MineFragmentLiteratureListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ComRefreshNoFooterBinding layoutRecycler;

    @NonNull
    public final ComViewStubHolderBinding layoutViewStub;

    public MineFragmentLiteratureListBinding(@NonNull FrameLayout rootView,
            @NonNull ComRefreshNoFooterBinding layoutRecycler,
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
    public static MineFragmentLiteratureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentLiteratureListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but never attaches here, so the optional add
        // below cannot run twice.
        View root = inflater.inflate(R.layout.mine_fragment_literature_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentLiteratureListBinding bind(@NonNull View rootView) {
        // Always holds the id most recently looked up, which the error path turns into a readable
        // name.
        int id;
        // Labeled block: either missing view breaks to the one exception after the block instead
        // of throwing inline.
        missingId: {
            id = R.id.layout_recycler;
            View layoutRecycler = rootView.findViewById(id);
            if (layoutRecycler == null) {
                break missingId;
            }
            // The recycler include is bound through ComRefreshNoFooterBinding, not the
            // footer-carrying recycler binding.
            ComRefreshNoFooterBinding binding_layoutRecycler = ComRefreshNoFooterBinding.bind(layoutRecycler);

            id = R.id.layout_view_stub;
            View layoutViewStub = rootView.findViewById(id);
            if (layoutViewStub == null) {
                break missingId;
            }
            ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

            // Built only after both lookups succeed. The root must be a FrameLayout, or the cast
            // throws.
            return new MineFragmentLiteratureListBinding((FrameLayout) rootView, binding_layoutRecycler,
                    binding_layoutViewStub);
        }
        // Resolves the id to its resource name, for example package:id/layout_recycler, and puts
        // it in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
