/*
 * Shows the detail page of one submitted work, including its review outcome, and lets the user
 * delete it. onCreate inflates the binding and runs init, which sets up the header, menu icon,
 * image viewer and popup. It then runs setupAndLoad, which shows a loading view and calls
 * fetchWorkDetail. A successful fetch hides loading and hands the data to bindWorkInfo.
 * bindWorkInfo fills the shared header fields and chooses one of four ViewStub content layouts by
 * genre id. The delete menu item leads through a confirm dialog to deleteWork, and a network event
 * with state 2 re-fetches only while nothing has been bound yet.
 */
package com.galdevex.poem.work.ui.state;

import unnamed.ToastUtils;
import unnamed.StringUtils;
import unnamed.MenuPopup;
import unnamed.MenuItem;
import unnamed.DeviceUtils;
import unnamed.DebouncedClickListener;
import unnamed.DateUtils2;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.common.view.imagewatcher.ImageWatcherAdapter;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.StateWorkInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityStateWorkDetailBinding;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfirmDialog;
import unnamed.RxUtils;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.HttpClient;
import unnamed.BaseEvent;
import unnamed.DialogBuilder;
import unnamed.NetworkExceptionEvent;
import unnamed.LifecycleBinder;
import unnamed.ResourceHelper;

@Route(path = "/core/StateWorkDetailActivity", group = "core")
public class StateWorkDetailActivity extends BaseActivity {
    /**
     * Used as the tag for every log call here; the confirm dialog's fragment tag repeats the same
     * literal.
     */
    private static final String TAG = "VerifyWDActivity";

    /**
     * Request key for both queryWorkInfo and deleteWork; it keeps its default of 0 unless the
     * "workId" extra is injected before fetchWorkDetail runs.
     */
    @Autowired(name = "workId")
    public int workId;

    public CoreActivityStateWorkDetailBinding binding;

    /**
     * Each content view stays null until its ViewStub is first inflated; the show methods check
     * for null so each stub is inflated at most once, since a ViewStub cannot be inflated a second
     * time.
     */
    public View poemView;//诗
    public View coupletsView;//对联
    public View calligraphyView;//书法
    public View essayContentView;//文章

    /**
     * Stays null until bindWorkInfo receives non-null data; onStatusEvent uses that null to decide
     * whether to retry the fetch.
     */
    public StateWorkInfo.DataBean workInfo;

    /**
     * Copied from the bound work in bindWorkInfo, alongside genreId below.
     */
    public String authorUid;

    public int genreId;

    /**
     * Created in init; onBackPressed and imageCallback dereference it, so init has to run before
     * either can fire.
     */
    public ImageWatcherHelper imageWatcher;
    public MenuPopup popupMenu;

    /**
     * One debounced listener is shared by the back icon, the menu icon, the location text and the
     * avatar, and it dispatches on the clicked view's id.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_head_back) {
                finish();
            } else if (viewId == R.id.iv_page_menu) {
                showMoreMenu();
            } else if (viewId == R.id.tv_location) {
                // content description holds "lat-lon"
                String locationLatLonStr = (String) v.getContentDescription();
                if (TextUtils.isEmpty(locationLatLonStr)) return;
                // The location text carries its coordinates in its content description, set in
                // bindWorkInfo; for example "39.9-116.4" splits into lat 39.9 and lon 116.4.
                String[] locationLatLonArr = locationLatLonStr.split("-");
                // Any split that does not give exactly two parts opens nothing; a part that is not
                // a number makes Double.parseDouble throw.
                if (locationLatLonArr.length != 2) return;
                ARouter.getInstance().
                        build("/core/LocationDetailActivity")
                        .withDouble("lat", Double.parseDouble(locationLatLonArr[0]))
                        .withDouble("lon", Double.parseDouble(locationLatLonArr[1]))
                        .navigation();
            }
        }
    };
    /**
     * Thumbnails in any content layout open the full-screen viewer at the clicked image, with the
     * whole URI list for paging.
     */
    public final FlowImageLayout.FlowImageCallback imageCallback = new FlowImageLayout.FlowImageCallback() {
        @Override
        public void onImageClick(ImageView currentImage, SparseArray<ImageView> imageSparseArray, List<Uri> urlList) {
            imageWatcher.show(currentImage, imageSparseArray, urlList);
        }
    };

