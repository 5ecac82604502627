/*
 * Shows one submitted work that is still awaiting review, loaded by the workId taken from the
 * route extra. onCreate inflates the binding and sets up the header, image viewer and popup menu,
 * then shows a loading overlay and queries the work through PoemService on the io scheduler, with
 * results delivered on the main thread until DESTROY. A successful load fills the header, author,
 * dates, a genre-specific body view inflated from a ViewStub, note, location and topic, and labels
 * the work as checking. A state 2 NetworkExceptionEvent reloads only while no work has been bound
 * yet. The menu's delete item asks for confirmation, then deletes the work, broadcasts a BusEvent,
 * shows the no-data view and closes the screen 300 ms later.
 */
package com.galdevex.poem.work.ui.state;

import unnamed.MenuPopup;
import unnamed.DebouncedClickListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.StateWorkInfo;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityCheckWorkDetailBinding;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialog2;
import unnamed.BaseEvent;
import unnamed.BusEvent;
import unnamed.DateUtils2;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.NetworkExceptionEvent;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 作品详情页面
 */

@Route(path = "/core/CheckingWorkDetailActivity", group = "core")
public class CheckingWorkDetailActivity extends BaseActivity {

    /**
     * Expected to be filled from the "id" intent extra; it is the key for both queryWorkInfo and
     * deleteWork.
     */
    @Autowired(name = "id")
    public int workId;
    public CoreActivityCheckWorkDetailBinding binding;
    public ImageWatcherHelper imageWatcher;
    /**
     * Null until bindWorkInfo receives non-null data; onRefreshEvent treats null as "not loaded
     * yet".
     */
    public WorkInfo workInfo;
    /**
     * The four body views start null and are inflated from their ViewStubs on first use; keeping
     * the result lets a second bind reuse the view, because a ViewStub can be inflated only once.
     */
    public View poemView;
    public View coupletsView; //对联
    public View calligraphyView;
    public View essayView; //文章
    public MenuPopup menuWindow;
    /**
     * userId and genreId are cached from the bound work in bindWorkInfo.
     */
    public String userId;
    public int genreId;
    /**
     * Shared by the back button, the menu icon, the location row and the avatar; ids other than
     * the three checked below are ignored.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_page_menu) {
                showMoreMenu();
            } else if (id == R.id.tv_location) {
                // The content description holds the "lon,lat" string that bindWorkInfo set from
                // getLonLat. For example, "116.4,39.9" gives lon 116.4 and lat 39.9.
                String location = (String) v.getContentDescription();
                if (TextUtils.isEmpty(location)) {
                    return;
                }
                String[] split = location.split(",");
                // Anything but exactly two parts is ignored. "116.4," splits to one part because
                // trailing empty strings are dropped. Non-numeric parts make parseDouble throw
                // NumberFormatException.
                if (split.length != 2) {
                    return;
                }
                // The first part is passed as lon and the second as lat.
                ARouter.getInstance().build("/core/LocationDetailActivity")
                        .withDouble("lon", Double.parseDouble(split[0]))
                        .withDouble("lat", Double.parseDouble(split[1]))
                        .navigation();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // binding must be assigned before init and bindListeners, which both read its views. init
        // must run first because bindListeners starts the request whose results use imageWatcher.
        super.onCreate(savedInstanceState);
        binding = CoreActivityCheckWorkDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        bindListeners();
    }

    /**
     * Sets the header title and more icon, builds the image viewer offset by the status bar height
     * with an error placeholder, and anchors the popup menu to the menu icon.
     */
    public final void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_detail));
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable moreIcon = ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
        binding.layoutHead.ivPageMenu.setImageDrawable(moreIcon);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherConfig())
                .setTranslucentStatus(DeviceUtils.getStatusBarHeight(appContext))
                .setErrorImageRes(R.drawable.ic_picture_error);
        menuWindow = new MenuPopup(appContext, binding.layoutHead.ivPageMenu);
    }


    @Override
    public void onBackPressed() {
        //imageWatcher没有处理返回键时才执行默认的返回
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Also shows the loading overlay in the stub's loadingView and starts the first load;
     * loadWorkDetail's onFinish hides the overlay again.
     */
    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvLocation.setOnClickListener(clickListener);
        showLoading(binding.layoutViewStub.loadingView);
        loadWorkDetail();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // The base class handles the event first, then the network-state check below runs.
        super.onMessageEvent(event);
        // Only NetworkExceptionEvents whose state is 2 trigger a reload.
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent networkEvent = (NetworkExceptionEvent) event;
            if (networkEvent.getState() == 2) {
                onRefreshEvent(networkEvent.getType(), networkEvent.getState());
            }
        }
    }

    /**
     * type is not consulted. After a failed load, a state 2 event finds workInfo null and loads
     * again. Once a work is bound, later events do nothing.
     */
    public final void onRefreshEvent(int type, int state) {
        if (state == 2 && workInfo == null) {
            loadWorkDetail();
        }
    }


    /**
     * Sends the delete request for workId on io and handles the result on the main thread. It is
     * wrapped in DialogHelper.attachDialog and bound to DESTROY, so no callback runs after the
     * activity is destroyed.
     */
    public final void deleteWork() {
        HttpClient.create(PoemService.class)
                .deleteWork(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        // Other subscribers learn that the work with this id was removed.
                        EventBus.getDefault().post(new BusEvent(0, 1, workId));
                        ToastUtils.show(getString(R.string.com_delete_success));
                        // The no-data view replaces the content so the deleted work is no longer
                        // shown during the short wait before closing.
                        CheckingWorkDetailActivity.showNoDataAfterDeleteHelper(CheckingWorkDetailActivity.this, binding.layoutViewStub.noDataView, getString(R.string.work_note_exist));
                        // The delay gives the toast and no-data view time to appear before
                        // finishAfterTransition. The no-argument Handler uses the current looper,
                        // which is the main thread here because of observeOn.
                        new Handler().postDelayed(this::finishActivity, 300L);
                    }

                    private void finishActivity() {
                        finishAfterTransition();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                });
    }

    /**
     * The menu is rebuilt on every open; clearItems keeps repeated opens from stacking duplicate
     * delete entries. Item id 1 is the value matched in showMoreMenuAction.
     */
    public final void showMoreMenu() {
        menuWindow.clearItems();
        MenuItem menuItem = new MenuItem();
        menuItem.setId(1);
        menuItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_history_delete));
        menuItem.setTitle(getString(R.string.com_delete));
        menuWindow.addItem(menuItem);
        menuWindow.setListener((holder, clickedItem) -> showMoreMenuAction(holder, clickedItem));
        menuWindow.show();
    }

    /**
     * Only id 1 (delete) is handled. Deletion starts only from the dialog's sure button;
     * cancelling does nothing here.
     */
    private void showMoreMenuAction(MenuItemClickHolder holder, MenuItem menuItem) {
        if (menuItem.getId() == 1) {
            AlertDialog2.newInstance()
                    .setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.com_delete_work_tip))
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            deleteWork();
                        }
                    }).show(getSupportFragmentManager(), "VerifyWDActivity");
        }
    }

    /**
     * Called from bindListeners and from onRefreshEvent. Unlike deleteWork it attaches no dialog
     * and relies on the loading overlay instead. It is bound to DESTROY as well.
     */
    public final void loadWorkDetail() {
        HttpClient.create(PoemService.class)
                .queryWorkInfo(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<StateWorkInfo>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loading overlay through dismissProgressHelper.
                        CheckingWorkDetailActivity.dismissProgressHelper(CheckingWorkDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(StateWorkInfo data) {
                        super.onSuccess(data);
                        Logger.d("VerifyWDActivity", data.toString());
                        hideLoading();
                        // Clears any load-error view left by an earlier failed attempt before the
                        // data is bound.
                        showLoadedHelper(CheckingWorkDetailActivity.this);
                        // getData may be null; bindWorkInfo logs it and returns without binding.
                        bindWorkInfo(data.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.e("VerifyWDActivity", " onFailure: " + msg);
                        // Code 204 means the work is absent: the no-data stub shows the
                        // work_note_exist hint instead of DefaultObserver's default failure
                        // handling.
                        if (code == 204) {
                            CheckingWorkDetailActivity.showNoDataHelper(CheckingWorkDetailActivity.this, binding.layoutViewStub.noDataView, getString(R.string.work_note_exist));
                        } else {
                            super.onFailure(code, msg);
                        }
                    }
                });
    }

    public final void bindWorkInfo(WorkInfo info) {
        // On null, workInfo stays null, so a later state 2 NetworkExceptionEvent triggers another load.
        if (info == null) {
            Logger.w("VerifyWDActivity", "workInfo == null");
            return;
        }
        // Binds in a fixed order: title by genre, badges, genre label, author, relative date,
        // genre body, note, publish date, location, topic, then the checking state.
        this.workInfo = info;
        userId = workInfo.getUid();
        genreId = this.workInfo.getGenre_id();
        // Title rules by genre id: 3 and 4 show fixed labels, 5 shows the title, 2 wraps the title
        // with the poetic style when one exists, and every other id, including 1, takes the last
        // branch with rhyme and ci pai handling.
        if (workInfo.getGenre_id() == 3) {
            binding.tvTitle.setText(getString(R.string.com_couplets));
        } else if (workInfo.getGenre_id() == 4) {
            binding.tvTitle.setText(getString(R.string.com_calligraphy));
        } else if (workInfo.getGenre_id() == 5) {
            binding.tvTitle.setText(workInfo.getTitle());
        } else if (workInfo.getGenre_id() == 2) {
            if (TextUtils.isEmpty(workInfo.getPoeticStyle())) {
                binding.tvTitle.setText(workInfo.getTitle());
            } else {
                binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(), workInfo.getTitle()));
            }
        } else {
            // Only this last branch sets the rhyme book line, and only when a name is present.
            if (!TextUtils.isEmpty(workInfo.getYb_name())) {
                binding.tvYb.setText(getString(R.string.yun_s, workInfo.getYb_name()));
            }
            if (TextUtils.isEmpty(workInfo.getPoeticStyle())) {
                if (workInfo.getStyle_id() == 14) {//如果是词
                    // For style 14 without a poetic style: no cp name shows the title; a cp name
                    // with an empty title shows the cp name alone; both present are combined with
                    // d_s_ (cp name, then title). tvCp is filled only when a cp name exists.
                    if (TextUtils.isEmpty(workInfo.getCp_name())) {
                        binding.tvTitle.setText(workInfo.getTitle());
                    } else {
                        if (TextUtils.isEmpty(workInfo.getTitle())) {
                            binding.tvTitle.setText(workInfo.getCp_name());
                        } else {
                            binding.tvTitle.setText(getString(R.string.d_s_, workInfo.getCp_name(), workInfo.getTitle()));
                        }
                        binding.tvCp.setText(getString(R.string.ci_pai_s, workInfo.getCp_name()));
                    }
                } else {
                    binding.tvTitle.setText(workInfo.getTitle());
                }
            } else {
                // With a poetic style and style 14: an empty cp name uses com_kuo_s_kuo with style
                // and title; otherwise k_d_s_ receives style, cp name and title in that order.
                if (workInfo.getStyle_id() == 14) {//如果是词
                    if (TextUtils.isEmpty(workInfo.getCp_name())) {
                        binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(), workInfo.getTitle()));
                    } else {
                        binding.tvTitle.setText(getString(R.string.k_d_s_, workInfo.getPoeticStyle(), workInfo.getCp_name(), workInfo.getTitle()));
                    }
                    if (!TextUtils.isEmpty(workInfo.getCp_name())) {
                        binding.tvCp.setText(getString(R.string.ci_pai_s, workInfo.getCp_name()));
                    }
                } else {
                    binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(), workInfo.getTitle()));
                }
            }
        }
        // Each badge shows only when its flag is exactly 1; any other value hides it.
        binding.ivDing.setVisibility(workInfo.getTopSite() == 1 ? View.VISIBLE : View.GONE);
        binding.ivJing.setVisibility(workInfo.getGood() == 1 ? View.VISIBLE : View.GONE);
        // The genre label is only ever made visible here, so when the genre text is empty its
        // visibility comes from the layout.
        if (!TextUtils.isEmpty(workInfo.getPoetryGenre())) {
            binding.tvGenreName.setVisibility(View.VISIBLE);
            binding.tvGenreName.setText(workInfo.getPoetryGenre());
        }
        // Glide shows the default avatar while loading and on error; dontAnimate skips the
        // transition when the image is set.
        Glide.with(appContext).load(StringUtils.toImageUrl(getUserHeadImage()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .dontAnimate()
                .into(binding.ivAvatar);
        binding.ivAvatar.setOnClickListener(clickListener);
        binding.tvNickName.setText(getUserName());
        // Members flagged by isVip2 get the vip colour and the verify icon; everyone else gets the
        // title colour with the icon hidden.
        if (isVip2()) {
            int red = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
            binding.tvNickName.setTextColor(red);
            binding.ivVipVerify.setVisibility(View.VISIBLE);
        } else {
            int textColor = ResourceHelper.getInstance().getColor(R.color.title_color);
            binding.tvNickName.setTextColor(textColor);
            binding.ivVipVerify.setVisibility(View.GONE);
        }
        //设置创建的时间
        binding.tvDate.setText(DateUtils2.formatTimeAgo(workInfo.getCreateTime()));
        // Genres 1 and 2 share the poem layout, and 3, 4 and 5 each have their own stub; any other
        // genre id shows no body.
        if (workInfo.getGenre_id() == 1 || workInfo.getGenre_id() == 2) {
            showPoem(workInfo);
        } else if (workInfo.getGenre_id() == 3) {
            showCouplets(workInfo);
        } else if (workInfo.getGenre_id() == 4) {
            showCalligraphy(workInfo);
        } else if (workInfo.getGenre_id() == 5) {
            showEssay(workInfo);
        }
        // The note text is set even when the row is hidden for being empty.
        binding.llNote.setVisibility(TextUtils.isEmpty(workInfo.getNote()) ? View.GONE : View.VISIBLE);
        binding.tvNote.setText(workInfo.getNote());
        // The same creation time appears twice: as relative time in tvDate and in smart format
        // inside the publish-date string.
        binding.tvDateOther.setText(String.format(getString(R.string.com_publish_date_), DateUtils2.formatSmartTime(workInfo.getCreateTime())));
        if (TextUtils.isEmpty(info.getLocation())) {
            binding.tvLocation.setVisibility(View.GONE);
        } else {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(info.getLocation());
            binding.tvLocation.setContentDescription(info.getLonLat());
        }
        if (TextUtils.isEmpty(info.getTopicTitle())) {
            binding.tvTopic.setVisibility(View.GONE);
        } else {
            binding.tvTopic.setVisibility(View.VISIBLE);
            binding.tvTopic.setText(String.format(getString(R.string.com_x_), info.getTopicTitle()), null);
        }
        // This screen always labels the work as checking, in orange.
        binding.tvState.setText(getString(R.string.com_checking));
        binding.tvState.setTextColor(getResources().getColor(R.color.b_orange));
    }

    /**
     * Inflates the stub on first call, loads images only when the thumbnail list is non-empty,
     * shows the quoted ancient poem block when one is attached, and prefixes a non-empty
     * description with the intro format.
     */
    public final void showCalligraphy(WorkInfo info) {
        if (calligraphyView == null) {
            calligraphyView = binding.calligraphyContent.inflate();
        }
        FlowImageLayout flowImageLayout = calligraphyView.findViewById(R.id.iv_pic);
        LinearLayout llQuote = calligraphyView.findViewById(R.id.ll_quote);
        TextView tvAncientPoemName = calligraphyView.findViewById(R.id.tv_ancient_poem_name);
        TextView tvAncientPoemFrom = calligraphyView.findViewById(R.id.tv_ancient_poem_from);
        TextView tvAncientPoemContent = calligraphyView.findViewById(R.id.tv_ancient_poem_content);
        TextView desc = calligraphyView.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(info.getThumbImgList())) {
            flowImageLayout.setHorizontalSpacing(6);
            flowImageLayout.setVerticalSpacing(6);
            // Full images come from getImgList and thumbnails from getThumbImgList; only the
            // thumbnail string is checked for emptiness.
            flowImageLayout.setImages(StringUtils.toUriList(info.getImgList()), StringUtils.toUriList(info.getThumbImgList()));
            flowImageLayout.setCallback(imageCallback);
        }
        if (info.getAncientPoem() != null) {
            llQuote.setVisibility(View.VISIBLE);
            tvAncientPoemName.setText(info.getAncientPoem().getTitle());
            tvAncientPoemFrom.setText(String.format(getString(R.string.dynasty_link_point), info.getAncientPoem().getDynasty(), info.getAncientPoem().getPoetName()));
            // An empty digest is shown as an empty string.
            tvAncientPoemContent.setText(TextUtils.isEmpty(info.getAncientPoem().getDigest()) ? "" : info.getAncientPoem().getDigest());
        } else {
            llQuote.setVisibility(View.GONE);
        }
        desc.setText(!TextUtils.isEmpty(info.getContent()) ? String.format(getString(R.string.com_intro_), info.getContent()) : "");
    }

    /**
     * Same pattern as showPoem: content text plus an optional image grid. Here the grid is made
     * visible explicitly, which showCalligraphy and showCouplets do not do.
     */
    public final void showEssay(WorkInfo info) {
        if (essayView == null) {
            essayView = binding.essayContent.inflate();
        }
        TextView tvContent = essayView.findViewById(R.id.tv_content);
        FlowImageLayout flowImageLayout = essayView.findViewById(R.id.iv_pic);
        tvContent.setText(info.getContent());
        if (!TextUtils.isEmpty(info.getThumbImgList())) {
            flowImageLayout.setVisibility(View.VISIBLE);
            flowImageLayout.setHorizontalSpacing(6);
            flowImageLayout.setVerticalSpacing(6);
            flowImageLayout.setImages(StringUtils.toUriList(info.getImgList()), StringUtils.toUriList(info.getThumbImgList()));
            flowImageLayout.setCallback(imageCallback);
        }
    }

    /**
     * Used for genres 1 and 2. The stub is inflated on the first call, and later binds reuse
     * poemView.
     */
    public final void showPoem(WorkInfo info) {
        if (poemView == null) {
            poemView = binding.poemContent.inflate();
        }
        TextView poem = poemView.findViewById(R.id.tv_content);
        FlowImageLayout flowImageLayout = poemView.findViewById(R.id.iv_pic);
        poem.setText(info.getContent());
        if (!TextUtils.isEmpty(info.getThumbImgList())) {
            flowImageLayout.setVisibility(View.VISIBLE);
            flowImageLayout.setHorizontalSpacing(6);
            flowImageLayout.setVerticalSpacing(6);
            flowImageLayout.setImages(StringUtils.toUriList(info.getImgList()), StringUtils.toUriList(info.getThumbImgList()));
            flowImageLayout.setCallback(imageCallback);
        }
    }

    /**
     * Content stores the upper and lower lines separated by "$$", escaped because $ is a regex
     * metacharacter. "A$$B" puts A in the upper view and B in the lower one. Any other part count,
     * such as no separator, leaves both views unchanged.
     */
    public final void showCouplets(WorkInfo info) {
        if (coupletsView == null) {
            coupletsView = binding.coupletsContent.inflate();
        }
        TextView tvUpContent = coupletsView.findViewById(R.id.tv_up_content);
        TextView tvDownContent = coupletsView.findViewById(R.id.tv_down_content);
        TextView topicTv = coupletsView.findViewById(R.id.tv_h_p);
        FlowImageLayout flowImageLayout = coupletsView.findViewById(R.id.iv_pic);
        String content = info.getContent();
        String[] split = content.split("\\$\\$");
        if (split.length == 2) {
            tvUpContent.setText(split[0]);
            tvDownContent.setText(split[1]);
        }
        // An empty title shows the literal placeholder "无".
        topicTv.setText(TextUtils.isEmpty(info.getTitle()) ? "无" : info.getTitle());
        if (!TextUtils.isEmpty(info.getThumbImgList())) {
            flowImageLayout.setHorizontalSpacing(6);
            flowImageLayout.setVerticalSpacing(6);
            flowImageLayout.setImages(StringUtils.toUriList(info.getImgList()), StringUtils.toUriList(info.getThumbImgList()));
            flowImageLayout.setCallback(imageCallback);
        }
    }

    /**
     * Shared by all four body layouts: a tapped image opens the image watcher with the tapped
     * view, all image views in the grid and their URIs.
     */
    public final FlowImageLayout.ImageBinder imageCallback = new FlowImageLayout.ImageBinder() {
        @Override
        public void bindImage(ImageView imageView, SparseArray<ImageView> imageViews, List<Uri> uris) {
            getImageWatcher(CheckingWorkDetailActivity.this).show(imageView, imageViews, uris);
        }
    };

    /**
     * Called from loadWorkDetail's onFinish to hide the loading overlay.
     */
    public static void dismissProgressHelper(CheckingWorkDetailActivity activity) {
        activity.hideLoading();
    }

    public static void hideLoadingHelper(CheckingWorkDetailActivity activity) {
        activity.hideLoading();
    }

    public static void showMoreMenuHelper(CheckingWorkDetailActivity activity) {
        activity.showMoreMenu();
    }

    /**
     * Only hides the load-error view; called on a successful load.
     */
    public static void showLoadedHelper(CheckingWorkDetailActivity activity) {
        activity.hideLoadError();
    }

    public static void deleteWorkHelper(CheckingWorkDetailActivity activity) {
        activity.deleteWork();
    }

    /**
     * Used for a 204 response. It delegates to showDefaultLoadNoData with the stub and hint,
     * exactly as showNoDataAfterDeleteHelper does after deletion.
     */
    public static void showNoDataHelper(CheckingWorkDetailActivity activity, ViewStub stub, String hint) {
        activity.showDefaultLoadNoData(stub, hint);
    }

    /**
     * Returns the viewer that init created; it is null before init runs.
     */
    public static ImageWatcherHelper getImageWatcher(CheckingWorkDetailActivity activity) {
        return activity.imageWatcher;
    }

    public static void bindWorkInfoHelper(CheckingWorkDetailActivity activity, WorkInfo info) {
        activity.bindWorkInfo(info);
    }

    public static void showNoDataAfterDeleteHelper(CheckingWorkDetailActivity activity, ViewStub stub, String hint) {
        activity.showDefaultLoadNoData(stub, hint);
    }

}
