/*
 * Binds the activity_search layout to typed fields. It holds thirteen child views, among them a
 * search field, back and delete icons, a history list, a tab bar, a ViewPager and an included stub
 * holder. inflate builds the view tree and passes its root to bind. bind looks each child up by id
 * in a fixed order and wraps the stub holder in ComViewStubHolderBinding. The first missing child
 * stops the process with a NullPointerException that names its id, so a returned binding has every
 * field set.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.tablayout.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as RelativeLayout to match the lookup of R.id.LL_History in bind.
     */
    @NonNull
    public final RelativeLayout LLHistory;

    @NonNull
    public final RelativeLayout RLHistory;

    @NonNull
    public final AppCompatAutoCompleteTextView etSearch;

    @NonNull
    public final AppCompatImageButton ivBack;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivDeleteHistory;

    /**
     * A nested binding over the view under R.id.layout_view_stub; the stub holder's own children
     * are reached through it.
     */
    @NonNull
    public final ComViewStubHolderBinding layoutViewStub;

    @NonNull
    public final LinearLayout llViewPager;

    @NonNull
    public final RecyclerView recyclerHistory;

    /**
     * The TabLayout from com.galdevex.common.view.tablayout, not the Material component one; any
     * code using this field must use that class's API.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final AppCompatTextView tvSearch;

    /**
     * The androidx.viewpager ViewPager, so it works with that library's PagerAdapter types.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; the only path to an instance is bind, which has already checked all thirteen views.
     */
    private ActivitySearchBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout LLHistory, @NonNull RelativeLayout RLHistory,
            @NonNull AppCompatAutoCompleteTextView etSearch, @NonNull AppCompatImageButton ivBack,
            @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDeleteHistory,
            @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull LinearLayout llViewPager,
            @NonNull RecyclerView recyclerHistory, @NonNull TabLayout tabLayout,
            @NonNull RelativeLayout topLayout, @NonNull AppCompatTextView tvSearch,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.LLHistory = LLHistory;
        this.RLHistory = RLHistory;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivDeleteHistory = ivDeleteHistory;
        this.layoutViewStub = layoutViewStub;
        this.llViewPager = llViewPager;
        this.recyclerHistory = recyclerHistory;
        this.tabLayout = tabLayout;
        this.topLayout = topLayout;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; the parent only supplies LayoutParams, and
        // attaching happens below when requested.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Each step assigns id before searching. A null result breaks out of the block, so the
        // throw reports exactly the view that failed.
        missingId: {
            id = R.id.LL_History;
            RelativeLayout LLHistory = ViewBindings.findChildViewById(rootView, id);
            if (LLHistory == null) {
                break missingId;
            }

            id = R.id.RL_History;
            RelativeLayout RLHistory = ViewBindings.findChildViewById(rootView, id);
            if (RLHistory == null) {
                break missingId;
            }

            id = R.id.et_search;
            AppCompatAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_delete_history;
            AppCompatImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteHistory == null) {
                break missingId;
            }

            id = R.id.layout_view_stub;
            // Found as a plain View, because only ComViewStubHolderBinding.bind deals with the
            // stub holder's root type.
            View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewStub == null) {
                break missingId;
            }
            ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

            id = R.id.ll_view_pager;
            LinearLayout llViewPager = ViewBindings.findChildViewById(rootView, id);
            if (llViewPager == null) {
                break missingId;
            }

            id = R.id.recycler_history;
            RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHistory == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_search;
            AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The layout's top view must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new ActivitySearchBinding((RelativeLayout) rootView, LLHistory, RLHistory,
                    etSearch, ivBack, ivDelete, ivDeleteHistory, binding_layoutViewStub, llViewPager,
                    recyclerHistory, tabLayout, topLayout, tvSearch, viewPager);
        }
        // Example: if tab_layout is absent, the nine earlier lookups succeed, id is
        // R.id.tab_layout, and the message ends with tab_layout. topLayout, tv_search and
        // view_pager are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
