/*
 * Shows one submitted work awaiting review and lets a reviewer pass or reject it. On create the
 * layout is bound, the header menu and image watcher are set up, a loading view is shown and
 * loadWorkDetail fetches the work. bindWorkInfo then keeps the result in workInfo, fills the
 * header, author and review rows, and inflates one of four content stubs chosen by genre id. The
 * pass and reject buttons confirm through a dialog and call submitVerify, which posts the decision
 * with the two radio-group flags and redraws the review area from the returned state. workInfo
 * stays null until a load succeeds, so menu actions, buttons and the network-event reload all
 * check it first.
 */
package com.galdevex.poem.verify.ui;

import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import com.galdevex.poem.data.bean.SimpleNumberInfo;
import com.galdevex.poem.data.bean.WorkBean;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.galdevex.poem.verify.databinding.VerifyActivityVerifyWorkDetailBinding;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PoemService;
import unnamed.MenuItemClickHolder;
import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.MenuItem;
import unnamed.DeviceUtils;
import unnamed.BaseEvent;
import unnamed.StringUtils;
import unnamed.DateUtils2;
import unnamed.AlertDialog2;
import unnamed.MenuPopup;
import unnamed.NetworkExceptionEvent;
import unnamed.HttpClient;
import unnamed.ToastUtils;

@Route(group = "verify", path = "/verify/VerifyWorkDetailActivity")
public class VerifyWorkDetailActivity extends BaseActivity {
    /**
     * Log tag, also passed as the fragment tag when the confirmation dialogs are shown.
     */
    private static final String TAG = "VerifyWDActivity";
    private VerifyActivityVerifyWorkDetailBinding binding;
    /**
     * Key of the work shown; read from the "id" int extra by the syringe and stays 0 if nothing
     * injects it. It is sent with the detail request and the verdict, and passed to duplicate
     * check.
     */
    @Autowired(name = "id")
    int workId;
    /**
     * Set to 0 or 1 only by the radio-group listeners and sent as agree_boutique / agree_topping;
     * an untouched group submits the starting value 0.
     */
    private int agreeBoutique;
    private int agreeTopping;
    /**
     * Author uid from the last bound work; the avatar click opens the home page only when it is
     * non-empty.
     */
    private String userId;
    /**
     * Null until a detail load binds a non-null result; menu items, both verdict buttons and the
     * network-event reload all branch on this.
     */
    private WorkInfo workInfo;
    /**
     * Genre of the loaded work, 0 before loading; sent with the verdict and as work_group_id to
     * duplicate check.
     */
    private int genreId;

    private MenuPopup popupMenu;
    private ImageWatcherHelper imageWatcher;

    /**
     * Each stub is inflated at most once and the returned view is held here, since a ViewStub
     * cannot be inflated twice; later binds look their children up in the held view.
     */
    private View poemContentView;
    private View coupletsContentView;
    private View essayContentView;
    private View calligraphyContentView;


    @Override
    public void onBackPressed() {
        // The image watcher gets the first chance to consume back; the activity handles it only
        // when handleBackPressed returns false.
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and set before init and bindListeners, both of which read
        // binding; bindListeners also starts the first load.
        binding = VerifyActivityVerifyWorkDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DeviceUtils.setLightStatusBar(this, true);
        init();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding reference is dropped after super; both network calls are composed with
        // bindUntilEvent(DESTROY), which disposes them at that lifecycle event.
        binding = null;
    }

    private void init() {
        // Sets the header text and more-vert icon, wires the icon to the shared click handler,
        // creates the image watcher that imageCallback relies on, and builds the popup menu.
        binding.layoutHead.tvPageTitle.setText(getString(R.string.wait_verify_work_detail));
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable drawableMore = ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawableMore);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        // The topping row is shown only for isSipUser here; bindWorkInfo may hide it again for
        // works already reviewed or owned by the viewer.
        binding.rlTopping.setVisibility(isSipUser() ? View.VISIBLE : View.GONE);

        // Must exist before any image grid is tapped, because imageCallback calls it directly.
        imageWatcher = ImageWatcherHelper.create(this, new ImageWatcherConfig())
                .setStatusBarHeight(DeviceUtils.getStatusBarHeight(appContext))
                .setErrorImage(R.drawable.ic_picture_error);

