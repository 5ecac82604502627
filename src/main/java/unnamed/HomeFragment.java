/*
 * Builds the home screen: a banner carousel, a grid of feature menu entries, a short list of
 * recommended works, a horizontal row of recommended authors, a tip marquee and popup cover read
 * from the local LitePal store, and a tabbed pager of work kinds. onCreateView inflates the
 * binding, initViews creates the three adapters, and bindListeners wires the handlers and then
 * calls autoRefresh, whose listener resets the page counters and fires the network requests. Every
 * request subscribes on the io scheduler, delivers on the main thread and is bound to the
 * DESTROY_VIEW event. Event-bus messages patch single work or author rows through payload bundles,
 * or start a fresh refresh. The bannerLoaded flag and bannerList are shared by the banner request,
 * the banner click handler and the view lifecycle.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.common.view.tablayout.TabPagerMediator;
import com.galdevex.poem.data.bean.BannerInfo;
import com.galdevex.poem.data.bean.GoodAuthorInfo;
import com.galdevex.poem.data.bean.MenuInfo;
import com.galdevex.poem.data.bean.PoeticKindInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.TipBean;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.bean.WorkListBean;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreFragmentHomeBinding;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Registered with ARouter under this path in group core, so other modules can open it by path
 * instead of by class.
 */
@Route(path = "/core/HomeFragment", group = "core")
public class HomeFragment extends BasePermissionFragment {

    /**
     * Assigned in onCreateView. Every handler and observer below dereferences it, so they can only
     * do their work while a view exists, which is why each request is bound to DESTROY_VIEW.
     */
    public CoreFragmentHomeBinding binding;

    /**
     * Created in initViews. bindListeners and onThemeChanged use it, so initViews must run before
     * either of them.
     */
    public MenuAdapter menuAdapter;

    /**
     * Created in initViews. It holds the first page of works, and the event handlers search it and
     * patch it in place by work id.
     */
    public WorkAdapter workAdapter;

    /**
     * Created in initViews. It holds the recommended authors, and follow or unfollow responses
     * patch its rows by position.
     */
    public AuthorAdapter authorAdapter;

    /**
     * Index of the tab selected after kinds load. Two fixed tabs are inserted ahead of the server
     * kinds, attention at 0 and latest at 1, so the default of 1 opens the latest tab.
     */
    public int currentKindIndex = 1;

    /**
     * The banners that are shown now. onBannerClick reads it by page index, so its order must
     * match the list handed to setPages. It is final and refilled in place because the banner view
     * is given this same instance.
     */
    public final List<BannerInfo.DataDTO> bannerList = new ArrayList<>();


    /**
     * Set true by any successful banner response, including one with no valid banners. It is set
     * false by a failed response and by onDestroyView. onRefreshWork skips the banner request
     * while it is true.
     */
    public boolean bannerLoaded = false;

    /**
     * Set to 1 on every refresh and sent as the page number in requestWorks.
     */
    public int workPage = 1;

    /**
     * At most five works are asked for per request. Load-more is disabled in initViews, so the
     * home list shows only the page that was fetched.
     */
    public final int workPageSize = 5;

    /**
     * Set to 1 on every refresh and sent as the page number in requestRecommendAuthors.
     */
    public int authorPage = 1;

    /**
     * At most six authors are asked for per request.
     */
    public final int authorPageSize = 6;

    /**
     * Parallel to kindIds: the same index describes the same tab. Both are null until the first
     * kinds response, and KindPagerAdapter reads them, so that adapter is only attached after they
     * are filled.
     */
    public String[] kindTitles;

    /**
     * Kind id per tab position. 99 and 100 mark the two fixed tabs, and any other value is a
     * server kind id passed to WorkKindFragment.
     */
    public int[] kindIds;

