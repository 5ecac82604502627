/*
 * View binding for the mine_activity_message_detail layout: a LinearLayout root holding a shared
 * header include, a shared view-stub holder include and a WebView. inflate builds the tree and
 * passes it to bind. bind looks up each child by id in a fixed order, wraps the two includes in
 * their own binding classes, and stops at the first id it cannot find. Callers then get typed
 * fields instead of repeated findViewById calls.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;

import com.galdevex.poem.mine.R;

public final class MineActivityMessageDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComLayoutHeadBinding layoutHead;

    @NonNull
    public final ComViewStubHolderBinding layoutViewStub;

    @NonNull
    public final WebView webView;

    public MineActivityMessageDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ComLayoutHeadBinding layoutHead,
            @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull WebView webView) {
        this.rootView = rootView;
        this.layoutHead = layoutHead;
        this.layoutViewStub = layoutViewStub;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply. Attaching is done in the next
        // step, and only on request.
        View root = inflater.inflate(R.layout.mine_activity_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActivityMessageDetailBinding bind(@NonNull View rootView) {
        // Always holds the id currently being looked up, so after a break it names the view that
        // was not found.
        int id;
        // Labeled block: each lookup that returns null breaks out to the single error path below,
        // so the throw is written only once.
        missingId: {
            id = R.id.layout_head;
            View layoutHead = rootView.findViewById(id);
            if (layoutHead == null) {
                break missingId;
            }
            ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

            id = R.id.layout_view_stub;
            View layoutViewStub = rootView.findViewById(id);
            if (layoutViewStub == null) {
                break missingId;
            }
            // The view-stub holder include is wrapped through its own binding class, like the
            // header above.
            ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

            id = R.id.webView;
            WebView webView = (WebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root must be a LinearLayout, or
            // this cast throws.
            return new MineActivityMessageDetailBinding((LinearLayout) rootView, binding_layoutHead,
                    binding_layoutViewStub, webView);
        }
        // Turns the numeric id into its full resource name, such as package:id/webView, so the
        // exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
