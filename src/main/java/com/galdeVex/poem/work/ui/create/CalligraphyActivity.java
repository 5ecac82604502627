/*
 * Lets a user compose a calligraphy work of text and pictures, then publish it to the server, save
 * it as a local draft, share it or copy it. onCreate builds the views, the popup menu and the
 * picker style, and only then runs restoreContent, which fills the form from a LitePal draft
 * (source 1) or from rejected-work JSON (source 2). Pictures arrive from the camera or the gallery
 * and enter pictureAdapter, and Luban compresses each one. The compression callbacks find the item
 * again by identity and set its state. The poem link, topic, location and boutique fields are
 * shared state: onActivityResult and restoreContent write them, and publishWork and SaveDraftTask
 * read them.
 */
package com.galdevex.poem.work.ui.create;

import unnamed.StringUtils;
import unnamed.ImageEngine;
import unnamed.ImageCompressEngine;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import top.zibin.luban.Luban;
import unnamed.MenuPopup;
import unnamed.MenuItem;
import top.zibin.luban.OnCompressListener;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.poem.data.bean.PictureInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityCalligraphyBinding;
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
import unnamed.HttpClient;
import unnamed.BottomListDialog;
import unnamed.BusEvent;
import unnamed.CryptoUtils;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.DragTouchCallback;
import unnamed.FileUtils;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.LookupStrings;
import unnamed.PictureAdapter;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.TipDialogFragment;
import unnamed.ToastUtils;

@Route(path = "/core/CalligraphyActivity", group = "core")
public class CalligraphyActivity extends BaseActivity {
    private static final String TAG = "CalligraphyActivity";

    public CoreActivityCalligraphyBinding binding;
    public String city; //用户城市
    public String lonLat; //经纬度
    public String poiTitle; //地址标题
    public String address; //具体地址
    public String poiId;

    /**
     * restoreContent branches on this value. Value 2 also leaves the draft and share items out of
     * the menu in initTopMenu, and lets publishWork refuse a work with more than one failure.
     */
    @Autowired(name = "source")
    public int source; // 0:新建工作 1:草稿 2:审核拒绝工作
    @Autowired(name = "object")
    public String workJson; //审稿不通过:json
    @Autowired(name = "gid")
    public String gid; //gid 只有草稿有
    @Autowired(name = "TopicId")
    public int topicId; //主题
    @Autowired(name = "topicTitle")
    public String topicTitle; //话题标题

    /**
     * Stays 0 except when loaded from rejected-work JSON. It is sent as workId when publishing and
     * names the work whose image deleteWorkImg removes.
     */
    public int workId;
    /**
     * Count of entries in the rejected work's fail history. When source is 2 and this is above 1,
     * publishWork returns without any message.
     */
    public int failHistorySize;

    public MenuPopup popupMenu;
    public PictureAdapter pictureAdapter;
    public PictureSelectorStyle selectorStyle;

    public File cameraFile;

    /**
     * initViews raises it to 9 or 3 by user tier. The same value caps both the adapter and the
     * gallery picker's selection count.
     */
    public int maxPictures = 2; //最大可选图片数量，默认2张
    /**
     * openCamera sets it from cameraFile. The camera branch of onActivityResult drops the result
     * unless this URI and the file both exist.
     */
    public Uri cameraUri; //相机返回图片路径


    /**
     * -1 marker. It is the initial genreId and the fallback TopicId when the topic picker returns
     * no id.
     */
    public final int invalidId = -1;
    public int genreId = invalidId;//体裁ID
    public final int defaultPictures = 3;
    public String pageTitle;//界面标题 ，也是体裁名字


    public int linkPoemId; //链接的古诗id
    public String linkPoemFrom; //链接的古诗来源,即出处
    public String linkPoemTitle; //链接的古诗标题

    /**
     * Group level the user must reach before the boutique box may stay ticked. restoreContent
     * replaces it with the stored value, but never lower than 2.
     */
    public int boutiqueSpendValue = 2;
    /**
     * Holds 0 or 1. It is sent as apply_boutique when publishing and stored in drafts.
     */
    public int boutiqueFlag = 0;