        // This only builds the menu anchored to the icon; popupMenu.show() runs later from the
        // icon's click.
        showPopupMenu(binding.layoutHead.ivPageMenu);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // The base class sees every event first; only a NetworkExceptionEvent whose state is 2
        // goes on to refreshIfNeeded.
        super.onMessageEvent(event);
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            if (stateEvent.getState() == 2) {
                refreshIfNeeded(stateEvent.getType(), stateEvent.getState());
            }
        }
    }

    private void refreshIfNeeded(int type, int state) {
        if (state == 2) {
            // Reloads only while nothing has been bound, so a page that already shows a work is
            // never refetched by this event.
            if (workInfo == null) {
                loadWorkDetail();
            }
        }
    }

    private void bindListeners() {
        // Every clickable view shares the one debounced clickListener, which dispatches on view
        // id.
        binding.ivAvatar.setOnClickListener(clickListener);
        binding.btPass.setOnClickListener(clickListener);
        binding.btUnPass.setOnClickListener(clickListener);
        binding.tvFailReason.setOnClickListener(clickListener);
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvLocation.setOnClickListener(clickListener);
        // The radio groups only update the agree flags; nothing is sent until a verdict is
        // confirmed.
        binding.rgApplyBoutique.setOnCheckedChangeListener(boutiqueCheckedListener);
        binding.rgApplyTopping.setOnCheckedChangeListener(toppingCheckedListener);

        // Listeners are attached before the request starts, so a tap during loading reaches the
        // workInfo null checks instead of failing.
        showLoading(binding.layoutViewStub.loadingView);
        loadWorkDetail();
    }

    private void loadWorkDetail() {
        // Runs the request on the io scheduler and delivers on the main thread, disposed at
        // DESTROY so callbacks do not touch views after destroy.
        HttpClient.create(PoemService.class)
                .showVerifyWorkDetail(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<WorkBean>() {

                    @Override
                    public void onSuccess(WorkBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        Logger.info(TAG, result.toString());
                        hideLoadNoData();
                        hideLoadError();
                        // getData may be null; bindWorkInfo then logs and returns, leaving
                        // workInfo null so a later state-2 network event can retry the load.
                        bindWorkInfo(result.getData());
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        Logger.debug(TAG, " onFailure: " + error);
                        hideLoading();
                        // Code 204 shows the no-data view with the work-not-exist text; every
                        // other failure falls back to DefaultObserver's handling.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.work_note_exist));
                        } else {
                            super.onFailure(code, error);
                        }
                    }
                });
    }


    private void showPopupMenu(View anchorView) {
        // Item ids 1, 2 and 3 are the keys handleMenuAction switches on, so an id changed here
        // must change there too.
        popupMenu = new MenuPopup(appContext, anchorView);
        MenuItem copyItem = new MenuItem();
        copyItem.setId(1);
        copyItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        copyItem.setTitle(getString(R.string.clipboard));
        popupMenu.addItem(copyItem);
        MenuItem duplicateCheckItem = new MenuItem();
        duplicateCheckItem.setId(2);
        duplicateCheckItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_search_24));
        duplicateCheckItem.setTitle(getString(R.string.duplicate_check));
        popupMenu.addItem(duplicateCheckItem);
        MenuItem metricCheckItem = new MenuItem();
        metricCheckItem.setId(3);
        metricCheckItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_menu_design_services));
        metricCheckItem.setTitle(getString(R.string.com_metric_check));
        popupMenu.addItem(metricCheckItem);
        popupMenu.setListener(this::handleMenuAction);
    }

    private void handleMenuAction(MenuItemClickHolder holder, MenuItem item) {
        // Copy needs no toast guard here because copyContentToClipboard returns silently when
        // nothing is loaded; the other two items show the no-content toast instead.
        if (item.getId() == 1) {
            copyContentToClipboard();
        } else if (item.getId() == 2) {
            if (workInfo == null) {
                ToastUtils.show(getString(R.string.com_no_content_tip));
                return;
            }
            // Passes workId, genreId as work_group_id and the raw content; FLAG_ACTIVITY_CLEAR_TOP
            // clears activities above an existing instance of the target in the task instead of
            // stacking another.
            ARouter.getInstance().build("/find/DuplicateCheckActivity").withInt("id", workId).withInt("work_group_id", genreId)
                    .withString("content", workInfo.getContent())
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (item.getId() == 3) {
            if (workInfo == null) {
                ToastUtils.show(getString(R.string.com_no_content_tip));
                return;
            }
            // The metric checker receives only the content text, no ids.
            ARouter.getInstance().build("/find/CheckPoetryActivity").withString("content", workInfo.getContent())
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        }
    }


    private void copyContentToClipboard() {
        if (workInfo == null) {
            return;
        }
        String content = workInfo.getContent();
        // The toast text follows the boolean returned by StringUtils.copyToClipboard: copy_success
        // on true, copy_fail on false.
        ToastUtils.show(getString(StringUtils.copyToClipboard(appContext, content) ? R.string.com_copy_success : R.string.com_copy_fail));
    }


    private void showFailReasonPopup(View view) {
        // Lists the preset reasons from useful_check_fail_reason in a popup and dims the activity
        // window to alpha 0.6 while it is open; the dismiss listener restores alpha 1.
        View vPopupWindow = LayoutInflater.from(appContext).inflate(com.galdevex.common.R.layout.com_layout_chat_input_quick_list, null, false);
        PopupWindow window = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, outside touches dismiss the popup, which also runs
        // restoreWindowDim.
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(ResourceHelper.getInstance().getDrawable(com.galdevex.common.R.drawable.dialog_shape));
        window.setOnDismissListener(this::restoreWindowDim);
        ListView listView = vPopupWindow.findViewById(com.galdevex.common.R.id.list);
        String[] quickWorks = getResources().getStringArray(R.array.useful_check_fail_reason);
        ArrayAdapter adapter = new ArrayAdapter(appContext, android.R.layout.simple_list_item_1, Arrays.asList(quickWorks));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> selectFailReason(window, parent, itemView, position, id));

        // Place the list above the anchor, one 56dp row per reason
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // E.g. anchor at y = 1500 px, four reasons and a density of 3: each row is 168 px, so y =
        // 1500 − 672 = 828.
        int y = loc[1] - DeviceUtils.dpToPx(appContext, 56.0f) * quickWorks.length;
        window.showAtLocation(view, Gravity.NO_GRAVITY, loc[0], y);
        setWindowDim(true);
    }

    private void restoreWindowDim() {
        setWindowDim(false);
    }

    private void selectFailReason(PopupWindow window, AdapterView<?> parent, View itemView, int position, long id) {
        // The tapped reason replaces whatever the reviewer typed in etReason; an empty entry
        // leaves the field unchanged.
        String word = parent.getItemAtPosition(position).toString();
        if (TextUtils.isEmpty(word)) {
            // Either way the popup closes after 200 ms through a Handler on the current looper,
            // and dismissal restores the window dim.
            new Handler().postDelayed(window::dismiss, 200);
            return;
        }
        binding.etReason.setText(word);
        new Handler().postDelayed(window::dismiss, 200);
    }

    public void setWindowDim(boolean dim) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Changes the alpha of the whole activity window, not just a backdrop: 0.6 while dimmed,
        // 1.0 otherwise.
        params.alpha = dim ? 0.6f : 1.0f;
        window.setAttributes(params);
    }

    /**
     * Used for genre ids 1 and 2: sets the text, writes the content length into tvTxtLenght, and
     * fills the image grid only when thumbnails exist.
     */
    private void inflatePoemContent(WorkInfo workInfo) {
        if (poemContentView == null) {
            poemContentView = binding.poemContent.inflate();
        }
        TextView tvTxtContent = poemContentView.findViewById(R.id.tv_content);
        FlowImageLayout ivPic = poemContentView.findViewById(R.id.iv_pic);
        tvTxtContent.setText(workInfo.getContent());
        // Counts UTF-16 chars of the whole content, so line breaks and punctuation are included.
        binding.tvTxtLenght.setText(String.format(getString(R.string.words_num_), workInfo.getContent().length()));
        //图片
        if (!TextUtils.isEmpty(workInfo.getThumbImgList())) {
            // The grid is made visible only here, so with no thumbnails it keeps the visibility
            // from its layout.
            ivPic.setVisibility(View.VISIBLE);
            ivPic.setHorizontalSpacing(6);
            ivPic.setVerticalSpacing(6);
            // Full images and thumbnails are passed as two parallel lists; a tap hands the
            // originals to the image watcher through imageCallback.
            ivPic.setImages(StringUtils.toUriList(workInfo.getImgList()), StringUtils.toUriList(workInfo.getThumbImgList()));
            ivPic.setCallback(imageCallback);
        }
    }

    /**
     * Genre 5 uses the same steps as the poem view, but in its own stub.
     */
    private void inflateEssayContent(WorkInfo workInfo) {
        if (essayContentView == null) {
            essayContentView = binding.essayContent.inflate();
        }
        TextView tvTxtContent = essayContentView.findViewById(R.id.tv_content);
        FlowImageLayout ivPic = essayContentView.findViewById(R.id.iv_pic);
        tvTxtContent.setText(workInfo.getContent());
        binding.tvTxtLenght.setText(String.format(getString(R.string.words_num_), workInfo.getContent().length()));
        //图片
        if (!TextUtils.isEmpty(workInfo.getThumbImgList())) {
            ivPic.setVisibility(View.VISIBLE);
            ivPic.setHorizontalSpacing(6);
            ivPic.setVerticalSpacing(6);
            ivPic.setImages(StringUtils.toUriList(workInfo.getImgList()), StringUtils.toUriList(workInfo.getThumbImgList()));
            ivPic.setCallback(imageCallback);
        }
    }

    /**
     * Genre 4: the grid is filled without changing its visibility, the quote block shows only when
     * an ancient poem is attached, and no length is written.
     */
    private void inflateCalligraphyContent(WorkInfo workInfo) {
        if (calligraphyContentView == null) {
            calligraphyContentView = binding.calligraphyContent.inflate();
        }
        FlowImageLayout ivPic = calligraphyContentView.findViewById(R.id.iv_pic);
        LinearLayout llQuote = calligraphyContentView.findViewById(R.id.ll_quote);
        TextView tvTitle = calligraphyContentView.findViewById(R.id.tv_ancient_poem_name);
        TextView tvWho = calligraphyContentView.findViewById(R.id.tv_ancient_poem_from);
        TextView tvQuote = calligraphyContentView.findViewById(R.id.tv_ancient_poem_content);
        TextView tvDesc = calligraphyContentView.findViewById(R.id.tv_desc);
        //图片
        if (!TextUtils.isEmpty(workInfo.getThumbImgList())) {
            ivPic.setHorizontalSpacing(6);
            ivPic.setVerticalSpacing(6);
            ivPic.setImages(StringUtils.toUriList(workInfo.getImgList()), StringUtils.toUriList(workInfo.getThumbImgList()));
            ivPic.setCallback(imageCallback);
        }
        if (workInfo.getAncientPoem() != null) {
            llQuote.setVisibility(View.VISIBLE);
            tvTitle.setText(workInfo.getAncientPoem().getTitle());
            // point_link gets the dynasty first, then the poet name.
            tvWho.setText(String.format(getString(R.string.point_link), workInfo.getAncientPoem().getDynasty(),
                    workInfo.getAncientPoem().getPoetName()));
            // An empty digest is shown as an empty string rather than passed through.
            tvQuote.setText(TextUtils.isEmpty(workInfo.getAncientPoem().getDigest()) ? "" : workInfo.getAncientPoem().getDigest());
        } else {
            llQuote.setVisibility(View.GONE);
        }

        // Empty content leaves the description blank instead of showing the intro_ format with
        // nothing inserted.
        tvDesc.setText(TextUtils.isEmpty(workInfo.getContent()) ? "" : String.format(getString(R.string.intro_), workInfo.getContent()));

    }

    private void inflateCoupletsContent(WorkInfo workInfo) {
        if (coupletsContentView == null) {
            coupletsContentView = binding.coupletsContent.inflate();
        }
        TextView tvUpContent = coupletsContentView.findViewById(R.id.tv_up_content);
        TextView tvDownContent = coupletsContentView.findViewById(R.id.tv_down_content);
        TextView tvHp = coupletsContentView.findViewById(R.id.tv_h_p);
        FlowImageLayout ivPic = coupletsContentView.findViewById(R.id.iv_pic);

        // split takes a regex, so the dollars are escaped. E.g. "ABCDEFG$$HIJKLMN" gives two lines
        // of 7 and a count of 14; "abc$$" drops the trailing empty part and yields one item, so
        // both lines and the count are left untouched.
        String[] lines = workInfo.getContent().split("\\$\\$");
        if (lines.length == 2) {
            tvUpContent.setText(lines[0]);
            tvDownContent.setText(lines[1]);
            binding.tvTxtLenght.setText(String.format(getString(R.string.words_num_), lines[0].length() + lines[1].length()));
        }

        // An empty title shows 无 in tvHp.
        tvHp.setText(TextUtils.isEmpty(workInfo.getTitle()) ? "无" : workInfo.getTitle());
        //图片
        if (!TextUtils.isEmpty(workInfo.getThumbImgList())) {
            ivPic.setHorizontalSpacing(6);
            ivPic.setVerticalSpacing(6);
            ivPic.setImages(StringUtils.toUriList(workInfo.getImgList()), StringUtils.toUriList(workInfo.getThumbImgList()));
            ivPic.setCallback(imageCallback);
        }
    }

    private void bindWorkInfo(WorkInfo workInfo) {
        // A null work is logged and ignored, leaving any earlier workInfo, userId and genreId in
        // place.
        if (workInfo == null) {
            Logger.error(TAG, "workInfo == null");
            return;
        }
        this.workInfo = workInfo;
        userId = workInfo.getUid();
        genreId = this.workInfo.getGenre_id();
        // Genres 3 and 4 show fixed title texts and 5 the work title; every other genre builds the
        // title from poetic style, cp name and title.
        if (this.workInfo.getGenre_id() == 3) {
            binding.tvTitle.setText(getString(R.string.couplets));
        } else if (this.workInfo.getGenre_id() == 4) {
            binding.tvTitle.setText(getString(R.string.calligraphy));
        } else if (this.workInfo.getGenre_id() == 5) {
            binding.tvTitle.setText(this.workInfo.getTitle());
        } else {
            if (!TextUtils.isEmpty(this.workInfo.getYb_name())) {
                // tvYb is filled only when getYb_name is non-empty; otherwise it keeps its layout
                // text.
                binding.tvYb.setText(getString(R.string.yun_s, this.workInfo.getYb_name()));
            }
            if (TextUtils.isEmpty(this.workInfo.getPoeticStyle())) {
                // No poetic style: for style 14 with cp name A and title B the title is d_s_ with
                // A, B; with A and an empty title it is just A; with no cp name it is the title
                // alone. Other styles show the title alone.
                if (this.workInfo.getStyle_id() == 14) {
                    //词牌名是否为空
                    if (TextUtils.isEmpty(this.workInfo.getCp_name())) {
                        binding.tvTitle.setText(this.workInfo.getTitle());
                    } else {
                        if (TextUtils.isEmpty(this.workInfo.getTitle())) {
                            binding.tvTitle.setText(this.workInfo.getCp_name());
                        } else {
                            binding.tvTitle.setText(getString(R.string.d_s_, this.workInfo.getCp_name(), this.workInfo.getTitle()));
                        }
                        binding.tvCp.setText(getString(R.string.ci_pai_s, this.workInfo.getCp_name()));
                    }
                } else {
                    binding.tvTitle.setText(this.workInfo.getTitle());
                }
            } else {
                // With poetic style S and style 14: cp name A and title B use k_d_s_ with S, A, B;
                // no cp name uses com_kuo_s_kuo with S and the title, as do all other styles.
                if (this.workInfo.getStyle_id() == 14) {
                    if (TextUtils.isEmpty(this.workInfo.getCp_name())) {
                        binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo),
                                this.workInfo.getPoeticStyle(),
                                this.workInfo.getTitle()));
                    } else {
                        binding.tvTitle.setText(getString(R.string.k_d_s_,
                                this.workInfo.getPoeticStyle(),
                                this.workInfo.getCp_name(),
                                this.workInfo.getTitle()));
                    }
                    if (!TextUtils.isEmpty(this.workInfo.getCp_name())) {
                        binding.tvCp.setText(getString(R.string.ci_pai_s, this.workInfo.getCp_name()));
                    }
                } else {
                    binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), this.workInfo.getPoeticStyle(),
                            this.workInfo.getTitle()));
                }
            }

        }

        // Each badge shows only for the exact value 1.
        binding.ivDing.setVisibility(this.workInfo.getTopSite() == 1 ? View.VISIBLE : View.GONE);
        binding.ivJing.setVisibility(this.workInfo.getGood() == 1 ? View.VISIBLE : View.GONE);

        // Only ever made visible here, so with no genre name the view keeps its layout visibility.
        if (!TextUtils.isEmpty(this.workInfo.getPoetryGenre())) {
            binding.tvGenreName.setVisibility(View.VISIBLE);
            binding.tvGenreName.setText(this.workInfo.getPoetryGenre());
        }

        // Avatar path goes through toFullUrl; the default avatar is used both while loading and on
        // error, and the image is cropped to a circle.
        Glide.with(appContext).load(StringUtils.toFullUrl(this.workInfo.getUserAvatar())).placeholder(R.drawable.iv_default_avatar)
                .error(R.drawable.iv_default_avatar).circleCrop().into(binding.ivAvatar);
        binding.ivAvatar.setOnClickListener(clickListener);

        //姓名
        binding.tvNickName.setText(this.workInfo.getUserNickName());
        int vipColor;
        if (this.workInfo.isVIP()) {
            vipColor = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
            binding.tvNickName.setTextColor(vipColor);
            binding.ivVipVerify.setVisibility(View.VISIBLE);
        } else {
            vipColor = ResourceHelper.getInstance().getColor(R.color.title_color);
            binding.tvNickName.setTextColor(vipColor);
            binding.ivVipVerify.setVisibility(View.GONE);
        }

        //日期
        binding.tvDate.setText(DateUtils2.formatTimeAgo(this.workInfo.getCreateTime()));

        // Genre ids outside 1–5 inflate no content stub.
        if (this.workInfo.getGenre_id() == 1 || this.workInfo.getGenre_id() == 2) {
            inflatePoemContent(this.workInfo);
        } else if (this.workInfo.getGenre_id() == 3) {
            inflateCoupletsContent(this.workInfo);
        } else if (this.workInfo.getGenre_id() == 4) {
            inflateCalligraphyContent(this.workInfo);
        } else if (this.workInfo.getGenre_id() == 5) {
            inflateEssayContent(this.workInfo);
        }

        binding.llNote.setVisibility(TextUtils.isEmpty(workInfo.getNote()) ? View.GONE : View.VISIBLE);
        binding.tvNote.setText(workInfo.getNote());

        binding.tvDateOther.setText(String.format(getString(R.string.publish_date_), DateUtils2.formatSmartTime(this.workInfo.getCreateTime())));
        // The lon,lat string is kept in tvLocation's content description; the location click reads
        // it back from there.
        if (TextUtils.isEmpty(workInfo.getLocation())) {
            binding.tvLocation.setVisibility(View.GONE);
        } else {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(workInfo.getLocation());
            binding.tvLocation.setContentDescription(workInfo.getLonLat());
        }
        if (TextUtils.isEmpty(workInfo.getTopicTitle())) {
            binding.tvTopic.setVisibility(View.GONE);
        } else {
            binding.tvTopic.setVisibility(View.VISIBLE);
            binding.tvTopic.setText(String.format(getString(R.string.x_), workInfo.getTopicTitle()), null);
        }
        // States 1 and 2 are finished reviews: all review controls are hidden and the pass or
        // unpass result is shown. Any other state keeps the controls unless isOwner() is true and
        // the viewer is not isSipUser; then they are hidden and forbid_if_owner is shown in red.
        if (this.workInfo.getState() == 1) {
            binding.rlTopping.setVisibility(View.GONE);
            binding.rlBoutique.setVisibility(View.GONE);
            binding.etReason.setVisibility(View.GONE);
            binding.tvFailReason.setVisibility(View.GONE);
            binding.rlVerifyContain.setVisibility(View.GONE);
            binding.tvVerifyResult.setVisibility(View.VISIBLE);
            binding.tvVerifySplit.setText(getString(R.string.verify_result));
            binding.tvVerifyResult.setText(R.string.pass_result);
        } else if (this.workInfo.getState() == 2) {
            binding.rlTopping.setVisibility(View.GONE);
            binding.rlBoutique.setVisibility(View.GONE);
            binding.etReason.setVisibility(View.GONE);
            binding.tvFailReason.setVisibility(View.GONE);
            binding.rlVerifyContain.setVisibility(View.GONE);
            binding.tvVerifyResult.setVisibility(View.VISIBLE);
            binding.tvVerifySplit.setText(getString(R.string.verify_result));
            binding.tvVerifyResult.setText(R.string.unPass_result);
        } else {
            if (this.workInfo.isOwner() && !isSipUser()) {
                binding.rlTopping.setVisibility(View.GONE);
                binding.rlBoutique.setVisibility(View.GONE);
                binding.etReason.setVisibility(View.GONE);
                binding.tvFailReason.setVisibility(View.GONE);
                binding.rlVerifyContain.setVisibility(View.GONE);
                binding.tvVerifyResult.setVisibility(View.VISIBLE);
                binding.tvVerifyResult.setTextColor(getResources().getColor(R.color.b_red));
                binding.tvVerifyResult.setText(R.string.forbid_if_owner);
            }
        }
        // Hard-coded Chinese label with Locale.CHINA; an apply_boutique of 1 shows 是, any other
        // value 否.
        binding.tvApplyBoutique.setText(String.format(Locale.CHINA, "申请加精：%1$s", this.workInfo.getApply_boutique() == 1 ? "是" : "否"));
    }

    /**
     * Posts the verdict: result 1 for pass with an empty reason, 2 for reject with the typed
     * reason, plus workId, genreId and both agree flags. A dialog is attached while the request
     * runs.
     */
    private void submitVerify(int result, String reason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("workId", workId);
        params.put("genreId", genreId);
        params.put("result", result);
        params.put("reason", reason);
        params.put("agree_boutique", agreeBoutique);
        params.put("agree_topping", agreeTopping);

        HttpClient.create(PoemService.class)
                .verifyWork(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(DialogHelper.attachDialog(this))
                .subscribe(new DefaultObserver<SimpleNumberInfo>() {
                    @Override
                    public void onFailure(int code, String error) {
                        // The confirm callback disabled both buttons, and this failure path is
                        // what re-enables them so the reviewer can retry.
                        binding.btPass.setEnabled(true);
                        binding.btUnPass.setEnabled(true);
                        // Code 10143 shows a no-permission message and 204 the work-not-exist
                        // text, both in the no-data view; other codes go to DefaultObserver.
                        if (code == 10143) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, "无操作权限");
                        } else if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.work_note_exist));
                        } else {
                            super.onFailure(code, error);
                        }
                    }

                    @Override
                    public void onSuccess(SimpleNumberInfo result) {
                        super.onSuccess(result);
                        Logger.info(TAG, result.toString());
                        // The server's returned number becomes the local state, so the redraw
                        // follows it rather than the requested result, and later verdict clicks
                        // are refused unless it is 0.
                        workInfo.setState(result.getData());
                        binding.tvVerifySplit.setText(getString(R.string.verify_result));
                        // The reason field and preset trigger are cleared and hidden whatever
                        // state comes back.
                        binding.etReason.setText("");
                        binding.etReason.setVisibility(View.GONE);
                        binding.tvFailReason.setVisibility(View.GONE);
                        if (workInfo.getState() == 1) {
                            binding.rlTopping.setVisibility(View.GONE);
                            binding.rlBoutique.setVisibility(View.GONE);
                            binding.rlVerifyContain.setVisibility(View.GONE);
                            binding.tvVerifyResult.setVisibility(View.VISIBLE);
                            binding.tvVerifySplit.setText(getString(R.string.verify_result));
                            binding.tvVerifyResult.setText(R.string.pass_result);
                        } else if (workInfo.getState() == 2) {
                            binding.rlTopping.setVisibility(View.GONE);
                            binding.rlBoutique.setVisibility(View.GONE);
                            binding.rlVerifyContain.setVisibility(View.GONE);
                            binding.tvVerifyResult.setVisibility(View.VISIBLE);
                            binding.tvVerifySplit.setText(getString(R.string.verify_result));
                            binding.tvVerifyResult.setText(R.string.unPass_result);
                        }
                        ToastUtils.show(getString(R.string.verify_success));
                    }
                });
    }


    /**
     * Only rb_at_yes maps to 1; any other id, including −1 when the group is cleared, maps to 0.
     */
    private RadioGroup.OnCheckedChangeListener toppingCheckedListener = (group, checkedId) -> {
        if (checkedId == R.id.rb_at_yes) {
            agreeTopping = 1;
        } else {
            agreeTopping = 0;
        }
    };

    /**
     * Same mapping for the boutique group, keyed on rb_ab_yes.
     */
    private RadioGroup.OnCheckedChangeListener boutiqueCheckedListener = (group, checkedId) -> {
        if (checkedId == R.id.rb_ab_yes) {
            agreeBoutique = 1;
        } else {
            agreeBoutique = 0;
        }
    };


    /**
     * Debounced so rapid repeat taps on the verdict buttons or menu icon are not all handled.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_head_back) {
                finishAfterTransition();

            } else if (viewId == R.id.iv_avatar) {
                // userId is set only after a work is bound, so a non-empty userId means workInfo
                // is non-null here.
                if (!TextUtils.isEmpty(userId)) {
                    ARouter.getInstance().build("/mine/HomePageActivity")
                            .withString("share_avatar", workInfo.getUserAvatar())
                            .withString("userId", userId)
                            .navigation(appContext);

                }
            } else if (viewId == R.id.iv_page_menu) {
                if (popupMenu != null) {
                    popupMenu.show();
                }
            } else if (viewId == R.id.tv_location) {
                // Reads back the lon,lat kept by bindWorkInfo; e.g. "116.4,39.9" gives lon 116.4
                // and lat 39.9. Empty text or a split other than two parts does nothing.
                String lonLat = (String) v.getContentDescription();
                if (TextUtils.isEmpty(lonLat)) {
                    return;
                }
                String[] parts = lonLat.split(",");
                if (parts.length != 2) {
                    return;
                }
                ARouter.getInstance().build("/core/LocationDetailActivity")
                        .withDouble("lon", Double.parseDouble(parts[0]))
                        .withDouble("lat", Double.parseDouble(parts[1]))
                        .navigation();
            } else if (viewId == R.id.bt_pass) {
                // Checks run in order: nothing loaded, then already reviewed (state not 0), then
                // the confirm dialog. Only the dialog's sure button sends, and it first disables
                // both buttons against a double submit.
                if (workInfo == null) {
                    ToastUtils.show(VerifyWorkDetailActivity.this.getString(R.string.com_no_content_tip));
                    return;
                }
                if (workInfo != null && workInfo.getState() != 0) {
                    ToastUtils.show(VerifyWorkDetailActivity.this.getString(R.string.refuse_verify_again));
                    return;
                }
                AlertDialog2 dialog = AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.warm_notice))
                        .setMessage(getString(R.string.judge_do_pass))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                binding.btPass.setEnabled(false);
                                binding.btUnPass.setEnabled(false);
                                submitVerify(1, "");
                            }
                        });
                dialog.showDialog(VerifyWorkDetailActivity.this.getSupportFragmentManager(), TAG);
            } else if (viewId == R.id.bt_unPass) {
                // Reject checks for a non-empty reason before the content checks; the reason is
                // captured now, so edits made while the dialog is open are not sent.
                final String reason = binding.etReason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    binding.etReason.requestFocus();
                    ToastUtils.show(VerifyWorkDetailActivity.this.getString(R.string.need_unPass_reason));
                    return;
                }
                if (workInfo == null) {
                    ToastUtils.show(VerifyWorkDetailActivity.this.getString(R.string.com_no_content_tip));
                    return;
                }
                if (workInfo != null && workInfo.getState() != 0) {
                    ToastUtils.show(VerifyWorkDetailActivity.this.getString(R.string.refuse_verify_again));
                    return;
                }
                AlertDialog2 dialog = AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.warm_notice))
                        .setMessage(getString(R.string.judge_do_unPass))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                binding.btPass.setEnabled(false);
                                binding.btUnPass.setEnabled(false);
                                submitVerify(2, reason);
                            }
                        });
                dialog.showDialog(VerifyWorkDetailActivity.this.getSupportFragmentManager(), TAG);
            } else if (viewId == R.id.tv_fail_reason) {
                showFailReasonPopup(binding.tvFailReason);
            }
        }
    };
    /**
     * Shared by every content stub's image grid; hands the tapped view, all grid views and their
     * original uris to the image watcher.
     */
    private final FlowImageLayout.ImageBinder imageCallback = (imageView, imageViews, originalUris) -> {
        imageWatcher.show(imageView, imageViews, originalUris);
    };

}
