/*
 * Shows a linear list of kinds next to a three-column grouped grid of themes, both filled from
 * HTTP queries. onCreateView runs setupRecyclers before bindListeners, and that order is needed:
 * bindListeners wires listeners onto the adapters setupRecyclers creates, then starts loadKinds.
 * loadKinds chains into loadThemes only on success, so themes are never requested before the kinds
 * have arrived. Kind clicks scroll the grid, and sticky-header changes in the grid select the
 * matching kind, so the two views track each other in both directions. isLoaded is the only retry
 * state: a failed kind load clears it, and onResume reloads.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdevex.poem.book.databinding.BookFragmentBookThemeBinding;
import com.galdevex.poem.data.bean.AncientKindWithThemeInfo;
import com.galdevex.poem.data.bean.KindInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.groupedadapter.holder.BaseViewHolder;
import com.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.groupedadapter.widget.StickyHeaderLayout;
import com.trello.rxlifecycle4.android.FragmentEvent;

/**
 * 古籍专题
 */
public class BookThemeFragment extends BasePermissionFragment {
    /**
     * Assigned in onCreateView; every listener and loader reads views through it, so none of them
     * may run before the view is created.
     */
    public BookFragmentBookThemeBinding binding;

    /**
     * Both adapters and the layout manager are created in setupRecyclers and are null until then.
     */
    public KindListAdapter kindAdapter;
    public ThemeGridAdapter themeGridAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Starts true so the first onResume does not start a second load alongside the one
     * bindListeners already started; only a kind-load error sets it false.
     */
    public boolean isLoaded = true;