    /**
     * Both callbacks are empty. initViews registers this listener on the image watcher.
     */
    public final ImageWatcher.OnStateChangedListener watcherListener = new ImageWatcher.OnStateChangedListener() {
        @Override
        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {
        }

        @Override
        public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
        }
    };
    public final PictureAdapter.OnItemClickListener pictureListener = new PictureAdapter.OnItemClickListener() {
        @Override
        public void onAddClick(PictureAdapter adapter, View view, int position, boolean isLongClick) {
            // A long press opens the camera/gallery choice. A short press previews every picture
            // in adapter order, starting at the tapped position.
            if (isLongClick) {
                showImageSourceDialog();
            } else {
                List<Uri> allPath = new ArrayList<>();
                for (PictureInfo bean : pictureAdapter.getData()) {
                    // Each stored path goes through toUriString, so local paths and remote URLs
                    // can share one Uri list for the watcher.
                    allPath.add(Uri.parse(StringUtils.toUriString(bean.getFilePath())));
                }
                //点击图片预览大图
                binding.imageWatcher.show(allPath, position);
            }
        }

        @Override
        public void onImageClick(PictureAdapter adapter, View view, int position) {
            // Clicks stay off while a deletion is pending. They come back through refreshPictures
            // after a removal, the dialog's neutral button, or a failed server request.
            pictureAdapter.setClickable(false);
            String filePath = pictureAdapter.getFilePathAt(position);
            String thumbImgPath = pictureAdapter.getThumbImgPathAt(position);
            // A remote image belongs to the already-submitted work, so it is deleted on the server
            // first and removed from the list only when the request succeeds. A local picture is
            // removed at once.
            if (UrlUtil.isNetworkUrl(filePath)) { //删除网络图片，需二次确认
                AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(getString(R.string.com_tip))
                        .setMessage(getString(R.string.ask_delete_net_img))
                        .setSureText(getString(R.string.com_sure)).setCancelText(getString(R.string.com_cancel))
                        .withCancelable(false).setInputListener(new AlertDialog2.Callback() {

                            @Override
                            public void onSureClick() {
                                super.onSureClick();
                                //提交删除图片信息
                                submitReviewOf(filePath, thumbImgPath, position);
                            }

                            @Override
                            public void onNeutralClick() {
                                super.onNeutralClick();
                                pictureAdapter.setClickable(true);
                            }
                        }).show(getSupportFragmentManager(), TAG);
            } else {
                //删除本地图片
                copyAndRemovePicture(position);
            }
        }
    };
    public final CompoundButton.OnCheckedChangeListener boutiqueCheckListener = (buttonView, isChecked) -> {
        // A tick below the required level is undone straight away. setChecked(false) re-enters
        // this listener with isChecked false, which skips the toast and sets boutiqueFlag to 0.
        if (getUserGroup() < boutiqueSpendValue && isChecked) {
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            buttonView.setChecked(false);
            return;
        }
        boutiqueFlag = isChecked ? 1 : 0;
    };
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Dispatches on view id. The navigation request codes 2 and 3 here match the poem and
            // topic branches of onActivityResult. Permission request 2 leads to the location
            // picker in onPermissionGranted.
            if (v.getId() == R.id.iv_head_back) {
                //退出，检查是否存在文字和图片，存在则弹窗提示
                handleBack();
            } else if (v.getId() == R.id.tv_add_note) {
                // The view's selected state records whether the note field is open. The views are
                // switched first, then the flag is flipped.
                if (v.isSelected()) {
                    binding.tilNote.setVisibility(View.GONE);
                    binding.tvAddNote.setText(getString(R.string.add_note));
                } else {
                    binding.tilNote.setVisibility(View.VISIBLE);
                    binding.tvAddNote.setText(getString(R.string.collapsed_note));
                }
                v.setSelected(!v.isSelected());
            } else if (v.getId() == R.id.tv_page_menu) {
                popupMenu.show();
            } else if (v.getId() == R.id.ll_ancient_poem) {
                //绑定古诗
                ARouter.getInstance().build("/book/SearchPoemActivity").navigation(CalligraphyActivity.this, 2);
            } else if (v.getId() == R.id.ll_topic) {
                //选择主题
                ARouter.getInstance().build("/core/TopicSelectActivity").navigation(CalligraphyActivity.this, 3);
            } else if (v.getId() == R.id.ll_location) {
                //选择位置,检测权限
                requestPermissions(LookupStrings.textArray5, 2, getString(R.string.com_permission_request_location_storage_content), true);
            } else if (v.getId() == R.id.iv_boutique_tip) {
                // The tip text receives boutiqueSpendValue, so it shows the value loaded by
                // restoreContent.
                TipDialogFragment.newInstance().setMessage(String.format(Locale.CHINA, getString(R.string.apply_add_boutique_tip), boutiqueSpendValue))
                        .setSureText(getString(R.string.com_sure)).show(getSupportFragmentManager(), TAG);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run before restoreContent, because restoreContent and fillDraft add
        // pictures to pictureAdapter and set the listener-backed views it creates.
        super.onCreate(savedInstanceState);
        binding = CoreActivityCalligraphyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initTopMenu();
        initPictureSelectorStyle();
        // The menu is built before restoreContent, so initTopMenu reads source as it was injected.
        restoreContent();
        // Runs last, after restoreContent may have changed the note toggle's state.
        showAddNoteGuide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) { //相机
                // The camera returns no data here, because the photo was written to the
                // EXTRA_OUTPUT URI backed by cameraFile. If that file is missing, nothing is
                // added.
                if (cameraUri == null || cameraFile == null || !cameraFile.exists()) return;
                PictureInfo bean = new PictureInfo();
                // Using the current count as the position appends the photo at the end. State 0
                // lasts until compressPicture's callback sets 1 or 2.
                bean.setPos(pictureAdapter.getDataSize());
                bean.setState(0);
                bean.setFilePath(cameraFile.getAbsolutePath());
                pictureAdapter.addItem(bean);
                //压缩图片
                compressPicture(bean);
            } else if (requestCode == 2) { //古诗返回
                if (data != null) {
                    // The fields are overwritten even when the reply is incomplete. For example, a
                    // reply without poemId stores -1, shows the default prompt, and later sends -1
                    // as linkAPId.
                    linkPoemId = data.getIntExtra("poemId", -1);
                    linkPoemTitle = data.getStringExtra("poemTitle");
                    linkPoemFrom = data.getStringExtra("poemFrom");
                    if (linkPoemId != -1 && !TextUtils.isEmpty(linkPoemTitle) && !TextUtils.isEmpty(linkPoemFrom)) {
                        binding.tvAncientPoem.setText(String.format(getString(R.string.com_poem_title_name_style), linkPoemTitle, linkPoemFrom));
                        int color = getSkinColor(R.color.theme_color);
                        binding.tvAncientPoem.setTextColor(color);
                    } else {
                        binding.tvAncientPoem.setText(getString(R.string.com_link_poem));
                        int color = getSkinColor(R.color.item_title_color);
                        binding.tvAncientPoem.setTextColor(color);
                    }
                }
            } else if (requestCode == 3) { //主题
                if (data != null) {
                    // A missing id becomes invalidId (-1). The label depends only on whether
                    // topicTitle is empty.
                    topicId = data.getIntExtra("TopicId", invalidId);
                    topicTitle = data.getStringExtra("topicTitle");
                    if (!TextUtils.isEmpty(topicTitle)) {
                        int color = getSkinColor(R.color.theme_color);
                        binding.tvTopic.setTextColor(color);
                        binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
                    } else {
                        binding.tvTopic.setText(getString(R.string.com_add_topic));
                        int color = getSkinColor(R.color.item_title_color);
                        binding.tvTopic.setTextColor(color);
                    }
                }
            } else if (requestCode == 4) {
                //poi返回
                if (null != data) {
                    // All five values are stored as returned. publishWork and SaveDraftTask read
                    // them, and the next place pick passes them back to the picker as extras.
                    city = data.getStringExtra("city");
                    poiTitle = data.getStringExtra("title");
                    address = data.getStringExtra("address");
                    poiId = data.getStringExtra("poiID");
                    lonLat = data.getStringExtra("lonLat");
                    if (!TextUtils.isEmpty(poiTitle)) {
                        binding.tvLocation.setText(poiTitle);
                        int color = getSkinColor(R.color.theme_color);
                        binding.tvLocation.setTextColor(color);
                    } else {
                        binding.tvLocation.setText(getString(R.string.com_current_location));
                        int color = getSkinColor(R.color.title_color);
                        binding.tvLocation.setTextColor(color);
                    }
                }
            }
        }
    }

    public final void initViews() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_calligraphy));
        pictureAdapter = new PictureAdapter();
        // isSipUser is checked first. A user who passes both checks gets 9; a VIP2-only user gets
        // 3; everyone else keeps the default of 2.
        if (isSipUser()) {
            maxPictures = 9;
        } else if (isVip2()) {
            maxPictures = 3;
        }

        pictureAdapter.setMaxCount(maxPictures);
        // Pictures are laid out in a three-column grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(appContext, 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(pictureAdapter);
        //支持拖拽
        DragTouchCallback dragTouchCallback = new DragTouchCallback(pictureAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        //初始化点击大图预览器
        binding.imageWatcher.setErrorImageRes(R.drawable.ic_picture_error);
        binding.imageWatcher.setLoader(new ImageWatcherConfig());
        binding.imageWatcher.setOnStateChangedListener(watcherListener);

        pictureAdapter.setOnItemClickListener(pictureListener);
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.operate));
        int color = getSkinColor(R.color.tag_text_color);
        binding.layoutHead.tvPageMenu.setTextColor(color);
        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvAddNote.setOnClickListener(clickListener);
        binding.cbAddBoutique.setOnCheckedChangeListener(boutiqueCheckListener);
        binding.ivBoutiqueTip.setOnClickListener(clickListener);
        binding.llAncientPoem.setOnClickListener(clickListener);
        binding.llTopic.setOnClickListener(clickListener);
        binding.llLocation.setOnClickListener(clickListener);
        setupEditTouch(binding.etContent);
        // This screen always uses genre 4. pageTitle is saved as the draft's genre name.
        genreId = 4;
        pageTitle = getString(R.string.com_calligraphy);
    }

    public final void showImageSourceDialog() {
        // Item 0 of the string array asks for camera permission with code 1, and item 1 asks for
        // storage with code 3. onPermissionGranted maps these codes to openCamera and
        // openGalleryPicker.
        String[] menu = getResources().getStringArray(R.array.imageSelect);
        BottomListDialog.newInstance().setItems(menu, (dialog, items, position) -> {
            dialog.dismissAllowingStateLoss();
            if (position == 0) { //相机
                //检测权限
                requestPermissions(LookupStrings.textArray3, 1, getString(R.string.com_permission_request_camera_content), true);
            } else if (position == 1) { //相册
                //检测权限
                requestPermissions(LookupStrings.textArray4, 3, getString(R.string.com_permission_request_storage), true);
            }
        }).show(getSupportFragmentManager(), TAG);
    }

    public final void initPictureSelectorStyle() {
        // Built once in onCreate and reused by every openGalleryPicker call, so it has to exist
        // before the first gallery open.
        selectorStyle = new PictureSelectorStyle();
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.album_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(appContext, R.color.unused_color));
        mainStyle.setSelectNormalText(R.string.ps_send);
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);
        mainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext, 52.0F));
        mainStyle.setPreviewSelectText(R.string.ps_select);
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext, 6.0F));
        mainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);
        mainStyle.setSelectText(R.string.ps_send_num);
        mainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);

        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);

        // 底部NavBar 风格
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(appContext, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
    }

    /**
     * onPermissionOk
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes 1 and 3 come from showImageSourceDialog and code 2 from the location row. Any
        // other code is only logged.
        super.onPermissionGranted(requestCode);
        if (requestCode == 1) { //相机
            openCamera();
        } else if (requestCode == 2) {
            // The place picker receives the current city, title, address, id and coordinates as
            // extras and replies through request code 4.
            ARouter.getInstance().build("/core/POIListActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("city", city).withString("title", poiTitle)
                    .withString("address", address).withString("poiID", poiId)
                    .withString("lonLat", lonLat).navigation(this, 4);
        } else if (requestCode == 3) { //相册
            openGalleryPicker();
        } else {
            Logger.debug(TAG, "== onPermissionOk == requestCode=" + requestCode);
        }
    }

    public final void openCamera() {
        // createPhotoFile must run first, because cameraFile is read on the next line. The file is
        // only named here; the camera app writes it.
        createPhotoFile(); //初始化文件路径
        cameraUri = FileUtils.getFileUri(this, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Grants read access on the output URI to the package named here, in addition to the
        // persistable flag set on the intent.
        grantUriPermission("com.galdeVex.Photo", cameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the full-size photo goes to cameraUri, and request code 1 brings
        // control back to onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, 1);
    }


    /**
     * 图片源
     */
    public void openGalleryPicker() {
        // Opens an image-only gallery with no camera tile. The number selectable is capped at
        // maxPictures, and each chosen item is appended to the adapter.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(ImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(maxPictures)
                .isPageSyncAlbumCount(true) //相册listview 同步count
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            String realPath;
                            // The path is chosen in order: the picker's compressed file, then a
                            // content: URI resolved through PictureFileUtils, then the real path.
                            // For example, a "content:" path with no compressed copy is resolved
                            // to a file path first.
                            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                realPath = localMedia.getCompressPath();
                            } else if (!TextUtils.isEmpty(localMedia.getPath()) && localMedia.getPath().startsWith("content:")) {
                                Uri imageUri = Uri.parse(localMedia.getPath());
                                realPath = PictureFileUtils.getPath(appContext, imageUri);
                            } else {
                                realPath = localMedia.getRealPath();
                            }
                            PictureInfo bean = new PictureInfo();
                            bean.setState(1);
                            bean.setPos(pictureAdapter.getDataSize());
                            bean.setFilePath(realPath);
                            // A path with no file is still added, but with state 2.
                            // buildImagePaths later leaves it out of drafts, and uploadWork skips
                            // it because it is neither a URL nor a file.
                            if (!FileUtils.isFilePath(realPath)) {
                                Logger.error(TAG, "not exist image file ,path:" + realPath);
                                bean.setState(2);
                            }
                            pictureAdapter.addItem(bean);
                            //压缩图片
                            compressPicture(bean);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 压缩图片
     */
    public final void compressPicture(final PictureInfo bean) {
        String dir = getCacheDir().getAbsolutePath();
        Luban.with(appContext)
                .load(bean.getFilePath())
                .ignoreBy(400)
                .setTargetDir(dir)
                .filter(path -> isNotGif(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        Logger.info(TAG, "onSuccess:   size=" + compressFile.length() + ",path=" + compressFile.getAbsolutePath());
                        // The item is looked up by identity, because a removal or drag while
                        // compression is running changes its index.
                        int idx = indexOfPicture(bean);
                        // If the picture was removed while compressing, identity lookup finds
                        // nothing and the result is dropped.
                        if (idx < 0) return;
                        PictureInfo picture = pictureAdapter.getData().get(idx);
                        picture.setState(1);
                        picture.setFilePath(compressFile.getAbsolutePath());
                        pictureAdapter.notifyItemChanged(idx, TAG);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        e.printStackTrace();
                        int idx = indexOfPicture(bean);
                        if (idx < 0) return;
                        PictureInfo picture = pictureAdapter.getData().get(idx);
                        picture.setState(2);
                        pictureAdapter.notifyItemChanged(idx, TAG);
                    }
                }).launch();
    }

    /**
     * Compares references rather than equals. Two entries with the same path therefore stay
     * distinct, and the returned index reflects any drags made meanwhile.
     */
    private int indexOfPicture(PictureInfo bean) {
        List<PictureInfo> data = pictureAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == bean) return i;
        }
        return -1;
    }

    /**
     * Returns true only for a path inside the internal or external cache dir. The separator is
     * appended so a sibling such as ".../cache2/a.jpg" does not match the ".../cache" prefix. An
     * empty path or a missing external cache dir gives false for that part.
     */
    private boolean isAppCacheFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        String abs = new File(path).getAbsolutePath();
        File ext = getExternalCacheDir();
        return abs.startsWith(getCacheDir().getAbsolutePath() + File.separator)
                || (ext != null && abs.startsWith(ext.getAbsolutePath() + File.separator));
    }

    public final void createPhotoFile() {
        // Names the file by time down to the second under cache/poem. Because that folder is
        // inside the cache dir, copyAndRemovePicture deletes these photos on removal.
        String dateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String fileName = "photo_" + dateTime;
        String path = getCacheDir().getAbsolutePath() + File.separator + "poem";
        File destDir = new File(path);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        cameraFile = new File(destDir, fileName + ".jpg");
    }

    public final void restoreContent() {
        // Example for the spend value: a missing or 0 value for "app_boutique_speed" gives max(2,
        // 0) = 2, while a stored 5 gives 5. The switch hides the boutique row unless it is set.
        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        boolean applyFlag = mmkv.decodeBool("app_boutique_switch", false);
        boutiqueSpendValue = Math.max(2, mmkv.decodeInt("app_boutique_speed", 0));
        binding.rlBoutique.setVisibility(applyFlag ? View.VISIBLE : View.GONE);
        //限制字符数
        binding.etNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(800)});
        binding.tilNote.setCounterMaxLength(800);

        if (source == 1) { //草稿
            if (!TextUtils.isEmpty(gid)) {
                // The draft query runs asynchronously, so fillDraft runs later from the listener
                // rather than inside onCreate. An empty gid skips the load and leaves the form
                // blank.
                LitePal.where("gid=?", gid).findAsync(WorkDraftInfo.class).listen(list -> fillDraft(list));
            }
        } else if (source == 2) { //审稿不通过
            if (!TextUtils.isEmpty(workJson)) {
                Gson gson = new Gson();
                // Parses the whole rejected work. Its id, note, text, images, boutique flag, poem,
                // topic and location all fill the fields and views below.
                WorkInfo json = gson.fromJson(workJson, WorkInfo.class);
                workId = json.getWork_id();
                failHistorySize = json.getFail_history().size();

                if (TextUtils.isEmpty(json.getNote())) {
                    binding.tilNote.setVisibility(View.GONE);
                    binding.tvAddNote.setText(getString(R.string.add_note));
                    binding.tvAddNote.setSelected(false);
                } else {
                    binding.tilNote.setVisibility(View.VISIBLE);
                    binding.tvAddNote.setText(getString(R.string.collapsed_note));
                    binding.tvAddNote.setSelected(true);
                }
                binding.etNote.setText(json.getNote());
                binding.etContent.setText(json.getContent());
                // Images and thumbnails are paired by index: the nth image takes the nth
                // thumbnail. The thumbnail list therefore needs at least as many entries as the
                // image list.
                List<String> imgList = StringUtils.splitToList(json.getImgList());
                List<String> thumbImgList = StringUtils.splitToList(json.getThumbImgList());
                int pos = 0;
                for (String path : imgList) {
                    PictureInfo bean = new PictureInfo();
                    bean.setState(1);
                    // If the converted value is a network URL, uploadWork sends it in imgStr
                    // instead of a file, and onImageClick asks the server to delete it.
                    bean.setFilePath(StringUtils.toImageUrl(path));
                    bean.setThumbImgPath(StringUtils.toImageUrl(thumbImgList.get(pos)));
                    pictureAdapter.addItem(bean);
                    pos++;
                }

                // The stored flag counts only if the current user still meets the level. For
                // example, flag 1 with group 1 and spend 2 gives 0 and an unticked box.
                boutiqueFlag = (getUserGroup() >= boutiqueSpendValue && json.getBoutiqueFlag() == 1) ? 1 : 0;
                binding.cbAddBoutique.setChecked(boutiqueFlag == 1);
                if (json.getAncientPoem() != null) {
                    linkPoemId = json.getAncientPoem().getId();
                    linkPoemTitle = json.getAncientPoem().getTitle();
                    linkPoemFrom = json.getAncientPoem().getDynasty();
                }

                int color = getSkinColor(R.color.theme_color);
                int titleColor = getSkinColor(R.color.title_color);
                // The poem label changes only when both title and dynasty are present; otherwise
                // the layout's default text stays.
                if (!TextUtils.isEmpty(linkPoemTitle) && !TextUtils.isEmpty(linkPoemFrom)) {
                    binding.tvAncientPoem.setText(String.format(getString(R.string.com_poem_title_name_style), linkPoemTitle, linkPoemFrom));
                    binding.tvAncientPoem.setTextColor(color);
                }
                topicId = json.getTopicId();
                topicTitle = json.getTopicTitle();
                if (!TextUtils.isEmpty(topicTitle)) {
                    binding.tvTopic.setTextColor(color);
                    binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
                } else {
                    binding.tvTopic.setText(getString(R.string.com_add_topic));
                    binding.tvTopic.setTextColor(titleColor);
                }

                if (!TextUtils.isEmpty(json.getLonLat())) { //lonLat
                    // Turns a hyphen that directly follows a digit into a comma. For example,
                    // "116.4-39.9" becomes "116.4,39.9", while a leading minus or one after a
                    // comma stays.
                    json.setLonLat(json.getLonLat().replaceAll("(?<=[0-9])-", ","));
                    String[] lonLats = json.getLonLat().split(",");
                    // The value is kept only when it splits into exactly two parts. For example,
                    // "116.4" alone leaves lonLat null.
                    if (lonLats.length == 2) {
                        lonLat = json.getLonLat();
                    }
                }
                // Only the combined location string comes back. poiTitle and address stay null, so
                // a later publish or save sends this string alone as location.
                city = json.getLocation();
                if (!TextUtils.isEmpty(city)) {
                    binding.tvLocation.setText(city);
                    binding.tvLocation.setTextColor(color);
                } else {
                    binding.tvLocation.setText(getString(R.string.com_current_location));
                    binding.tvLocation.setTextColor(titleColor);
                }
            }
        } else {
            // For a new work, a topic passed in at launch is shown only when both its id is
            // non-zero and its title is non-empty.
            if ((topicId != 0) && (!TextUtils.isEmpty(topicTitle))) {
                int color = getSkinColor(R.color.theme_color);
                binding.tvTopic.setTextColor(color);
                binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
            }
        }
    }

    private void fillDraft(List list) {
        // Only the first row matching the gid is used. An empty result leaves the form as it was.
        if (list.isEmpty()) return;
        WorkDraftInfo workDraftInfo = (WorkDraftInfo) list.get(0);

        if (TextUtils.isEmpty(workDraftInfo.getNote())) {
            binding.tilNote.setVisibility(View.GONE);
            binding.tvAddNote.setText(getString(R.string.add_note));
            binding.tvAddNote.setSelected(false);
        } else {
            binding.tilNote.setVisibility(View.VISIBLE);
            binding.tvAddNote.setText(getString(R.string.collapsed_note));
            binding.tvAddNote.setSelected(true);
        }
        binding.etNote.setText(workDraftInfo.getNote());
        binding.etContent.setText(workDraftInfo.getContent());
        List<String> imgList = StringUtils.splitToList(workDraftInfo.getImg());
        for (String path : imgList) {
            PictureInfo bean = new PictureInfo();
            // Each draft image is checked against disk again. A file deleted since the save shows
            // as state 2 and is left out on the next save.
            bean.setState(FileUtils.isFilePath(path) ? 1 : 2);
            bean.setFilePath(path);
            pictureAdapter.addItem(bean);
        }

        // The same level check as the rejected-work branch applies, so a user's boutique request
        // saved earlier can come back unticked.
        boutiqueFlag = (getUserGroup() >= boutiqueSpendValue && workDraftInfo.getBoutiqueFlag() == 1) ? 1 : 0;
        binding.cbAddBoutique.setChecked(boutiqueFlag == 1);
        linkPoemId = workDraftInfo.getLinkPoemId();
        linkPoemTitle = workDraftInfo.getLinkPoemTitle();
        linkPoemFrom = workDraftInfo.getLinkPoemFrom();

        int color = getSkinColor(R.color.theme_color);
        int titleColor = getSkinColor(R.color.title_color);
        if (!TextUtils.isEmpty(linkPoemTitle) && !TextUtils.isEmpty(linkPoemFrom)) {
            binding.tvAncientPoem.setText(String.format(getString(R.string.com_poem_title_name_style), linkPoemTitle, linkPoemFrom));
            binding.tvAncientPoem.setTextColor(color);
        }

        topicId = workDraftInfo.getTopicId();
        topicTitle = workDraftInfo.getTopicTitle();
        if (!TextUtils.isEmpty(topicTitle)) {
            binding.tvTopic.setTextColor(color);
            binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
        } else {
            binding.tvTopic.setText(getString(R.string.com_add_topic));
            binding.tvTopic.setTextColor(titleColor);
        }

        if (!TextUtils.isEmpty(workDraftInfo.getLonLat())) { //lonLat
            workDraftInfo.setLonLat(workDraftInfo.getLonLat().replaceAll("(?<=[0-9])-", ","));
            String[] lonLats = workDraftInfo.getLonLat().split(",");
            if (lonLats.length == 2) {
                lonLat = workDraftInfo.getLonLat();
            }
        }
        city = workDraftInfo.getLocation();
        if (!TextUtils.isEmpty(city)) {
            binding.tvLocation.setText(city);
            binding.tvLocation.setTextColor(color);
        } else {
            binding.tvLocation.setText(getString(R.string.com_current_location));
            binding.tvLocation.setTextColor(titleColor);
        }
    }

    public static boolean isNotGif(String path) {
        // Case-insensitive and false for an empty path. For example, "A.GIF" gives false and Luban
        // skips it, while "a.jpg" gives true.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    public final void copyAndRemovePicture(int pos) {
        // Only files inside the app's cache dirs, such as Luban output and camera photos, are
        // deleted. Files elsewhere stay on disk and only leave the list.
        String filePath = pictureAdapter.getFilePathAt(pos);
        if (isAppCacheFile(filePath)) {
            FileUtils.deleteFile(filePath);
        }
        removeAndRefresh(pos);
    }

    public final void removeAndRefresh(int pos) {
        // The removed notification animates the gap, and the range change rebinds the items after
        // it. The delayed full refresh 300 ms later rebinds everything and turns clicks back on.
        pictureAdapter.removeItem(pos);
        pictureAdapter.notifyItemRemoved(pos);
        if (pos != pictureAdapter.getData().size() - 1) {
            pictureAdapter.notifyItemRangeChanged(pos, pictureAdapter.getData().size() - pos, TAG);
        }
        //刷新
        new Handler().postDelayed(() -> {
            refreshPictures();
        }, 300);
    }

    private void refreshPictures() {
        pictureAdapter.notifyDataSetChanged();
        pictureAdapter.setClickable(true);
    }


    public final void initTopMenu() {
        // The popup is anchored to the header menu icon and opened by the tvPageMenu click.
        popupMenu = new MenuPopup(appContext, binding.layoutHead.ivPageMenu);

        MenuItem item = new MenuItem();
        item.setItemId(0);
        item.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_send));
        item.setTitle(getString(R.string.publish_work));
        popupMenu.addItem(item);

        // Items have ids 0 (publish), 2 (draft), 3 (share) and 5 (copy). With source 2 only
        // publish and copy exist. SaveDraftTask's findItemView(2) relies on the draft item, which
        // saveDraft can only be reached through.
        if (source != 2) {
            MenuItem draftItem = new MenuItem();
            draftItem.setItemId(2);
            draftItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_drafts));
            draftItem.setTitle(getString(R.string.save_as_draft));
            popupMenu.addItem(draftItem);

            MenuItem shareItem = new MenuItem();
            shareItem.setItemId(3);
            shareItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_share));
            shareItem.setTitle(getString(R.string.share_friends));
            popupMenu.addItem(shareItem);
        }

        MenuItem copyItem = new MenuItem();
        copyItem.setItemId(5);
        copyItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        copyItem.setTitle(getString(R.string.copy_content));
        popupMenu.addItem(copyItem);

        popupMenu.setListener((itemHolder, menuItem) -> {
            // The keyboard is hidden before whichever action runs.
            KeyboardUtils.hideKeyboard(appContext);
            switch (menuItem.getItemId()) {
                case 0: //投稿
                    publishWork();
                    break;
                case 3: //分享
                    shareContent();
                    break;
                case 2: //保存草稿
                    saveDraft();
                    break;
                case 5: //复制
                    copyContent();
                    break;
            }
        });
    }

    public void shareContent() {
        // Shares the main text only, as plain text through the system chooser. Pictures and notes
        // are not included.
        String text = binding.etContent.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getString(R.string.no_content_to_support_share));
            return;
        }
        String share = "分享";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, share);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, share));
    }

    public final void copyContent() {
        String content = binding.etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.com_no_content_tip));
            return;
        }
        // The toast reports whether the clipboard copy succeeded.
        boolean flag = StringUtils.copyToClipboard(appContext, content);
        ToastUtils.show(getString(flag ? R.string.com_copy_success : R.string.com_copy_fail));
    }

    public final void handleBack() {
        // Text is trimmed first, so whitespace alone counts as empty. With no text and no pictures
        // the screen closes after 300 ms; otherwise a dialog asks before discarding.
        boolean contentEmpty = binding.etContent.getText().toString().trim().isEmpty();
        boolean picturesEmpty = pictureAdapter == null || pictureAdapter.getData().isEmpty();
        boolean anyTextOrPicture = !contentEmpty || !picturesEmpty;

        if (!anyTextOrPicture) {
            new Handler().postDelayed(this::finish, 300);
        } else {
            //弹窗提示
            AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(getString(R.string.com_warm_notice))
                    .setMessage(getString(R.string.com_content_not_publish)).setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel)).setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            finish();
                        }
                    }).show(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onBackPressed() {
        // While the image watcher is showing, this override does nothing and does not call super,
        // so back neither closes the screen nor runs handleBack.
        if (!binding.imageWatcher.isShowing()) {
            handleBack();
        }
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
        public void onPreExecute() {
            super.onPreExecute();
            binding.layoutHead.ivHeadBack.setEnabled(false);
            popupMenu.findItemView(2).setEnabled(false);
            dialog.show(context);
        }

        @Override
        public Intent doInBackground(Void... params) {
            WorkDraftInfo draftInfo = new WorkDraftInfo();
            String content = binding.etContent.getText().toString().trim();
            String note = binding.etNote.getText().toString().trim();
            draftInfo.setUid(getUserId());
            draftInfo.setGenreId(genreId);
            draftInfo.setGenreName(pageTitle);
            draftInfo.setNote(note);
            // Calligraphy has no style or title, so -1 and an empty title are stored.
            draftInfo.setStyleId(-1);
            draftInfo.setTitle("");
            draftInfo.setContent(content);
            draftInfo.setBoutiqueFlag(boutiqueFlag);
            draftInfo.setLinkPoemId(linkPoemId);
            draftInfo.setLinkPoemTitle(linkPoemTitle);
            draftInfo.setLinkPoemFrom(linkPoemFrom);
            //提交主题
            draftInfo.setTopicId(topicId);
            draftInfo.setTopicTitle(topicTitle);
            //地址
            draftInfo.setLonLat(lonLat);
            // Follows the same rule as publishWork. For example, city "X" with place title "Y" is
            // saved as "X.Y" once an address was picked, and as "X" otherwise.
            draftInfo.setLocation(TextUtils.isEmpty(address) ? city : city + "." + poiTitle);

            draftInfo.setImg(buildImagePaths());
            draftInfo.setUpdateTime(System.currentTimeMillis());
            // A first save inserts a new row. Its gid is the md5 of the user id followed by the
            // creation millis; for example, uid 12 at time 5000 hashes "125000". The gid is stored
            // back in the field, so a second save updates the same row.
            if (TextUtils.isEmpty(gid)) {
                draftInfo.setStatus(0);
                draftInfo.setCreateTime(System.currentTimeMillis());
                String text = getUserId() + draftInfo.getCreateTime();
                gid = CryptoUtils.md5OfString(text);
                draftInfo.setGid(gid);
                draftInfo.save();
            } else {
                WorkDraftInfo storedDraft = LitePal.where("gid = ?", gid).findFirst(WorkDraftInfo.class);
                // A stored status of 20 is written as 21. For any other status no status is set,
                // so updateAll leaves the stored one as it is.
                if (storedDraft != null && storedDraft.getStatus() == 20) {
                    draftInfo.setStatus(21);
                }
                // updateAll leaves 0 values out unless named, so an unticked box would keep the
                // stored flag.
                if (draftInfo.getBoutiqueFlag() == 0) {
                    draftInfo.setToDefault("boutiqueFlag");
                }
                draftInfo.updateAll("gid = ?", gid);
            }

            Intent intent = new Intent();
            intent.putExtra("gid", draftInfo.getGid());
            return intent;
        }

        @Override
        public void onPostExecute(Intent result) {
            super.onPostExecute(result);
            // The controls are turned back on before the dialog appears, so cancelling the tip
            // leaves the screen usable.
            dialog.dismiss();
            binding.layoutHead.ivHeadBack.setEnabled(true);
            popupMenu.findItemView(2).setEnabled(true);

            TipDialogFragment.newInstance().setTitle(getString(R.string.com_tip)).setMessage(getString(R.string.save_work_as_draft_and_view_in_draftBox))
                    .setSureText(getString(R.string.com_sure)).setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            finish();
                        }
                    }).show(getSupportFragmentManager(), TAG);
        }

        @Override
        public void onCancelled() {
            // Undoes onPreExecute's locking in the same way as onPostExecute, but shows no dialog.
            super.onCancelled();
            dialog.dismiss();
            binding.layoutHead.ivHeadBack.setEnabled(true);
            popupMenu.findItemView(2).setEnabled(true);
        }
    }

    /**
     * Refuses to save an empty form, meaning trimmed text empty and no pictures. Otherwise it
     * starts one SaveDraftTask.
     */
    public final void saveDraft() {
        KeyboardUtils.hideKeyboard(appContext);

        boolean contentEmpty = binding.etContent.getText().toString().trim().isEmpty();
        boolean picturesEmpty = pictureAdapter == null || pictureAdapter.getData().isEmpty();
        boolean anyTextOrPicture = !contentEmpty || !picturesEmpty;

        if (!anyTextOrPicture) {
            ToastUtils.show(getString(R.string.no_content_to_support_save));
            return;
        }

        SaveDraftTask task = new SaveDraftTask(appContext);
        task.execute();
    }

    /**
     * 发布作品
     */
    public final void publishWork() { //publish
        if (source == 2 && failHistorySize > 1) { //只能修改一次
            return;
        }
        if (pictureAdapter.getDataSize() == 0) {
            //判断图片是否为空
            ToastUtils.show(getString(R.string.core_calligraphy_pic_tip));
            return;
        }
        if (getUserGroup() < boutiqueSpendValue && boutiqueFlag == 1) {
            //积分不足不能申精
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            binding.cbAddBoutique.setChecked(false);
            return;
        }
        String note = binding.etNote.getText().toString();
        String content = binding.etContent.getText().toString().trim();

        HashMap<String, Object> params = new HashMap<>();
        params.put("workId", workId);
        params.put("uid", getUserId());
        // Sends an empty string rather than null when the work never came from a draft.
        params.put("gid", TextUtils.isEmpty(gid) ? "" : gid);
        params.put("linkAPId", linkPoemId);
        params.put("genreId", genreId);
        params.put("styleId", -1);

        params.put("title", "");
        // The content and topic title pass through StringUtils.encode. The note is only trimmed.
        params.put("content", StringUtils.encode(content));
        params.put("note", note.trim());
        params.put("apply_boutique", boutiqueFlag);

        //提交主题
        params.put("topicId", topicId);
        params.put("topicTitle", StringUtils.encode(topicTitle));

        params.put("lonLat", lonLat);
        // The location is "city.poiTitle" once the place picker returned an address. Otherwise it
        // is the city alone, which may be null.
        if (TextUtils.isEmpty(address)) {
            params.put("location", city);
        } else {
            params.put("location", city + "." + poiTitle);
        }
        params.put("boutique_spend", boutiqueSpendValue);

        TipDialogFragment.newInstance().setTitle(getString(R.string.warm_notice)).setMessage(getString(R.string.publish_tip))
                .setSureText(getString(R.string.com_sure)).setShowCancel(true).setCancelableFlag(true)
                .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // The menu stays disabled while uploading. Success closes the screen, and
                        // onFailure turns the menu back on.
                        binding.layoutHead.tvPageMenu.setEnabled(false);
                        uploadWork(params);
                    }
                }).show(getSupportFragmentManager(), TAG);
    }

    /**
     * Splits pictures by kind. Remote URLs are joined with "$$" into imgStr, with their thumbnails
     * joined in the same order into thumbImgStr. Local files become "image[]" parts. For example,
     * [url1, local, url2] gives imgStr "url1$$url2" and one file part. Items that are neither kind
     * are skipped.
     */
    public void uploadWork(HashMap<String, Object> params) {
        List<MultipartBody.Part> images = new ArrayList<>();

        StringBuilder paths = new StringBuilder();
        StringBuilder thumbPaths = new StringBuilder();
        int currentPos = 0;
        boolean localFile = false;

        //网络图片拼接地址，本地图片作为文件上传
        for (PictureInfo bean : pictureAdapter.getData()) {
            if (UrlUtil.isNetworkUrl(bean.getFilePath())) {
                if (paths.length() > 0) {
                    paths.append("$$");
                    thumbPaths.append("$$");
                }
                paths.append(bean.getFilePath());
                thumbPaths.append(bean.getThumbImgPath());
            } else if (FileUtils.isFilePath(bean.getFilePath())) {
                localFile = true;
                File file = new File(FileUtils.getPath(appContext, StringUtils.toUri(bean.getFilePath())));
                RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
                MultipartBody.Part part = MultipartBody.Part.createFormData("image[]", file.getName(), requestBody);
                images.add(part);
            }
            currentPos++;
        }
        params.put("imgStr", paths.toString());
        params.put("thumbImgStr", thumbPaths.toString());

        if (!localFile) {
            // With no local file, one empty form part is added so the images list sent is never
            // empty.
            MultipartBody.Part part = MultipartBody.Part.createFormData("", "");
            images.add(part);
        }

        // Every scalar param goes in one JSON text body next to the multipart image list.
        JSONObject json = new JSONObject(params);
        MediaType type = MediaType.parse("text/plain");
        RequestBody requestBody = RequestBody.create(json.toString(), type);

        //发布作品
        HttpClient.create(PoemService.class)
                .publishWork(requestBody, images).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(CalligraphyActivity.this)).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
            @Override
            public void onSuccess(SimpleInfo simpleInfo) {
                super.onSuccess(simpleInfo);
                // Both events carry workId and are posted only after a rejected work was
                // resubmitted.
                if (source == 2 && workId != 0) {
                    //使用AppBus通知回撤页面刷新
                    EventBus.getDefault().post(new BusEvent(2, 2, workId));
                    //使用AppBus通知我投稿页面刷新
                    EventBus.getDefault().post(new BusEvent(0, 2, workId));
                }

                TipDialogFragment.newInstance().setTitle(getString(R.string.com_tip)).setMessage(getString(R.string.com_publish_work_success))
                        .setSureText(getString(R.string.com_sure)).setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                finish();
                            }
                        }).show(getSupportFragmentManager(), TAG);
            }

            @Override
            public void onFailure(int code, String msg) {
                // For code 10011 the server message is shown in a dialog instead of the default
                // handling. The menu is enabled again in every case.
                if (code == 10011) { //需要在弹窗提示
                    TipDialogFragment.newInstance().setMessage(msg).show(getSupportFragmentManager(), TAG);
                } else {
                    super.onFailure(code, msg);
                }
                binding.layoutHead.tvPageMenu.setEnabled(true);
                Logger.info(TAG, "publishWork onFailure: " + msg);
            }
        });
    }

    /**
     * 返回当前投稿图片地址
     */
    public final String buildImagePaths() {
        StringBuilder paths = new StringBuilder();
        int currentPos = 0;
        for (PictureInfo bean : pictureAdapter.getData()) {
            if (bean.getState() == 1) {
                if (currentPos > 0) {
                    paths.append("$$");
                }
                paths.append(bean.getFilePath());
                currentPos++;
            }
        }
        return paths.toString();
    }

    /**
     * 请求接口，删除修改图片
     */
    public final void updateWorkText(String imgStr, String thumbImgStr, int pos) {
        // Asks the server to delete one image and its thumbnail from workId. The item leaves the
        // list only on success; on failure it stays and clicks come back.
        HttpClient.create(PoemService.class)
                .deleteWorkImg(workId, imgStr, thumbImgStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
            @Override
            public void onSuccess(SimpleInfo simpleInfo) {
                super.onSuccess(simpleInfo);
                if (source == 2 && workId != 0) {
                    //使用AppBus通知回撤页面刷新
                    EventBus.getDefault().post(new BusEvent(2, 0, workId));
                }
                removeAndRefresh(pos);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                pictureAdapter.setClickable(true);
            }
        });
    }

    /**
     * 请求接口删除网络图片
     */
    private void submitReviewOf(String imgFilePath, String thumbImgFilePath, int position) {
        // Called from the confirm button of the remote-image delete dialog, with the item's paths
        // and current position.
        updateWorkText(imgFilePath, thumbImgFilePath, position);
    }

    /**
     * Shows a one-time spotlight on the add-note toggle. It is skipped once the MMKV flag is set
     * or when the toggle isn't visible. Dismissal sets the flag, and tapping the target performs
     * the toggle's click, which opens the note field.
     */
    public final void showAddNoteGuide() {
        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        String key = "work_c_n_t_Calligraphy";
        if (mmkv.decodeBool(key, false)) {
            return;
        }
        if (!isVisibleView(binding.tvAddNote)) {
            return;
        }
        TapTarget target = TapTarget.forView(binding.tvAddNote, getString(R.string.add_note), getString(R.string.work_note_tip))
                .outerCircleColor(R.color.theme_color)
                .titleTextColor(R.color.white).titleTextSize(20)
                .descriptionTextColor(R.color.white).descriptionTextSize(16)
                .textColor(R.color.white).textTypeface(Typeface.SANS_SERIF)
                .dimColor(R.color.black).cancelable(true)
                .drawShadow(false).tintTarget(true).transparentTarget(true)
                .targetRadius(60);
        TapTargetView.showFor(this, target, new TapTargetView.Listener() {
            @Override
            public void onTargetDismissed(TapTargetView guideView, boolean isImplicitDismiss) {
                super.onTargetDismissed(guideView, isImplicitDismiss);
                mmkv.encode(key, true);
            }

            @Override
            public void onTargetClick(TapTargetView guideView) {
                super.onTargetClick(guideView);
                binding.tvAddNote.performClick();
            }
        });
    }

}
