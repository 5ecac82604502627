/*
 * Lets the user edit which poetry kinds are active. The top grid shows kinds stored locally
 * through LitePal, and the bottom grid shows kinds from the server minus the stored ones. Each
 * item's state field drives the editing flow: enterEditMode marks current items 2 and selectable
 * items 1, the click listeners move items between grids only on those values, and exitEditMode
 * resets both grids to 0 and rewrites the stored table from the top grid before posting
 * PoeticKindChangedEvent. Items in state -1 are left alone by each of these steps. A
 * NetworkExceptionEvent with state 2 re-enables the menu and reloads if either grid is empty.
 */
package com.galdevex.poem.work.ui.home;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.PoeticKindInfo;
import com.galdevex.poem.data.bean.PoeticStyleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityPoeticTypeBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import unnamed.BaseEvent;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.PoeticKindAdapter;
import unnamed.PoeticKindChangedEvent;
import unnamed.NetworkExceptionEvent;

@Route(group = "core", path = "/core/PoeticTypeActivity")
public class PoeticTypeActivity extends BaseActivity implements View.OnClickListener {
    public CoreActivityPoeticTypeBinding binding;
    /**
     * Backs the top grid: the stored kinds, and during editing the ones the user keeps.
     */
    public PoeticKindAdapter currentAdapter;
    /**
     * Backs the bottom grid: server kinds whose id is not among the stored rows.
     */
    public PoeticKindAdapter selectAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityPoeticTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        setupListeners();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Every event reaches the base handler first; only a NetworkExceptionEvent whose state is
        // 2 goes further, delivered on the main thread as the Subscribe mode requires.
        super.onMessageEvent(event);
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            if (stateEvent.getState() == 2)
                handleTypeState(stateEvent.getType(), stateEvent.getState());
        }
    }

    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.core_select_kind));
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.com_edit));

        currentAdapter = new PoeticKindAdapter();
        binding.recyclerViewCurrent.setHasFixedSize(true);
        // Both grids use three columns; setHasFixedSize tells RecyclerView that item changes do
        // not alter the view's own size.
        binding.recyclerViewCurrent.setLayoutManager(new GridLayoutManager(appContext, 3));
        binding.recyclerViewCurrent.setAdapter(currentAdapter);

        selectAdapter = new PoeticKindAdapter();
        binding.recyclerViewSelect.setHasFixedSize(true);
        binding.recyclerViewSelect.setLayoutManager(new GridLayoutManager(appContext, 3));
        binding.recyclerViewSelect.setAdapter(selectAdapter);
    }

    public final void setupListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this);
        binding.layoutHead.tvPageMenu.setOnClickListener(this);

        currentAdapter.setOnItemClickListener(currentItemClickListener);
        selectAdapter.setOnItemClickListener(selectItemClickListener);

        // Both loads start after the adapters exist, because their callbacks submit lists into
        // them; the two run independently and may finish in either order.
        loadLocalStyles();
        loadPoeticKinds();
    }

    public final BaseQuickAdapter.OnItemClickListener<PoeticKindInfo.DataBean> currentItemClickListener =
            (adapter, view, position) -> {
                PoeticKindInfo.DataBean item = currentAdapter.getItem(position);
                if (item == null) return;

                // Acts only on state 2, which enterEditMode assigns; items reset to 0 or kept at
                // -1 ignore the click.
                if (item.getState() == 2) { // 当前项 -> 转移到"可选列表" (state=1)
                    item.setState(1);
                    // The item is removed by position from the top list and appended to the end of
                    // the bottom list; both adapters are fully refreshed because two lists change
                    // at once.
                    currentAdapter.getItems().remove(position);
                    selectAdapter.getItems().add(item);
                    currentAdapter.notifyDataSetChanged();
                    selectAdapter.notifyDataSetChanged();
                }
            };

    public final BaseQuickAdapter.OnItemClickListener<PoeticKindInfo.DataBean> selectItemClickListener =
            (adapter, view, position) -> {
                PoeticKindInfo.DataBean item = selectAdapter.getItem(position);
                if (item == null) return;

                // A state-1 item becomes 2 and is appended to the end of the top grid, and that
                // order is the one exitEditMode later saves.
                if (item.getState() == 1) { // 可选项 -> 转移到"当前列表" (state=2)
                    item.setState(2);
                    currentAdapter.getItems().add(item);
                    selectAdapter.getItems().remove(position);
                    currentAdapter.notifyDataSetChanged();
                    selectAdapter.notifyDataSetChanged();
                }
            };

    public final void handleTypeState(int type, int state) {
        // The type argument is not used. With state 2 the edit menu is enabled, and if either grid
        // is still empty both loads repeat, so a nonempty grid is replaced too.
        if (state == 2) {
            binding.layoutHead.tvPageMenu.setEnabled(true);
            if (selectAdapter.getItems().isEmpty() || currentAdapter.getItems().isEmpty()) {
                loadLocalStyles();
                loadPoeticKinds();
            }
        }
    }

    /* 从本地加载当前诗歌类型 */
    public final void loadLocalStyles() {
        // Reads every PoeticStyleInfo row asynchronously and hands the list to fillCurrentList; a
        // null list leaves the top grid unchanged.
        LitePal.findAllAsync(PoeticStyleInfo.class).listen(this::fillCurrentList);
    }

    private void fillCurrentList(List<?> list) {
        if (list != null) {
            List<PoeticKindInfo.DataBean> localStyles = new ArrayList<>();
            // Converts each stored row into an adapter bean, keeping its stored id, title and
            // state, in the order LitePal returns the rows.
            for (PoeticStyleInfo styleInfo : (List<PoeticStyleInfo>) list) {
                PoeticKindInfo.DataBean dataBean = new PoeticKindInfo.DataBean();
                dataBean.setId(styleInfo.getStyleId());
                dataBean.setState(styleInfo.getState());
                dataBean.setTitle(styleInfo.getTitle());
                localStyles.add(dataBean);
            }
            currentAdapter.submitList(localStyles);
        }
    }

    /* 请求全部类型，过滤掉本地已添加的后展示可选类型 */
    public final void loadPoeticKinds() {
        // The request runs on the io scheduler, results arrive on the main thread, and
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed.
        HttpClient.createClient(PoemService.class)
                .queryPoetryGenre()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PoeticKindInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        Logger.log("PoeticTypeActivity", "requestPoeticKind onFailure: " + errorMsg);
                        // A 204 code shows the empty-data view; every other failure code shows the
                        // load-error view.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "");
                        } else {
                            showDefaultLoadError(binding.layoutViewStub.dataErrorView, "");
                        }
                    }

                    @Override
                    public void onSuccess(PoeticKindInfo poeticKindInfo) {
                        super.onSuccess(poeticKindInfo);
                        // Copies the server list, then queries the stored rows again instead of
                        // reading currentAdapter, so the subtraction uses what is saved rather
                        // than unsaved edits in the top grid.
                        List<PoeticKindInfo.DataBean> dataBeans = new ArrayList<>(poeticKindInfo.getData());
                        // 查询本地已添加的风格
                        LitePal.findAllAsync(PoeticStyleInfo.class).listen(list -> {
                            List<PoeticKindInfo.DataBean> currentList = new ArrayList<>();
                            for (PoeticStyleInfo info : (List<PoeticStyleInfo>) list) {
                                PoeticKindInfo.DataBean currentInfo = new PoeticKindInfo.DataBean();
                                currentInfo.setState(info.getState());
                                currentInfo.setTitle(info.getTitle());
                                currentInfo.setId(info.getStyleId());
                                currentList.add(currentInfo);
                            }
                            List<PoeticKindInfo.DataBean> unselected = subtractSelected(dataBeans, currentList);
                            selectAdapter.submitList(unselected);
                        });
                    }
                });
    }

    /* 生成可选风格 */
    public final List<PoeticKindInfo.DataBean> subtractSelected(List<PoeticKindInfo.DataBean> dataBeans, List<PoeticKindInfo.DataBean> currentList) {
        // 从全部类型中移除当前已选项
        List<PoeticKindInfo.DataBean> resultList = new LinkedList<>(dataBeans);
        // Stored ids go into a set so that each membership test is constant time, then the
        // LinkedList copy is filtered in place through its iterator and keeps the server's order.
        // Example: server ids 1, 2, 3, 4 with stored ids 2 and 4 give 1, 3. Neither input list is
        // changed, and a server id that appears twice and is not stored stays twice.
        Set<Integer> currentIds = new HashSet<>();
        for (PoeticKindInfo.DataBean selectedItem : currentList)
            currentIds.add(selectedItem.getId());
        Iterator<PoeticKindInfo.DataBean> iterator = resultList.iterator();
        while (iterator.hasNext()) {
            PoeticKindInfo.DataBean infoBean = iterator.next();
            if (currentIds.contains(infoBean.getId()))
                iterator.remove(); // 移除当前已选项
        }
        return resultList;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_head_back) {
            finish();
        } else if (view.getId() == R.id.tv_page_menu) {
            if (view.isSelected()) { // 完成编辑
                view.setSelected(false);
                binding.layoutHead.tvPageMenu.setText(getString(R.string.com_edit));
                exitEditMode();
            } else { // 进入编辑
                view.setSelected(true);
                binding.layoutHead.tvPageMenu.setText(getString(R.string.com_finish));
                enterEditMode();
            }
        }
    }

    public final void enterEditMode() {
        // 当前诗歌类型
        if (currentAdapter != null) {
            // Marks every item in the top grid that is not -1 as 2, and below every such item in
            // the bottom grid as 1, which is what lets the click listeners move them.
            for (PoeticKindInfo.DataBean item : currentAdapter.getItems())
                if (item.getState() != -1)
                    item.setState(2);
            currentAdapter.notifyDataSetChanged();
        }
        // 可选诗歌类型
        if (selectAdapter != null) {
            for (PoeticKindInfo.DataBean item : selectAdapter.getItems())
                if (item.getState() != -1)
                    item.setState(1);
            selectAdapter.notifyDataSetChanged();
        }
    }

    public final void exitEditMode() {
        if (currentAdapter != null) {
            // Deletes every stored row except those in state -1, then saves the top grid's items
            // that are not -1 afresh with state 0 and the current time, in display order; rows in
            // state -1 remain untouched.
            LitePal.deleteAll(PoeticStyleInfo.class, "state != -1");
            for (PoeticKindInfo.DataBean item : currentAdapter.getItems()) {
                if (item.getState() != -1) {
                    // Set before the copy below, so the saved row also carries 0.
                    item.setState(0);
                    PoeticStyleInfo styleInfo = new PoeticStyleInfo();
                    styleInfo.setStyleId(item.getId());
                    styleInfo.setTitle(item.getTitle());
                    styleInfo.setState(item.getState());
                    styleInfo.setTime(System.currentTimeMillis());
                    styleInfo.save();
                }
            }
            currentAdapter.notifyDataSetChanged();
            // Posted after the table is rewritten, because save runs synchronously, so a
            // subscriber that reloads the styles sees the new rows.
            EventBus.getDefault().post(new PoeticKindChangedEvent());
        }
        if (selectAdapter != null) {
            // Bottom-grid items are only reset to 0; nothing about them is stored, since they are
            // rebuilt from the server list.
            for (PoeticKindInfo.DataBean item : selectAdapter.getItems())
                if (item.getState() != -1)
                    item.setState(0);
            selectAdapter.notifyDataSetChanged();
        }
    }
}
