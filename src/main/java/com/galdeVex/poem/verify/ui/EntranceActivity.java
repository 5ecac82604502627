/*
 * Builds a verification entry screen with a two-column grid of function tiles, a sliding panel of
 * server statistics, and a popup menu that toggles that panel or refreshes its data. onCreate
 * inflates the binding and calls initViews, which wires the adapter, listeners, popup menu and
 * scroll helper. initViews fills the tiles only for SIP or CIP users, and it loads statistics and
 * shows the more button only for CIP users. Taps on tiles and on every control except back first
 * require a login, and tiles open other screens through ARouter by their numeric id.
 */
package com.galdevex.poem.verify.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.AppStatisticsInfo;
import com.galdevex.poem.data.bean.FunctionInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.galdevex.poem.verify.databinding.VerifyActivityEntranceListBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.FunctionAdapter;
import unnamed.GridSpaceDecoration;
import unnamed.HttpClient;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.MenuPopup;
import unnamed.PoemService;
import unnamed.ResourceHelper;

/**
 * Registered with ARouter in the verify group, so other screens open it by this path rather than
 * by class.
 */
@Route(group = "verify", path = "/verify/EntranceActivity")
public class EntranceActivity extends BaseActivity {

    /**
     * Assigned in onCreate and cleared in onDestroy; every view access in this class, including
     * the scroll helper, goes through it.
     */
    public VerifyActivityEntranceListBinding binding;
    public FunctionAdapter adapter;
    /**
     * Built by showPopupMenu during initViews; the null check in the click listener covers a click
     * before that has run.
     */
    public MenuPopup popupMenu;