    /**
     * Needs binding and context to be ready, so onCreate calls it only after setContentView.
     */
    public final void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_detail));

        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable iconMore = ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
        binding.layoutHead.ivPageMenu.setImageDrawable(iconMore);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);

        // Images that fail to load in the viewer show the picture-error drawable.
        imageWatcher = ImageWatcherHelper.create(this, new ImageWatcherAdapter())
                .setLoader(DeviceUtils.getLoader(context))
                .setErrorImage(R.drawable.ic_picture_error);

        // The popup is anchored to the header menu icon and is refilled on every open by
        // showMoreMenu.
        popupMenu = new MenuPopup(context, binding.layoutHead.ivPageMenu);
    }

    @Override
    public void onBackPressed() {
        // While the viewer is showing, handleBackPressed consumes back; only when it returns false
        // does the activity handle back normally.
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and setupAndLoad, because both read its views.
        binding = CoreActivityStateWorkDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        setupAndLoad();
    }

    /**
     * Runs on the main thread because the retry it can trigger ends up touching views; the base
     * class handles the event first.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            // Only status 2 reaches onStatusEvent. Every other NetworkExceptionEvent is dropped here, and
            // onStatusEvent checks status 2 again.
            if (stateEvent.getState() == 2) {
                onStatusEvent(stateEvent.getType(), stateEvent.getState());
            }
        }
    }

    /**
     * The popup is cleared before adding so repeated opens do not stack duplicate items; type 1 is
     * the marker that showDeleteConfirm acts on.
     */
    public final void showMoreMenu() {
        popupMenu.clear();
        MenuItem item = new MenuItem();
        item.setType(1);
        item.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_history_delete));
        item.setTitle(getString(R.string.com_delete));
        popupMenu.addItem(item);
        popupMenu.setOnItemClickListener((dialog, menu) -> StateWorkDetailActivity.this.showDeleteConfirm(dialog, menu));
        popupMenu.show();
    }

    private void showDeleteConfirm(ConfirmDialog dialog, MenuItem menu) {
        // Items of any other type are ignored, so only the delete entry opens the warning dialog.
        if (menu.getType() == 1) {//删除
            DialogBuilder.builder()
                    .setIcon(R.mipmap.com_ic_launcher)
                    .setTitle(getString(R.string.com_warning))
                    .setMessage(getString(R.string.com_delete_work_tip))
                    .setPositiveText(getString(R.string.com_sure))
                    .setNegativeText(getString(R.string.com_cancel))
                    .setConfirmListener(new DialogBuilder.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Only the positive button starts the delete request; cancel just
                            // closes the dialog.
                            deleteWork();
                        }
                    })
                    .show(getSupportFragmentManager(), "VerifyWDActivity");
        }
    }

    /**
     * Fills the calligraphy layout: images, an optional quoted ancient poem, and the description.
     */
    public final void showCalligraphy(StateWorkInfo.DataBean workInfo) {
        if (calligraphyView == null) {
            calligraphyView = binding.calligraphyContent.inflate();
        }

        FlowImageLayout flowImageLayout =
                calligraphyView.findViewById(R.id.iv_pic);
        LinearLayout llQuote =
                calligraphyView.findViewById(R.id.ll_quote);
        TextView tvAppreciate =
                calligraphyView.findViewById(R.id.tv_ancient_poem_name);
        TextView tvAppreciateFrom =
                calligraphyView.findViewById(R.id.tv_ancient_poem_from);
        TextView tvAppreciateContent =
                calligraphyView.findViewById(R.id.tv_ancient_poem_content);
        TextView tvContent =
                calligraphyView.findViewById(R.id.tv_desc);

        // Images are set only when the thumbnail list is non-empty; the full-size list and the
        // thumbnail list are converted to URI lists separately and handed over as a pair.
        if (!TextUtils.isEmpty(workInfo.getThumbImgList())) {
            flowImageLayout.setHorizontalSpacing(6);
            flowImageLayout.setVerticalSpacing(6);
            flowImageLayout.setImages(StringUtils.toUriList(workInfo.getImgList()), StringUtils.toUriList(workInfo.getThumbImgList()));
            flowImageLayout.setCallback(this.imageCallback);
        }
        // The quote block is shown only when an ancient poem is attached, and hidden otherwise so
        // no earlier content lingers.
        if (workInfo.getAncientPoem() != null) {
            llQuote.setVisibility(View.VISIBLE);
            tvAppreciate.setText(workInfo.getAncientPoem().getTitle());
            tvAppreciateFrom.setText(String.format(getString(R.string.dynasty_link_point), workInfo.getAncientPoem().getDynasty(), workInfo.getAncientPoem().getPoetName()));
            tvAppreciateContent.setText(TextUtils.isEmpty(workInfo.getAncientPoem().getDigest()) ? "" : workInfo.getAncientPoem().getDigest());
        } else {
            llQuote.setVisibility(View.GONE);
        }
        // A non-empty description is wrapped in the com_intro_ format; an empty one clears the
        // text.
        tvContent.setText(!TextUtils.isEmpty(workInfo.getContent()) ?
                String.format(getString(R.string.com_intro_), workInfo.getContent()) : "");
    }

    /**
     * A null payload is logged and ignored, which leaves workInfo null so a later state-2 network
     * event will fetch again.
     */
    public final void bindWorkInfo(StateWorkInfo.DataBean workInfo) {
        if (workInfo == null) {
            Logger.warn(TAG, "workInfo == null");
            return;
        }

        this.workInfo = workInfo;
        this.authorUid = workInfo.getUid();
        this.genreId = this.workInfo.getGenre_id();

        // Title rules: genre 3 and 4 show fixed labels and genre 5 shows the plain title. Any
        // other genre shows the plain title when it has no poetic style, or else style and title
        // through com_kuo_s_kuo; for example style "S" and title "T" fill its two placeholders in
        // that order.
        if (this.workInfo.getGenre_id() == 3) {
            binding.tvTitle.setText(getString(R.string.com_couplets));
        } else if (this.workInfo.getGenre_id() == 4) {
            binding.tvTitle.setText(getString(R.string.com_calligraphy));
        } else if (this.workInfo.getGenre_id() == 5) {
            binding.tvTitle.setText(this.workInfo.getTitle());
        } else if (TextUtils.isEmpty(this.workInfo.getPoeticStyle())) {
            binding.tvTitle.setText(this.workInfo.getTitle());
        } else {
            binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), this.workInfo.getPoeticStyle(), this.workInfo.getTitle()));
        }
        // A value of 1 shows the pinned icon or the featured icon; any other value hides it.
        binding.ivDing.setVisibility(this.workInfo.getTopSite() == 1 ? View.VISIBLE : View.GONE);
        binding.ivJing.setVisibility(this.workInfo.getGood() == 1 ? View.VISIBLE : View.GONE);

        // This only ever makes the genre label visible; with an empty genre it keeps whatever
        // visibility it already had.
        if (!TextUtils.isEmpty(this.workInfo.getPoetryGenre())) {
            binding.tvGenreName.setVisibility(View.VISIBLE);
            binding.tvGenreName.setText(this.workInfo.getPoetryGenre());
        }

        // The avatar is circle-cropped, and the default avatar is shown both while it loads and
        // when the load fails.
        Glide.with(context)
                .load(StringUtils.toUri(this.getAvatarUrl()))
                .placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar)
                .circleCrop()
                .into(binding.ivAvatar);
        binding.ivAvatar.setOnClickListener(this.clickListener);

        binding.tvNickName.setText(getNickName());
        // VIP authors get the VIP text colour and badge; everyone else gets the title colour with
        // the badge hidden.
        if (isVip()) {
            int tvColor = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
            binding.tvNickName.setTextColor(tvColor);
            binding.ivVipVerify.setVisibility(View.VISIBLE);
        } else {
            int tvColor = ResourceHelper.getInstance().getColor(R.color.title_color);
            binding.tvNickName.setTextColor(tvColor);
            binding.ivVipVerify.setVisibility(View.GONE);
        }

        binding.tvDate.setText(DateUtils2.formatDate(this.workInfo.getCreateTime()));

        // Genres 1 and 2 share the poem layout; a genre id outside 1 to 5 inflates no content
        // layout at all.
        if (this.workInfo.getGenre_id() == 1 || this.workInfo.getGenre_id() == 2) {
            //只用了一种view
            showPoem(this.workInfo);
        } else if (this.workInfo.getGenre_id() == 3) {
            showCouplets(this.workInfo);
        } else if (this.workInfo.getGenre_id() == 4) {
            showCalligraphy(this.workInfo);
        } else if (this.workInfo.getGenre_id() == 5) {
            showEssay(this.workInfo);
        }

        // The header date uses formatDate, while this line shows the full date and time of the
        // same createTime.
        binding.tvDateOther.setText(String.format(getString(R.string.com_publish_date_), DateUtils2.formatDateTime(this.workInfo.getCreateTime())));

        if (TextUtils.isEmpty(workInfo.getLocation())) {
            binding.tvLocation.setVisibility(View.GONE);
        } else {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(workInfo.getLocation());
            // Stores the raw lat-lon string so the click handler can parse it back into
            // coordinates.
            binding.tvLocation.setContentDescription(workInfo.getLatLon());
        }

        if (TextUtils.isEmpty(workInfo.getTopicTitle())) {
            binding.tvTopic.setVisibility(View.GONE);
        } else {
            binding.tvTopic.setVisibility(View.VISIBLE);
            binding.tvTopic.setText(String.format(getString(R.string.com_x_), workInfo.getTopicTitle()), null);
        }


        if (TextUtils.isEmpty(workInfo.getFailure_reason())) {
            binding.tvFailReason.setVisibility(View.GONE);
        } else {
            binding.tvFailReason.setVisibility(View.VISIBLE);
            // The failure reason is rendered as HTML, so its markup becomes styled text.
            binding.tvFailReason.setText(Html.fromHtml(workInfo.getFailure_reason()));
        }

        if (TextUtils.isEmpty(workInfo.getCheck_time())) {
            binding.tvCheckTime.setVisibility(View.GONE);
        } else {
            binding.tvCheckTime.setVisibility(View.VISIBLE);
            binding.tvCheckTime.setText(String.format(getString(R.string.check_time_), workInfo.getCheck_time()));
        }
    }

    /**
     * Fills the essay layout; the picture grid is made visible only when thumbnails exist.
     */
    public final void showEssay(StateWorkInfo.DataBean workInfo) {
        if (essayContentView == null) {
            essayContentView = binding.essayContent.inflate();
        }
        TextView tvContent = essayContentView.findViewById(R.id.tv_content);
        FlowImageLayout ftvPicContent = essayContentView.findViewById(R.id.iv_pic);
        tvContent.setText(workInfo.getContent());

        if (!TextUtils.isEmpty(workInfo.getThumbImgList())) {
            ftvPicContent.setVisibility(View.VISIBLE);
            ftvPicContent.setHorizontalSpacing(6);
            ftvPicContent.setVerticalSpacing(6);
            ftvPicContent.setImages(StringUtils.toUriList(workInfo.getImgList()), StringUtils.toUriList(workInfo.getThumbImgList()));
            ftvPicContent.setCallback(this.imageCallback);
        }
    }

    /**
     * Runs only after the confirm dialog. The request is bound to the activity lifecycle and cut
     * off at DESTROY, so no callbacks arrive after the activity is destroyed.
     */
    public final void deleteWork() {
        HttpClient.create(PoemService.class)
                .deleteWork(this.workId)
                .body(Schedulers.io())
                .compose(RxUtils.ioMain())
                .bind(LifecycleBinder.from(this))
                .bind(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {

                    @Override
                    public void onSuccess(SimpleInfo response) {
                        super.onSuccess(response);
                        ToastUtils.show(StateWorkDetailActivity.this.getString(R.string.com_delete_success));

                        // The activity stays open after deletion; its content is covered by the
                        // no-data view with a message that the work no longer exists.
                        showDefaultLoadNoData(StateWorkDetailActivity.this.binding.layoutViewStub.noDataView, "作品已不存在");

                        new Handler().postDelayed(() -> {
                        }, 400L);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failures get only the base observer's default handling; the page keeps
                        // showing the work.
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * Fills the couplets layout: upper and lower lines, the horizontal banner, and optional
     * images.
     */
    public final void showCouplets(StateWorkInfo.DataBean workInfo) {
        if (coupletsView == null) {
            coupletsView = binding.coupletsContent.inflate();
        }
        TextView tvUpContent = coupletsView.findViewById(R.id.tv_up_content);
        TextView tvDownContent = coupletsView.findViewById(R.id.tv_down_content);
        TextView tvHB = coupletsView.findViewById(R.id.tv_h_b);
        FlowImageLayout ftvPicContent = coupletsView.findViewById(R.id.iv_pic);
        // upper and lower lines are separated by "$$"
        String[] ss = workInfo.getContent().split("\\$\\$");
        // The dollar signs are escaped because a bare "$" is a regex anchor. For example, "A$$B"
        // yields "A" and "B"; any other number of parts leaves both line views untouched.
        if (ss.length == 2) {
            tvUpContent.setText(ss[0]);
            tvDownContent.setText(ss[1]);
        }
        // The banner shows the title, or the fixed fallback text when the title is empty.
        tvHB.setText(TextUtils.isEmpty(workInfo.getTitle()) ? "无" : workInfo.getTitle());

        if (!TextUtils.isEmpty(workInfo.getThumbImgList())) {
            ftvPicContent.setHorizontalSpacing(6);
            ftvPicContent.setVerticalSpacing(6);
            ftvPicContent.setImages(StringUtils.toUriList(workInfo.getImgList()), StringUtils.toUriList(workInfo.getThumbImgList()));
            ftvPicContent.setCallback(this.imageCallback);
        }
    }

    /**
     * Wires the back and location clicks and shows the loading view before the first fetch, so the
     * loading state is visible until fetchWorkDetail reports back.
     */
    public final void setupAndLoad() {
        binding.layoutHead.ivHeadBack.setOnClickListener(this.clickListener);
        binding.tvLocation.setOnClickListener(this.clickListener);
        showLoadingView(binding.layoutViewStub.loadingView);
        fetchWorkDetail();
    }

    /**
     * Retries only while no work has been bound, so a network recovery after a failed first load
     * reloads the page but never re-fetches a page already shown; the event argument is not used.
     */
    public final void onStatusEvent(int event, int status) {
        if (status == 2) {
            if (this.workInfo == null) {
                fetchWorkDetail();
            }
        }
    }

    /**
     * Fills the shared poem layout for genres 1 and 2, showing the picture grid only when
     * thumbnails exist.
     */
    public final void showPoem(StateWorkInfo.DataBean workInfo) {
        if (poemView == null) {
            poemView = binding.poemContent.inflate();
        }
        TextView textTvContent = poemView.findViewById(R.id.tv_content);
        FlowImageLayout ftvPicContent = poemView.findViewById(R.id.iv_pic);
        textTvContent.setText(workInfo.getContent());
        if (!TextUtils.isEmpty(workInfo.getThumbImgList())) {
            ftvPicContent.setVisibility(View.VISIBLE);
            ftvPicContent.setHorizontalSpacing(6);
            ftvPicContent.setVerticalSpacing(6);
            ftvPicContent.setImages(StringUtils.toUriList(workInfo.getImgList()), StringUtils.toUriList(workInfo.getThumbImgList()));
            ftvPicContent.setCallback(this.imageCallback);
        }

    }

    /**
     * Queries the work by workId off the main thread and delivers the result on the main thread;
     * the subscription ends at DESTROY.
     */
    public final void fetchWorkDetail() {
        HttpClient.create(PoemService.class)
                .queryWorkInfo(this.workId)
                .body(Schedulers.io())
                .compose(RxUtils.ioMain())
                .bind(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<StateWorkInfo>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.error(TAG, " onFailure: " + msg);
                        // Code 204 means the work has no content to show, so the no-data view
                        // replaces the page; every other failure goes to the base observer.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "哦，作品飞走了");
                        } else {
                            super.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(StateWorkInfo response) {
                        super.onSuccess(response);
                        Logger.debug(TAG, response.toString());
                        hideLoading();
                        // Loading is hidden and the page state reset before binding, so the
                        // content layouts appear over a cleared state.
                        resetState();
                        bindWorkInfo(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after the base class's finish handling, whether the fetch succeeded
                        // or failed.
                        onFetchFinished();
                    }
                });
    }
}
