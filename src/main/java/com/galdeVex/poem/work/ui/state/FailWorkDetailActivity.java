/*
 * Shows one rejected work fetched by id. The content is laid out by genre, the rejection history
 * appears in a list, and a menu offers re-editing or deleting the work. onCreate runs init, which
 * builds the views, popup menu, image viewer and history adapter, and then bindListeners, which
 * starts loadWorkDetail. A successful load calls bindWorkInfo, which stores workInfo and inflates
 * one of four view stubs. The menu handler needs workInfo, so it does nothing until a load
 * succeeds. Bus events matching workId either reload or close the screen, and deleteWork posts a
 * BusEvent and closes the screen after a successful delete.
 */
package com.galdevex.poem.work.ui.state;

import unnamed.MenuPopup;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.galdevex.poem.work.databinding.CoreActivityFailWorkDetailBinding;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialog2;
import unnamed.BaseEvent;
import unnamed.BusEvent;
import unnamed.CircleDividerDecoration;
import unnamed.DateUtils2;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.FailWorkNoteAdapter;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SpannableBuilder;
import unnamed.NetworkExceptionEvent;
import unnamed.StringUtils;
import unnamed.TipDialogFragment;
import unnamed.ToastUtils;
import unnamed.DeviceUtils;

/**
 * Registered under this route path so other screens can open it. The matching injector reads the
 * "id" extra into workId.
 */
@Route(group = "core", path = "/core/FailWorkDetailActivity")
public class FailWorkDetailActivity extends BaseActivity {
    public CoreActivityFailWorkDetailBinding binding;
    /**
     * Each content view starts null and is inflated from its stub on first use. Later binds reuse
     * that view, because a ViewStub can be inflated only once.
     */
    public View coupletsContentView;
    public View calligraphyContentView;
    public View poemContentView;
    public View essayContentView;
    /**
     * Created in init. onBackPressed consults it first, so an open image preview closes before the
     * activity does.
     */
    public ImageWatcherHelper imageWatcher;
    public MenuPopup actionMenu;
    /**
     * The injector overwrites this from the "id" extra and uses the field's existing value as the
     * default. Every request and every bus-event match uses this id.
     */
    @Autowired(name = "id")
    public int workId;
    /**
     * Null until the first successful load that returns non-null data. handleMenuItem and
     * reloadIfNeeded both test it.
     */
    public WorkInfo workInfo;

    /**
     * Created in init and given the work's fail history on each bind.
     */
    public FailWorkNoteAdapter noteAdapter;