    //点击逻辑
    public final BaseQuickAdapter.OnItemClickListener<KindInfo.DataBean> kindClickListener = new BaseQuickAdapter.OnItemClickListener<KindInfo.DataBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<KindInfo.DataBean, ?> adapter, @NonNull View view, int position) {
            // The clicked row's list position is reused as the group index in the theme grid, so
            // grid groups must come in the same order as the kinds. For example, clicking kind 2
            // scrolls the flat position of group 2's first item to the top with zero offset.
            KindInfo.DataBean item = getKindAdapter(BookThemeFragment.this).getItem(position);
            if (item != null) {
                getKindAdapter(BookThemeFragment.this).selectKind(item.getId());
                int flatPosition = getThemeAdapter(BookThemeFragment.this).getFirstPositionOfGroup(position);
                gridLayoutManager.scrollToPositionWithOffset(flatPosition, 0);
            }
        }
    };
    /**
     * Forwards grid child clicks to the static openThemeDetail with the same arguments.
     */
    public final GroupedAdapter.OnChildClickListener themeClickListener = (adapter, holder, groupPosition, childPosition) ->
            openThemeDetail(adapter, holder, groupPosition, childPosition);

    public final StickyHeaderLayout.OnStickyChangedListener stickyChangedListener = new StickyHeaderLayout.OnStickyChangedListener() {
        @Override
        public void onStickyChanged(int flatPosition, int groupPosition) {
            // The group now pinned as the sticky header selects the kind whose id equals that
            // group's kindId, so scrolling the grid moves the selection in the kind list.
            AncientKindWithThemeInfo.DataBean themeInfo = getThemeAdapter(BookThemeFragment.this).getGroupBean(groupPosition);
            if (themeInfo != null) {
                getKindAdapter(BookThemeFragment.this).selectKind(themeInfo.getKindId());
            }
        }
    };

    /**
     * Shows the loading tip before the request starts; loadKinds hides it on both success and
     * error.
     */
    public final void bindListeners() {
        kindAdapter.setOnItemClickListener(kindClickListener);
        themeGridAdapter.setOnChildClickListener(themeClickListener);
        binding.stickHeader.setOnStickyChangedListener(stickyChangedListener);
        showTip(binding.layoutViewStub.loadingView);
        loadKinds();
    }

    /**
     * Queries all kinds on the io scheduler and delivers on the main thread. The subscription is
     * dropped at DESTROY_VIEW, so no callback touches the binding after the view is gone.
     */
    public final void loadKinds() {
        HttpClient.create(PoemService.class).queryAllKind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<KindInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(KindInfo kindInfo) {
                        super.onNext(kindInfo);
                        hideTip();
                        isLoaded = true;
                        LogUtil.debug("BookThemeFragment", kindInfo.toString());
                        getKindAdapter(BookThemeFragment.this).submitList(kindInfo.getData());
                        // On an empty list getItem(0) returns null, so nothing is selected, but
                        // themes are still requested.
                        KindInfo.DataBean item = getKindAdapter(BookThemeFragment.this).getItem(0);
                        if (item != null) {
                            getKindAdapter(BookThemeFragment.this).selectKind(item.getId());
                        }
                        // Themes are requested only from here or from triggerThemeLoad, so a
                        // failed kind load also leaves the grid empty.
                        loadThemes();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Clearing the flag makes the next onResume call loadKinds again.
                        isLoaded = false;
                        hideTip();
                    }
                });
    }

    public final void setupRecyclers() {
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.addItemDecoration(new SpacingItemDecoration(20));
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        kindAdapter = new KindListAdapter();
        binding.recyclerList.setAdapter(kindAdapter);
        themeGridAdapter = new ThemeGridAdapter(requireContext());
        binding.recyclerGrid.setHasFixedSize(true);
        // The grouped layout manager is given the theme adapter along with the span count of 3, so
        // it can look up the grid's groups while laying them out.
        gridLayoutManager = new GroupedGridLayoutManager(getContext(), 3, themeGridAdapter);
        binding.recyclerGrid.setLayoutManager(gridLayoutManager);
        binding.recyclerGrid.addItemDecoration(new SpacingItemDecoration2(10));
        binding.recyclerGrid.setAdapter(themeGridAdapter);
    }

    public final void loadThemes() {
        HttpClient.create(PoemService.class).queryAllTheme()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<AncientKindWithThemeInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Code 204 shows the no-data stub with an empty tip. Every other code goes
                        // to the default observer handling, and the loading state is left as it
                        // is.
                        if (code == 204) {
                            showStubMessage(BookThemeFragment.this, binding.layoutViewStub.noDataView, "");
                        } else {
                            super.onError(code, msg);
                        }
                    }

                    @Override
                    public void onNext(AncientKindWithThemeInfo themeInfo) {
                        super.onNext(themeInfo);
                        // On success the no-network and no-data views are hidden before the themes
                        // are handed to the grid adapter.
                        hideLoading(BookThemeFragment.this);
                        showContent(BookThemeFragment.this);
                        LogUtil.debug("BookThemeFragment", themeInfo.toString());
                        getThemeAdapter(BookThemeFragment.this).setThemes(themeInfo.getData());
                    }
                });
    }

    /**
     * The static helpers from here down only forward to an instance method or field of the given
     * fragment.
     */
    public static void showStubMessage(BookThemeFragment fragment, ViewStub viewStub, String tip) {
        fragment.showLoadNoData(viewStub, tip);
    }

    public static void hideLoading(BookThemeFragment fragment) {
        fragment.hideNoNet();
    }

    public static ThemeGridAdapter getThemeAdapter(BookThemeFragment fragment) {
        return fragment.themeGridAdapter;
    }

    public static void hideTip(BookThemeFragment fragment) {
        fragment.hideTip();
    }

    public static void showContent(BookThemeFragment fragment) {
        fragment.hideLoadNoData();
    }

    public static void triggerThemeLoad(BookThemeFragment fragment) {
        fragment.loadThemes();
    }

    /**
     * Stores the flag and returns the value it was given.
     */
    public static boolean setLoaded(BookThemeFragment fragment, boolean loaded) {
        fragment.isLoaded = loaded;
        return loaded;
    }

    /**
     * The cast holds only for the theme grid's adapter. A missing child bean does nothing;
     * otherwise the code routes to "/book/EnumActivity" with resultFrom 0 and the child's id and
     * name.
     */
    public static void openThemeDetail(GroupedAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        ThemeGridAdapter gridAdapter = (ThemeGridAdapter) adapter;
        AncientKindWithThemeInfo.DataBean.ChildrenBean childBean = gridAdapter.getChildBean(groupPosition, childPosition);
        if (childBean != null) {
            ARouter.getInstance().build("/book/EnumActivity")
                    .withInt("resultFrom", 0)
                    .withInt("themeId", childBean.getId())
                    .withString("themeName", childBean.getName())
                    .navigation();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned to the fragment machinery, which
        // attaches it.
        binding = BookFragmentBookThemeBinding.inflate(inflater, container, false);
        setupRecyclers();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only after a kind-load error; a successful load or a theme-load error leaves
        // isLoaded true.
        if (!isLoaded) {
            loadKinds();
        }
    }

    public static KindListAdapter getKindAdapter(BookThemeFragment fragment) {
        return fragment.kindAdapter;
    }

    public static BookFragmentBookThemeBinding getBinding(BookThemeFragment fragment) {
        return fragment.binding;
    }

    public static BookThemeFragment newInstance() {
        return new BookThemeFragment();
    }
}
