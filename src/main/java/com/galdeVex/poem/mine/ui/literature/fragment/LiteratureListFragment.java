/*
 * Shows the literature collections returned by PoemService for getUserId() in a two-column grid.
 * Tapping an item opens a detail screen, and a long press offers edit or delete. onViewCreated
 * calls initView, which wires the adapter and runs loadLiterature. The same load runs again when
 * an IndexHolder2 event with index 2 arrives; that path sets needRefresh so the reloaded list
 * scrolls to its last item. deleteLiterature removes the matching row only after the server call
 * succeeds. binding exists only between onCreateView and onDestroyView, and both requests are
 * disposed at DESTROY_VIEW.
 */
package com.galdevex.poem.mine.ui.literature.fragment;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.navigation.fragment.NavHostFragment;
import com.galdevex.poem.data.bean.LiteratureListInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentLiteratureBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePermissionFragment;
import unnamed.BaseEvent;
import unnamed.BottomListDialog;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.IndexHolder2;
import unnamed.Logger;
import unnamed.LiteratureListAdapter;
import unnamed.PoemService;
import unnamed.SpacingItemDecoration2;
import unnamed.TipDialogFragment;
import unnamed.AlertDialog2;

public class LiteratureListFragment extends BasePermissionFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so delayed work must check it for null
     * before use.
     */
    private MineFragmentLiteratureBinding binding;
    private LiteratureListAdapter adapter;
    /**
     * Set true only by onMessageEvent just before a reload, read in onSuccess to decide on
     * scrolling, and reset in onComplete so a later ordinary load does not scroll.
     */
    private boolean needRefresh = false;

    /* 长按事件 */
    private final BaseQuickAdapter.OnItemLongClickListener<LiteratureListInfo.DataBean.LiteratureBean> longClickListener = (adapter, view, position) -> {
        LiteratureListInfo.DataBean.LiteratureBean literatureBean = adapter.getItem(position);
        // A position with no item leaves the long press unconsumed and opens no menu.
        if (literatureBean == null) {
            return false;
        }

        // The dialog maps choices by their index in this array: 0 opens the edit screen and 1 asks
        // to confirm deletion. Any other index only dismisses the menu.
        String[] itemTexts = getResources().getStringArray(R.array.literature_item_tab);

        BottomListDialog.newInstance()
                .setChoices(itemTexts, (dialog, items, which) -> {
                    switch (which) {
                        case 0 -> {
                            Bundle bundle = new Bundle();
                            // The create screen is reused for editing by passing the existing bean
                            // together with an update title.
                            bundle.putString("pageTitle", getString(R.string.mine_update_literature_list));
                            bundle.putSerializable("literature", literatureBean);
                            NavHostFragment.findNavController(LiteratureListFragment.this).navigate(R.id.action_list_to_create, bundle);
                        }
                        case 1 -> {
                            // This confirmation is shown on the parent fragment manager, and the
                            // delete request is sent only from its sure button.
                            AlertDialog2.newInstance()
                                    .setIconRes(R.mipmap.ic_launcher)
                                    .setTitle(getString(R.string.warning))
                                    .setMessage(getString(R.string.delete_literature_asking))
                                    .setSureText(getString(R.string.com_sure))
                                    .setCancelText(getString(R.string.com_cancel))
                                    .setInputListener(new AlertDialog2.Callback() {
                                        @Override
                                        public void onSureClick() {
                                            // The row is removed locally once the server confirms,
                                            // without reloading the list.
                                            deleteLiterature(literatureBean.getId(), position);
                                        }
                                    }).show(getParentFragmentManager(), "LiteratureListFragment");
                        }
                    }
                    // Runs for every choice. allowingStateLoss avoids an exception if the fragment
                    // state was already saved.
                    dialog.dismissAllowingStateLoss();
                })
                .show(getChildFragmentManager(), "LiteratureListFragment");

        // Returning true consumes the long press, so the item click listener does not also fire.
        return true;
    };

    private final BaseQuickAdapter.OnItemClickListener<LiteratureListInfo.DataBean.LiteratureBean> itemClickListener = new BaseQuickAdapter.OnItemClickListener<LiteratureListInfo.DataBean.LiteratureBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<LiteratureListInfo.DataBean.LiteratureBean, ?> adapter, @NonNull View view, int position) {
            LiteratureListInfo.DataBean.LiteratureBean bean = adapter.getItem(position);
            if (bean == null) {
                return;
            }

            // The whole bean is passed serialized under the same "literature" key that the edit
            // bundle uses.
            ARouter.getInstance().build("/mine/LiteratureDetailActivity")
                    .withSerializable("literature", bean)
                    .navigation();
        }
    };

    /**
     * Runs from onViewCreated after binding is inflated. A new adapter is created each time the
     * view is recreated, so it never outlives its RecyclerView.
     */
    private void initView() {
        adapter = new LiteratureListAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

        SpacingItemDecoration2 decoration = new SpacingItemDecoration2(10);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(longClickListener);

        // First load of the list. Later reloads come only from onMessageEvent.
        loadLiterature();
    }

    private void loadLiterature() {
        // The request runs on the io scheduler and its callbacks on the main thread.
        // bindUntilEvent stops the callbacks once the view is destroyed, so they do not reach a
        // null binding through this stream.
        HttpClient.create(PoemService.class)
                .queryLiteratureList(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(DialogHelper.attachDialog(requireActivity()))
                .subscribe(new DefaultObserver<LiteratureListInfo>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        needRefresh = false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Code 204 is treated as an empty collection and shows the no-data view.
                        // Every other code goes to the default error handling.
                        if (code == 204) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "\u60a8\u8fd8\u672a\u521b\u5efa\u6587\u96c6");
                        } else {
                            super.onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(LiteratureListInfo info) {
                        super.onSuccess(info);
                        Logger.i("LiteratureListFragment", info.toString());

                        hideLoadNoData();
                        // submitList replaces the whole list, so a reload never appends
                        // duplicates.
                        adapter.submitList(info.getData().getLiterature());

                        if (needRefresh) {
                            // The 300 ms delay gives the adapter time to apply the submitted list
                            // before scrolling. Handler() binds to the main looper here because
                            // onSuccess is observed on the main thread.
                            new Handler().postDelayed(this::scrollToBottom, 300);
                        }

                        // When extra has state 1, a warning containing the server's max value is
                        // shown. It reappears on every load while that state holds.
                        if (info.getData().getExtra() != null) {
                            if (info.getData().getExtra().getState() == 1) {
                                TipDialogFragment.newInstance()
                                        .setTitle(getString(R.string.warning))
                                        .setUseHtml(true)
                                        .setMessage(String.format(getString(R.string.max_create_literature_num_tip), info.getData().getExtra().getMax()))
                                        .show(getChildFragmentManager(), "LiteratureListFragment");
                            }
                        }
                    }

                    private void scrollToBottom() {
                        // The posted runnable is not tied to the Rx lifecycle, so the view may be
                        // gone by the time it runs.
                        if (binding == null) {
                            return;
                        }
                        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                });
    }

    /**
     * The row is located again by literatureId rather than by the long-pressed position, because a
     * reload while the dialog was open can shift positions.
     */
    private void deleteLiterature(int literatureId, int position) {
        HttpClient.create(PoemService.class)
                .deleteLiterature(literatureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo info) {
                        super.onSuccess(info);
                        Logger.i("LiteratureListFragment", info.toString());

                        // Stops at the first matching id. If no row matches, for example because a
                        // reload already dropped it, nothing is removed.
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            if (adapter.getItems().get(i).getId() == literatureId) {
                                adapter.removeAt(i);
                                break;
                            }
                        }

                        // Removing the last row switches to the same no-data view that a 204
                        // response shows.
                        if (adapter.getItemCount() == 0) {
                            showLoadNoData(binding.layoutViewStub.noDataView, "\u60a8\u8fd8\u672a\u521b\u5efa\u6587\u96c6");
                        }
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineFragmentLiteratureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy. Code that may run after this point checks binding for null.
        binding = null;
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, which the adapter and dialogs need. Only
     * IndexHolder2 with index 2 triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        if (event instanceof IndexHolder2) {
            if (((IndexHolder2) event).index == 2) {
                needRefresh = true;
                loadLiterature();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