    @Override
    public void onBackPressed() {
        // A true result means the image viewer consumed the back press, so the activity stays
        // open.
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and bindListeners run, since both reach views through
        // it.
        binding = CoreActivityFailWorkDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        bindListeners();
    }

    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(onClickListener);
        binding.tvLocation.setOnClickListener(onClickListener);
        // The loading view is shown before the request is built. onRequestStart shows it again,
        // and onSuccess hides it.
        showLoading(binding.layoutViewStub.loadingView);
        loadWorkDetail();
    }

    /**
     * Used for genres 1 and 2. The image grid is filled only when the thumbnail string is
     * non-empty. Full-size and thumbnail strings are converted separately, so the two URI lists
     * pair up by position.
     */
    public final void showPoemContent(WorkInfo data) {
        if (poemContentView == null) {
            poemContentView = binding.poemContent.inflate();
        }
        TextView tvContent = poemContentView.findViewById(R.id.tv_content);
        FlowImageLayout ivPic = poemContentView.findViewById(R.id.iv_pic);
        tvContent.setText(data.getContent());
        if (!TextUtils.isEmpty(data.getThumbImgList())) {
            ivPic.setVisibility(View.VISIBLE);
            ivPic.setHorizontalSpacing(6);
            ivPic.setVerticalSpacing(6);
            ivPic.setImages(StringUtils.toUriList(data.getImgList()), StringUtils.toUriList(data.getThumbImgList()));
            ivPic.setCallback(imageCallback);
        }
    }

    /**
     * Genre 4 view. When there are no thumbnails it sets the image grid to GONE. It also hides the
     * quote block when the work has no linked ancient poem.
     */
    public final void showCalligraphyContent(WorkInfo data) {
        if (calligraphyContentView == null) {
            calligraphyContentView = binding.calligraphyContent.inflate();
        }
        FlowImageLayout ivPic = calligraphyContentView.findViewById(R.id.iv_pic);
        LinearLayout llQuote = calligraphyContentView.findViewById(R.id.ll_quote);
        TextView tvAncientPoemName = calligraphyContentView.findViewById(R.id.tv_ancient_poem_name);
        TextView tvAncientPoemFrom = calligraphyContentView.findViewById(R.id.tv_ancient_poem_from);
        TextView tvAncientPoemContent = calligraphyContentView.findViewById(R.id.tv_ancient_poem_content);
        TextView tvDesc = calligraphyContentView.findViewById(R.id.tv_desc);

        if (!TextUtils.isEmpty(data.getThumbImgList())) {
            ivPic.setVisibility(View.VISIBLE);
            ivPic.setVerticalSpacing(6);
            ivPic.setHorizontalSpacing(6);
            ivPic.setImages(StringUtils.toUriList(data.getImgList()), StringUtils.toUriList(data.getThumbImgList()));
            ivPic.setCallback(imageCallback);
        } else {
            ivPic.setVisibility(View.GONE);
        }
        if (data.getAncientPoem() != null) {
            llQuote.setVisibility(View.VISIBLE);
            tvAncientPoemName.setText(data.getAncientPoem().getTitle());
            // The dynasty and the poet name fill the two placeholders of dynasty_link_point, in
            // that order.
            tvAncientPoemFrom.setText(String.format(getString(R.string.dynasty_link_point)
                    , data.getAncientPoem().getDynasty(), data.getAncientPoem().getPoetName()));
            // A null or empty digest is shown as an empty string.
            tvAncientPoemContent.setText(TextUtils.isEmpty(data.getAncientPoem().getDigest()) ? "" : data.getAncientPoem().getDigest());
        } else {
            llQuote.setVisibility(View.GONE);
        }
        // Empty content leaves the description blank instead of showing the intro format with
        // nothing in it.
        tvDesc.setText(!TextUtils.isEmpty(data.getContent()) ? String.format(getString(R.string.com_intro_), data.getContent()) : "");
    }

    /**
     * Genre 5 view, laid out like the poem view: content text plus an optional image grid.
     */
    public final void showEssayContent(WorkInfo data) {
        if (essayContentView == null) {
            essayContentView = binding.essayContent.inflate();
        }
        TextView tvContent = essayContentView.findViewById(R.id.tv_content);
        FlowImageLayout ivPic = essayContentView.findViewById(R.id.iv_pic);
        tvContent.setText(data.getContent());
        if (!TextUtils.isEmpty(data.getThumbImgList())) {
            ivPic.setVisibility(View.VISIBLE);
            ivPic.setHorizontalSpacing(6);
            ivPic.setVerticalSpacing(6);
            ivPic.setImages(StringUtils.toUriList(data.getImgList()), StringUtils.toUriList(data.getThumbImgList()));
            ivPic.setCallback(imageCallback);
        }
    }

    /**
     * 显示对联内容
     *
     * @param data 作品信息
     */
    public final void showCoupletsContent(WorkInfo data) {
        if (coupletsContentView == null) {
            coupletsContentView = binding.coupletsContent.inflate();
        }
        TextView tvUpContent = coupletsContentView.findViewById(R.id.tv_up_content);
        TextView tvDownContent = coupletsContentView.findViewById(R.id.tv_down_content);
        TextView tvHp = coupletsContentView.findViewById(R.id.tv_h_p);
        FlowImageLayout ivPic = coupletsContentView.findViewById(R.id.iv_pic);
        // The content holds both lines joined by a literal "$$". For example, "A$$B" splits into
        // "A" and "B". Any other number of parts leaves both line views unchanged.
        String[] split = data.getContent().split("\\$\\$");
        if (split.length == 2) {
            tvUpContent.setText(split[0]);
            tvDownContent.setText(split[1]);
        }
        // An empty title is replaced by a fixed fallback string.
        tvHp.setText(TextUtils.isEmpty(data.getTitle()) ? "\u65e0" : data.getTitle());
        if (!TextUtils.isEmpty(data.getThumbImgList())) {
            ivPic.setHorizontalSpacing(6);
            ivPic.setVerticalSpacing(6);
            ivPic.setImages(StringUtils.toUriList(data.getImgList()), StringUtils.toUriList(data.getThumbImgList()));
            ivPic.setCallback(imageCallback);
        }
    }

    /**
     * Receives the payload of a successful load. A null payload is logged and ignored, which
     * leaves any previously bound work in place. Otherwise it fills the title, author row, content
     * view, note, date, location, topic, state label and fail history.
     */
    public final void bindWorkInfo(WorkInfo data) {
        if (data == null) {
            Logger.w("VerifyWDActivity", "workInfo == null");
            return;
        }
        workInfo = data;

        //标题
        if (data.getGenre_id() == 3) {
            binding.tvTitle.setText(getString(R.string.com_couplets));
        } else if (workInfo.getGenre_id() == 4) {
            binding.tvTitle.setText(getString(R.string.com_calligraphy));
        } else if (workInfo.getGenre_id() == 5) {
            binding.tvTitle.setText(workInfo.getTitle());
        } else if (workInfo.getGenre_id() == 2) {
            if (TextUtils.isEmpty(workInfo.getPoeticStyle())) {
                binding.tvTitle.setText(workInfo.getTitle());
            } else {
                binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(),
                        workInfo.getTitle()));
            }
        } else {
            // The final branch also sets tvYb through yun_s whenever yb_name is non-empty.
            if (!TextUtils.isEmpty(workInfo.getYb_name())) {
                binding.tvYb.setText(getString(R.string.yun_s, workInfo.getYb_name()));
            }
            if (TextUtils.isEmpty(workInfo.getPoeticStyle())) {
                // With no poetic style, style_id 14 folds a non-empty cp_name into the title and
                // also shows it in tvCp. For example, cp_name set with an empty title gives just
                // cp_name as the title.
                if (workInfo.getStyle_id() == 14) {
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
                // With a poetic style, style_id 14 uses k_d_s_ with style, cp_name and title when
                // cp_name is set. Otherwise it uses the same style-and-title format as every other
                // style.
                if (workInfo.getStyle_id() == 14) {
                    if (TextUtils.isEmpty(workInfo.getCp_name())) {
                        binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(),
                                workInfo.getTitle()));
                    } else {
                        binding.tvTitle.setText(getString(R.string.k_d_s_, workInfo.getPoeticStyle(), workInfo.getCp_name(),
                                workInfo.getTitle()));
                    }
                    if (!TextUtils.isEmpty(workInfo.getCp_name())) {
                        binding.tvCp.setText(getString(R.string.ci_pai_s, workInfo.getCp_name()));
                    }
                } else {
                    binding.tvTitle.setText(String.format(getString(R.string.com_kuo_s_kuo), workInfo.getPoeticStyle(),
                            workInfo.getTitle()));
                }
            }
        }
        // Each badge shows only when its flag equals exactly 1.
        binding.ivDing.setVisibility(workInfo.getTopSite() == 1 ? View.VISIBLE : View.GONE);
        binding.ivJing.setVisibility(workInfo.getGood() == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(workInfo.getPoetryGenre())) {
            binding.tvGenreName.setVisibility(View.VISIBLE);
            binding.tvGenreName.setText(workInfo.getPoetryGenre());
        }
        // The avatar and nickname come from the base activity's getUserHeadImage and getUserName.
        // The default avatar is used both while loading and when the load fails.
        Glide.with(appContext).load(StringUtils.getImageUrl(getUserHeadImage()))
                .placeholder(R.drawable.iv_default_avatar).error(R.drawable.iv_default_avatar)
                .dontAnimate().into(binding.ivAvatar);
        binding.ivAvatar.setOnClickListener(onClickListener);
        binding.tvNickName.setText(getUserName());
        int tv;
        // Both the nickname colour and the verify badge follow isVip2.
        if (isVip2()) {
            tv = ResourceHelper.getInstance().getColor(R.color.tv_vip_color);
            binding.tvNickName.setTextColor(tv);
            binding.ivVipVerify.setVisibility(View.VISIBLE);
        } else {
            tv = ResourceHelper.getInstance().getColor(R.color.title_color);
            binding.tvNickName.setTextColor(tv);
            binding.ivVipVerify.setVisibility(View.GONE);
        }
        binding.tvDate.setText(DateUtils2.formatTimeAgo(workInfo.getCreateTime()));

        // The genre decides which stub is inflated. A genre outside 1 to 5 leaves all four stubs
        // uninflated.
        if (workInfo.getGenre_id() == 1 || workInfo.getGenre_id() == 2) {
            showPoemContent(workInfo);
        } else if (workInfo.getGenre_id() == 3) {
            showCoupletsContent(workInfo);
        } else if (workInfo.getGenre_id() == 4) {
            showCalligraphyContent(workInfo);
        } else if (workInfo.getGenre_id() == 5) {
            showEssayContent(workInfo);
        }

        // The note row is hidden when the note is empty, but the text is set either way.
        binding.llNote.setVisibility(TextUtils.isEmpty(workInfo.getNote()) ? View.GONE : View.VISIBLE);
        binding.tvNote.setText(workInfo.getNote());
        //发布日期
        binding.tvDateOther.setText(String.format(getString(R.string.com_publish_date_), DateUtils2.toDateString(workInfo.getCreateTime())));
        //地址
        if (TextUtils.isEmpty(workInfo.getLocation())) {
            binding.tvLocation.setVisibility(View.GONE);
        } else {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(workInfo.getLocation());
            // The coordinate string is stored in contentDescription so the click handler can read
            // it back when tvLocation is tapped.
            binding.tvLocation.setContentDescription(workInfo.getLonLat());
        }
        //#话题标签
        if (TextUtils.isEmpty(workInfo.getTopicTitle())) {
            binding.tvTopic.setVisibility(View.GONE);
        } else {
            binding.tvTopic.setVisibility(View.VISIBLE);
            binding.tvTopic.setText(String.format(getString(R.string.com_x_), workInfo.getTopicTitle()), null);
        }
        // The state label is always set to the unPass text in red, whatever the loaded data says.
        binding.tvState.setText(getString(R.string.unPass));
        binding.tvState.setTextColor(getResources().getColor(R.color.b_red));

        // Submitting the history replaces the adapter's rows. The list's size also drives the
        // re-edit count in handleMenuItem.
        noteAdapter.submitList(workInfo.getFail_history());
    }

    /**
     * Passed to each image grid. A tap opens the image watcher with the tapped view, the originals
     * keyed by position, and the full-size URIs.
     */
    public final FlowImageLayout.ImageBinder imageCallback = this::bindImage;

    private void bindImage(ImageView imageView, SparseArray<ImageView> originImages, List<Uri> images) {
        imageWatcher.show(imageView, originImages, images);
    }

    /**
     * One listener serves the back button, the menu button, the location label and the avatar. The
     * avatar's id matches no branch here, so its taps do nothing in this handler.
     */
    public final DebouncedClickListener onClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_page_menu) {
                showActionMenu();
            } else if (id == R.id.tv_location) {
                // 经纬度以 "lon,lat" 形式存放在 contentDescription 中
                String tag = (String) v.getContentDescription();
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                // For example, "120.1,30.2" gives lon 120.1 and lat 30.2. An empty string, or any
                // other number of parts, returns without navigating.
                String[] strings = tag.split(",");
                if (strings.length != 2) {
                    return;
                }
                ARouter.getInstance().build("/core/LocationDetailActivity")
                        .withDouble("lon", Double.parseDouble(strings[0]))
                        .withDouble("lat", Double.parseDouble(strings[1]))
                        .navigation();
            }
        }
    };

    /**
     * Runs the request on an io thread and delivers results on the main thread. bindUntilEvent
     * disposes it on destroy, so no callback touches views after that. It is called at start, on a
     * reconnect while nothing is loaded, and on a matching bus event with action 0.
     */
    public final void loadWorkDetail() {
        HttpClient.create(PoemService.class)
                .queryWorkInfo(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<StateWorkInfo>() {
                    @Override
                    public void onRequestStart() {
                        super.onRequestStart();
                        showLoading(binding.layoutViewStub.loadingView);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.e("VerifyWDActivity", " onFailure: " + msg);
                        // Code 204 shows the no-data view with the work_note_exist text. Every
                        // other code goes to DefaultObserver's own failure handling.
                        if (code == 204) {
                            showDefaultLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.work_note_exist));
                        } else {
                            super.onFailure(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(StateWorkInfo data) {
                        super.onSuccess(data);
                        Logger.d("VerifyWDActivity", data.toString());
                        // The loading and error views are cleared before binding. bindWorkInfo
                        // gets the inner data, which may be null.
                        hideLoading();
                        hideLoadError();
                        bindWorkInfo(data.getData());
                    }
                });
    }

    /**
     * Items are cleared first because the same popup is reused on every tap. Ids 1 and 2 are the
     * values handleMenuItem switches on.
     */
    public final void showActionMenu() {
        actionMenu.clearItems();
        MenuItem menuItem = new MenuItem();
        menuItem.setId(1);
        menuItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_redo));
        menuItem.setTitle(getString(R.string.redo_work));
        actionMenu.addItem(menuItem);

        MenuItem deleteItem = new MenuItem();
        deleteItem.setId(2);
        deleteItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_history_delete));
        deleteItem.setTitle(getString(R.string.com_delete));
        actionMenu.addItem(deleteItem);
        actionMenu.setListener(this::handleMenuItem);
        actionMenu.show();
    }

    private void handleMenuItem(MenuItemClickHolder holder, MenuItem menuItem) {
        // Both actions need a loaded work, so menu taps before the first successful bind are
        // ignored.
        if (workInfo == null) return;
        switch (menuItem.getId()) {
            case 1:
                String routerPath = "";
                // The genre maps to its editor route. Any other genre leaves the path empty, and
                // the re-edit item then does nothing.
                switch (workInfo.getGenre_id()) {
                    case 1:
                        routerPath = "/core/AncientPoemActivity";
                        break;
                    case 2:
                        routerPath = "/core/ModernPoemActivity";
                        break;
                    case 3:
                        routerPath = "/core/CoupletsActivity";
                        break;
                    case 4:
                        routerPath = "/core/CalligraphyActivity";
                        break;
                    case 5:
                        routerPath = "/core/EssayActivity";
                        break;
                }
                if (!TextUtils.isEmpty(routerPath)) {
                    int score = workInfo.getRepairCost();
                    // The first history entry does not count as an edit. Sizes 0 and 1 both give
                    // 0, and size 3 gives 2.
                    int reEditCount = Math.max(workInfo.getFail_history().size(), 1) - 1;
                    // VIP 会员可免费修改 3 次，普通会员 1 次，超出后需花费诗豆
                    int reEditCount2 = (isVip2() ? reEditCount > 2 : reEditCount > 0) ? score : 0;
                    // This can go negative. A non-VIP with 2 edits gives 1 - 2 = -1, which the
                    // message later clamps to 0.
                    int remainCount = isVip2() ? 3 - reEditCount : 1 - reEditCount;
                    // When the cost exceeds the value getUserGroup returns, a notice dialog is
                    // shown and the editor is not opened.
                    if (reEditCount2 > getUserGroup()) {
                        TipDialogFragment.newInstance()
                                .setTitle(getString(R.string.com_warm_notice))
                                .setMessage(getString(isVip2() ? R.string.integral_not_enough_in_fail_work_vip
                                        : R.string.integral_not_enough_in_fail_work))
                                .showDialog(getSupportFragmentManager(), "VerifyWDActivity");
                        return;
                    }
                    // Only the VIP case replaces this base sentence. The non-VIP text includes the
                    // repair cost.
                    String tip = "普通会员首次重新发布作品无需花费" + score + "诗豆";
                    if (isVip2()) {
                        tip = "您是VIP会员，可免费修改并重新发布作品3次，";
                    }
                    int themeColor = ResourceHelper.getInstance().getColor(R.color.theme_color);
                    // The message lists the edit count and the remaining free edits computed
                    // above, with a VIP hint appended only for non-VIP users.
                    SpannableBuilder.Builder spannableBuilder = SpannableBuilder.getBuilder(tip)
                            .append(isVip2() ? "" : "（VIP会员可免费修改3次）")
                            .setForegroundColor(themeColor)
                            .setBold()
                            .append("\n已修改次数：")
                            .append(String.valueOf(reEditCount))
                            .setForegroundColor(themeColor)
                            .setBold()
                            .append("\n剩余免费次数：")
                            .append(String.valueOf(Math.max(remainCount, 0)))
                            .setForegroundColor(themeColor)
                            .setBold()
                            .append("\n确定前往修改吗？");
                    // Copied into a local because the anonymous callback can capture only
                    // effectively final variables, and routerPath is reassigned in the switch.
                    String routerPath2 = routerPath;
                    AlertDialog2.newInstance()
                            .setIconRes(R.mipmap.ic_launcher)
                            .setTitle(getString(R.string.com_warm_notice))
                            .setMessage(spannableBuilder.create())
                            .setSureText(getString(R.string.com_sure))
                            .setCancelText(getString(R.string.com_cancel))
                            .setInputListener(new AlertDialog2.Callback() {
                                @Override
                                public void onSureClick() {
                                    // Opens the editor for request code 1, passing source 2 and
                                    // the whole work serialized as JSON under "object".
                                    ARouter.getInstance().build(routerPath2)
                                            .withInt("source", 2)
                                            .withString("object", new Gson().toJson(workInfo))
                                            .navigation(FailWorkDetailActivity.this, 1);
                                }
                            })
                            .showDialog(getSupportFragmentManager(), "VerifyWDActivity");
                }
                break;
            case 2:
                // Deletion needs a second confirmation. Only the sure button reaches deleteWork.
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
                        })
                        .showDialog(getSupportFragmentManager(), "VerifyWDActivity");
                break;
        }
    }

    /**
     * Runs the delete with a dialog attached through DialogHelper, and the subscription is
     * disposed on destroy. On success it posts a BusEvent carrying workId, shows a toast, swaps to
     * the no-data view and finishes shortly after.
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
                        EventBus.getDefault().post(new BusEvent(2, 1, workId));
                        ToastUtils.show(getString(R.string.com_delete_success));
                        showDefaultLoadNoData(binding.layoutViewStub.noDataView, getString(R.string.work_note_exist));
                        // onSuccess runs on the main thread, so this Handler posts there.
                        // Finishing 300 ms later keeps the no-data view on screen until the exit
                        // transition starts.
                        new Handler().postDelayed(this::finishSelf, 300);
                    }

                    private void finishSelf() {
                        finishAfterTransition();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);

                    }
                });
    }

    /**
     * Must run before bindListeners. It creates imageWatcher, actionMenu and noteAdapter, which
     * back presses, loads and menu taps rely on.
     */
    public final void init() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_detail));
        binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        Drawable drawable = ResourceHelper.getInstance().getDrawable(R.drawable.ic_more_vert);
        binding.layoutHead.ivPageMenu.setImageDrawable(drawable);
        binding.layoutHead.ivPageMenu.setOnClickListener(onClickListener);
        imageWatcher = ImageWatcherHelper.with(this, new ImageWatcherConfig())
                .setTranslucentStatus(DeviceUtils.getStatusBarHeight(appContext))
                .setErrorImageRes(R.drawable.ic_picture_error);
        // The popup is anchored to the header's menu icon made visible just above.
        actionMenu = new MenuPopup(appContext, binding.layoutHead.ivPageMenu);
        noteAdapter = new FailWorkNoteAdapter();
        binding.noteRecycler.setHasFixedSize(true);
        binding.noteRecycler.setLayoutManager(new LinearLayoutManager(appContext));
        binding.noteRecycler.addItemDecoration(new CircleDividerDecoration());
        binding.noteRecycler.setAdapter(noteAdapter);
    }

    /**
     * Runs on the main thread. A network event with state 2 triggers a reload only if nothing has
     * loaded yet. A BusEvent with source 2 for this workId closes the screen on action 2 or
     * reloads on action 0. Any other event or action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof NetworkExceptionEvent) {
            NetworkExceptionEvent stateEvent = (NetworkExceptionEvent) event;
            if (stateEvent.getState() == 2) {
                // The event's type and state are passed as reloadIfNeeded's index and source, so
                // only the state value is tested there.
                reloadIfNeeded(stateEvent.getType(), stateEvent.getState());
            }
        } else if (event instanceof BusEvent) {
            BusEvent busEvent = (BusEvent) event;
            int source = busEvent.getSource();
            int index = busEvent.getIndex();
            int action = busEvent.getAction();
            if (source == 2) {
                if (index == workId) {
                    if (action == 2) {
                        finish();
                    } else if (action == 0) {
                        loadWorkDetail();
                    }
                }
            }
        }
    }


    /**
     * Reloads only when source is 2 and no work has been bound, so a reconnect after a successful
     * load does not fetch again. The index argument is not used.
     */
    public final void reloadIfNeeded(int index, int source) {
        if (source == 2) {
            if (workInfo == null) {
                loadWorkDetail();
            }
        }
    }

}
