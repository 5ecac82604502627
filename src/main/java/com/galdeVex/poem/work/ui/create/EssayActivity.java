/*
 * Runs the essay editor: onCreate sets up views, the header menu and the picker style, then
 * loadInitialData fills the form from a LitePal draft (source 1), a published work's JSON (source
 * 2) or a passed topic (source 3). Gallery or camera pictures, once their permission is granted,
 * are appended to the PictureAdapter and compressed with Luban, whose callbacks set each item's
 * state and path. The menu publishes (validate, confirm, upload JSON plus image parts), saves a
 * draft on a background task, or shares or copies the text. Topic, location and boutique fields
 * are written by loaders, listeners and onActivityResult, and read by publish and draft save.
 */
package com.galdevex.poem.work.ui.create;

import unnamed.ToastUtils;
import unnamed.StringUtils;
import unnamed.ImageEngine;
import unnamed.ImageCompressEngine;
import unnamed.FileUtils;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import top.zibin.luban.Luban;
import unnamed.MenuPopup;
import unnamed.DeviceUtils;
import unnamed.DebouncedClickListener;
import unnamed.CryptoUtils;
import top.zibin.luban.OnCompressListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.galdevex.poem.data.bean.PictureInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityEssayBinding;
import com.google.gson.Gson;
import com.huawei.secure.android.common.util.UrlUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.AlertDialog2;
import unnamed.BottomListDialog;
import unnamed.BusEvent;
import unnamed.DialogHelper;
import unnamed.DragTouchCallback;
import unnamed.HttpClient;
import unnamed.KeyboardUtils;
import unnamed.LogUtil;
import unnamed.LookupStrings;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.PictureAdapter;
import unnamed.ResourceHelper;
import unnamed.TipDialogFragment;
import unnamed.PoemService;

/**
 * 文章创作页，可添加图片
 */
@Route(path = "/core/EssayActivity", group = "core")
public class EssayActivity extends BaseActivity {
    /**
     * Serves as the log tag, as the fragment tag for every dialog shown here, and as the payload
     * object passed to the adapter's partial notify calls.
     */
    private static final String TAG = "EssayActivity";

    /**
     * Filled by the ARouter injector from the "source" extra. loadInitialData branches on 1, 2 and
     * 3, initHeadMenu drops the draft and share items for 2, and the publish and delete callbacks
     * post bus events only for 2.
     */
    @Autowired(name = "source")
    public int source; // 进入来源：1 草稿箱编辑，2 已发布作品编辑，3 带话题创作
    /**
     * Parsed with Gson into a WorkInfo only when source is 2; every other source ignores it.
     */
    @Autowired(name = "object")
    public String workJson; // 编辑作品时传入的作品JSON
    /**
     * Starts from the "TopicId" extra, then is overwritten by a loaded draft or work, or by the
     * topic picker result, where a missing extra gives invalidId (-1). Sent unchanged with both
     * publish and draft save.
     */
    @Autowired(name = "TopicId")
    public int topicId;
    @Autowired(name = "topicTitle")
    public String topicTitle;
    /**
     * Draft key. When it is empty, SaveDraftTask creates a new row and writes the generated key
     * back into this field, so a second save in the same session updates that row instead of
     * inserting another.
     */
    @Autowired(name = "gid")
    public String gid;

    /**
     * Location fields are set by the POI picker result (request 3); city and lonLat can also come
     * from a loaded draft or work. submitWork and SaveDraftTask read them, and they are passed
     * back into the picker when it is reopened.
     */
    public String city; // 城市
    public String poiId; // 周边地址唯一标识
    public String poiTitle; // 地址标题
    /**
     * A loaded value is kept only when it splits into exactly two comma parts; otherwise this
     * keeps its previous value.
     */
    public String lonLat; // 经纬度

    /**
     * Sent as "workId" when publishing and when deleting a network picture; it stays 0 unless a
     * published work was loaded.
     */
    public int workId = 0; // 作品id，编辑已发布的作品时不为0
    public String genreName;
    /**
     * Starts at -1, but initViews sets it to 5 during onCreate, before any save or publish can
     * run.
     */
    public int genreId = -1; // 作品分区
    /**
     * Built by initPictureSelectorStyle during onCreate; openGallery hands it to the picker, so it
     * must exist before the gallery opens.
     */
    public PictureSelectorStyle selectorStyle;
    /**
     * photoFile and cameraUri are both set by takePhoto and read back when request 1 returns in
     * onActivityResult.
     */
    public File photoFile; //拍照时生成的文件
    public Uri cameraUri;

    /**
     * Read from MMKV and clamped to at least 2. It is compared with getUserGroup() in the loaders,
     * in the checkbox listener and in submitWork, sent as "boutique_spend", and shown in the tip
     * text.
     */
    public int boutiqueSpeed = 2; // 申请加精所需积分
    /**
     * Kept in step with the checkbox: the listener and both loaders rewrite it from isChecked(),
     * so it becomes 1 only when getUserGroup() is at least boutiqueSpeed.
     */
    public int boutiqueFlag = 0; // 是否加入周榜。0 不加入，1 加入
    /**
     * Default 1. initViews raises it to 12 for isSipUser() or to 3 for isVip2(), and the same
     * value caps both the adapter and each gallery pick.
     */
    public int maxSelectNum = 1; // 最多选择的图片数

    /**
     * Inflated in onCreate before any init method runs; every method below assumes it is set.
     */
    public CoreActivityEssayBinding binding;
    public PictureAdapter imageAdapter; //图片展示Adapter
    public MenuPopup operateMenu; // 操作菜单