    /**
     * One handler serves several views and branches on the id of the clicked view. The avatar
     * branch opens the user's own home page when logged in, and otherwise opens the login screen.
     */
    public final DebouncedClickListener viewClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            if (view.getId() == R.id.iv_avatar) {
                if (isLoggedIn()) {
                    // The cached avatar is read from the MMKV store "user_tb" under key
                    // "USER_H_I", with an empty default, and sent along as share_avatar.
                    MMKV mmkv = MMKV.mmkvWithID("user_tb");
                    String userAvatar = mmkv.decodeString("USER_H_I", "");
                    ARouter.getInstance()
                            .build("/mine/HomePageActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("share_avatar", userAvatar)
                            .withString("userId", getUserId())
                            .navigation();
                } else {
                    // The activity is passed to navigation so that the slide-in and slide-out
                    // transition given to withTransition can be applied.
                    ARouter.getInstance()
                            .build("/app/CodeLoginActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withTransition(R.anim.com_slide_in_bottom, R.anim.com_slide_out_bottom)
                            .navigation(requireActivity());

                }
            } else if (view.getId() == R.id.tv_search) {
                ARouter.getInstance()
                        .build("/app/SearchActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            } else if (view.getId() == R.id.bt_sing_in) {
                // When logged out, the sign-in button leads to login and returns early, so the
                // integral screen is opened only for a logged-in user.
                if (!isLoggedIn()) {
                    ARouter.getInstance()
                            .build("/app/CodeLoginActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withTransition(R.anim.com_slide_in_bottom, R.anim.com_slide_out_bottom)
                            .navigation(requireActivity());
                    return;
                }
                ARouter.getInstance().build("/mine/IntegralActivity").navigation();
            } else if (view.getId() == R.id.iv_notice_close) {
                // Both popup views are hidden first. The tip is then stamped with the current
                // close time and saved, so the close-time filter in handleTipList keeps it hidden
                // on the next load. A tip with an empty link is hidden but not stamped, so it can
                // show again when tips next load.
                binding.ivNoticeClose.setVisibility(View.GONE);
                binding.ivNoticeCover.setVisibility(View.GONE);
                Object object = binding.ivNoticeCover.getObject();
                if (object instanceof TipBean) {
                    TipBean tipBean = (TipBean) object;
                    if (TextUtils.isEmpty(tipBean.getLink())) {
                        return;
                    }
                    tipBean.setLast_close_time(System.currentTimeMillis());
                    // LitePal's saveOrUpdate with this condition updates the stored row that has
                    // the same item_id, or inserts the bean if there is no such row.
                    tipBean.saveOrUpdate("item_id=?", String.valueOf(tipBean.getItem_id()));
                }
            } else if (view.getId() == R.id.iv_notice_cover) {
                // Handles a tap on the popup cover by the tip's type. Type 0 opens the web display
                // with the link as content. Type 1 uses the link as an ARouter path. Type 2 hands
                // a network URL to another app with ACTION_VIEW. Any other type does nothing.
                Object object = binding.ivNoticeCover.getObject();
                if (object instanceof TipBean) {
                    TipBean tipBean = (TipBean) object;
                    if (TextUtils.isEmpty(tipBean.getLink())) {
                        return;
                    }
                    if (tipBean.getType() == 0) {
                        ARouter.getInstance()
                                .build("/app/WebDisplayActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withString("webContent", tipBean.getLink())
                                .navigation();
                    } else if (tipBean.getType() == 1) {
                        // For type 1, a link that is a network URL is not used as a route path,
                        // and the tap does nothing.
                        if (URLUtil.isNetworkUrl(tipBean.getLink())) {
                            return;
                        }
                        Postcard postcard = ARouter.getInstance().build(tipBean.getLink());
                        // When extra is not empty, an int is read from it with StringUtils.getInt
                        // under the key "id" and passed as the int extra "id" of the route.
                        if (!StringUtils.isEmpty(tipBean.getExtra())) {
                            int id = StringUtils.getInt(tipBean.getExtra(), "id");
                            postcard.withInt("id", id);
                        }
                        postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation();
                    } else if (tipBean.getType() == 2) {
                        // For type 2, a link that is not a network URL is ignored.
                        if (URLUtil.isNetworkUrl(tipBean.getLink())) {
                            Uri uri = Uri.parse(tipBean.getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                }
            } else if (view.getId() == R.id.iv_t_close) {
                // Closing the marquee bar stamps every message it currently holds with the same
                // close time and saves each one, so handleTipList filters all of them out on the
                // next load.
                List<TipBean> messages = binding.marqueeText.getMessages();
                if (messages != null) {
                    for (TipBean tipBean : messages) {
                        tipBean.setLast_close_time(System.currentTimeMillis());
                        tipBean.saveOrUpdate("item_id=?", String.valueOf(tipBean.getItem_id()));
                    }
                }
                binding.llTip.setVisibility(View.GONE);
            } else if (view.getId() == R.id.tv_more_recommend) {
                ARouter.getInstance().build("/core/RecommendActivity").navigation();
            } else if (view.getId() == R.id.tv_more_recommend_author) {
                ARouter.getInstance().build("/mine/GoodAuthorActivity").navigation();
            }
        }
    };

    /**
     * Every action on an author row needs login. A tap on the avatar or the name opens that
     * author's home page. A tap on the follow button cancels the follow when hasAttention is 1 and
     * adds one for any other value. The row position is passed on so the response can patch that
     * row.
     */
    private void onAuthorItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the login check, and a null item is only tested after it.
        GoodAuthorInfo.DataBean.ListBean listBean = (GoodAuthorInfo.DataBean.ListBean) adapter.getItem(position);
        if (!isLoggedIn()) {
            goLogin();
            return;
        }
        if (listBean != null) {
            if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_name) {
                ARouter.getInstance()
                        .build("/mine/HomePageActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("share_avatar", listBean.getUserAvatar())
                        .withString("userId", listBean.getUid())
                        .navigation(requireContext());
            } else if (view.getId() == R.id.bt_addAttention) {
                if (listBean.getHasAttention() == 1) {
                    cancelAttention(listBean, position);
                } else {
                    addAttention(listBean, position);
                }
            }
        }
    }

    /**
     * Resets both page counters so the requests ask for the first pages again. The four requests
     * are independent, and only the works response ends the refresh animation.
     */
    private void onRefreshWork(RefreshLayout refreshLayout) {
        workPage = 1;
        authorPage = 1;
        // Banners are refetched only until one request for this view has succeeded. Works, authors
        // and kinds are fetched on every refresh.
        if (!bannerLoaded) {
            requestBanners();
        }
        requestWorks();
        requestRecommendAuthors();
        requestPoeticKinds();
    }

    /**
     * Static because it needs only the adapter and a position. The clicked work's work_id is
     * passed as the int extra id to the work detail screen.
     */
    public static void onWorkItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkInfo item = (WorkInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        ARouter.getInstance()
                .build("/core/WorkDetailActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("id", item.getWork_id())
                .navigation();
    }

    /**
     * Forwards marquee taps, which carry the tapped TipBean, to onMarqueeItemClick.
     */
    public final MarqueeView.OnItemClickListener<TipBean> marqueeItemListener = (position, view, item) -> onMarqueeItemClick(position, view, item);

    /**
     * A tip with an empty link is ignored. A tip that needs login goes to login when the user is
     * logged out. Type 0 opens the web display, and type 1 uses the link as a route path without
     * the network-URL check made for the popup cover. Other types do nothing.
     */
    private void onMarqueeItemClick(int position, TextView view, TipBean item) {
        if (TextUtils.isEmpty(item.getLink())) {
            return;
        }
        if (item.isNeedLogin() && !isLoggedIn()) {
            goLogin();
            return;
        }
        if (item.getType() == 0) {
            ARouter.getInstance()
                    .build("/app/WebDisplayActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("webContent", item.getLink())
                    .navigation();
        } else if (item.getType() == 1) {
            ARouter.getInstance()
                    .build(item.getLink())
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        }
    }

    /**
     * Fades the popup once the view scrolls past 600. Alpha is max(855 - scrollY, 0), so scrollY
     * 600 gives 255, 700 gives 155, and 855 or more gives 0. Past 600 the cover also stops taking
     * taps.
     */
    public final View.OnScrollChangeListener scrollChangeListener = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY > 600) {
                binding.ivNoticeClose.setImageAlpha(Math.max(855 - scrollY, 0));
                binding.ivNoticeCover.setImageAlpha(Math.max(855 - scrollY, 0));
                binding.ivNoticeCover.setClickable(false);
            } else {
                // At or below 600 the popup is fully opaque and clickable again, which matches the
                // 255 the formula gives at 600.
                binding.ivNoticeClose.setImageAlpha(255);
                binding.ivNoticeCover.setImageAlpha(255);
                binding.ivNoticeCover.setClickable(true);
            }
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<WorkInfo> workItemClickListener = (adapter, view, position) -> onWorkItemClick(adapter, view, position);

    public final BaseQuickAdapter.OnItemChildClickListener<GoodAuthorInfo.DataBean.ListBean> authorChildClickListener = (adapter, view, position) -> onAuthorItemClick(adapter, view, position);

    public final OnItemClickListener bannerPageListener = (position) -> onBannerClick(position);

    public final OnRefreshListener refreshListener = (refreshLayout) -> onRefreshWork(refreshLayout);

    /**
     * Supplies the banner view with a BannerViewHolder for each page and with the
     * com_layout_banner layout id as the item type.
     */
    public final ViewHolderFactory bannerHolderCreator = new ViewHolderFactory() {
        @Override
        public BindingViewHolder createViewHolder(View itemView) {
            return new BannerViewHolder(itemView, requireContext());
        }

        @Override
        public int getItemType() {
            return R.layout.com_layout_banner;
        }
    };

    public final BaseQuickAdapter.OnItemClickListener<MenuInfo> menuItemClickListener = (adapter, view, position) -> onMenuItemClick(adapter, view, position);


    /**
     * Callback for the LitePal query in loadTips. It splits the surviving tips into the marquee
     * list for kind 0 and a single popup for any other kind. When several non-zero kinds survive,
     * each one overwrites popupBean, so the last one in query order becomes the popup.
     */
    private void handleTipList(List<TipBean> tipBeans) {
        List<TipBean> marqueeList = new ArrayList<>();
        TipBean popupBean = null;
        for (TipBean bean : tipBeans) {
            // skip tips meant only for older versions and tips closed within the last six hours of the same day
            if (bean.getMax_version() != 0) {
                // A tip is skipped when its max_version is set, is above its min_version and is no
                // higher than this app's version code. With min 10 and max 20, app version 20 is
                // skipped and app version 19 is kept.
                if (bean.getMax_version() > bean.getMin_version() && bean.getMax_version() <= DeviceUtils.getAppVersionCode(requireContext())) {
                    continue;
                }
            }
            // A tip is shown if it was never closed, was closed more than 21600000 ms (6 hours)
            // ago, or was closed on another day. A tip closed at 23:00 shows again at 01:00 the
            // next day, although only 2 hours have passed.
            if (bean.getLast_close_time() == 0 || (System.currentTimeMillis() - bean.getLast_close_time() > 21600000L || !DateUtils2.isSameDay(bean.getLast_close_time()))) {
                if (bean.getKind() == 0) {
                    marqueeList.add(bean);
                } else {
                    popupBean = bean;
                }
            }
        }

        // The marquee bar is shown only when at least one kind-0 tip survives the filters.
        if (!marqueeList.isEmpty()) {
            binding.llTip.setVisibility(View.VISIBLE);
            binding.marqueeText.startWithList(marqueeList);
        } else {
            binding.llTip.setVisibility(View.GONE);
        }

        // The bean is stored on the cover view so the close and cover click handlers can read it
        // back with getObject. The cover image URL is encoded before Glide loads it.
        if (popupBean != null) {
            binding.ivNoticeClose.setVisibility(View.VISIBLE);
            binding.ivNoticeCover.setVisibility(View.VISIBLE);
            binding.ivNoticeCover.setObject(popupBean);
            Glide.with(requireContext())
                    .load(StringUtils.encodeUrl(popupBean.getCover()))
                    .placeholder(R.drawable.default_picture)
                    .into(binding.ivNoticeCover);
        } else {
            binding.ivNoticeClose.setVisibility(View.GONE);
            binding.ivNoticeCover.setVisibility(View.GONE);
        }

    }

    /**
     * Dispatches on the code that setupMenu assigns. The cp, dl, cts and ybcx entries need login
     * first, while mzxs, jdld, ht and gljc open directly. An item with any other code does
     * nothing.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuInfo item = (MenuInfo) adapter.getItem(position);
        if (item == null) {
            return;
        }
        String code = item.getCode();
        if (Objects.equals(code, "mzxs")) {
            ARouter.getInstance()
                    .build("/study/BookListActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (Objects.equals(code, "jdld")) {
            ARouter.getInstance()
                    .build("/study/ListenKindActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (Objects.equals(code, "ht")) {
            ARouter.getInstance()
                    .build("/core/TopicListActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (Objects.equals(code, "cp")) {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            ARouter.getInstance()
                    .build("/book/CiPaiListActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (Objects.equals(code, "dl")) {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            ARouter.getInstance()
                    .build("/book/CoupletsKindActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (Objects.equals(code, "cts")) {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            ARouter.getInstance()
                    .build("/find/SplicingPoemActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (Objects.equals(code, "gljc")) {
            ARouter.getInstance()
                    .build("/find/CheckPoetryActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (Objects.equals(code, "ybcx")) {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            ARouter.getInstance()
                    .build("/find/YunWordActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        }
    }

    /**
     * The position is checked against bannerList before use. Each of types 0 to 7 and 10 leads to
     * one destination, and any other type is ignored. Types 1, 2, 3, 5 and 7 pass linkId as an int
     * extra to a detail or list screen.
     */
    private void onBannerClick(int position) {
        if (bannerList.size() > position) {
            BannerInfo.DataDTO dto = bannerList.get(position);
            // Type 0 passes the banner's content, not its link, to the web display, and does so
            // only when that content is not empty.
            if (dto.getType() == 0) {
                if (!TextUtils.isEmpty(bannerList.get(position).getContent())) {
                    ARouter.getInstance()
                            .build("/app/WebDisplayActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("webContent", bannerList.get(position).getContent())
                            .navigation();
                }
            } else if (dto.getType() == 1) {
                ARouter.getInstance()
                        .build("/book/DetailActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withInt("id", bannerList.get(position).getLinkId())
                        .navigation();
            } else if (dto.getType() == 2) {
                ARouter.getInstance()
                        .build("/core/WorkDetailActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withInt("id", bannerList.get(position).getLinkId())
                        .navigation();
            } else if (dto.getType() == 3) {
                ARouter.getInstance()
                        .build("/core/TopicPoemActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withInt("id", bannerList.get(position).getLinkId())
                        .navigation();
            } else if (dto.getType() == 4) {
                // Type 4 encodes the link and passes it to the web display along with the banner's
                // canShare and openSysBrowser flags.
                ARouter.getInstance()
                        .build("/app/WebDisplayActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withBoolean("canShare", dto.isCanShare())
                        .withBoolean("openSysBrowser", dto.isOpenSysBrowser())
                        .withString("webContent", StringUtils.encodeUrl(bannerList.get(position).getLink()))
                        .navigation();
            } else if (dto.getType() == 5) {
                // Type 5 passes linkId as themeId, linkKey as themeName, and a fixed resultFrom of
                // 0.
                ARouter.getInstance()
                        .build("/book/EnumActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withInt("resultFrom", 0)
                        .withInt("themeId", bannerList.get(position).getLinkId())
                        .withString("themeName", bannerList.get(position).getLinkKey())
                        .navigation();
            } else if (dto.getType() == 6) {
                // Type 6 opens only network URLs, handing them to another app with ACTION_VIEW.
                if (URLUtil.isNetworkUrl(bannerList.get(position).getLink())) {
                    Uri uri = Uri.parse(bannerList.get(position).getLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else if (dto.getType() == 7) {
                ARouter.getInstance()
                        .build("/book/CoupletsListActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withInt("id", bannerList.get(position).getLinkId())
                        .withString("name", bannerList.get(position).getLinkKey())
                        .navigation();
            } else if (dto.getType() == 10) {
                // Type 10 uses a non-empty link as an ARouter route path.
                if (!TextUtils.isEmpty(bannerList.get(position).getLink())) {
                    ARouter.getInstance()
                            .build(bannerList.get(position).getLink())
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation();
                }
            }
        }
    }

    /**
     * Reached from the NetworkExceptionEvent branch. It acts only when state is 2 and the work
     * list is empty, and then starts a full refresh.
     */
    public final void onWorkListChanged(int type, int state) {
        if (state == 2 && workAdapter.getItems().isEmpty()) {
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * After a theme change the menu is rebuilt so its entries bind again, the header is redrawn,
     * and all sections are requested again through autoRefresh.
     */
    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        setupMenu();
        refreshUserState();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Creates the adapters and layouts: a four-column menu grid, a vertical work list with a
     * divider in line_color, and a horizontal author row. refreshUserState and setupMenu run last
     * because they need binding and menuAdapter to exist.
     */
    public final void initViews() {
        // Load-more is turned off, so the refresh layout only offers pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false);
        menuAdapter = new MenuAdapter();
        binding.menuRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.menuRecyclerView.setHasFixedSize(true);
        binding.menuRecyclerView.addItemDecoration(new SpacingItemDecoration2(8));
        binding.menuRecyclerView.setAdapter(menuAdapter);
        workAdapter = new WorkAdapter(requireContext());
        int dividerColor = ResourceHelper.getInstance().getColor(R.color.line_color);
        int margin = DeviceUtils.dpToPx(requireContext(), getResources().getDimension(R.dimen.dp_00));
        ListDividerDecoration divider = new ListDividerDecoration(requireContext(), 0, 1, dividerColor, margin);
        binding.workRecyclerView.addItemDecoration(divider);
        binding.workRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.workRecyclerView.setAdapter(workAdapter);
        authorAdapter = new AuthorAdapter();
        binding.authorRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(8));
        binding.authorRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.authorRecyclerView.setAdapter(authorAdapter);
        refreshUserState();
        setupMenu();
    }

    /**
     * Asks for page authorPage of up to six recommended authors. A failure hides the author
     * section. Success shows the section only when total is above 0, but the list is submitted in
     * either case.
     */
    public final void requestRecommendAuthors() {
        HttpClient
                .create(PoemService.class)
                .queryGoodAuthor(authorPage, authorPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<GoodAuthorInfo>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        binding.rlAuthor.setVisibility(View.GONE);
                        Logger.e("HomeFragment", "requestRecommendAuthorList onFailure: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(GoodAuthorInfo info) {
                        super.onSuccess(info);
                        Logger.d("HomeFragment", info.toString());
                        if (info.getData().getTotal() > 0) {
                            binding.rlAuthor.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlAuthor.setVisibility(View.GONE);
                        }
                        authorAdapter.submitList(info.getData().getList());
                    }
                });

    }


    /**
     * The popup bean is cleared first, so the close and cover handlers find no tip until
     * handleTipList stores a new one. The query keeps tips whose expires is not before today and
     * whose min_version is not above the app version code, and the result is handed to
     * handleTipList.
     */
    public final void loadTips() {
        binding.ivNoticeCover.setObject(null);
        LitePal.where("expires >=? and min_version <=?", DateUtils2.getToday(), String.valueOf(DeviceUtils.getAppVersionCode(requireContext())))
                .findAsync(TipBean.class)
                .listen(this::handleTipList);

    }

    /**
     * Tips load when the base class reports the fragment first visible and on TipsUpdatedEvent,
     * and not on pull-to-refresh.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loadTips();
    }


    /**
     * Asks for page workPage of works, five per page, with a first argument of 100. This response
     * is the one that ends the refresh animation: as failed on error, and normally on success.
     */
    public final void requestWorks() {
        HttpClient
                .create(PoemService.class)
                .queryWorkByStyle(100, workPage, workPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<WorkListBean>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        binding.rlWork.setVisibility(View.GONE);
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onSuccess(WorkListBean bean) {
                        super.onSuccess(bean);
                        // The section is shown only when total is above 0, but the list is
                        // submitted either way, so an empty result clears old rows.
                        if (bean.getData().getTotal() > 0) {
                            binding.rlWork.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlWork.setVisibility(View.GONE);
                        }
                        workAdapter.submitList(bean.getData().getWorks());
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * Linear search that returns the index of the first work with this work_id. It returns -1 when
     * there is no adapter, the list is empty, the id is -1, or no row matches, and every caller
     * checks for -1 before using the index.
     */
    public final int findPositionByWorkId(int workId) {
        if (workAdapter == null || workAdapter.getItems().isEmpty() || workId == -1) {
            return -1;
        }
        List<WorkInfo> data = workAdapter.getItems();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getWork_id() == workId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Needs the adapters from initViews. The refresh listener is set before the final autoRefresh
     * call, so that call runs onRefreshWork and loads every section.
     */
    public final void bindListeners() {
        binding.ivAvatar.setOnClickListener(viewClickListener);
        binding.tvSearch.setOnClickListener(viewClickListener);
        binding.btSingIn.setOnClickListener(viewClickListener);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.ivTClose.setOnClickListener(viewClickListener);
        binding.ivNoticeClose.setOnClickListener(viewClickListener);
        binding.ivNoticeCover.setOnClickListener(viewClickListener);
        binding.marqueeText.setOnItemClickListener(marqueeItemListener);
        binding.tvMoreRecommend.setOnClickListener(viewClickListener);
        binding.tvMoreRecommendAuthor.setOnClickListener(viewClickListener);
        menuAdapter.setOnItemClickListener(menuItemClickListener);
        workAdapter.setOnItemClickListener(workItemClickListener);
        // These three child ids are the ones onAuthorItemClick branches on, and all three share a
        // single listener.
        authorAdapter.addOnItemChildClickListener(R.id.iv_avatar, authorChildClickListener);
        authorAdapter.addOnItemChildClickListener(R.id.tv_name, authorChildClickListener);
        authorAdapter.addOnItemChildClickListener(R.id.bt_addAttention, authorChildClickListener);
        binding.refreshLayout.autoRefresh();
    }


    /**
     * Unfollows the author. On success it shows a toast, sets hasAttention to 0 on the item, and
     * notifies the stored position with a payload bundle, so the adapter can rebind only the
     * follow state of that row.
     */
    public final void cancelAttention(GoodAuthorInfo.DataBean.ListBean item, int position) {
        HttpClient
                .create(PoemService.class)
                .cancelAttention(item.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        ToastUtils.show(getString(R.string.com_cancel_attention_success_tip));
                        item.setHasAttention(0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("hasAttention", 0);
                        authorAdapter.notifyItemChanged(position, bundle);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
    }


    /**
     * Fetches the server kinds and builds the tab list. The order ends up as attention (99),
     * latest (100), then the server kinds, because each fixed entry is inserted at index 0 and
     * latest goes in first.
     */
    public final void requestPoeticKinds() {
        HttpClient
                .create(PoemService.class)
                .queryPoetryGenre()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<PoeticKindInfo>() {
                    @Override
                    public void onSuccess(PoeticKindInfo bean) {
                        super.onSuccess(bean);
                        List<PoeticKindInfo.DataBean> list = new ArrayList<>(bean.getData());
                        PoeticKindInfo.DataBean latestBean = new PoeticKindInfo.DataBean();
                        latestBean.setId(100);
                        latestBean.setTitle(getString(R.string.com_latest));
                        list.add(0, latestBean);
                        PoeticKindInfo.DataBean focusedBean = new PoeticKindInfo.DataBean();
                        focusedBean.setId(99);
                        focusedBean.setTitle(getString(R.string.com_attention));
                        list.add(0, focusedBean);
                        // The pager adapter is detached while kindTitles, kindIds and the tabs are
                        // replaced. The new adapter is attached afterwards, so it only ever reads
                        // the filled arrays.
                        binding.viewPager.setAdapter(null);
                        kindTitles = new String[list.size()];
                        kindIds = new int[list.size()];
                        binding.tabLayout.removeAllTabs();
                        for (int i = 0; i < list.size(); i++) {
                            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(list.get(i).getTitle()));
                            kindIds[i] = list.get(i).getId();
                            kindTitles[i] = list.get(i).getTitle();
                        }

                        // A new adapter on every response makes the pager create fresh fragments
                        // for the new kind ids.
                        binding.viewPager.setAdapter(new KindPagerAdapter(getChildFragmentManager(), getLifecycle()));
                        new TabPagerMediator(binding.tabLayout, binding.viewPager, (tab, position) -> configureTab(tab, position))
                                .attach();
                        // The offscreen limit equals the tab count, so every kind page stays alive
                        // once created.
                        binding.viewPager.setOffscreenPageLimit(list.size());
                        // With three server kinds the list holds five entries, so the default
                        // index 1 selects the latest tab.
                        binding.viewPager.setCurrentItem(Math.min(currentKindIndex, kindTitles.length));
                    }

                    // Tab text is taken from kindTitles by position, so it stays in step with the
                    // arrays filled above.
                    private void configureTab(TabLayout.Tab tab, int position) {
                        tab.setText(kindTitles[position]);
                    }

                    // Only logs the failure. The pager and tabs keep whatever they showed before.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Logger.e("HomeFragment", "requestPoeticKind onFailure: " + errorMsg);
                    }
                });
    }

    /**
     * Inner class that reads the enclosing fragment's kindIds and kindTitles. Both arrays must be
     * filled before it is attached, and its item count follows kindTitles.
     */
    public class KindPagerAdapter extends FragmentStateAdapter {


        /**
         * Fragments keyed by page position. obtainFragment looks a position up here before it
         * creates a new fragment.
         */
        public final SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public KindPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * Picks the fragment by the kind id at this position. A cached fragment for the position
         * is reused, and otherwise the attention, latest or kind fragment is created, with the
         * kind id passed only to WorkKindFragment.
         */
        public final Fragment obtainFragment(int position) {
            Fragment fragment;
            // Ids 99 and 100 are reserved for the two fixed tabs. A server kind that used either
            // id would get the fixed tab's fragment instead of a WorkKindFragment.
            if (kindIds[position] == 99) {
                fragment = getCachedFragment(position) == null ? AttentionWorksFragment.newInstance() : getCachedFragment(position);
            } else if (kindIds[position] == 100) {
                fragment = getCachedFragment(position) == null ? LatestWorksFragment.newInstance() : getCachedFragment(position);
            } else {
                fragment = getCachedFragment(position) == null ? WorkKindFragment.newInstance(kindIds[position]) : getCachedFragment(position);
            }
            return fragment;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // ViewPager2's FragmentStateAdapter calls this when a page needs a fragment, and the
            // choice is delegated to obtainFragment.
            return obtainFragment(position);
        }

        @Override
        public int getItemCount() {
            // Throws if kindTitles is still null, which is why the adapter is only attached after
            // the kinds response has filled the array.
            return kindTitles.length;
        }


        /**
         * SparseArray.get returns null when nothing is stored under the position.
         */
        public Fragment getCachedFragment(int position) {
            return fragmentCache.get(position);
        }
    }

    /**
     * Builds seven fixed entries in display order. Their codes are the ones onMenuItemClick
     * dispatches on, and the icons are drawable resource ids. submitList replaces the adapter's
     * whole list, so calling this again does not add duplicates.
     */
    public final void setupMenu() {
        List<MenuInfo> menus = new ArrayList<>();
        MenuInfo menuInfo = new MenuInfo();
        menuInfo.setCode("mzxs");
        menuInfo.setName("名著欣赏");
        menuInfo.setIcon(R.drawable.ic_book);
        menus.add(menuInfo);

        menuInfo = new MenuInfo();
        menuInfo.setCode("cp");
        menuInfo.setName("词牌");
        menuInfo.setIcon(R.drawable.ic_sticky_note);
        menus.add(menuInfo);

        menuInfo = new MenuInfo();
        menuInfo.setCode("dl");
        menuInfo.setName("对联");
        menuInfo.setIcon(R.drawable.ic_couplets);
        menus.add(menuInfo);

        menuInfo = new MenuInfo();
        menuInfo.setCode("cts");
        menuInfo.setName("藏头诗");
        menuInfo.setIcon(R.drawable.ic_print);
        menus.add(menuInfo);

        menuInfo = new MenuInfo();
        menuInfo.setCode("ht");
        menuInfo.setName("话题");
        menuInfo.setIcon(R.drawable.ic_topic);
        menus.add(menuInfo);

        menuInfo = new MenuInfo();
        menuInfo.setCode("gljc");
        menuInfo.setName("格律检测");
        menuInfo.setIcon(R.drawable.ic_design_services);
        menus.add(menuInfo);

        menuInfo = new MenuInfo();
        menuInfo.setCode("ybcx");
        menuInfo.setName("韵部查询");
        menuInfo.setIcon(R.drawable.ic_code);
        menus.add(menuInfo);

        menuAdapter.submitList(menus);
    }


    /**
     * Applies a user info event to the works written by that user. Every work whose uid equals the
     * event's summary is updated: poet sets the nickname and category sets the avatar, each only
     * when not empty. Each matching row is notified with a payload bundle holding just the changed
     * fields.
     */
    public final void updateWorkUser(InfoBean event) {
        if (workAdapter == null || workAdapter.getItemCount() == 0 || event == null) {
            return;
        }
        List<WorkInfo> wrap = workAdapter.getItems();
        for (int i = 0; i < wrap.size(); i++) {
            if (wrap.get(i).getUid().equals(event.getSummary())) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(event.getPoet())) {
                    wrap.get(i).setUserNickName(event.getPoet());
                    bundle.putString("userNickName", event.getPoet());
                }
                if (!TextUtils.isEmpty(event.getCategory())) {
                    wrap.get(i).setUserAvatar(event.getCategory());
                    bundle.putString("userAvatar", event.getCategory());
                }
                workAdapter.notifyItemChanged(i, bundle);
            }
        }
    }


    /**
     * Follows the author. On success it shows a toast, sets hasAttention to 1, and notifies the
     * stored position with a payload bundle, mirroring cancelAttention.
     */
    public final void addAttention(GoodAuthorInfo.DataBean.ListBean item, int position) {
        HttpClient
                .create(PoemService.class)
                .addAttention(item.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        ToastUtils.show(getString(R.string.com_attention_success_tip));
                        item.setHasAttention(1);
                        Bundle bundle = new Bundle();
                        bundle.putInt("hasAttention", 1);
                        authorAdapter.notifyItemChanged(position, bundle);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: the binding must exist before initViews builds the adapters on it,
        // and bindListeners needs those adapters before its autoRefresh loads data.
        binding = CoreFragmentHomeBinding.inflate(inflater, container, false);
        initViews();
        bindListeners();
        return binding.getRoot();
    }

    /**
     * Runs on the main thread, so the adapter and view changes below happen on the UI thread. Each
     * branch handles one event class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // A user info event redraws the header and then updates the work rows of the matching
        // user.
        if (event instanceof InfoBean) {
            refreshUserState();
            updateWorkUser((InfoBean) event);
        } else if (event instanceof WorkDeletedEvent) {
            int position = findPositionByWorkId(((WorkDeletedEvent) event).getValue());
            if (position != -1) {
                workAdapter.removeAt(position);
                if (workAdapter.getItemCount() == 0) {
                    binding.refreshLayout.autoRefresh();
                }
            }
        } else if (event instanceof CommentCountEvent) {
            // Sets the comment count on the matching work and sends only that number as the
            // payload.
            CommentCountEvent commentNumEvent = (CommentCountEvent) event;
            int workId = commentNumEvent.getWorkId();
            int commentNum = commentNumEvent.getCount();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                WorkInfo item = workAdapter.getItem(position);
                if (item != null) {
                    item.setCommentNum(commentNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("commentNum", commentNum);
                    workAdapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof ExtentInfo) {
            // For this event getEnd is used as the work id and getStart as the look count.
            ExtentInfo lookNumEvent = (ExtentInfo) event;
            int workId = lookNumEvent.getEnd();
            int lookNum = lookNumEvent.getStart();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                WorkInfo item = workAdapter.getItem(position);
                if (item != null) {
                    item.setLookNum(lookNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("lookNum", lookNum);
                    workAdapter.notifyItemChanged(position, bundle);
                }
            }

        } else if (event instanceof LikeCountEvent) {
            // Sets the like count on the matching work and sends only that number as the payload.
            LikeCountEvent likeNumEvent = (LikeCountEvent) event;
            int workId = likeNumEvent.getWorkId();
            int likeNum = likeNumEvent.getCount();
            int position = findPositionByWorkId(workId);
            if (position != -1) {
                WorkInfo item = workAdapter.getItem(position);
                if (item != null) {
                    item.setLikeNum(likeNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("likeNum", likeNum);
                    workAdapter.notifyItemChanged(position, bundle);
                }
            }
        } else if (event instanceof BlackListChangeEvent) {
            // Any blacklist change reloads every section through a refresh.
            binding.refreshLayout.autoRefresh();
        } else if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            // Only state 2 is forwarded, and onWorkListChanged also checks that the work list is
            // empty before it refreshes.
            if (stateEvent.getState() == 2) {
                onWorkListChanged(stateEvent.getType(), stateEvent.getState());
            }
        } else if (event instanceof LoginStateEvent) {
            // A login state value of 0 requests banners directly, without the bannerLoaded check
            // made by pull-to-refresh.
            if (((LoginStateEvent) event).getValue() == 0) {
                requestBanners();
            }
        } else if (event instanceof TipsUpdatedEvent) {
            loadTips();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Automatic page turning of the banner stops while the fragment is paused.
        binding.ivBanner.stopTurning();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts banner page turning and marquee flipping each time the fragment becomes started.
        binding.ivBanner.startTurning();
        binding.marqueeText.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marquee flipping stops when the fragment is stopped.
        binding.marqueeText.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view starts without banners, so its first refresh asks for them again.
        bannerLoaded = false;
    }

    /**
     * The sign-in button reads login when the user is logged out. When logged in, it shows the
     * signed-in or sign-in text according to user_sign_in_flag from the "user_tb" store. The VIP
     * badge follows isVip(), and the cached avatar loads with the default avatar as placeholder
     * and on error.
     */
    public final void refreshUserState() {
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        String avatar = mmkv.decodeString("USER_H_I", "");
        boolean hasSignIn = mmkv.decodeBool("user_sign_in_flag", false);
        if (isLoggedIn()) {
            if (hasSignIn) {
                binding.btSingIn.setText(getString(R.string.com_has_sign_in));
            } else {
                binding.btSingIn.setText(getString(R.string.com_sign_in));
            }
        } else {
            binding.btSingIn.setText(getString(R.string.login));
        }
        binding.ivVipVerify.setVisibility(isVip() ? View.VISIBLE : View.GONE);
        Glide.with(requireContext())
                .load(StringUtils.encodeUrl(avatar))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .into(binding.ivAvatar);
    }


    /**
     * Asks for the banner list and keeps only banners whose start time has passed and whose end
     * time has not yet come.
     */
    public final void requestBanners() {
        HttpClient
                .create(PoemService.class)
                .queryBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<BannerInfo>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // A failed request clears the flag, so the next pull-to-refresh asks for
                    // banners again.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        bannerLoaded = false;
                    }

                    @Override
                    public void onSuccess(BannerInfo bean) {
                        super.onSuccess(bean);
                        List<BannerInfo.DataDTO> validBanners = new ArrayList<>();
                        for (BannerInfo.DataDTO banner : bean.getData()) {
                            // A banner that starts yesterday and ends tomorrow is kept. One whose
                            // end time has already passed, or whose start time is still ahead, is
                            // dropped.
                            if (DateUtils2.isPast(banner.getStartTime()) && DateUtils2.isFuture(banner.getEndTime())) {
                                validBanners.add(banner);
                            }
                        }

                        if (validBanners.isEmpty()) {
                            // An empty result still counts as loaded, so pull-to-refresh does not
                            // ask again. Only an LoginStateEvent event with value 0 or a new view
                            // requests banners after this.
                            bannerLoaded = true;
                            return;
                        }
                        // The list is refilled in place, so onBannerClick and the banner view both
                        // see the new contents through the same instance.
                        bannerList.clear();
                        bannerList.addAll(validBanners);
                        binding.ivBanner.setPages(bannerHolderCreator, bannerList).setOnItemClickListener(bannerPageListener);
                        // Looping is off by default, so a single banner neither loops nor turns
                        // and shows no indicator.
                        binding.ivBanner.setCanLoop(false);

                        // With two or more banners, a centered dot indicator is added, looping is
                        // turned on, and pages turn every 8000 ms.
                        if (bannerList.size() > 1) {
                            binding.ivBanner.setPageIndicator(new int[]{R.drawable.iv_point_indicator, R.drawable.iv_point_indicator_focused});
                            binding.ivBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            binding.ivBanner.setCanLoop(true);
                            binding.ivBanner.startTurning(8000L);
                        }
                        bannerLoaded = true;
                    }
                });
    }
}
