/*
 * Drives a home-style feed screen with a banner carousel, a grid of menu shortcuts, a marquee of
 * text tips, a floating cover notice and a paged list of works. Banners and works come from
 * PoemService over RxJava: requests run on the io scheduler, results arrive on the main thread,
 * and each subscription is bound until the view is destroyed. Tips come asynchronously from a
 * local LitePal table and are filtered by version and by their last close time. Click handlers
 * turn banner, tip and menu types into ARouter routes or system VIEW intents. EventBus messages
 * from other screens patch single list rows in place or trigger a refresh. All of this state hangs
 * off `binding`, so callbacks assume the view created in onCreateView still exists.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.poem.data.bean.BannerInfo;
import com.galdevex.poem.data.bean.MenuInfo;
import com.galdevex.poem.data.bean.TipBean;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreFragmentRecommendBinding;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Registered with ARouter under the "core" group, so other modules can reach this fragment by path
 * rather than by class.
 */
@Route(group = "core", path = "/core/WorkTypeFragment")
public class WorkTypeFragment extends BasePermissionFragment {
    /**
     * Holds only the banners that passed the time window in loadBanners. onBannerClick indexes
     * this list by the carousel position, so it must stay in step with the pages handed to
     * ivBanner.
     */
    public final List<BannerInfo.DataDTO> bannerList = new ArrayList<>();
    public CoreFragmentRecommendBinding binding;
    /**
     * Starts true and turns false only when a banner request fails. onRefresh checks it to retry
     * banners, so a pull-to-refresh after one failed load fetches banners again.
     */
    public boolean bannerLoaded = true;
    /**
     * One-based page index for loadWorks. It is reset to 1 on refresh, moved forward by load-more,
     * and moved back after a failed request for a later page.
     */
    public int page = 1;
    /**
     * The literal 5 in loadWorks and in the load-more check is written out separately, so changing
     * this field by itself changes neither of them.
     */
    public final int pageSize = 5;
    /**
     * Total number of works the server reports, overwritten on every successful loadWorks.
     * Load-more compares it against page * 5.
     */
    public int totalCount;
    public MenuAdapter menuAdapter;
    public WorkAdapter workAdapter;
    /**
     * One listener shared by the marquee close button, the floating notice's close button and its
     * cover image. It branches on the view id.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Hiding both views closes the floating notice. The close time is written to the
            // database so that showNotices leaves this tip out on the next loadNotices.
            if (v.getId() == R.id.iv_notice_close) {
                WorkTypeFragment.this.binding.ivNoticeClose.setVisibility(View.GONE);
                WorkTypeFragment.this.binding.ivNoticeCover.setVisibility(View.GONE);
                // The TipBean was attached to the cover view by showNotices. loadNotices clears it
                // first, so while a reload is running this check fails and nothing is saved.
                Object coverObject = WorkTypeFragment.this.binding.ivNoticeCover.getObject();
                if (coverObject instanceof TipBean) {
                    TipBean tipBean = (TipBean)coverObject;
                    if (TextUtils.isEmpty(tipBean.getLink()))
                        return;
                    // LitePal saveOrUpdate with the "item_id=?" condition updates the stored row
                    // for this tip id. It inserts a new row only when no row matches.
                    tipBean.setLast_close_time(System.currentTimeMillis());
                    tipBean.saveOrUpdate("item_id=?", String.valueOf(tipBean.getItem_id()));
                }
            } else if (v.getId() == R.id.iv_notice_cover) {
                Object coverObject = WorkTypeFragment.this.binding.ivNoticeCover.getObject();
                if (coverObject instanceof TipBean) {
                    TipBean tipBean = (TipBean)coverObject;
                    if (TextUtils.isEmpty(tipBean.getLink()))
                        return;
                    if (tipBean.getType() == 0) {
                        // Every navigation in this class uses Intent.FLAG_ACTIVITY_CLEAR_TOP. Type 0
                        // opens the link in the in-app web page.
                        ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("webContent", tipBean.getLink()).navigation();
                    } else {
                        // Type 1 treats the link as an ARouter path. When extra is set, an "id"
                        // value is read from that JSON and passed along as an int.
                        if (tipBean.getType() == 1) {
                            if (URLUtil.isNetworkUrl(tipBean.getLink()))
                                return;
                            Postcard postcard = ARouter.getInstance().build(tipBean.getLink());
                            if (!StringUtils.isEmpty(tipBean.getExtra()))
                                postcard.withInt("id", StringUtils.getJsonInt(tipBean.getExtra(), "id"));
                            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                            return;
                        }
                        // Type 2 gives the link to the system through ACTION_VIEW, usually a
                        // browser, and only when the link is a network URL. Any other type with a
                        // link does nothing.
                        if (tipBean.getType() == 2 && URLUtil.isNetworkUrl(tipBean.getLink())) {
                            WorkTypeFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(tipBean.getLink())));
                        }
                    }
                }
            } else if (v.getId() == R.id.iv_t_close) {
                // Closing the marquee marks every tip it currently shows as closed, not just the
                // visible one. This keeps all of them out of the next showNotices pass.
                List<TipBean> messages = WorkTypeFragment.this.binding.marqueeText.getMessages();
                if (messages != null) {
                    for (TipBean tipBean : messages) {
                        tipBean.setLast_close_time(System.currentTimeMillis());
                        tipBean.saveOrUpdate("item_id=?", String.valueOf(tipBean.getItem_id()));
                    }
                }
                WorkTypeFragment.this.binding.llTip.setVisibility(View.GONE);
            }
        }
    };
    public final MarqueeView.OnItemClickListener<TipBean> onMarqueeItemClickListener = (position, view, bean) -> onTipClick(position, view, bean);
    public final View.OnScrollChangeListener scrollListener = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Fade out the floating notice once the content scrolls past it
            if (scrollY > 600) {
                // Alpha goes from 255 down to 0 as the scroll moves past 600. For example, scrollY
                // 700 gives 855 - 700 = 155, and at 855 or beyond Math.max clamps it to 0. The
                // cover also stops taking clicks while it is faded.
                WorkTypeFragment.this.binding.ivNoticeClose.setImageAlpha(Math.max(855 - scrollY, 0));
                WorkTypeFragment.this.binding.ivNoticeCover.setImageAlpha(Math.max(855 - scrollY, 0));
                WorkTypeFragment.this.binding.ivNoticeCover.setClickable(false);
            } else {
                // At 600 or less, full opacity and clickability come back, which undoes the faded
                // state when the user scrolls back up.
                WorkTypeFragment.this.binding.ivNoticeClose.setImageAlpha(255);
                WorkTypeFragment.this.binding.ivNoticeCover.setImageAlpha(255);
                WorkTypeFragment.this.binding.ivNoticeCover.setClickable(true);
            }
        }
    };
    /**
     * These listener fields are created once per fragment and attached in bindListeners. They
     * forward to the private handlers below.
     */
    public final BaseQuickAdapter.OnItemClickListener<WorkInfo> workItemClickListener = (adapter, view, position) -> onWorkItemClick(adapter, view, position);
    public final OnItemClickListener bannerClickListener = position -> onBannerClick(position);
    public final OnRefreshListener refreshListener = refreshLayout -> onRefresh(refreshLayout);
    /**
     * Pages are requested while the reported total is larger than what has been loaded. For
     * example, with totalCount 12: at page 2, 12 > 10, so page 3 is fetched; at page 3, 12 > 15 is
     * false, so no more data is shown.
     */
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (WorkTypeFragment.this.totalCount > WorkTypeFragment.this.page * 5) {
                WorkTypeFragment.this.page++;
                WorkTypeFragment.this.loadWorks();
            } else
                WorkTypeFragment.this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };
    /**
     * Gives the ConvenientBanner one BannerViewHolder per page, using the com_layout_banner layout
     * as the item type.
     */
    public final ViewHolderFactory bannerHolderCreator = new ViewHolderFactory() {
        @Override
        public BindingViewHolder createViewHolder(View view) {
            return new BannerViewHolder(view, WorkTypeFragment.this.requireContext());
        }

        @Override
        public int getItemType() {
            return R.layout.com_layout_banner;
        }
    };
    public final BaseQuickAdapter.OnItemClickListener<MenuInfo> menuItemClickListener = (adapter, view, position) -> onMenuClick(adapter, view, position);

    public static WorkTypeFragment newInstance() {
        return new WorkTypeFragment();
    }

    /**
     * Linear scan that returns the index of the first work with this id, or -1 when the id is -1,
     * the adapter does not exist yet, or no item matches. Every event handler below treats -1 as
     * "not on this page".
     */
    public final int findWorkPosition(int workId) {
        WorkAdapter workAdapter;
        if (workId == -1 || (workAdapter = this.workAdapter) == null || workAdapter.getItems().isEmpty()) {
            return -1;
        }
        List<WorkInfo> works = this.workAdapter.getItems();
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i).getWork_id() == workId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Applies a profile change to every row whose uid equals the event's summary, because one user
     * can author several listed works.
     */
    public final void updateUserInfo(InfoBean event) {
        WorkAdapter workAdapter = this.workAdapter;
        if (workAdapter == null || workAdapter.getItemCount() == 0 || event == null) {
            return;
        }
        List<WorkInfo> works = this.workAdapter.getItems();
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i).getUid().equals(event.getSummary())) {
                Bundle bundle = new Bundle();
                // Only non-empty fields are copied and put into the payload, so an event that
                // carries just one of them leaves the other as it was.
                if (!TextUtils.isEmpty(event.getPoet())) {
                    works.get(i).setUserNickName(event.getPoet());
                    bundle.putString("userNickName", event.getPoet());
                }
                if (!TextUtils.isEmpty(event.getCategory())) {
                    works.get(i).setUserAvatar(event.getCategory());
                    bundle.putString("userAvatar", event.getCategory());
                }
                // The Bundle goes to RecyclerView as a change payload. The adapter can then
                // receive only the changed keys instead of doing a full rebind.
                this.workAdapter.notifyItemChanged(i, bundle);
            }
        }
    }

    /**
     * Splits the stored tips into marquee tips (kind 0) and a single cover tip (any other kind).
     * When several cover tips pass the filters, the last one in the list wins.
     */
    private void showNotices(List<TipBean> list) {
        List marqueeTips = new ArrayList();
        TipBean coverTip = null;
        for (TipBean tip : list) {
            // Skip tips limited to older app versions and tips closed earlier today (within 6 hours)
            if (tip.getMax_version() == 0 || tip.getMax_version() <= tip.getMin_version() || tip.getMax_version() > DeviceUtils.getAppVersionCode(requireContext())) {
                // A tip is kept if it was never closed, if 21,600,000 ms (six hours) have passed
                // since it was closed, or if DateUtils2.isSameDay is false for that close time.
                // Meeting any one of these is enough.
                if (tip.getLast_close_time() == 0 || System.currentTimeMillis() - tip.getLast_close_time() > 21600000 || !DateUtils2.isSameDay(tip.getLast_close_time())) {
                    if (tip.getKind() == 0) {
                        marqueeTips.add(tip);
                    } else {
                        coverTip = tip;
                    }
                }
            }
        }
        // Empty results hide each area again, so a reload after tips were closed or expired also
        // clears what an earlier pass showed.
        if (!marqueeTips.isEmpty()) {
            this.binding.llTip.setVisibility(View.VISIBLE);
            this.binding.marqueeText.startWithList(marqueeTips);
        } else {
            this.binding.llTip.setVisibility(View.GONE);
        }
        if (coverTip != null) {
            this.binding.ivNoticeClose.setVisibility(View.VISIBLE);
            this.binding.ivNoticeCover.setVisibility(View.VISIBLE);
            this.binding.ivNoticeCover.setObject(coverTip);
            // The TipBean is stored on the view before the image loads, because the click listener
            // reads it back to decide where the cover leads.
            Glide.with(requireContext()).load(StringUtils.toFullUrl(coverTip.getCover())).placeholder(R.drawable.default_picture).into(this.binding.ivNoticeCover);
        } else {
            this.binding.ivNoticeClose.setVisibility(View.GONE);
            this.binding.ivNoticeCover.setVisibility(View.GONE);
        }
    }

    /**
     * Banners are fetched again only if the last attempt failed. Works always restart from page 1,
     * so the list is replaced rather than appended.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (!this.bannerLoaded) {
            loadBanners();
        }
        this.page = 1;
        loadWorks();
    }

    /**
     * Tips with no link are not clickable. Tips marked as needing login send a logged-out user to
     * login instead of the target. Only types 0 and 1 lead anywhere from the marquee.
     */
    private void onTipClick(int position, TextView textView, TipBean tipBean) {
        if (TextUtils.isEmpty(tipBean.getLink())) {
            return;
        }
        if (tipBean.isNeedLogin() && !isLoggedIn()) {
            goLogin();
        } else {
            if (tipBean.getType() == 0) {
                ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("webContent", tipBean.getLink()).navigation();
                return;
            }
            if (tipBean.getType() == 1) {
                ARouter.getInstance().build(tipBean.getLink()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            }
        }
    }

    /**
     * Static because it only needs the adapter item. It opens the work detail for the tapped
     * work's id, and a null item does nothing.
     */
    public static void onWorkItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkInfo item = (WorkInfo)adapter.getItem(position);
        if (item == null) {
            return;
        }
        ARouter.getInstance().build("/core/WorkDetailActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("id", item.getWork_id()).navigation();
    }

    /**
     * The size check ignores positions the list no longer has, for example if a reload has not yet
     * refilled bannerList. Each banner type picks its target, and most pass linkId as the id.
     */
    private void onBannerClick(int position) {
        if (this.bannerList.size() > position) {
            BannerInfo.DataDTO dataDTO = this.bannerList.get(position);
            if (dataDTO.getType() == 0) {
                if (TextUtils.isEmpty(this.bannerList.get(position).getContent())) {
                    return;
                }
                ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("webContent", this.bannerList.get(position).getContent()).navigation();
                return;
            }
            if (dataDTO.getType() == 1) {
                ARouter.getInstance().build("/book/DetailActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("id", this.bannerList.get(position).getLinkId()).navigation();
                return;
            }
            if (dataDTO.getType() == 2) {
                ARouter.getInstance().build("/core/WorkDetailActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("id", this.bannerList.get(position).getLinkId()).navigation();
                return;
            }
            if (dataDTO.getType() == 3) {
                ARouter.getInstance().build("/core/TopicPoemActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("id", this.bannerList.get(position).getLinkId()).navigation();
                return;
            }
            if (dataDTO.getType() == 4) {
                // Type 4 expands the link with StringUtils.toFullUrl and forwards the banner's
                // share and system-browser flags to the web page.
                ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withBoolean("canShare", dataDTO.isCanShare()).withBoolean("openSysBrowser", dataDTO.isOpenSysBrowser()).withString("webContent", StringUtils.toFullUrl(this.bannerList.get(position).getLink())).navigation();
                return;
            }
            if (dataDTO.getType() == 5) {
                ARouter.getInstance().build("/book/EnumActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("resultFrom", 0).withInt("themeId", this.bannerList.get(position).getLinkId()).withString("themeName", this.bannerList.get(position).getLinkKey()).navigation();
                return;
            }
            // Type 6 goes to the system only for network URLs. Otherwise the click is ignored.
            if (dataDTO.getType() == 6) {
                if (URLUtil.isNetworkUrl(this.bannerList.get(position).getLink())) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.bannerList.get(position).getLink())));
                    return;
                }
                return;
            } else if (dataDTO.getType() == 7) {
                ARouter.getInstance().build("/book/CoupletsListActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withInt("id", this.bannerList.get(position).getLinkId()).withString("name", this.bannerList.get(position).getLinkKey()).navigation();
                return;
            } else {
                // Every remaining type other than 10 is ignored, as is type 10 with an empty link.
                // Type 10 uses the link itself as an ARouter path.
                if (dataDTO.getType() != 10 || TextUtils.isEmpty(this.bannerList.get(position).getLink())) {
                    return;
                }
                ARouter.getInstance().build(this.bannerList.get(position).getLink()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                return;
            }
        }
    }

    /**
     * Maps each menu code from initMenus to a route. Codes cp, dl, cts and ybcx need a login
     * first. No branch matches "more", so that entry does nothing here.
     */
    private void onMenuClick(BaseQuickAdapter adapter, View view, int position) {
        MenuInfo item = (MenuInfo)adapter.getItem(position);
        if (item == null) {
            return;
        }
        String code = item.getCode();
        if (Objects.equals(code, "mzxs")) {
            ARouter.getInstance().build("/study/BookListActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            return;
        }
        if (Objects.equals(code, "jdld")) {
            ARouter.getInstance().build("/study/ListenKindActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            return;
        }
        if (Objects.equals(code, "ht")) {
            ARouter.getInstance().build("/core/TopicListActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            return;
        }
        if (Objects.equals(code, "cp")) {
            if (!isLoggedIn()) {
                goLogin();
                return;
            } else {
                ARouter.getInstance().build("/book/CiPaiListActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                return;
            }
        }
        if (Objects.equals(code, "dl")) {
            if (!isLoggedIn()) {
                goLogin();
                return;
            } else {
                ARouter.getInstance().build("/book/CoupletsKindActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                return;
            }
        }
        if (Objects.equals(code, "cts")) {
            if (!isLoggedIn()) {
                goLogin();
                return;
            } else {
                ARouter.getInstance().build("/find/SplicingPoemActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                return;
            }
        }
        if (Objects.equals(code, "gljc")) {
            ARouter.getInstance().build("/find/CheckPoetryActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        } else if (Objects.equals(code, "ybcx")) {
            if (!isLoggedIn()) {
                goLogin();
            } else {
                ARouter.getInstance().build("/find/YunWordActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            }
        }
    }

    /**
     * Builds the fixed list of eight menu entries and submits it to menuAdapter. It runs from
     * initViews and again from onFirstVisible, and each call submits a fresh list.
     */
    public final void initMenus() {
        ArrayList arrayList = new ArrayList();
        MenuInfo menuInfo = new MenuInfo();
        menuInfo.setCode("mzxs");
        menuInfo.setName("名著欣赏");
        menuInfo.setIcon(R.drawable.ic_book);
        arrayList.add(menuInfo);
        MenuInfo menuInfo2 = new MenuInfo();
        menuInfo2.setCode("cp");
        menuInfo2.setName("词牌");
        menuInfo2.setIcon(R.drawable.ic_sticky_note);
        arrayList.add(menuInfo2);
        MenuInfo menuInfo3 = new MenuInfo();
        menuInfo3.setCode("dl");
        menuInfo3.setName("对联");
        menuInfo3.setIcon(R.drawable.ic_couplets);
        arrayList.add(menuInfo3);
        MenuInfo menuInfo4 = new MenuInfo();
        menuInfo4.setCode("cts");
        menuInfo4.setName("藏头诗");
        menuInfo4.setIcon(R.drawable.ic_print);
        arrayList.add(menuInfo4);
        MenuInfo menuInfo5 = new MenuInfo();
        menuInfo5.setCode("ht");
        menuInfo5.setName("话题");
        menuInfo5.setIcon(R.drawable.ic_topic);
        arrayList.add(menuInfo5);
        MenuInfo menuInfo6 = new MenuInfo();
        menuInfo6.setCode("gljc");
        menuInfo6.setName("格律检测");
        menuInfo6.setIcon(R.drawable.ic_design_services);
        arrayList.add(menuInfo6);
        MenuInfo menuInfo7 = new MenuInfo();
        menuInfo7.setCode("ybcx");
        menuInfo7.setName("韵部查询");
        menuInfo7.setIcon(R.drawable.ic_code);
        arrayList.add(menuInfo7);
        MenuInfo menuInfo8 = new MenuInfo();
        menuInfo8.setCode("more");
        menuInfo8.setName("更多");
        menuInfo8.setIcon(R.drawable.ic_apps);
        arrayList.add(menuInfo8);
        this.menuAdapter.submitList(arrayList);
    }

    public final void initViews() {
        this.menuAdapter = new MenuAdapter();
        // Four columns lay the eight menu entries out as two rows.
        this.binding.menuRecyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 4));
        this.binding.menuRecyclerView.setHasFixedSize(true);
        this.binding.menuRecyclerView.addItemDecoration(new SpacingItemDecoration2(8));
        this.binding.menuRecyclerView.setAdapter(this.menuAdapter);
        this.workAdapter = new WorkAdapter(requireContext());
        // The divider color comes from line_color and its inset from the dp_00 dimension,
        // converted through DeviceUtils.dpToPx.
        this.binding.workRecyclerView.addItemDecoration(new ListDividerDecoration(requireContext(), 0, 1, ResourceHelper.getInstance().getColor(R.color.line_color), DeviceUtils.dpToPx(requireContext(), this.getResources().getDimension(R.dimen.dp_00))));
        this.binding.workRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.binding.workRecyclerView.setAdapter(this.workAdapter);
        // Load-more is off here and loadMoreListener is never attached in this class, so only
        // pull-to-refresh reaches the refresh layout.
        this.binding.refreshLayout.setEnableLoadMore(false);
        initMenus();
    }

    /**
     * Must run after initViews, because it attaches listeners to workAdapter and menuAdapter,
     * which initViews creates.
     */
    public final void bindListeners() {
        this.binding.refreshLayout.setOnRefreshListener(this.refreshListener);
        this.workAdapter.setOnItemClickListener(this.workItemClickListener);
        this.binding.ivTClose.setOnClickListener(this.clickListener);
        this.binding.ivNoticeClose.setOnClickListener(this.clickListener);
        this.binding.ivNoticeCover.setOnClickListener(this.clickListener);
        this.binding.marqueeText.setOnItemClickListener(this.onMarqueeItemClickListener);
        this.binding.scrollView.setOnScrollChangeListener(this.scrollListener);
        this.menuAdapter.setOnItemClickListener(this.menuItemClickListener);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment framework expects. The
        // views and adapters must exist before any load or event handler touches binding.
        this.binding = CoreFragmentRecommendBinding.inflate(inflater, container, false);
        initViews();
        bindListeners();
        return this.binding.getRoot();
    }

    /**
     * The first visible pass resubmits the menus and loads the first page of works. page is still
     * 1 at this point unless something has changed it.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initMenus();
        loadWorks();
    }

    /**
     * Starts the banner request and the local tip query. When the banner request finishes,
     * loadWorks runs again from page 1.
     */
    public void onLazyLoad() {
        loadBanners();
        loadNotices();
    }

    public final void loadBanners() {
        // The result comes back on the main thread so the carousel can be updated directly.
        // bindUntilEvent(DESTROY_VIEW) stops delivery once the view is torn down.
        HttpClient.create(PoemService.class).queryBanner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new DefaultObserver<BannerInfo>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Success or failure, the work list is reloaded from page 1 after banners finish,
                // but only once DefaultObserver calls onFinish.
                WorkTypeFragment.this.page = 1;
                WorkTypeFragment.this.loadWorks();
            }

            @Override
            public void onSuccess(BannerInfo bannerInfo) {
                super.onSuccess(bannerInfo);
                List<BannerInfo.DataDTO> validBanners = new ArrayList<>();
                for (BannerInfo.DataDTO dataDTO : bannerInfo.getData()) {
                    // A banner is kept only while DateUtils2 reports its start time as past and
                    // its end time as future.
                    if (DateUtils2.isPast(dataDTO.getStartTime()) && DateUtils2.isFuture(dataDTO.getEndTime())) {
                        validBanners.add(dataDTO);
                    }
                }
                // With no banner in its window, the list and carousel keep their earlier contents,
                // and the load still counts as successful.
                if (validBanners.isEmpty()) {
                    WorkTypeFragment.this.bannerLoaded = true;
                    return;
                }
                WorkTypeFragment.this.bannerList.clear();
                WorkTypeFragment.this.bannerList.addAll(validBanners);
                // setPages receives the same bannerList that onBannerClick reads, so carousel
                // positions match list indices.
                WorkTypeFragment.this.binding.ivBanner.setPages(WorkTypeFragment.this.bannerHolderCreator, WorkTypeFragment.this.bannerList).setOnItemClickListener(WorkTypeFragment.this.bannerClickListener);
                WorkTypeFragment.this.binding.ivBanner.setCanLoop(false);
                // A single banner gets no indicator and does not loop. Two or more get dot
                // indicators, looping, and a page turn every 8000 ms.
                if (WorkTypeFragment.this.bannerList.size() > 1) {
                    WorkTypeFragment.this.binding.ivBanner.setPageIndicator(new int[]{R.drawable.iv_point_indicator, R.drawable.iv_point_indicator_focused});
                    WorkTypeFragment.this.binding.ivBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    WorkTypeFragment.this.binding.ivBanner.setCanLoop(true);
                    WorkTypeFragment.this.binding.ivBanner.startTurning(8000L);
                }
                WorkTypeFragment.this.bannerLoaded = true;
            }

            @Override
            public void onError(int code, String msg) {
                // Only the error path clears the flag. That makes the next onRefresh request
                // banners again.
                WorkTypeFragment.this.bannerLoaded = false;
            }
        });
    }

    public final void loadNotices() {
        // Clears the cover's TipBean before the async query, so taps during the reload do not act
        // on or save a tip that may no longer be shown.
        this.binding.ivNoticeCover.setObject(null);
        // Fetches tips that expire today or later and whose min_version is no greater than the
        // installed version code. The rest of the filtering happens in showNotices.
        LitePal.where("expires >=? and min_version <=?", DateUtils2.getToday(), String.valueOf(DeviceUtils.getAppVersionCode(requireContext()))).findAsync(TipBean.class).listen(list -> showNotices(list));
    }

    public final void loadWorks() {
        // Requests the current page with a page size of 5, passing the fixed first argument 100 as
        // it stands. Like loadBanners, it runs on io, delivers on the main thread and stops at
        // DESTROY_VIEW.
        HttpClient.create(PoemService.class).queryWorkByStyle(100, this.page, 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new DefaultObserver<WorkListBean>() {
            @Override
            public void onSuccess(WorkListBean workListBean) {
                super.onSuccess(workListBean);
                WorkTypeFragment.this.binding.workRecyclerView.setVisibility(View.VISIBLE);
                WorkTypeFragment.this.totalCount = workListBean.getData().getTotal();
                // On a later page, nothing is appended if the adapter already holds totalCount
                // items. For example, with 10 items shown and a total of 10, it reports no more
                // data instead.
                if (WorkTypeFragment.this.page != 1) {
                    if (WorkTypeFragment.this.workAdapter.getItems().size() == WorkTypeFragment.this.totalCount) {
                        WorkTypeFragment.this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        WorkTypeFragment.this.workAdapter.addAll(workListBean.getData().getWorks());
                        WorkTypeFragment.this.binding.refreshLayout.finishLoadMore();
                        return;
                    }
                }
                // Page 1 replaces the whole list with submitList, which is how a refresh drops
                // rows from an earlier load.
                WorkTypeFragment.this.workAdapter.submitList(workListBean.getData().getWorks());
                WorkTypeFragment.this.binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Steps the page back after a failed load-more, so the next attempt asks for the
                // same page again rather than skipping it.
                if (WorkTypeFragment.this.page > 1) {
                    WorkTypeFragment.this.page--;
                }
                if (WorkTypeFragment.this.binding.refreshLayout.isRefreshing())
                    WorkTypeFragment.this.binding.refreshLayout.finishRefresh(false);
                // The list is hidden on any failure. The next successful load makes it visible
                // again.
                WorkTypeFragment.this.binding.workRecyclerView.setVisibility(View.GONE);
                if (WorkTypeFragment.this.binding.refreshLayout.isRefreshing())
                    WorkTypeFragment.this.binding.refreshLayout.finishRefresh(false);
                if (WorkTypeFragment.this.binding.refreshLayout.isLoading()) {
                    WorkTypeFragment.this.binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WorkTypeFragment.this.hideTip();
            }
        });
    }

    /**
     * With state 2 and nothing loaded, a refresh is triggered. Lists that already have items are
     * left alone.
     */
    public final void onEmptyState(int type, int state) {
        if (state == 2 && this.workAdapter.getItems().isEmpty()) {
            this.binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The carousel stops turning when the fragment pauses and starts again in onStart.
        this.binding.ivBanner.stopTurning();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.binding.ivBanner.startTurning();
        // The marquee flips between onStart and onStop, so it does not animate while the fragment
        // is off screen.
        this.binding.marqueeText.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.binding.marqueeText.stopFlipping();
    }

    /**
     * Runs on the main thread through EventBus, so it can touch the adapter and views directly.
     * Each branch handles one event class and returns, and the first matching instanceof wins.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
        // Removes the deleted work if it is on the loaded pages. If that leaves the list empty, a
        // refresh starts to load the next works.
        if (baseEvent instanceof WorkDeletedEvent) {
            int position = findWorkPosition(((WorkDeletedEvent) baseEvent).getValue());
            if (position != -1) {
                this.workAdapter.removeAt(position);
                if (this.workAdapter.getItemCount() == 0) {
                    this.binding.refreshLayout.autoRefresh();
                    return;
                }
                return;
            }
            return;
        }
        if (baseEvent instanceof CommentCountEvent) {
            CommentCountEvent commentNumEvent = (CommentCountEvent) baseEvent;
            int workId = commentNumEvent.getWorkId();
            int commentNum = commentNumEvent.getCount();
            int position = findWorkPosition(workId);
            if (position != -1) {
                // The count is written into the WorkInfo and also sent as a payload. The model
                // stays correct if the row is later rebound in full.
                WorkInfo item = this.workAdapter.getItem(position);
                if (item != null) {
                    item.setCommentNum(commentNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("commentNum", commentNum);
                    this.workAdapter.notifyItemChanged(position, bundle);
                    return;
                }
                return;
            }
            return;
        }
        // For this event, getEnd is used as the work id and getStart as the view count.
        if (baseEvent instanceof ExtentInfo) {
            ExtentInfo lookNumEvent = (ExtentInfo) baseEvent;
            int workId = lookNumEvent.getEnd();
            int lookNum = lookNumEvent.getStart();
            int position = findWorkPosition(workId);
            if (position != -1) {
                WorkInfo item = this.workAdapter.getItem(position);
                if (item != null) {
                    item.setLookNum(lookNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("lookNum", lookNum);
                    this.workAdapter.notifyItemChanged(position, bundle);
                    return;
                }
                return;
            }
            return;
        }
        if (baseEvent instanceof LikeCountEvent) {
            LikeCountEvent likeNumEvent = (LikeCountEvent) baseEvent;
            int workId = likeNumEvent.getWorkId();
            int likeNum = likeNumEvent.getCount();
            int position = findWorkPosition(workId);
            if (position != -1) {
                WorkInfo item = this.workAdapter.getItem(position);
                if (item != null) {
                    item.setLikeNum(likeNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("likeNum", likeNum);
                    this.workAdapter.notifyItemChanged(position, bundle);
                    return;
                }
                return;
            }
            return;
        }
        // A change to the black list reloads the whole feed, because it may add or remove rows
        // anywhere.
        if (baseEvent instanceof BlackListChangeEvent) {
            this.binding.refreshLayout.autoRefresh();
            return;
        }
        if (baseEvent instanceof InfoBean) {
            updateUserInfo((InfoBean) baseEvent);
            return;
        }
        // Only state 2 is forwarded. onEmptyState checks it again and refreshes only when the list
        // is empty.
        if (baseEvent instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) baseEvent;
            if (stateEvent.getState() == 2) {
                onEmptyState(stateEvent.getType(), stateEvent.getState());
                return;
            }
            return;
        }
        // A login-state value of 0 reloads banners. A tip update reloads tips from the local
        // database.
        if (baseEvent instanceof LoginStateEvent) {
            if (((LoginStateEvent) baseEvent).getValue() == 0) {
                loadBanners();
            }
        } else if (baseEvent instanceof TipsUpdatedEvent) {
            loadNotices();
        }
    }
}