    /**
     * 加载初始数据
     */
    public final void loadInitialData() {
        // The same "init_tb" store is read again by showEssayTip. Missing keys fall back to false
        // and 0.
        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        boolean boutiqueSwitch = mmkv.decodeBool("app_boutique_switch", false);
        // Example: a stored 5 gives 5, while a missing key (0) or a stored 1 gives 2, so the
        // threshold is never below 2.
        boutiqueSpeed = Math.max(2, mmkv.decodeInt("app_boutique_speed", 0));
        // The boutique row is shown only when the switch is on. The flag handling below still runs
        // when the row is hidden.
        binding.rlBoutique.setVisibility(boutiqueSwitch ? View.VISIBLE : View.GONE);

        // Limits the note to 600 characters. setCounterMaxLength only makes the visible counter
        // show the same limit.
        binding.etNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(600)});
        binding.tilNote.setCounterMaxLength(600);

        // The draft query runs asynchronously through LitePal, so bindDraft fills the form in a
        // later callback, after onCreate has returned. With an empty gid nothing is loaded and the
        // form stays blank.
        if (source == 1) { // 草稿箱编辑
            if (!TextUtils.isEmpty(gid)) {
                LitePal.where("gid=?", gid)
                        .findAsync(WorkDraftInfo.class)
                        .listen(this::bindDraft);
            }
        } else if (source == 2) { // 作品编辑
            // With an empty workJson the form stays blank and workId stays 0, even though the menu
            // is already built for source 2.
            if (!TextUtils.isEmpty(workJson)) {
                Gson gson = new Gson();
                WorkInfo workInfo = gson.fromJson(workJson, WorkInfo.class);
                workId = workInfo.getWork_id();

                // An empty note collapses the note field and leaves tvAddNote unselected, because
                // the click handler uses the selected flag as the open or closed state.
                if (TextUtils.isEmpty(workInfo.getNote())) {
                    binding.tilNote.setVisibility(View.GONE);
                    binding.tvAddNote.setText(getString(R.string.add_note));
                    binding.tvAddNote.setSelected(false);
                } else {
                    binding.tilNote.setVisibility(View.VISIBLE);
                    binding.tvAddNote.setText(getString(R.string.collapsed_note));
                    binding.tvAddNote.setSelected(true);
                }

                binding.etNote.setText(workInfo.getNote());
                binding.etTitle.setText(workInfo.getTitle());
                binding.etContent.setText(workInfo.getContent());

                // Each image is paired with the thumbnail at the same index, so the thumbnail list
                // must have at least as many entries as the image list.
                List<String> imgList = StringUtils.splitPaths(workInfo.getImgList());
                List<String> thumbImgList = StringUtils.splitPaths(workInfo.getThumbImgList());
                int pos = 0;
                for (String img : imgList) { // 这里根据urls来生成
                    PictureInfo file = new PictureInfo();
                    // State 1 marks the picture as usable, so getUploadedPaths keeps it. Pictures
                    // loaded here are not passed to compressPicture.
                    file.setState(1);
                    file.setFilePath(StringUtils.toImageUrl(img));
                    file.setThumbImgPath(StringUtils.toImageUrl(thumbImgList.get(pos)));
                    imageAdapter.addItem(file);
                    pos++;
                }
                int titleColor = getSkinColor(R.color.theme_color);
                int contentColor = getSkinColor(R.color.item_title_color);
                // 是否勾选加精
                boutiqueFlag = workInfo.getBoutiqueFlag();
                // Example: with boutiqueSpeed 2, getUserGroup() 1 and a stored flag of 1, the box
                // stays unticked and the next line sets boutiqueFlag to 0.
                binding.cbAddBoutique.setChecked(getUserGroup() >= boutiqueSpeed && boutiqueFlag == 1);
                boutiqueFlag = binding.cbAddBoutique.isChecked() ? 1 : 0;
                // 话题
                topicId = workInfo.getTopicId();
                topicTitle = workInfo.getTopicTitle();
                if (!TextUtils.isEmpty(topicTitle)) {
                    binding.tvTopic.setTextColor(titleColor);
                    // String.format inserts the topic title into the com_x_ resource text.
                    String topic = String.format(appContext.getString(R.string.com_x_), topicTitle);
                    binding.tvTopic.setText(topic);
                } else {
                    binding.tvTopic.setText(getString(R.string.com_add_topic));
                    binding.tvTopic.setTextColor(contentColor);
                }
                // 位置信息地址
                if (!TextUtils.isEmpty(workInfo.getLonLat())) {
                    // A "-" between the two numbers is accepted as a separator. For example,
                    // "116.4-39.9" becomes "116.4,39.9". A minus sign on a coordinate (one not
                    // after a digit) stays, so "-70.6--33.4" becomes "-70.6,-33.4".
                    String normalized = workInfo.getLonLat().replaceAll("(?<=[0-9])-", ",");
                    workInfo.setLonLat(normalized);
                    // Only a value with exactly two comma parts is accepted. For example
                    // "116.4,39.9,0" has three parts, so lonLat keeps its previous value.
                    String[] arr = workInfo.getLonLat().split(",");
                    if (arr.length == 2) {
                        lonLat = workInfo.getLonLat();
                    }
                }
                // The stored location text is shown as it is. poiTitle and address stay null, so a
                // republish sends "location" as the city text alone.
                city = workInfo.getLocation();
                if (!TextUtils.isEmpty(city)) {
                    binding.tvLocation.setText(city);
                    binding.tvLocation.setTextColor(titleColor);
                } else {
                    binding.tvLocation.setText(getString(R.string.com_current_location));
                    binding.tvLocation.setTextColor(contentColor);
                }
            }
        } else if (source == 3) {
            // The topic label changes only when the extras carried both a non-zero id and a title;
            // otherwise the default label stays.
            if (topicId != 0 && !TextUtils.isEmpty(topicTitle)) {
                int titleColor = getSkinColor(R.color.theme_color);
                binding.tvTopic.setTextColor(titleColor);

                String topic = String.format(appContext.getString(R.string.com_x_), topicTitle);
                binding.tvTopic.setText(topic);
            }
        }
    }

    /**
     * Uses only the first matching row and mirrors the source 2 branch. The differences are that
     * draft pictures have no thumbnails and that each path gets state 1 only if
     * FileUtils.isFilePath accepts it, and state 2 otherwise.
     */
    private void bindDraft(List<WorkDraftInfo> draftInfos) {
        if (draftInfos.isEmpty()) return;

        WorkDraftInfo draftInfo = draftInfos.get(0);
        if (TextUtils.isEmpty(draftInfo.getNote())) {
            binding.tilNote.setVisibility(View.GONE);
            binding.tvAddNote.setText(getString(R.string.add_note));
            binding.tvAddNote.setSelected(false);
        } else {
            binding.tilNote.setVisibility(View.VISIBLE);
            binding.tvAddNote.setText(this.getString(R.string.collapsed_note));
            binding.tvAddNote.setSelected(true);
        }
        binding.etNote.setText(draftInfo.getNote());
        binding.etTitle.setText(draftInfo.getTitle());
        binding.etContent.setText(draftInfo.getContent());

        List<String> imgList = StringUtils.splitPaths(draftInfo.getImg());
        for (String img : imgList) { // 这里根据urls来生成
            PictureInfo file = new PictureInfo();
            file.setState(FileUtils.isFilePath(img) ? 1 : 2);
            file.setFilePath(img);
            imageAdapter.addItem(file);
        }

        int titleColor = getSkinColor(R.color.theme_color);
        int contentColor = getSkinColor(R.color.item_title_color);
        // 是否勾选加精
        boutiqueFlag = draftInfo.getBoutiqueFlag();
        binding.cbAddBoutique.setChecked(getUserGroup() >= boutiqueSpeed && boutiqueFlag == 1);
        boutiqueFlag = binding.cbAddBoutique.isChecked() ? 1 : 0;
        // 话题
        topicId = draftInfo.getTopicId();
        topicTitle = draftInfo.getTopicTitle();
        if (!TextUtils.isEmpty(topicTitle)) {
            binding.tvTopic.setTextColor(titleColor);
            String topic = String.format(appContext.getString(R.string.com_x_), topicTitle);
            binding.tvTopic.setText(topic);
        } else {
            binding.tvTopic.setText(getString(R.string.com_add_topic));
            binding.tvTopic.setTextColor(contentColor);
        }
        // 位置信息地址
        if (!TextUtils.isEmpty(draftInfo.getLonLat())) {
            // The normalized value is written only to this in-memory draft object, not back to the
            // database.
            String normalized = draftInfo.getLonLat().replaceAll("(?<=[0-9])-", ",");
            draftInfo.setLonLat(normalized);
            String[] arr = draftInfo.getLonLat().split(",");
            if (arr.length == 2) {
                lonLat = draftInfo.getLonLat();
            }
        }
        // As in the work branch, poiTitle and address stay unset, so a later save or publish
        // stores the city text alone.
        city = draftInfo.getLocation();
        if (!TextUtils.isEmpty(city)) {
            binding.tvLocation.setText(city);
            binding.tvLocation.setTextColor(titleColor);
        } else {
            binding.tvLocation.setText(getString(R.string.com_current_location));
            binding.tvLocation.setTextColor(contentColor);
        }
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_essay));
        imageAdapter = new PictureAdapter();
        // isSipUser() is checked first and wins over isVip2(). When neither is true the limit
        // stays at 1.
        if (isSipUser()) {
            maxSelectNum = 12;
        } else {
            if (isVip2()) {
                maxSelectNum = 3;
            }
        }
        imageAdapter.setMaxCount(maxSelectNum);
        // gridSpanCount is declared further down, but field initializers run during construction,
        // before onCreate, so it is already 3 here.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(appContext, gridSpanCount));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(imageAdapter);

        // Attaches drag support to the grid. The move rules come from DragTouchCallback, which
        // wraps the same adapter, so items can change position after they are added.
        DragTouchCallback dragTouchCallback = new DragTouchCallback(imageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        binding.imageWatcher.setErrorImageRes(R.drawable.ic_picture_error);
        binding.imageWatcher.setLoader(new ImageWatcherConfig());
        binding.imageWatcher.setOnStateChangedListener(imageWatcherListener);
        // Taps on the add tile and on pictures go to adapterListener, and delete taps go to its
        // onImageClick.
        imageAdapter.setOnItemClickListener(adapterListener);

        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.operate));
        binding.layoutHead.tvPageMenu.setTextColor(getSkinColor(R.color.tag_text_color));

        // One listener serves the header menu and back buttons, the note toggle, the tip icon, and
        // the topic and location rows; it dispatches on the view id.
        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);

        binding.tvAddNote.setOnClickListener(clickListener);
        binding.cbAddBoutique.setOnCheckedChangeListener(boutiqueListener);
        binding.ivBoutiqueTip.setOnClickListener(clickListener);
        binding.llTopic.setOnClickListener(clickListener);
        binding.llLocation.setOnClickListener(clickListener);
        setupEditTouch(binding.etContent);

        // Fixed genre for this screen. Both publish and draft save read genreId and genreName from
        // here.
        genreId = 5;
        genreName = getString(R.string.com_essay);
    }

    /**
     * 初始化头部菜单
     */
    public final void initHeadMenu() {
        // The popup is anchored to ivPageMenu and is opened from the tvPageMenu click handler.
        operateMenu = new MenuPopup(appContext, binding.layoutHead.ivPageMenu);
        MenuItem menuItem = new MenuItem();
        menuItem.setId(MenuId.PUBLISH);
        menuItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_send));
        menuItem.setTitle(getString(R.string.publish_work));
        operateMenu.addItem(menuItem);

        // When a published work is edited (source 2), only publish and copy are offered.
        if (source != 2) {
            menuItem = new MenuItem();
            menuItem.setId(MenuId.SAVE_DRAFTS);
            menuItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_drafts));
            menuItem.setTitle(getString(R.string.save_as_draft));
            operateMenu.addItem(menuItem);

            menuItem = new MenuItem();
            menuItem.setId(MenuId.SHARE);
            menuItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_share));
            menuItem.setTitle(getString(R.string.share_friends));
            operateMenu.addItem(menuItem);
        }
        menuItem = new MenuItem();
        menuItem.setId(MenuId.COPY);
        menuItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        menuItem.setTitle(getString(R.string.copy_content));
        operateMenu.addItem(menuItem);

        // Item ids come from MenuId, and onPopupMenuItemClick switches on them. SaveDraftTask
        // looks up the draft item view by MenuId.SAVE_DRAFTS, which only exists when source is not
        // 2; the menu is the only place here that starts a draft save.
        operateMenu.setListener(this::onPopupMenuItemClick);
    }

    /**
     * Runs after the storage permission for request 3 is granted. Each picked image is appended
     * and then also passed to compressPicture, even when the picker already compressed it.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(ImageEngine.getInstance())
                // 压缩
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(maxSelectNum) // 图片选中数量
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(false) // 不显示照相机图标
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The path is chosen in this order: the compressed file, then a content:
                        // URI resolved to a file path, then the real path.
                        for (LocalMedia media : result) {
                            String path;
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                // 开启了压缩
                                path = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                // content 路径转换为文件路径
                                Uri uri = Uri.parse(media.getPath());
                                path = PictureFileUtils.getPath(appContext, uri);
                            } else {
                                // 真实路径
                                path = media.getRealPath();
                            }

                            PictureInfo file = new PictureInfo();
                            file.setState(1);
                            // The position is taken before addItem, so it equals the index the new
                            // item will get. The compression callbacks look the item up by its
                            // current position instead.
                            file.setPos(imageAdapter.getDataSize());
                            file.setFilePath(path);
                            // 判断图片路径是否存在
                            if (!FileUtils.isFilePath(path)) {
                                LogUtil.e(TAG, "not exist image file ,path:" + path);
                                file.setState(2); // 改成失败状态
                            }
                            imageAdapter.addItem(file);
                            compressPicture(file);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 初始化相册选择器样式
     */
    public final void initPictureSelectorStyle() {
        // Only sets how the picker looks. It must run before openGallery, which passes
        // selectorStyle to the picker.
        selectorStyle = new PictureSelectorStyle();
        //===> 相册主样式
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true); //数字样式
        selectMainStyle.setPreviewSelectNumberStyle(false); //预览页数字样式
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.album_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(appContext, R.color.unused_color));   //（未选择时）发送按钮的文本颜色
        selectMainStyle.setSelectNormalText(R.string.ps_send);
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext, 52.0F)); //预览页Item宽高
        selectMainStyle.setPreviewSelectText(R.string.ps_select);
        selectMainStyle.setPreviewSelectTextSize(14); //预览页选择文本大小
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white)); //预览页选择文本颜色
        selectMainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext, 6.0F));
        selectMainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);
        selectMainStyle.setSelectText(R.string.ps_send_num);   //（选择后）发送按钮的文本内容
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white)); //（选择后）发送按钮的文本颜色
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black));  //相册主界面的背景颜色
        selectMainStyle.setCompleteSelectRelativeTop(true);  // 发送按钮是否相对于标题栏
        selectMainStyle.setPreviewSelectRelativeBottom(true);  // 预览选择按钮是否相对于底部导航栏
        selectMainStyle.setAdapterItemIncludeEdge(false);
        //===> 相册标题
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);    //隐藏标题的取消按钮
        titleBarStyle.setAlbumTitleRelativeLeft(true);  //相册标题下拉按钮是否贴近左边
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);//设置标题下拉按钮的样式
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back); //设置预览时导航的返回按钮样式
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);
        //===> 底部导航栏
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_half_grey)); //预览页底部背景色
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);    //底部预览按钮文本内容
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(appContext, R.color.ps_color_9b)); //底部预览文本颜色
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);  //是否显示已完成数字提示
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num); // 预览页文本
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white)); //预览文本颜色


        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
    }

    /**
     * 创建拍照时用于存储的图片文件
     */
    public final void createPhotoFile() {
        // The timestamp has one-second resolution, so two captures within the same second would
        // get the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                .format(new Date());
        // Photos go into a "poem" folder under getCacheDir(), which deletePicture's cache-prefix
        // check accepts.
        String pathRoot = getCacheDir().getAbsolutePath() + File.separator + "poem";
        File dir = new File(pathRoot);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        photoFile = new File(dir, "photo_" + timeStamp + ".jpg");
    }

    public final void takePhoto() {
        // 创建图片文件
        createPhotoFile();
        // 获取URI
        cameraUri = FileUtils.getUriForFile(this, photoFile);

        // 拉起相机
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        grantUriPermission("com.galdeVex.Photo", cameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 指定照片存储位置为刚才创建的文件
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Request code 1 comes back in onActivityResult, which checks the file on disk rather than
        // the returned data.
        startActivityForResult(takePictureIntent, 1);
    }

    /**
     * 图片展示器状态变化的监听者
     */
    public final ImageWatcher.OnStateChangedListener imageWatcherListener = new ImageWatcher.OnStateChangedListener() {
        @Override
        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
        }

        @Override
        public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
        }
    };

    /**
     * {@link PictureAdapter}的点击事件监听者
     */
    public final PictureAdapter.OnItemClickListener adapterListener = new PictureAdapter.OnItemClickListener() {

        @Override
        public void onAddClick(PictureAdapter adapter, View view, int pos, boolean isAdd) {
            // isAdd tells the add tile apart from a picture tile. For a picture, every item is
            // passed to the viewer, failed ones included, so pos indexes the same list the viewer
            // shows.
            if (isAdd) { // 添加图片项
                showImageSourceDialog();
            } else { // 展开大图显示
                List<Uri> urls = new ArrayList<>();
                for (PictureInfo file : imageAdapter.getData()) {
                    urls.add(Uri.parse(StringUtils.toUriString(file.getFilePath())));
                }
                binding.imageWatcher.show(urls, pos);
            }
        }

        @Override
        public void onImageClick(PictureAdapter adapter, View view, int position) {
            // Clicks stay disabled until the delete finishes or is abandoned. refreshPictures, the
            // dialog's neutral callback and the server failure path each turn them back on.
            imageAdapter.setClickable(false);
            String filePath = imageAdapter.getFilePathAt(position);
            String fileThumbPath = imageAdapter.getThumbImgPathAt(position);
            // Local files are removed at once without asking.
            if (UrlUtil.isNetworkUrl(filePath)) { // 如果图片路径为服务端返回的路径，则删除时，需要询问并通知服务端
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(EssayActivity.this.getString(R.string.com_tip))
                        .setMessage(EssayActivity.this.getString(R.string.ask_delete_net_img))
                        .setSureText(EssayActivity.this.getString(R.string.com_sure))
                        .setCancelText(EssayActivity.this.getString(R.string.com_cancel))
                        .withCancelable(false)
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onSureClick() {
                                super.onSureClick();
                                // The path, thumbnail and position captured at click time are what
                                // the server call and the later removal use.
                                deleteNetworkPicture(filePath, fileThumbPath, position);
                            }

                            @Override
                            public void onNeutralClick() {
                                super.onNeutralClick();
                                imageAdapter.setClickable(true);
                            }
                        }).showDialog(EssayActivity.this.getSupportFragmentManager(), TAG);
            } else {
                deletePicture(position);
            }
        }

    };

    /**
     * 删除图片
     *
     * @param pos 位置
     */
    public final void deletePicture(int pos) {
        // 删除文件: only the app's own cache copy; a file picked from the gallery stays.
        String filePath = imageAdapter.getFilePathAt(pos);
        // Camera photos and Luban output both live under getCacheDir(), so these are the only
        // files this check deletes.
        if (filePath != null && filePath.startsWith(getCacheDir().getAbsolutePath())) {
            FileUtils.deleteFile(filePath);
        }
        removePicture(pos);
    }

    /**
     * 移除图片项
     *
     * @param pos 位置
     */
    public final void removePicture(int pos) {
        // Removes the item, then rebinds the rows that shift down. Example: with three items,
        // removing position 0 leaves two and rebinds positions 0 and 1. The full refresh 300 ms
        // later redraws every row either way.
        imageAdapter.removeItem(pos);
        imageAdapter.notifyItemRemoved(pos);
        if (pos != imageAdapter.getData().size() - 1) {
            imageAdapter.notifyItemRangeChanged(pos, imageAdapter.getData().size() - pos, TAG);
        }
        // 延时刷新
        new Handler().postDelayed(this::refreshPictures, 300);
    }

    /**
     * 刷新图片
     */
    private void refreshPictures() {
        imageAdapter.notifyDataSetChanged();
        imageAdapter.setClickable(true);
    }

    private void onImageSourceSelected(BottomListDialog dialog, String[] items, int position) {
        dialog.dismissAllowingStateLoss();
        // Positions 0 and 1 follow the order of the R.array.imageSelect entries. The request code
        // chosen here tells onPermissionGranted whether to call takePhoto (1) or openGallery (3).
        switch (position) {
            case 0: // 拍照
                requestPermissions(LookupStrings.textArray3, 1, getString(R.string.com_permission_request_camera_content), true);
                break;
            case 1: // 相册
                requestPermissions(LookupStrings.textArray4, 3, getString(R.string.com_permission_request_storage), true);
                break;
            default:
                break;
        }
    }

    /**
     * 对文章内容进行图片压缩
     *
     * @param imgFile 要压缩的图片
     */
    public final void compressPicture(PictureInfo imgFile) {
        // Compressed files are written to the cache root rather than the poem subfolder, and they
        // still pass deletePicture's cache-prefix check.
        String cacheRootDir = getCacheDir().getAbsolutePath();
        Luban.with(appContext)
                .load(imgFile.getFilePath()) //传人要压缩的图片
                .ignoreBy(400) //最小压缩阈值
                .setTargetDir(cacheRootDir) //设置压缩后文件存储位置
                .filter(path -> isStaticImagePath(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File compressImg) {
                        // The item is looked up by its current position, so a removal or drag
                        // before this callback is followed. A removed item is skipped.
                        int pos = imageAdapter.getData().indexOf(imgFile);
                        if (pos < 0) return;
                        PictureInfo info = imageAdapter.getData().get(pos);
                        // The compressed path replaces the original in the item, so uploadWork and
                        // getUploadedPaths use the compressed copy. State 1 also turns a camera
                        // photo from pending (0) to usable.
                        info.setState(1);
                        info.setFilePath(compressImg.getAbsolutePath());
                        imageAdapter.notifyItemChanged(pos, TAG);
                    }

                    @Override
                    public void onError(int index, Throwable throwable) {
                        throwable.printStackTrace();
                        int pos = imageAdapter.getData().indexOf(imgFile);
                        if (pos < 0) return;
                        PictureInfo info = imageAdapter.getData().get(pos);
                        // State 2 keeps the tile in the grid but leaves it out of
                        // getUploadedPaths. uploadWork does not check state, so it still uploads
                        // the file if its path is a file.
                        info.setState(2);
                        imageAdapter.notifyItemChanged(pos, TAG);
                    }
                }).launch();
    }

    public static boolean isStaticImagePath(String imagePath) {
        // The suffix check ignores case: "a.GIF" is rejected and "a.jpg" is accepted.
        return !TextUtils.isEmpty(imagePath) && !imagePath.toLowerCase().endsWith(".gif");
    }

    /**
     * 显示图片来源选择对话框
     */
    public final void showImageSourceDialog() {
        String[] imageSourceArr = getResources().getStringArray(R.array.imageSelect);
        BottomListDialog.newInstance()
                .setItems(imageSourceArr, (dialog, items, position) -> onImageSourceSelected(dialog, items, position))
                .show(getSupportFragmentManager(), TAG);
    }

    /**
     * Fallback topic id used when the topic picker result carries no "TopicId" extra.
     */
    public final int invalidId = -1;
    /**
     * Column count of the picture grid.
     */
    public final int gridSpanCount = 3;

    private void onBoutiqueChecked(CompoundButton buttonView, boolean isChecked) {
        // This gate compares against boutiqueSpeed, as submitWork does again at publish time.
        if (getUserGroup() < boutiqueSpeed && isChecked) {
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            // Unticking here calls this listener again with isChecked false, which falls through
            // and sets boutiqueFlag to 0 before this call returns.
            buttonView.setChecked(false);
            return;
        }
        boutiqueFlag = isChecked ? 1 : 0;
    }

    /**
     * 设置加入精品周榜
     */
    public final CompoundButton.OnCheckedChangeListener boutiqueListener = (buttonView, isChecked) -> onBoutiqueChecked(buttonView, isChecked);

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_head_back) { //创作页返回
                confirmExit();
            } else if (viewId == R.id.tv_add_note) { //展开或收起备注
                // The view's selected flag is the toggle state: selected means the note field is
                // open, and the flag is flipped only after the layout change.
                if (v.isSelected()) {
                    binding.tilNote.setVisibility(View.GONE);
                    binding.tvAddNote.setText(getString(R.string.add_note));
                } else {
                    binding.tilNote.setVisibility(View.VISIBLE);
                    binding.tvAddNote.setText(getString(R.string.collapsed_note));
                }
                v.setSelected(!v.isSelected());
            } else if (viewId == R.id.tv_page_menu) { //操作
                operateMenu.show();
            } else if (viewId == R.id.ll_topic) { // 添加话题
                // The chosen topic comes back in onActivityResult with request code 2.
                ARouter.getInstance().build("/core/TopicSelectActivity").
                        navigation(EssayActivity.this, 2);
            } else if (viewId == R.id.ll_location) {
                // The location row first asks for permission. Its grant (code 2) opens the POI
                // picker, whose result returns as request 3.
                requestPermissions(LookupStrings.textArray5, 2,
                        getString(R.string.com_permission_request_location_storage_content), true);
            } else if (viewId == R.id.iv_boutique_tip) {
                TipDialogFragment
                        .newInstance()
                        .setMessage(String.format(Locale.CHINA, getString(R.string.apply_add_boutique_tip), boutiqueSpeed))
                        .setSureText(getString(R.string.com_sure))
                        .showDialog(EssayActivity.this.getSupportFragmentManager(), TAG);
            }
        }
    };

    private void onPopupMenuItemClick(MenuItemClickHolder holder, MenuItem item) {
        KeyboardUtils.hideKeyboard(appContext);
        switch (item.getId()) {
            case MenuId.PUBLISH:
                submitWork();
                break;

            case MenuId.SAVE_DRAFTS:
                saveDraft();
                break;

            case MenuId.SHARE:
                shareContent();
                break;

            case MenuId.COPY:
                copyContent();
                break;
            default:
                break;
        }
    }

    /**
     * 提交作品
     */
    public final void submitWork() {
        // Checks run in order (title, content, minimum length, then boutique eligibility), and the
        // first failure shows a toast and stops.
        String work_title = binding.etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(work_title)) {
            ToastUtils.show(getString(R.string.com_title_not_empty_tip));
            return;
        }
        String work_content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(work_content)) {
            ToastUtils.show(getString(R.string.com_no_content_tip));
            return;
        }
        // Length counts chars of the trimmed content: five characters are rejected and six pass.
        if (work_content.length() < 6) {
            ToastUtils.show(getString(R.string.core_content_words_little));
            return;
        }

        // Rechecked against the current getUserGroup(). Unticking the box also resets boutiqueFlag
        // to 0 through onBoutiqueChecked.
        if (getUserGroup() < boutiqueSpeed && boutiqueFlag == 1) {
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            binding.cbAddBoutique.setChecked(false);
            return;
        }

        String note = binding.etNote.getText().toString();
        HashMap<String, Object> params = new HashMap<>(); // 创建请求参数集合
        params.put("workId", workId); // 作品id，编辑已发布的作品时不为0
        params.put("uid", getUserId());
        // gid is sent as "" when it is null or empty.
        params.put("gid", TextUtils.isEmpty(gid) ? "" : gid);
        params.put("genreId", genreId);
        params.put("styleId", -1);
        // Title, content and topic title go through StringUtils.encode. The note is only trimmed.
        params.put("title", StringUtils.encode(work_title));
        params.put("content", StringUtils.encode(work_content));
        params.put("note", note.trim());
        params.put("apply_boutique", boutiqueFlag);
        params.put("topicId", topicId); // 话题id
        params.put("topicTitle", StringUtils.encode(topicTitle)); //话题
        params.put("lonLat", lonLat);
        // address is set only by the POI picker. Without it, "location" is the city alone; with
        // it, the city and poiTitle are joined by a dot, so "Hangzhou" and "West Lake" give
        // "Hangzhou.West Lake".
        if (TextUtils.isEmpty(address)) {
            params.put("location", city);
        } else {
            params.put("location", city + "." + poiTitle);
        }
        params.put("boutique_spend", boutiqueSpeed);

        // The parameters are built now but sent only on confirm. The menu trigger is then
        // disabled; it is turned back on only when uploadWork fails, and after a success the
        // screen finishes.
        TipDialogFragment.newInstance()
                .setTitle(getString(R.string.warm_notice))
                .setMessage(getString(R.string.publish_tip))
                .setSureText(getString(R.string.com_sure))
                .setShowCancel(true)
                .setCancelableFlag(true)
                .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        binding.layoutHead.tvPageMenu.setEnabled(false);
                        // 上传作品到服务端
                        uploadWork(params);
                    }
                }).showDialog(getSupportFragmentManager(), TAG);
    }

    /**
     * 上传作品
     *
     * @param params 参数集合
     */
    public final void uploadWork(HashMap<String, Object> params) {
        // Each picture is either a network URL, sent again in imgStr and thumbImgStr, or a local
        // file, uploaded as an "image[]" part. An item that is neither is left out of the request.
        List<MultipartBody.Part> files = new ArrayList<>();
        StringBuilder tempBuilder = new StringBuilder();
        StringBuilder thumbBuilder = new StringBuilder();
        boolean needUpload = false;
        int index = 0;
        // The "$$" separator is added only between uploaded paths. For example, [local, url]
        // gives imgStr "url" and [url, local, url] gives "url$$url".
        for (PictureInfo info : imageAdapter.getData()) {
            if (UrlUtil.isNetworkUrl(info.getFilePath())) { // 已上传过的图片
                if (tempBuilder.length() > 0) {
                    tempBuilder.append("$$");
                    thumbBuilder.append("$$");
                }
                tempBuilder.append(info.getFilePath());
                thumbBuilder.append(info.getThumbImgPath());
            } else if (FileUtils.isFilePath(info.getFilePath())) {
                // The local path goes through FileUtils as a URI and back to a filesystem path
                // before the File is built.
                File fileDir = new File(FileUtils.getPath(appContext, StringUtils.toUri(info.getFilePath())));
                RequestBody requestBody = RequestBody.Companion.create(fileDir, MediaType.parse("text/x-markdown; charset=utf-8"));
                MultipartBody.Part body = MultipartBody.Part.createFormData("image[]", fileDir.getName(), requestBody);
                files.add(body);

                //标识有文件需要上传
                needUpload = true;
            }
            index++;
        }
        //总是携带之前成功的图片
        params.put("imgStr", tempBuilder.toString());
        params.put("thumbImgStr", thumbBuilder.toString());
        // With no new files one empty part is added, so publishWork always receives a non-empty
        // parts list.
        if (!needUpload) { // 没有新图片时添加一个空的表单项
            files.add(MultipartBody.Part.createFormData("", ""));
        }
        // All form fields travel as one JSON text body beside the file parts. Values are read from
        // the map at this point.
        JSONObject completeFormParams = new JSONObject(params);
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(completeFormParams.toString(), mediaType);
        HttpClient.create(PoemService.class)
                .publishWork(body, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // Code 10011 shows the server message in a dialog. Every other code uses
                        // DefaultObserver's own handling.
                        if (code == 10011) {
                            TipDialogFragment.newInstance().setMessage(errorMsg)
                                    .showDialog(EssayActivity.this.getSupportFragmentManager(), TAG);
                        } else {
                            super.onFailure(code, errorMsg);
                        }
                        binding.layoutHead.tvPageMenu.setEnabled(true);
                        LogUtil.d(TAG, "publishWork onFailure: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        // Edits of a published work announce the change over EventBus with two
                        // BusEvent posts carrying workId. New essays post nothing.
                        if (source == 2 && workId != 0) {
                            EventBus.getDefault().post(new BusEvent(2, 2, workId));
                            EventBus.getDefault().post(new BusEvent(0, 2, workId));
                        }

                        TipDialogFragment.newInstance()
                                .setTitle(getString(R.string.com_tip))
                                .setMessage(getString(R.string.com_publish_work_success))
                                .setSureText(getString(R.string.com_sure))
                                .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        super.onConfirm();
                                        finish();
                                    }
                                }).showDialog(getSupportFragmentManager(), TAG);
                    }
                });
    }

    /**
     * 通知服务端删除已上传的图片，成功后移除图片项
     *
     * @param filePath  图片路径
     * @param thumbPath 缩略图路径
     * @param pos       位置
     */
    public final void deleteNetworkPicture(String filePath, String thumbPath, int pos) {
        // Sends workId as loaded, which is 0 unless a published work was opened. On success the
        // tile is removed; on failure clicks are only turned back on.
        HttpClient.create(PoemService.class)
                .deleteWorkImg(workId, filePath, thumbPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        imageAdapter.setClickable(true);
                    }

                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        // Only edits of a published work broadcast the removal.
                        if (source == 2 && workId != 0) {
                            EventBus.getDefault().post(new BusEvent(2, 0, workId));
                        }
                        removePicture(pos);
                    }
                });
    }

    /**
     * 保存为草稿
     */
    public final void saveDraft() {
        // Uses the same emptiness rule as confirmExit: a non-blank title, a non-blank content or
        // any picture allows saving, and the note alone does not.
        KeyboardUtils.hideKeyboard(appContext);

        // 标题、内容、图片全为空时不保存草稿
        boolean hasTitle = !binding.etTitle.getText().toString().trim().isEmpty();
        boolean hasContent = !binding.etContent.getText().toString().trim().isEmpty();
        boolean hasImg = imageAdapter != null && !imageAdapter.getData().isEmpty();
        boolean enable = hasTitle || hasContent || hasImg;
        if (!enable) {
            ToastUtils.show(this.getString(R.string.no_content_to_support_save));
            return;
        }

        // appContext is used only to show the progress dialog. The task reads the form from the
        // enclosing activity's binding.
        new SaveDraftTask(appContext).execute();
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveDraftTask extends AsyncTask<Void, Void, Intent> {
        public final Context context;
        public final DialogUtils dialog;

        public SaveDraftTask(Context context) {
            this.context = context;
            this.dialog = new DialogUtils();
        }

        @Override
        public Intent doInBackground(Void... voids) {
            String title = binding.etTitle.getText().toString().trim();
            String content = binding.etContent.getText().toString().trim();
            String note = binding.etNote.getText().toString().trim();

            WorkDraftInfo workDraftInfo = new WorkDraftInfo();
            workDraftInfo.setUid(getUserId());
            workDraftInfo.setGenreId(genreId);
            workDraftInfo.setGenreName(genreName);
            workDraftInfo.setNote(note);
            workDraftInfo.setStyleId(-1);
            workDraftInfo.setTitle(title);
            workDraftInfo.setContent(content);
            workDraftInfo.setBoutiqueFlag(boutiqueFlag);
            workDraftInfo.setTopicId(topicId);
            workDraftInfo.setTopicTitle(topicTitle);
            workDraftInfo.setLonLat(lonLat);
            if (TextUtils.isEmpty(address)) {
                workDraftInfo.setLocation(city);
            } else {
                workDraftInfo.setLocation(city + "." + poiTitle);
            }

            // Only pictures with state 1 are stored. Pending (0) and failed (2) pictures are
            // dropped from the draft.
            workDraftInfo.setImg(getUploadedPaths());
            workDraftInfo.setUpdateTime(System.currentTimeMillis());

            // On the first save, gid is an MD5 of getUserId() combined with the creation time. It
            // is written back to the field so later saves update the same row.
            if (TextUtils.isEmpty(gid)) {
                workDraftInfo.setStatus(0);
                workDraftInfo.setCreateTime(System.currentTimeMillis());
                gid = CryptoUtils.md5OfString(getUserId() + workDraftInfo.getCreateTime());
                workDraftInfo.setGid(gid);
                workDraftInfo.save();
            } else {
                // A stored status of 20 is changed to 21. Otherwise the new object's status stays
                // at its default and, under the same updateAll rule noted below, is not written.
                WorkDraftInfo storedDraft = LitePal.where("gid = ?", gid).findFirst(WorkDraftInfo.class);
                if (storedDraft != null && storedDraft.getStatus() == 20) {
                    workDraftInfo.setStatus(21);
                }
                // updateAll leaves 0 values out unless named, so an unticked box would keep the
                // stored flag.
                if (workDraftInfo.getBoutiqueFlag() == 0) {
                    workDraftInfo.setToDefault("boutiqueFlag");
                }
                // gid and createTime are not set on this object, so the stored values stay.
                workDraftInfo.updateAll("gid = ?", gid);
            }

            Intent intent = new Intent();
            intent.putExtra("gid", workDraftInfo.getGid());
            return intent;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.layoutHead.ivHeadBack.setEnabled(false);
            // findItemView relies on the draft item, which initHeadMenu adds for every source
            // other than 2.
            operateMenu.findItemView(MenuId.SAVE_DRAFTS).setEnabled(false);
            dialog.show(context);
        }

        @Override
        public void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            dialog.dismiss();
            binding.layoutHead.ivHeadBack.setEnabled(true);
            operateMenu.findItemView(MenuId.SAVE_DRAFTS).setEnabled(true);

            TipDialogFragment.newInstance()
                    .setTitle(getString(R.string.com_tip))
                    .setMessage(getString(R.string.save_work_as_draft_and_view_in_draftBox))
                    .setSureText(getString(R.string.com_sure))
                    .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            // The screen closes only after the user confirms the saved-draft
                            // notice.
                            finish();
                        }
                    })
                    .showDialog(getSupportFragmentManager(), TAG);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
            binding.layoutHead.ivHeadBack.setEnabled(true);
            operateMenu.findItemView(MenuId.SAVE_DRAFTS).setEnabled(true);
        }
    }

    public final String getUploadedPaths() {
        StringBuilder tempBuilder = new StringBuilder();
        int index = 0;
        for (PictureInfo file : imageAdapter.getData()) {
            // Joins usable paths with "$$". index counts only kept items, so skipped items add no
            // separator. Example: states [1,2,1] with paths a, b, c give "a$$c".
            if (file.getState() == 1) { //可用的图片
                if (index > 0) {
                    tempBuilder.append("$$");
                }
                tempBuilder.append(file.getFilePath());
                index++;
            }
        }
        return tempBuilder.toString();
    }

    /**
     * 分享内容
     */
    public void shareContent() {
        String title = binding.etTitle.getText().toString();
        String content = binding.etContent.getText().toString();

        // Title and content are tested untrimmed, so unlike saveDraft, text made only of
        // whitespace counts as content here.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.no_content_to_support_share));
            return;
        }

        String shareContent = title + "\n" + content;
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        textIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        startActivity(Intent.createChooser(textIntent, "分享"));
    }

    /**
     * 复制内容到剪贴板
     */
    public final void copyContent() {
        String title = binding.etTitle.getText().toString();
        String content = binding.etContent.getText().toString();

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.com_no_content_tip));
            return;
        }

        String clipText = title + "\n" + content;
        boolean success = StringUtils.copyToClipboard(appContext, clipText);
        // The boolean from copyToClipboard picks the toast text.
        @StringRes int hint = success ? R.string.com_copy_success : R.string.com_copy_fail;
        ToastUtils.show(getString(hint));
    }

    /*
        -----------------------------权限申请回调---------------------------------
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // These codes match the ones passed to requestPermissions: 1 for the camera, 3 for storage
        // before the gallery, and 2 for location.
        switch (requestCode) {
            case 1: // 拉起相机
                takePhoto();
                break;

            case 3: // 拉起相册
                openGallery();
                break;

            case 2: // 选择位置
                // The current location fields are passed into the picker, and its result returns
                // as request 3.
                ARouter.getInstance().build("/core/POIListActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("city", city)
                        .withString("title", poiTitle)
                        .withString("address", address)
                        .withString("poiID", poiId)
                        .withString("lonLat", lonLat)
                        .navigation(EssayActivity.this, 3);
                break;
            default:
                LogUtil.i(TAG, "== onPermissionOk == requestCode=" + requestCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: // 拍照
                    // A camera success is judged by the photo file existing on disk; data is not
                    // read.
                    if (cameraUri != null && photoFile != null && photoFile.exists()) {
                        PictureInfo file = new PictureInfo();
                        // Same rule as the gallery path: the index is recorded before addItem.
                        file.setPos(imageAdapter.getDataSize());
                        // State 0 means pending until compression finishes, and the callbacks then
                        // set 1 or 2.
                        file.setState(0);
                        file.setFilePath(photoFile.getAbsolutePath());
                        imageAdapter.addItem(file);
                        compressPicture(file); // 添加的同时对图片进行压缩
                    }
                    break;

                case 2: // 选择话题
                    if (data != null) {
                        // A result without "TopicId" gives invalidId (-1). An empty title resets
                        // the label but keeps the id that was returned.
                        topicId = data.getIntExtra("TopicId", invalidId);
                        topicTitle = data.getStringExtra("topicTitle");
                        if (!TextUtils.isEmpty(topicTitle)) {
                            int colorId = getSkinColor(R.color.theme_color);
                            binding.tvTopic.setTextColor(colorId);
                            String topic = String.format(appContext.getString(R.string.com_x_), topicTitle);
                            binding.tvTopic.setText(topic);
                        } else {
                            binding.tvTopic.setText(getString(R.string.com_add_topic));
                            int color = getSkinColor(R.color.item_title_color);
                            binding.tvTopic.setTextColor(color);
                        }
                    }
                    break;
                case 3: // 选择位置
                    if (data != null) {
                        // Every location field is replaced, so an extra missing from the result
                        // sets that field to null.
                        city = data.getStringExtra("city");
                        poiTitle = data.getStringExtra("title");
                        address = data.getStringExtra("address");
                        poiId = data.getStringExtra("poiID");
                        lonLat = data.getStringExtra("lonLat");
                        LogUtil.d(TAG, "onActivityResult: currentLonLat::::>>>" + lonLat);
                        int color;
                        if (!TextUtils.isEmpty(poiTitle)) {
                            binding.tvLocation.setText(poiTitle);
                            color = getSkinColor(R.color.theme_color);
                            binding.tvLocation.setTextColor(color);
                        } else {
                            binding.tvLocation.setText(getString(R.string.com_current_location));
                            color = getSkinColor(R.color.title_color);
                            binding.tvLocation.setTextColor(color);
                        }
                    }
                    break;
            }
        }
    }

    public final void showEssayTip() {
        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        // The guide shows until it is dismissed once, because the flag is written only in
        // onTargetDismissed. It also requires tvAddNote to be visible.
        boolean showed = mmkv.decodeBool("work_c_n_t_Essay", false);
        if (!showed && isVisibleView(binding.tvAddNote)) {
            TapTarget target = TapTarget.forView(binding.tvAddNote,
                    getString(R.string.add_note), getString(R.string.work_note_tip))
                    .outerCircleColor(R.color.theme_color)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(20)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(16)
                    .descriptionTextColor(R.color.white)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(60);

            TapTargetView.showFor(EssayActivity.this, target, new TapTargetView.Listener() {
                @Override
                public void onTargetClick(TapTargetView guideView) {
                    super.onTargetClick(guideView);
                    // Tapping the target opens the note field through the same click handler.
                    binding.tvAddNote.performClick();
                }

                @Override
                public void onTargetDismissed(TapTargetView guideView, boolean outside) {
                    super.onTargetDismissed(guideView, outside);
                    mmkv.encode("work_c_n_t_Essay", true);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // An open image preview handles Back first, and only then does the exit check run.
        if (binding.imageWatcher.handleBackPressed())
            return;
        confirmExit();
    }

    /**
     * 确认退出
     */
    public final void confirmExit() {
        boolean hasTitle = !binding.etTitle.getText().toString().trim().isEmpty();
        boolean hasContent = !binding.etContent.getText().toString().trim().isEmpty();
        boolean hasImg = imageAdapter != null && !imageAdapter.getData().isEmpty();
        boolean hasContents = hasTitle || hasContent || hasImg;
        // With nothing entered the screen closes after 300 ms without asking; a note alone does
        // not count as content.
        if (!hasContents) {
            new Handler().postDelayed(this::finish, 300);
        } else {
            AlertDialog2.newInstance()
                    .setIconRes(R.mipmap.ic_launcher)
                    .setTitle(getString(R.string.com_warm_notice))
                    .setMessage(getString(R.string.com_content_not_publish))
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            // Confirming finishes without saving anything.
                            finish();
                        }
                    }).showDialog(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityEssayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order matters: initViews creates imageAdapter and sets the checkbox listener, and
        // loadInitialData then adds pictures to that adapter and ticks the checkbox through that
        // listener.
        initViews();
        initHeadMenu();
        initPictureSelectorStyle();
        loadInitialData(); // 加载初始数据

        showEssayTip(); // 显示创作提示
    }

    /**
     * Set only by the POI picker. submitWork and SaveDraftTask use it only to choose between the
     * city alone and the city plus poiTitle.
     */
    public String address; // 地址

    /**
     * The ids are not consecutive. The menu switch and findItemView only need them to be distinct.
     */
    private static class MenuId {// 菜单id
        final static int PUBLISH = 0;
        final static int SAVE_DRAFTS = 2; // 暂存草稿
        final static int SHARE = 3; // 分享
        final static int COPY = 5; // 复制
    }
}