    /**
     * One debounced listener is shared by the back, more and tip views, and it dispatches on the
     * clicked view's id.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            // Every action here except going back requires a logged-in user
            if (id != R.id.iv_back && !isLoggedIn()) {
                showLoginTip();
                return;
            }

            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.ib_more) {
                if (popupMenu != null) {
                    popupMenu.show();
                }
            } else if (id == R.id.tv_tip) {
                // Any state other than EXPANDED, such as COLLAPSED or ANCHORED, goes to EXPANDED,
                // so repeated taps alternate between the two states.
                if (binding.slideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            }
        }
    };

    /**
     * Ids 1 and 2 are the ones assigned in showPopupMenu. Id 1 toggles the panel like the tip
     * view, and id 2 collapses the panel before reloading statistics. Any other id is ignored.
     */
    private void onPopupItemClick(MenuItemClickHolder holder, MenuItem menuItem) {
        if (menuItem.getId() == 1) {
            if (binding.slideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        } else if (menuItem.getId() == 2) {
            binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            loadStatistics();
        }
    }

    public final BaseQuickAdapter.OnItemClickListener<FunctionInfo> itemClickListener = (adapter, view, position) -> {
        // A position the adapter has no item for is ignored before the login check.
        FunctionInfo item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        if (!isLoggedIn()) {
            showLoginTip();
            return;
        }

        // Cases 1, 2 and 7 match the ids set in initFunctions, and an id without a case does
        // nothing. CLEAR_TOP brings back an existing instance of the target and drops the
        // activities above it.
        switch (item.getId()) {
            case 1:
                ARouter.getInstance().build("/verify/VerifyListActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                break;
            case 2:
                ARouter.getInstance().build("/verify/FeedbackListActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                break;
            case 7:
                ARouter.getInstance().build("/verify/VipActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                break;
        }
    };

    public final void initViews() {
        adapter = new FunctionAdapter();
        // Two columns stacked vertically, so tiles of different heights fill the gaps in each
        // column.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new GridSpaceDecoration(12, 2));
        binding.recyclerView.setAdapter(adapter);

        // Other users keep an empty grid, because the adapter is set but never given a list.
        if (isSipUser() || isCipUser()) {
            initFunctions();
        }
        // The menu is built for every user, but its button is only visible to CIP users, as set
        // further down.
        showPopupMenu(binding.ibMore);

        binding.ivBack.setOnClickListener(clickListener);
        binding.ibMore.setOnClickListener(clickListener);
        binding.tvTip.setOnClickListener(clickListener);
        adapter.setOnItemClickListener(itemClickListener);
        // Lets the sliding panel ask nestedSV how far it has scrolled, so a drag inside the panel
        // can scroll its content before moving the panel.
        binding.slideLayout.setScrollableViewHelper(new ScrollableHelper());

        if (isCipUser()) {
            loadStatistics();
            binding.ibMore.setVisibility(View.VISIBLE);
        } else {
            binding.ibMore.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new popup anchored to attachView and replaces the previous one in
     * popupMenu.
     */
    public final void showPopupMenu(View attachView) {
        popupMenu = new MenuPopup(appContext, attachView);

        MenuItem tipItem = new MenuItem();
        tipItem.setId(1);
        tipItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_tip));
        tipItem.setTitle(getString(R.string.info_panel));
        popupMenu.addItem(tipItem);

        MenuItem refreshItem = new MenuItem();
        refreshItem.setId(2);
        refreshItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_refresh));
        refreshItem.setTitle(getString(R.string.data_refresh));
        popupMenu.addItem(refreshItem);

        popupMenu.setListener(this::onPopupItemClick);
    }

    /**
     * bindUntilEvent disposes the request on DESTROY, so no callback reaches binding after
     * onDestroy has nulled it.
     */
    public final void loadStatistics() {
        HttpClient.create(PoemService.class).useInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<AppStatisticsInfo>() {
                    // On failure the panel keeps whatever values it showed before.
                    @Override
                    public void onFailure(int code, String message) {
                    }

                    @Override
                    public void onSuccess(AppStatisticsInfo appStatisticsInfo) {
                        // The data may be null here; showStatistics returns early in that case.
                        super.onSuccess(appStatisticsInfo);
                        hideLoading();
                        showStatistics(appStatisticsInfo.getData());
                    }
                });
    }

    /**
     * Each section is written only when its object is present, so a missing section leaves the
     * earlier text in place. Counts go through String.valueOf, while the system section's strings
     * are set as they are.
     */
    public final void showStatistics(AppStatisticsInfo.DataBean data) {
        if (data == null) {
            return;
        }

        if (data.getStatistics() != null) {
            binding.tvPublishWork.setText(String.valueOf(data.getStatistics().getWorkCount()));
            binding.tvTodayPublishWorks.setText(String.valueOf(data.getStatistics().getNewPublish()));
            binding.tvTodayRegisterPeople.setText(String.valueOf(data.getStatistics().getNewRegister()));
            binding.tvInlinePeople.setText(String.valueOf(data.getStatistics().getUserInline()));
            binding.tvTotalPeople.setText(String.valueOf(data.getStatistics().getAllUserCount()));
            binding.tvBeforeYesterdayStartPeople.setText(String.valueOf(data.getStatistics().getB_y_start()));
            binding.tvYesterdayStartPeople.setText(String.valueOf(data.getStatistics().getY_start()));
            binding.tvTodayStartPeople.setText(String.valueOf(data.getStatistics().getT_start()));
            binding.tvYesterdayAddPeople.setText(String.valueOf(data.getStatistics().getY_add()));
        }

        // The pending-review counts also require a CIP user, even though only CIP users trigger
        // this load from initViews.
        if (data.getWaitWorks() != null && isCipUser()) {
            binding.tvWaitCheckWork.setText(String.valueOf(data.getWaitWorks().getWaitWork()));
            binding.tvWaitCheckTopic.setText(String.valueOf(data.getWaitWorks().getWaitTopic()));
            binding.tvWaitCheckComment.setText(String.valueOf(data.getWaitWorks().getWaitComment()));
            binding.tvWaitCheckCorrection.setText(String.valueOf(data.getWaitWorks().getWaitCorrection()));
            binding.tvWaitCheckFeedback.setText(String.valueOf(data.getWaitWorks().getWaitFeedBack()));
            binding.tvWaitCheckReport.setText(String.valueOf(data.getWaitWorks().getWaitReport()));
            binding.tvWaitCheckLogout.setText(String.valueOf(data.getWaitWorks().getLogout()));
        }

        if (data.getSystem() != null) {
            binding.tvSysTaskRun.setText(String.valueOf(data.getSystem().getTaskRun()));
            binding.tvSysCpuState.setText(data.getSystem().getCpuState());
            binding.tvSysMemoryState.setText(data.getSystem().getMemoryState());
            binding.tvSysDiskSize.setText(data.getSystem().getTotalSpace());
            binding.tvSysFreeDiskSize.setText(data.getSystem().getFreeSpace());
        }
    }

    /**
     * Builds three tiles with ids 1, 2 and 7, the values the item click switch handles, and
     * submitList replaces any earlier list. Their background values alternate 0, 1, 0.
     */
    public final void initFunctions() {
        List<FunctionInfo> functions = new ArrayList<>();

        FunctionInfo verify = new FunctionInfo();
        verify.setTitle(getString(R.string.verify_work));
        verify.setBgDrawable(0);
        verify.setId(1);
        functions.add(verify);

        FunctionInfo feedback = new FunctionInfo();
        feedback.setTitle(getString(R.string.verify_feedback));
        feedback.setBgDrawable(1);
        feedback.setId(2);
        functions.add(feedback);

        FunctionInfo vip = new FunctionInfo();
        vip.setTitle(getString(R.string.vip_open));
        vip.setBgDrawable(0);
        vip.setId(7);
        functions.add(vip);

        adapter.submitList(functions);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded or anchored panel; only a press with the panel
        // collapsed or hidden leaves the screen.
        if (binding.slideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || binding.slideLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            binding.slideLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifyActivityEntranceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Requests dark status bar icons for the light background.
        DeviceUtils.setLightStatusBar(this, true);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    // Reports the nested scroll view's offset from its top or from its bottom, depending on the slide direction
    public class ScrollableHelper extends ScrollableViewHelper {
        @Override
        public int getScrollableViewScrollPosition(View scrollableView, boolean isSliding) {
            // While sliding it returns the distance scrolled from the top. Otherwise it returns
            // the content left below the viewport: with a child bottom of 2000, a height of 800
            // and scrollY 1200, the result is 2000 - 2000 = 0, meaning the view is at its end.
            if (isSliding) {
                NestedScrollView sv = binding.nestedSV;
                return sv.getScrollY();
            } else {
                NestedScrollView sv = binding.nestedSV;
                return sv.getChildAt(0).getBottom() - (sv.getHeight() + sv.getScrollY());
            }
        }
    }
}
