/*
 * Shows a literature collection as swipeable pages, with a side drawer holding a clickable
 * catalog. onCreate inflates the binding and calls initView, which wires the pager and catalog
 * adapters and then starts loadLiterature. The response is turned into pages by buildPreviewItems,
 * and a cover entry is prepended to the catalog, so both adapters share one index space. Selecting
 * a page highlights the catalog entry at that position, and tapping a catalog entry jumps the
 * pager to its index. literatureId and literatureName come from intent extras through the
 * generated injector, so they must be set before initView reads them.
 */
package com.galdevex.poem.mine.ui.literature;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.poem.data.bean.LiteraturePreListInfo;
import com.galdevex.poem.data.bean.LiteraturePreviewInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityLiteraturePreviewBinding;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebouncedClickListener;
import unnamed.CatalogAdapter;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.ListDividerDecoration;
import unnamed.PageTransformer;
import unnamed.PoemService;
import unnamed.PreviewPagerAdapter;
import unnamed.ResourceHelper;
import unnamed.TipDialogFragment;
import unnamed.ToastUtils;

@Route(group = "mine", path = "/mine/LiteraturePreviewActivity")
public class LiteraturePreviewActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate; every view lookup below goes through it, so nothing may
     * touch it before onCreate.
     */
    public MineActivityLiteraturePreviewBinding binding;
    /**
     * Full-screen image viewer shared with the pager adapter; onBackPressed asks it first so an
     * open image closes before the drawer or the activity.
     */
    public ImageWatcherHelper imageWatcher;
    public PreviewPagerAdapter pageAdapter;
    public CatalogAdapter directoryAdapter;

    /**
     * Injected from the "literatureId" extra; stays 0 when the extra is missing, and that value is
     * still sent to the preview request.
     */
    @Autowired(name = "literatureId")
    public int literatureId;

    /**
     * Injected from the "literatureName" extra and shown as the page title; stays null when
     * absent.
     */
    @Autowired(name = "literatureName")
    public String literatureName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivityLiteraturePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: the image viewer, then an open drawer, and only then
        // the default finish.
        if (!imageWatcher.handleBackPressed()) {
            if (binding.drawerLayout.isDrawerOpen(binding.llRight)) {
                binding.drawerLayout.closeDrawers();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The page callback is registered in initView and removed here so the pager no longer
        // calls into this activity after it is destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }

    public final void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        // Relies on literatureName already being injected; a null name leaves the title empty.
        binding.layoutHead.tvPageTitle.setText(literatureName);
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        Drawable drawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_list);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawable);
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherConfig())
                .setLoadingImage(DeviceUtils.getStatusBarHeight(appContext))
                .setErrorImage(R.drawable.ic_picture_error);

        pageAdapter = new PreviewPagerAdapter(appContext, imageWatcher);
        // The callback is registered before the adapter is set, so selection events from the first
        // data load also reach the catalog.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        binding.viewPager.setPageTransformer(new PageTransformer());
        binding.viewPager.setAdapter(pageAdapter);
        pageAdapter.addOnItemChildClickListener(R.id.iv_share, childClickListener);
        pageAdapter.addOnItemChildClickListener(R.id.tv_title, childClickListener);
        pageAdapter.addOnItemChildClickListener(R.id.tv_type, childClickListener);

        directoryAdapter = new CatalogAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.setHasFixedSize(true);
        int color = ResourceHelper.getInstance().getColor(R.color.line_color);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        ListDividerDecoration divider = new ListDividerDecoration(appContext,
                0, 2, color, height);
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(directoryAdapter);
        // Catalog taps are routed to directoryClickListener, which moves the pager and then closes
        // the drawer.
        directoryAdapter.setOnItemClickListener(directoryClickListener);

        loadLiterature();
    }

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // The back and menu icons both close an open drawer first; otherwise back finishes the
            // activity and menu opens the drawer.
            final int id = v.getId();
            if (id == R.id.iv_head_back) {
                if (binding.drawerLayout.isDrawerOpen(binding.llRight)) {
                    binding.drawerLayout.closeDrawers();
                } else {
                    finish();
                }
            } else if (id == R.id.iv_page_menu) {
                if (binding.drawerLayout.isDrawerOpen(binding.llRight)) {
                    binding.drawerLayout.closeDrawers();
                } else {
                    binding.drawerLayout.openDrawer(binding.llRight);
                }
            }
        }
    };

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps the catalog highlight in step with the visible page; this works because
            // catalog index 0 is the prepended cover entry and page 0 is the cover page.
            directoryAdapter.setCurrentPosition(position);
        }
    };

    // item内部点击事件
    public final BaseQuickAdapter.OnItemChildClickListener<LiteraturePreviewInfo.DataBean> childClickListener = (adapter, view, position) -> {
        // getItem can yield null for a stale position, so the click is ignored in that case.
        @Nullable LiteraturePreviewInfo.DataBean item = adapter.getItem(position);
        if (item != null) {
            if (view.getId() == R.id.iv_share) {
                ToastUtils.show("------");
            } else if (view.getId() == R.id.tv_title || view.getId() == R.id.tv_type) {
                // Tapping a page's title or type opens the work detail screen, passing the page's
                // workId under the key "id".
                ARouter.getInstance().build("/core/WorkDetailActivity")
                        .withInt("id", item.getWorkId())
                        .navigation();
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<LiteraturePreListInfo.DataBean.DirectoryBean> directoryClickListener = new BaseQuickAdapter.OnItemClickListener<LiteraturePreListInfo.DataBean.DirectoryBean>() {
        @Override
        public void onClick(@NonNull BaseQuickAdapter<LiteraturePreListInfo.DataBean.DirectoryBean, ?> adapter,
                                @NonNull View view,
                                int position) {
            final LiteraturePreListInfo.DataBean.DirectoryBean item = adapter.getItem(position);
            // Out-of-range indexes are ignored: with a cover and three works the pager holds 4
            // pages, so index 4 or -1 does nothing.
            if (item != null && item.getIndex() >= 0 && item.getIndex() < pageAdapter.getItemCount()) {
                // The jump is not smoothly scrolled, so intermediate pages are not animated behind
                // the drawer.
                binding.viewPager.setCurrentItem(item.getIndex(), false);
                // The drawer is closed 100 ms later through a Handler on the current (main)
                // looper, after the page switch has been requested.
                new Handler().postDelayed(this::closeDrawer, 100);
            }
        }

        private void closeDrawer() {
            binding.drawerLayout.closeDrawers();
        }
    };

    public final void loadLiterature() {
        // The request runs on the io scheduler and delivers results on the main thread;
        // bindUntilEvent(DESTROY) disposes it when the activity is destroyed, so callbacks never
        // reach a destroyed screen.
        HttpClient.create(PoemService.class)
                .previewLiterature(literatureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<LiteraturePreListInfo>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Code 204 means there is nothing to show: a tip dialog is displayed and
                        // confirming it closes the activity. Any other error falls back to
                        // DefaultObserver's handling.
                        if (code == 204) {
                            TipDialogFragment.newInstance()
                                    .setTitle(getString(R.string.com_tip))
                                    .setMessage(getString(R.string.no_work_tip))
                                    .setSureText(getString(R.string.com_sure))
                                    .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            super.onConfirm();
                                            finish();
                                        }
                                    })
                                    .show(getSupportFragmentManager(), "LPreviewActivity");
                        } else {
                            super.onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(LiteraturePreListInfo data) {
                        super.onSuccess(data);
                        // Pages are built before the catalog is changed, so the prepended cover
                        // entry does not shift any work page.
                        buildPreviewItems(data.getData());
                        // The synthetic cover entry gets index 0, which maps to the cover page,
                        // and workId -1, which does not match any real work.
                        LiteraturePreListInfo.DataBean.DirectoryBean firstBean = new LiteraturePreListInfo.DataBean.DirectoryBean();
                        firstBean.setTitle("封面");
                        firstBean.setIndex(0);
                        firstBean.setWorkId(-1);
                        //noinspection DataFlowIssue
                        data.getData().getDirectory().add(0, firstBean);
                        //noinspection DataFlowIssue
                        directoryAdapter.submitList(data.getData().getDirectory());
                    }
                });
    }

    /**
     * Converts the response into pager items in display order: at most one cover page (type 1),
     * then one content page (type 3) for each literature entry. A null response body leaves the
     * pager unchanged.
     */
    public final void buildPreviewItems(LiteraturePreListInfo.DataBean data) {
        if (data == null) {
            return;
        } else {
            List<LiteraturePreviewInfo.DataBean> list = new ArrayList<>();

            // type= 1 封面样式
            //noinspection DataFlowIssue
            if (data.getCoverBean() != null) {
                // Each cover field is copied into a new preview bean, reading the title through
                // the response's getTittle accessor.
                LiteraturePreviewInfo.DataBean cover = new LiteraturePreviewInfo.DataBean();
                cover.setType(1);
                LiteraturePreviewInfo.DataBean.CoverBean coverInfo = new LiteraturePreviewInfo.DataBean.CoverBean();
                coverInfo.setCover(data.getCoverBean().getCover());
                coverInfo.setBg(data.getCoverBean().getBg());
                coverInfo.setAuthor(data.getCoverBean().getAuthor());
                coverInfo.setTitle(data.getCoverBean().getTittle());
                coverInfo.setAvatar(data.getCoverBean().getAvatar());
                coverInfo.setDesc(data.getCoverBean().getDesc());
                coverInfo.setVip(data.getCoverBean().isVip());
                cover.setCover(coverInfo);
                list.add(cover);
            }

            // 作品列表
            // type=3 内容样式
            if (data.getLiterature() != null) {
                // Content pages are collected in the response's order, so the pager positions
                // follow the literature list. For example, with a cover and works A and B, A is
                // page 1 and B is page 2.
                List<LiteraturePreviewInfo.DataBean> execList = new ArrayList<>();
                for (LiteraturePreListInfo.DataBean.LiteratureBean literatureBean : data.getLiterature()) {
                    LiteraturePreviewInfo.DataBean content = new LiteraturePreviewInfo.DataBean();
                    content.setType(3);
                    // Every content page carries the same total taken from the response, not a
                    // count of its own.
                    content.setTotal(data.getTotal());
                    content.setTitle(literatureBean.getTitle());
                    content.setContent(literatureBean.getContent());
                    content.setGenre_name(literatureBean.getGenreName());
                    content.setGenre_id(literatureBean.getGenreId());
                    content.setPoetry_name(literatureBean.getPoetryName());
                    content.setTopic(literatureBean.getTopicTitle());
                    content.setWorkId(literatureBean.getWorkId());
                    content.setImgList(literatureBean.getImgList());
                    content.setThumbImgList(literatureBean.getThumbImgList());
                    content.setCreateTime(literatureBean.getCreateTime());
                    execList.add(content);
                }
                list.addAll(execList);
            }
            // Replaces the whole page list. If there is neither a cover nor literature, an empty
            // list is submitted.
            pageAdapter.submitList(list);
        }
    }
}
