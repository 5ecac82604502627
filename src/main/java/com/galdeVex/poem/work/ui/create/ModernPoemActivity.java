/*
 * Runs the screen for writing a modern poem: title, content, an optional note, a style from a
 * server list, topic, location, a boutique request flag and a grid of images. loadInitialData
 * picks the start state from source: 1 restores a local draft by gid, 2 fills the fields from the
 * work JSON, and any other value starts empty. Each branch except an edit with empty JSON then
 * loads the style list, which reselects styleId or resets it to -1. Gallery and camera images are
 * added to imageAdapter and then compressed into the cache directory. The popup menu drives
 * publishing as a multipart upload and saving a LitePal draft on a background task.
 */
package com.galdevex.poem.work.ui.create;

import unnamed.ImageEngine;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import top.zibin.luban.Luban;
import unnamed.MenuPopup;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.poem.data.bean.PictureInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SpinnerItemInfo;
import com.galdevex.poem.data.bean.WorkCreateSetInfo;
import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.data.bean.WorkInfo;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.R;
import com.galdevex.poem.work.databinding.CoreActivityModernPoemBinding;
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

import unnamed.HttpClient;
import unnamed.BottomListDialog;
import unnamed.BusEvent;
import unnamed.CryptoUtils;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.DragTouchCallback;
import unnamed.FileUtils;
import unnamed.ImageCompressEngine;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.LookupStrings;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.PictureAdapter;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SpinnerItemAdapter;
import unnamed.StringUtils;
import unnamed.TipDialogFragment;
import unnamed.ToastUtils;
import unnamed.AlertDialog2;

/**
 * 现代诗创作模块
 */
@Route(group = "core",path = "/core/ModernPoemActivity")
public class ModernPoemActivity extends BaseActivity {

    // 来源：1=草稿箱进入，2=编辑已有作品，其他=新建
    @Autowired(name = "source")
    int source;
    // 草稿工程
    @Autowired(name = "gid")
    String gid;

    // 作品工程
    @Autowired(name = "object")
    String workJson;
    /**
     * Id of the work being edited. It stays 0 unless source is 2 and JSON was given. It is sent on
     * publish and on remote image deletion, and bus events are posted only when it is non-zero.
     */
    int workId;
    /**
     * city comes from the POI screen result or from a restored draft or work location. poiId comes
     * only from the POI screen. Both are passed back when that screen is reopened.
     */
    String city, poiId;

    @Autowired(name = "TopicId")
    int topicId;

    @Autowired(name = "topicTitle")
    String topicTitle;

    /**
     * Set only for a new creation, to the page title string, and saved into drafts. The draft and
     * edit paths leave it null.
     */
    String genreName;
    String styleName;
    /**
     * -1 means no style is chosen, and publish stops while it is -1. The spinner sets it for
     * positions above 0, draft and work loading set it, and loadWorkSetInfo resets it to -1 when
     * the server list lacks it.
     */
    private int styleId = -1;
    /**
     * Minimum user group for a boutique request; it is also formatted into the tip and sent as
     * boutique_spend. loadInitialData replaces it with the stored value, never below 2.
     */
    private int boutiqueSpeed = 2;
    /**
     * 1 when the boutique box is ticked and allowed, else 0. It is sent as apply_boutique and
     * saved in drafts.
     */
    private int boutiqueFlag = 0;

    CoreActivityModernPoemBinding binding;//使用ViewBinding
    SpinnerItemAdapter<SpinnerItemInfo> styleSpinnerAdapter;

    PictureSelectorStyle selectorStyle;

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_LOCATION = 2;
    /**
     * The literal 3 is also the gallery permission request code. onPermissionGranted treats 3 as
     * the gallery case, and onActivityResult treats it as the topic result.
     */
    private static final int REQUEST_TOPIC = 3;
    /**
     * Shared limit for the gallery picker and the adapter's item cap. It is 1 by default, and
     * initViews raises it to 9 or 3 depending on the user type.
     */
    private int maxSelectNum = 1;

    /**
     * Set by openCamera. onActivityResult uses photoFile only when cameraUri is non-null and the
     * file exists.
     */
    private Uri cameraUri;  // 相机拍摄的图片
    private File photoFile; // 相机拍摄的输出文件

    PictureAdapter imageAdapter;
    MenuPopup popupMenu;

    private String lonLat;
    String poiTitle, address;

    /**
     * Column count of the image grid's GridLayoutManager.
     */
    private final int gridSpanCount = 3;

    /**
     * Position 0 is the placeholder row that loadWorkSetInfo puts first, so picking it keeps the
     * previous styleId. For example, position 2 takes the id and name of the second server style.
     */
    final SpinnerItemAdapter.ItemSelectedListener styleSelectListener = (selection, position, view) -> {
        if (position > 0) {
            styleId = selection.get_sp_id();
            styleName = selection.get_sp_name();
            setTitleHint();
        }
    };

    /**
     * The add cell opens the image source dialog. Tapping an image previews every image, starting
     * at the tapped one.
     */
    private final PictureAdapter.OnItemClickListener photoClickListener = new PictureAdapter.OnItemClickListener() {
        //点击添加按钮或图片的事件
        @Override
        public void onAddClick(PictureAdapter adapter, View v, int position, boolean isAddItem) {
            if (isAddItem) {
                triggerImageSourceDialog();
            } else {
                // The Uri list follows the adapter's order, so the adapter position indexes the
                // tapped image in the watcher. Each path is converted with StringUtils.getImageUrl
                // before parsing.
                List<Uri> imgUrlList = new ArrayList<>();
                for (PictureInfo picture : imageAdapter.getData()) {
                    imgUrlList.add(Uri.parse(StringUtils.getImageUrl(picture.getFilePath())));
                }
                binding.imageWatcher.show(imgUrlList, position);
            }
        }

        //点击图片中的图片删除按钮的事件
        @Override
        public void onImageClick(PictureAdapter adapter, View v, int position) {
            // Clicks stay disabled while a delete is pending. The dialog's neutral callback
            // re-enables them directly, and so does a server failure. A local delete or server
            // success re-enables them 300 ms later through refreshImageList.
            imageAdapter.setClickable(false);
            // Both paths are read now, before the dialog, so the server call later uses the tapped
            // item's values.
            final String filePath = imageAdapter.getFilePathAt(position);
            final String thumbImgPath = imageAdapter.getThumbImgPathAt(position);
            // A network URL needs a confirmed server delete. Any other path is removed locally at
            // once.
            if (UrlUtil.isNetworkUrl(filePath)) {
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.com_tip))
                        .setMessage(getString(R.string.ask_delete_net_img))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .withCancelable(false)
                        .setInputListener(new AlertDialog2.Callback() {

                            @Override
                            public void onNeutralClick() {
                                super.onNeutralClick();
                                imageAdapter.setClickable(true);
                            }

                            @Override
                            public void onSureClick() {
                                super.onSureClick();
                                deleteRemoteImage(ModernPoemActivity.this, filePath, thumbImgPath, position);
                            }
                        })
                        .showDialog(getSupportFragmentManager(), "PoemActivity");
            } else {
                deleteImageAt(ModernPoemActivity.this, position);
            }
        }
    };

    private void triggerImageSourceDialog() {
        showImageSourceDialog();
    }
    private void showImageSourceDialog() {
        // The order of R.array.imageSelect must match onImageSourceChosen: index 0 is the camera
        // and index 1 is the gallery.
        String[] selectImage = getResources().getStringArray(R.array.imageSelect);
        BottomListDialog.newInstance()
                .setItems(selectImage, (dialog, titles, position) -> onImageSourceChosen(dialog, titles, position))
                .show(getSupportFragmentManager(), "PoemActivity");
    }
    private void onImageSourceChosen(BottomListDialog dialog, String[] titles, int which) {
        // The dialog is dismissed first. Any index other than 0 or 1 does nothing.
        dialog.dismissAllowingStateLoss();
        switch (which) {
            case 0: // 拍照
                // Each choice asks for permissions first. onPermissionGranted with the same code
                // then opens the camera or the gallery.
                requestPermissions(LookupStrings.textArray3, REQUEST_IMAGE_CAPTURE,
                        getString(R.string.com_permission_request_camera_content), true);
                break;
            case 1: // 相册
                requestPermissions(LookupStrings.textArray4, 3,
                        getString(R.string.com_permission_request_storage), true);
                break;
        }
    }

    private void deleteImageAt(ModernPoemActivity activity, int pos) {
        activity.deleteLocalImage(pos);
    }

    // 删除本地图片文件并移除列表项
    public final void deleteLocalImage(int position) {
        // A cache copy at the item's current path is deleted before the row, because the path is
        // read by position and the row removal shifts positions. Files outside the cache dir stay.
        String filePath = imageAdapter.getFilePathAt(position);
        // A null path skips the file deletion but still removes the row.
        if (filePath != null && filePath.startsWith(getCacheDir().getAbsolutePath()))
            FileUtils.deleteFile(filePath);
        notifyImageRemoved(position);
    }

    private void deleteRemoteImage(ModernPoemActivity poemActivity, String filePath, String thumbImgPath, int position) {
        poemActivity.deleteImageOnServer(filePath, thumbImgPath, position);
    }
    /**
     * Sends workId with both paths. The row is removed only on success, so a failure keeps the
     * image and just re-enables clicks. The request runs on the io scheduler, is wrapped by
     * DialogHelper.attachDialog and is disposed on DESTROY.
     */
    private void deleteImageOnServer(String filePath, String thumbImgPath, final int position) {
        HttpClient.create(PoemService.class)
                .deleteWorkImg(workId, filePath, thumbImgPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(ModernPoemActivity.this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        imageAdapter.setClickable(true);
                    }

                    @Override
                    public void onSuccess(SimpleInfo entity) {
                        super.onSuccess(entity);
                        // Only edits of an existing work (source 2 with a non-zero workId) post
                        // the bus event before the row is removed.
                        if (source == 2 && workId != 0) {
                            EventBus.getDefault().post(new BusEvent(2, 0, workId));
                        }
                        onRemoteImageDeleted(ModernPoemActivity.this, position);
                    }
                });
    }
    private static void onRemoteImageDeleted(ModernPoemActivity poemActivity, int position) {
        poemActivity.notifyImageRemoved(position);
    }
    /**
     * The row is removed from the data before notifying. Rows after it are then rebound with a
     * payload so their positions refresh. Example: with 4 images, removing index 1 leaves size 3;
     * 1 != 2, so the range (1, 2) is notified.
     */
    private void notifyImageRemoved(int position) {
        imageAdapter.removeItem(position);
        imageAdapter.notifyItemRemoved(position);
        // 重新设置之后的item的位置
        if (position != (imageAdapter.getData().size() - 1)) { // 不是最后一个
            imageAdapter.notifyItemRangeChanged(position,
                    imageAdapter.getData().size() - position, "PoemActivity");
        }

        // 延迟刷新列表并恢复可删除状态
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            refreshImageList();
        }, 300);
    }

    private void refreshImageList() {
        imageAdapter.notifyDataSetChanged();
        imageAdapter.setClickable(true);
    }

    /**
     * Receives the code passed to requestPermissions. Case 3 is the gallery code from
     * onImageSourceChosen. The location case opens the POI screen with the current selection, and
     * its result comes back to onActivityResult under REQUEST_LOCATION.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE: // 拍照
                openCamera();
                break;
            case 3:
                openGallery();
                break;
            case REQUEST_LOCATION:
                ARouter.getInstance().build("/core/POIListActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("city", city)
                        .withString("title", poiTitle)
                        .withString("address", address)
                        .withString("poiID", poiId)
                        .withString("lonLat", lonLat)
                        .navigation(ModernPoemActivity.this, REQUEST_LOCATION);
                break;
            default:
                Logger.debug("PoemActivity", "== onPermissionOk == requestCode=" + requestCode);
                break;
        }
    }

    /**
     * Reads selectorStyle from setupPictureSelectorStyle and maxSelectNum from initViews. onCreate
     * runs both before any click can reach this method.
     */
    public void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(ImageEngine.getInstance()) // 图片加载引擎
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(maxSelectNum) // 最大图片选择数量
                .isPageSyncAlbumCount(true) // 相册列表页是否同步已选择数量
                .isDisplayCamera(false) // 是否显示拍照按钮
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    //返回选中的图片结果集
                    @Override
                    public void onResult(ArrayList<LocalMedia> selectList) {
                        // Path choice for each selected item: a compressed path wins; otherwise a
                        // path starting with content: is resolved through
                        // PictureFileUtils.getPath; otherwise the real path is used.
                        String fileName;
                        for (LocalMedia media : selectList) {
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                fileName = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                Uri mediaUri = Uri.parse(media.getPath());
                                fileName = PictureFileUtils.getPath(appContext, mediaUri);
                            } else {
                                fileName = media.getRealPath();
                            }
                            PictureInfo picInfo = new PictureInfo();
                            // State stays 1 only if the file exists, else it becomes 2.
                            // joinLocalImagePaths saves only state-1 items into a draft.
                            picInfo.setState(1);
                            // pos is the index this item gets when added. The compression
                            // callbacks look the item up again by identity.
                            picInfo.setPos(imageAdapter.getDataSize());
                            picInfo.setFilePath(fileName);
                            // 判断此文件是否存在
                            boolean isExist = FileUtils.isFilePath(fileName);
                            if (!isExist) {
                                Logger.warn("PoemActivity", "not exist image file ,path:" + fileName);
                                picInfo.setState(2);
                            }
                            // The row is added before compression starts, so the callbacks can
                            // find it in getData().
                            imageAdapter.addItem(picInfo);

                            // 压缩图片
                            compressImageOf(ModernPoemActivity.this, picInfo);
                        }
                    }

                    //取消
                    @Override
                    public void onCancel() {

                    }
                });
    }

    //压缩图片
    private static void compressImageOf(ModernPoemActivity activity, PictureInfo picture) {
        activity.compressImage(picture);
    }

    /**
     * Luban writes into the cache directory, with ignoreBy(400) and the GIF filter deciding what
     * it compresses. On success the item points at the cache file and gets state 1; on error it
     * gets state 2. Each callback finds the row again by identity because it may have moved or
     * been deleted meanwhile.
     */
    private void compressImage(PictureInfo picInfo) {
        String cachePath = getCacheDir().getAbsolutePath();
        Luban.with(appContext).load(picInfo.getFilePath())
                .ignoreBy(400)
                .setTargetDir(cachePath)
                .filter(fileName -> isNotGif(fileName))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(int sourceIndex, Throwable error) {
                        error.printStackTrace();
                        // -1 means the row was deleted before compression finished, so nothing is
                        // updated.
                        int index = indexOfPicture(picInfo);
                        if (index < 0)
                            return;
                        picInfo.setState(2);
                        imageAdapter.notifyItemChanged(index, "PoemActivity");
                    }

                    @Override
                    public void onSuccess(int sourceIndex, File result) {
                        Logger.info("PoemActivity", "onSuccess:" + "   size=" + result.length()
                                + ",path=" + result.getAbsolutePath());
                        int index = indexOfPicture(picInfo);
                        if (index < 0)
                            return;
                        picInfo.setState(1);
                        // The row now points at a file inside the cache directory. A later
                        // deleteLocalImage therefore removes that file as well.
                        picInfo.setFilePath(result.getAbsolutePath());
                        imageAdapter.notifyItemChanged(index, "PoemActivity");
                    }
                }).launch();
    }

    /**
     * Compares by reference rather than equals, so two items with the same path stay distinct.
     * Linear scan that returns -1 when the item is absent.
     */
    private int indexOfPicture(PictureInfo picInfo) {
        List<PictureInfo> data = imageAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == picInfo)
                return i;
        }
        return -1;
    }

    /**
     * Luban filter where true means the file may be compressed. Empty or null names and names
     * ending in .gif in any letter case are excluded.
     */
    private static boolean isNotGif(String fileName) {
        return !TextUtils.isEmpty(fileName) && !(fileName.toLowerCase().endsWith(".gif"));
    }

    /**
     * Requires title and content to be non-empty without trimming, so whitespace counts as
     * content. The copied text is title, newline, content.
     */
    private void copyContent() {
        String title = binding.etTitle.getText().toString();
        String content = binding.etContent.getText().toString();
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            String textToCopy = title + "\n" + content;// 要复制的文本
            // 调用工具类方法来复制文本
            boolean isSuccess = StringUtils.copyToClipboard(appContext, textToCopy);
            ToastUtils.show(getString(isSuccess ? R.string.com_copy_success : R.string.com_copy_fail));
        } else
            ToastUtils.show(getString(R.string.com_no_content_tip));
    }

    /**
     * Same non-empty rule and text layout as copyContent. The text is sent as plain text through
     * the system chooser.
     */
    public void shareContent() {
        String title = binding.etTitle.getText().toString();
        String content = binding.etContent.getText().toString();
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            String textToShare = title + "\n" + content;// 要分享的文本
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
            startActivity(Intent.createChooser(shareIntent, "分享"));
        } else
            ToastUtils.show(getString(R.string.no_content_to_support_share));
    }

    /**
     * Only RESULT_OK is handled. A cancelled camera, POI or topic screen leaves all state as it
     * was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_IMAGE_CAPTURE:
                    // cameraUri is set only by openCamera. If the output file is absent, the
                    // method returns without adding a row.
                    if (cameraUri != null) {
                        if (photoFile == null || !photoFile.exists()) {
                            return;
                        }
                        PictureInfo picInfo = new PictureInfo();
                        picInfo.setPos(imageAdapter.getDataSize());
                        // Camera items start at state 0, and only compression success raises them
                        // to 1. A draft saved before that finishes therefore leaves the photo out.
                        picInfo.setState(0);
                        picInfo.setFilePath(photoFile.getAbsolutePath());
                        imageAdapter.addItem(picInfo);

                        // 压缩图片
                        compressImage(picInfo);
                    }
                    break;
                case REQUEST_LOCATION:
                    if (data != null) {
                        city = data.getStringExtra("city");
                        poiTitle = data.getStringExtra("title");
                        address = data.getStringExtra("address");
                        poiId = data.getStringExtra("poiID");
                        lonLat = data.getStringExtra("lonLat");
                        // An empty POI title shows the default location text in the title colour
                        // instead of the theme colour.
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
                    break;
                case REQUEST_TOPIC:
                    if (data != null) {
                        // A result without a TopicId extra sets topicId to -1, not 0.
                        topicId = data.getIntExtra("TopicId", -1);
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
                    break;
            }
        }
    }

    private void createPhotoFile() {
        // The file is named photo_ plus the yyyyMMddHHmmss timestamp and .jpg, under the poem
        // folder of the cache directory. Only the directory is created here; the camera writes the
        // file itself.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "photo_" + timeStamp;
        String cachePath = getCacheDir().getAbsolutePath() + File.separator + "poem";
        photoFile = new File(cachePath, imageFileName + ".jpg");
        File photoDir = new File(cachePath);
        if (!photoDir.exists())
            photoDir.mkdirs();
    }

    private void openCamera() {
        // createPhotoFile must run first because getFileUri needs photoFile. With EXTRA_OUTPUT
        // set, onActivityResult reads the picture from photoFile rather than from the result
        // Intent.
        createPhotoFile();
        cameraUri = FileUtils.getFileUri(this, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        grantUriPermission("com.galdeVex.Photo", cameraUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    public void onBackPressed() {
        // The image watcher consumes back presses while a preview is open. Otherwise the exit
        // confirmation runs.
        if (binding.imageWatcher.handleBackPressed()) {

        } else
            confirmExit();
    }

    // 【确认退出】*******************************
    // 标题、内容、图片其中一个有值时提示

    private void confirmExit() {
        // Title and content are trimmed here, so whitespace alone counts as empty. With nothing
        // entered, the activity finishes after 300 ms. Otherwise a dialog asks first, and only its
        // sure button finishes.
        boolean isTitleExit = binding.etTitle.getText().toString().trim().length() > 0;
        boolean isContentExit = !binding.etContent.getText().toString().trim().isEmpty();
        boolean isHasImg = imageAdapter != null && !imageAdapter.getData().isEmpty();
        boolean isExit = isTitleExit || isContentExit || isHasImg;
        if (!isExit) {
            Handler handler = new Handler();
            handler.postDelayed(this::finish, 300);
        } else {
            int iconId = R.mipmap.ic_launcher;
            AlertDialog2 exitDialog = AlertDialog2.newInstance()
                    .setIconRes(iconId)
                    .setTitle(getString(R.string.com_warm_notice))
                    .setMessage(getString(R.string.com_content_not_publish))
                    .setSureText(getString(R.string.com_sure))
                    .setCancelText(getString(R.string.com_cancel))
                    .setInputListener(new AlertDialog2.Callback() {
                        @Override
                        public void onSureClick() {
                            finish();
                        }
                    });
            exitDialog.showDialog(getSupportFragmentManager(), "PoemActivity");
        }
    }

    // 【发布作品】**************
    public void publishWork(HashMap<String, Object> map) {
        // Splits the images: network URLs are joined with $$ into imgStr and thumbImgStr, existing
        // local files become image[] parts, and any other path is not sent. Example: [network A,
        // local L, network B] gives imgStr "A$$B" and one part for L.
        List<MultipartBody.Part> parts = new ArrayList<>();
        StringBuilder imgStr = new StringBuilder();
        StringBuilder thumbImgStr = new StringBuilder();
        boolean isEmpty = true;
        int index = 0;

        for (PictureInfo picture : imageAdapter.getData()) {
            if (UrlUtil.isNetworkUrl(picture.getFilePath())) {  // 网络图片：拼接地址
                // A "$$" goes before each network address except the first one appended.
                if (imgStr.length() > 0) {
                    imgStr.append("$$");
                    thumbImgStr.append("$$");
                }
                imgStr.append(picture.getFilePath());
                thumbImgStr.append(picture.getThumbImgPath());
            } else if (FileUtils.isFilePath(picture.getFilePath())) {// 本地图片
                File file = new File(FileUtils.getPath(appContext, StringUtils.toUri(picture.getFilePath())));
                RequestBody requestFileBody = RequestBody.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
                parts.add(MultipartBody.Part.createFormData("image[]", file.getName(), requestFileBody));
                isEmpty = false;
            }
            index++;
        }
        map.put("imgStr", imgStr.toString());
        map.put("thumbImgStr", thumbImgStr.toString());

        // 添加空val
        if (isEmpty) {
            // When no local file was added, one empty form part is still sent, so parts is never
            // an empty list.
            parts.add(MultipartBody.Part.createFormData("", ""));
        }

        // The whole map, including imgStr and thumbImgStr put just above, is sent as one JSON text
        // body beside the image parts.
        JSONObject json = new JSONObject(map);
        RequestBody formBody = RequestBody.create(json.toString(), MediaType.parse("text/plain"));
        HttpClient.create(PoemService.class)
                .publishWork(formBody, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(ModernPoemActivity.this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // For failure code 10011 the server message is shown in a tip dialog
                        // instead of the default handling. Every failure re-enables the menu
                        // button that was disabled at confirm.
                        if (code == 10011) {
                            TipDialogFragment.newInstance().setMessage(message)
                                    .showDialog(getSupportFragmentManager(), "PoemActivity");
                        } else super.onFailure(code, message);
                        binding.layoutHead.tvPageMenu.setEnabled(true);
                        Logger.info("PoemActivity", "publishWork onFailure: " + message);
                    }

                    @Override
                    public void onSuccess(SimpleInfo entity) {
                        super.onSuccess(entity);

                        // Edits post two bus events before the success tip. The activity finishes
                        // only when the user confirms that tip.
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
                                })
                                .showDialog(getSupportFragmentManager(), "PoemActivity");
                    }
                });
    }

    // 初始化控件
    private void initViews() {
        // imageAdapter is created here, and onCreate calls initViews before anything else reads
        // it. SIP users get 9 images, VIP2 users 3, and everyone else keeps 1.
        imageAdapter = new PictureAdapter();
        if (isSipUser())
            maxSelectNum = 9;
        else if (isVip2())
            maxSelectNum = 3;

        imageAdapter.setMaxCount(maxSelectNum);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(appContext, this.gridSpanCount));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(imageAdapter);
        // 创建回调并关联 ItemTouchHelper
        DragTouchCallback callback = new DragTouchCallback(imageAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recyclerView);

        // 设置图片预览的加载器
        binding.imageWatcher.setErrorImageRes(R.drawable.ic_picture_error);
        binding.imageWatcher.setLoader(new ImageWatcherConfig());
        // 初始化监听事件
        imageAdapter.setOnItemClickListener(photoClickListener);

        // 右上角操作按钮
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.operate));
        binding.layoutHead.tvPageMenu.setTextColor(getSkinColor(R.color.tag_text_color));
        // clickListener is a field initialized with the instance, so it already exists when
        // initViews runs from onCreate.
        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);


        // 选择模板 adapter数据
        styleSpinnerAdapter = new SpinnerItemAdapter<>(appContext, R.layout.com_spinner_item, new ArrayList<>());
        styleSpinnerAdapter.bindSpinner(binding.spStyle);
        // 监听
        styleSpinnerAdapter.setItemSelectedListener(styleSelectListener);

        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvAddNote.setOnClickListener(clickListener);//添加备注
        binding.cbAddBoutique.setOnCheckedChangeListener(boutiqueCheckListener);
        binding.ivBoutiqueTip.setOnClickListener(clickListener);
        binding.llTopic.setOnClickListener(clickListener);
        binding.llLocation.setOnClickListener(clickListener);

        setupEditTouch(binding.etContent);
    }

    /**
     * This check uses boutiqueSpeed, as publish() does again.
     */
    private final CompoundButton.OnCheckedChangeListener boutiqueCheckListener = (buttonView, isChecked) -> {
        // A user group below boutiqueSpeed is refused; for example, group 1 with speed 2 is
        // refused and group 2 passes. Unticking the box fires this listener again with false,
        // which sets boutiqueFlag to 0.
        if (getUserGroup() < boutiqueSpeed && isChecked) {
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            buttonView.setChecked(false);
        } else
            boutiqueFlag = isChecked ? 1 : 0;
    };

    /**
     * One debounced listener serves the header and form buttons, dispatched by view id.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                confirmExit();
            } else if (id == R.id.tv_add_note) {
                if (v.isSelected()) {//借助 isSelected 状态，它能自然地保持对开关状态的记忆
                    binding.tilNote.setVisibility(View.GONE);
                    binding.tvAddNote.setText(getString(R.string.add_note));
                } else {
                    binding.tilNote.setVisibility(View.VISIBLE);
                    binding.tvAddNote.setText(getString(R.string.collapsed_note));
                }
                // The selected state records whether the note is open. onDraftLoaded and the edit
                // path set it to match a restored note.
                v.setSelected(!v.isSelected());
            } else if (id == R.id.tv_page_menu) // 操作菜单
                popupMenu.show();
            else if (id == R.id.ll_topic) {
                // The chosen topic returns to onActivityResult under REQUEST_TOPIC.
                ARouter.getInstance().build("/core/TopicSelectActivity")
                        .navigation(ModernPoemActivity.this, REQUEST_TOPIC);
            } else if (id == R.id.ll_location) // 位置
            {
                requestPermissions(LookupStrings.textArray5, REQUEST_LOCATION,
                        getString(R.string.com_permission_request_location_storage_content), true);
            } else if (id == R.id.iv_boutique_tip) // 加精帖子，提示框
            {
                // boutiqueSpeed is formatted into the tip string, so the tip shows the current
                // cost loaded from MMKV.
                TipDialogFragment.newInstance()
                        .setMessage(String.format(Locale.CHINA, getString(R.string.apply_add_boutique_tip), boutiqueSpeed))
                        .setSureText(getString(R.string.com_sure))
                        .showDialog(getSupportFragmentManager(), "PoemActivity");
            }
        }
    };

    /**
     * Builds selectorStyle, which openGallery passes to the picker.
     */
    private void setupPictureSelectorStyle() {
        // 界面整体UI样式总配置，例如相册列表UI、预览界面UI、标题栏UI、底栏NAV UI等
        selectorStyle = new PictureSelectorStyle();

        // 标题样式配置
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);// 是否隐藏标题栏右侧的取消按钮。
        titleBarStyle.setAlbumTitleRelativeLeft(true);// 相册标题相对于左箭头按钮的位置。
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);// 设置相册标题的背景资源。
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);// 设置相册标题右侧图标。
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);// 设置预览标题栏的左返回按钮背景。
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);// 设置标题栏的左返回按钮背景。
        selectorStyle.setTitleBarStyle(titleBarStyle);

        // 底部导航条样式配置
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(appContext, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);

        // 主要配置列表上面的数字排列顺序
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);// 控制预览界面是否显示选择数字。
        selectMainStyle.setPreviewDisplaySelectGallery(true);// 预览界面是否展示专辑列表。
        selectMainStyle.setSelectBackground(R.drawable.album_num_selector);// 设置选择界面右上角的选择图标。
        selectMainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);// 设置预览界面的选择图标的背景资源。
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);// 设置选择界面“完成”按钮未选中时的背景资源。
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(appContext, R.color.unused_color));// 设置选择界面“完成”按钮未选中时的文本颜色。
        selectMainStyle.setSelectNormalText(R.string.ps_send);// 设置选择界面“完成”按钮未选中时的文本。
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);// 设置预览界面底部相册列表的背景资源。
        selectMainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext, 52.0F));// 设置预览界面底部每个item项的宽高。
        selectMainStyle.setPreviewSelectText(R.string.ps_select);// 设置预览界面选择按钮的文本。
        selectMainStyle.setPreviewSelectTextSize(14);// 设置预览界面选择按钮的文本大小。
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));// 设置预览界面选择按钮的文本颜色。
        selectMainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext, 6.0F));// 设置预览界面选择按钮的右边距。
        selectMainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);// 设置选择界面“完成”按钮选中时的背景资源。
        selectMainStyle.setSelectText(R.string.ps_send_num);// 设置选择界面“完成”按钮选中时的文本内容。
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));// 设置选择界面“完成”按钮选中时的文本颜色。
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black));// 设置主列表的背景颜色。
        selectMainStyle.setCompleteSelectRelativeTop(true);// “完成”按钮是否相对于顶部进行布局。
        selectMainStyle.setPreviewSelectRelativeBottom(true);// 设置预览界面的选择按钮是否相对于底部进行布局。
        selectMainStyle.setAdapterItemIncludeEdge(false);// 设置是否包括每个子项的边缘间隔。
        selectorStyle.setSelectMainStyle(selectMainStyle);
    }

    /**
     * An inner class, so it reads the binding and fields and writes gid back into the activity.
     * onPreExecute disables back and the save-draft menu item. onPostExecute and onCancelled
     * enable them again.
     */
    @SuppressLint("StaticFieldLeak")//提醒编译器你已经知道这个风险，你接受它。
    public class SaveDraftTask extends AsyncTask<Void, Void, Intent> {
        private final Context context;
        private final DialogUtils loadingDialog;

        public SaveDraftTask(Context context) {
            this.context = context;
            this.loadingDialog = new DialogUtils();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.layoutHead.ivHeadBack.setEnabled(false);
            popupMenu.findItemView(KEY_SAVE_DRAFT).setEnabled(false);
            loadingDialog.show(context);
        }

        @Override
        public Intent doInBackground(Void... voids) {
            // Builds the draft with genre 2, trimmed texts and only the state-1 image paths.
            WorkDraftInfo draft = new WorkDraftInfo();
            String title = binding.etTitle.getText().toString().trim();
            String content = binding.etContent.getText().toString().trim();
            String note = binding.etNote.getText().toString().trim();

            draft.setUid(getUserId());
            draft.setGenreId(2);
            draft.setGenreName(genreName);
            draft.setNote(note);
            draft.setStyleId(styleId);
            draft.setStyleName(styleName);
            draft.setYb_py("");
            draft.setCp_name("");
            draft.setTitle(title);
            draft.setContent(content);
            draft.setBoutiqueFlag(boutiqueFlag);
            draft.setTopicId(topicId);
            draft.setTopicTitle(topicTitle);
            draft.setLonLat(lonLat);
            // Location is city alone when there is no address, otherwise city, a dot and poiTitle;
            // for example city X with POI Y gives "X.Y". publish uses the same rule.
            draft.setLocation(TextUtils.isEmpty(address) ? city : city + "." + poiTitle);
            draft.setImg(joinLocalImagePaths()); // 仅保存本地路径
            draft.setUpdateTime(System.currentTimeMillis());

            // A new draft gets status 0, a creation time and a gid from md5 of uid plus
            // createTime. The gid is stored back in the field, so a second save updates the same
            // row.
            if (TextUtils.isEmpty(gid)) {
                draft.setStatus(0);
                draft.setCreateTime(System.currentTimeMillis());
                gid = CryptoUtils.md5OfString(getUserId() + draft.getCreateTime());
                draft.setGid(gid);
                draft.save();
            } else {
                WorkDraftInfo stored = LitePal.where("gid = ?", gid).findFirst(WorkDraftInfo.class);
                // A stored row with status 20 is saved as 21. Otherwise status is left unset, so
                // by the updateAll rule noted below the stored status stays.
                if (stored != null && stored.getStatus() == 20)
                    draft.setStatus(21);
                // updateAll leaves 0 values out unless named, so an unticked box would keep the
                // stored flag.
                if (draft.getBoutiqueFlag() == 0)
                    draft.setToDefault("boutiqueFlag");
                draft.updateAll("gid = ?", gid);
            }
            final Intent intent = new Intent();
            intent.putExtra("gid", draft.getGid());
            return intent;
        }

        @Override
        public void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            // Controls are enabled again before the tip. Confirming the tip finishes the activity.
            loadingDialog.dismiss();
            binding.layoutHead.ivHeadBack.setEnabled(true);
            popupMenu.findItemView(KEY_SAVE_DRAFT).setEnabled(true);

            TipDialogFragment.newInstance()
                    .setTitle(getString(R.string.com_tip))
                    .setMessage(getString(R.string.save_work_as_draft_and_view_in_draftBox))
                    .setSureText(getString(R.string.com_sure))
                    .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            finish();
                        }
                    })
                    .showDialog(getSupportFragmentManager(), "PoemActivity");
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            loadingDialog.dismiss();
            binding.layoutHead.ivHeadBack.setEnabled(true);
            popupMenu.findItemView(KEY_SAVE_DRAFT).setEnabled(true);
        }
    }

    // 【保存草稿】
    private void saveDraft() {
        // Uses the same emptiness rule as confirmExit. When something was entered, SaveDraftTask
        // runs with appContext for its loading dialog.
        KeyboardUtils.hideKeyboard(appContext);

        boolean isTitleExit = binding.etTitle.getText().toString().trim().length() > 0;
        boolean isContentExit = !binding.etContent.getText().toString().trim().isEmpty();
        boolean isHasImg = imageAdapter != null && !imageAdapter.getData().isEmpty();
        boolean isExit = isTitleExit || isContentExit || isHasImg;
        if (!isExit) {
            ToastUtils.show(getString(R.string.no_content_to_support_save));
        } else {
            new SaveDraftTask(appContext).execute();
        }
    }

    //内容字数是否足够
    private boolean isContentLongEnough(String content) {
        // Counts Java chars of the trimmed content. Fewer than 6 fails with a toast; for example,
        // 5 characters is rejected.
        if (content.length() < 6) {
            ToastUtils.show(getString(R.string.core_content_words_little));
            return false;
        } else return true;
    }

    /**
     * Joins the state-1 paths with $$ and no leading separator. index counts appended items, not
     * scanned ones. Example: states [1, 2, 1] with paths a, b, c give "a$$c".
     */
    private String joinLocalImagePaths() {
        // 只保存本地图片路径且拼接 用$$分隔
        StringBuilder holder = new StringBuilder();
        int index = 0;
        for (PictureInfo item : imageAdapter.getData()) {
            if (item.getState() == 1) {//1-本地图片或路径
                if (index > 0)
                    holder.append("$$");
                holder.append(item.getFilePath());
                index++;
            }
        }
        return holder.toString();
    }


    private static SpinnerItemAdapter getSpinnerAdapter(ModernPoemActivity poemActivity) {
        return poemActivity.styleSpinnerAdapter;
    }

    /**
     * The hint text is the same whatever style is chosen.
     */
    private void setTitleHint() {
        binding.tilTitle.setHint(getString(R.string.core_title_optional_must_input_hint));
    }

    /**
     * Callback of the async LitePal query. Only the first match is used, and an empty result just
     * loads styles. Fields are restored before loadWorkSetInfo so its reply can reselect the
     * draft's styleId.
     */
    private void onDraftLoaded(List<WorkDraftInfo> workDrafts) {
        if (!workDrafts.isEmpty()) {
            WorkDraftInfo draft = workDrafts.get(0);

            setStyleId(ModernPoemActivity.this, draft.getStyleId());
            binding.layoutHead.tvPageTitle.setText(getString(R.string.com_new_creation));

            if (TextUtils.isEmpty(draft.getNote())) {
                binding.tilNote.setVisibility(View.GONE);
                binding.tvAddNote.setText(getString(R.string.add_note));
                binding.tvAddNote.setSelected(false);
            } else {
                binding.tilNote.setVisibility(View.VISIBLE);
                binding.tvAddNote.setText(getString(R.string.collapsed_note));
                binding.tvAddNote.setSelected(true);
            }

            binding.etNote.setText(draft.getNote());
            binding.etTitle.setText(draft.getTitle());
            binding.etContent.setText(draft.getContent());

            setStyleName(ModernPoemActivity.this, draft.getStyleName());

            List<String> urls = StringUtils.splitPaths(draft.getImg());
            for (String url : urls) {
                PictureInfo item = new PictureInfo();
                // Draft paths whose files no longer exist get state 2, so the next save leaves
                // them out.
                item.setState(FileUtils.isFilePath(url) ? 1 : 2);
                item.setFilePath(url);
                imageAdapter.addItem(item);
            }

            // The stored flag survives only if the user group still meets boutiqueSpeed, and
            // boutiqueFlag is then read back from the box so both agree. Example: stored 1 with a
            // group below the cost leaves the box unticked and the flag at 0.
            boutiqueFlag = draft.getBoutiqueFlag();
            binding.cbAddBoutique.setChecked(getUserGroup() >= boutiqueSpeed && boutiqueFlag == 1);
            boutiqueFlag = binding.cbAddBoutique.isChecked() ? 1 : 0;
            topicId = draft.getTopicId();
            topicTitle = draft.getTopicTitle();
            int themeColor = getSkinColor(R.color.theme_color);
            int titleColor = getSkinColor(R.color.item_title_color);

            if (!TextUtils.isEmpty(topicTitle)) {
                binding.tvTopic.setTextColor(themeColor);
                binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
            } else {
                binding.tvTopic.setText(getString(R.string.com_add_topic));
                binding.tvTopic.setTextColor(titleColor);
            }
            // 坐标
            if (!TextUtils.isEmpty(draft.getLonLat())) {
                // Replaces each '-' that follows a digit with ','; for example "12.5-34.5" becomes
                // "12.5,34.5", while a leading minus stays. lonLat is taken only when exactly two
                // parts result.
                draft.setLonLat(draft.getLonLat().replaceAll("(?<=[0-9])-", ","));
                if (draft.getLonLat().split(",").length == 2)
                    lonLat = draft.getLonLat();
            }

            // The whole stored location, possibly "city.poi", goes into city while poiTitle and
            // address stay null. A later publish therefore sends it unchanged.
            city = draft.getLocation();
            if (!TextUtils.isEmpty(city)) {
                binding.tvLocation.setText(city);
                binding.tvLocation.setTextColor(themeColor);
            } else {
                binding.tvLocation.setText(getString(R.string.com_current_location));
                binding.tvLocation.setTextColor(titleColor);
            }
            setTitleHint();
            loadWorkSetInfo();
        } else {
            loadWorkSetInfo();
        }
    }

    private void onPageMenuItemClick(MenuItemClickHolder holder, MenuItem item) {
        // The keyboard is hidden first. The item ids match the KEY_ constants set in
        // setupPopupMenu.
        KeyboardUtils.hideKeyboard(appContext);
        switch (item.getId()) {
            case KEY_PUBLISH:
                publish();
                break;
            case KEY_SAVE_DRAFT:
                saveDraft();
                break;
            case KEY_COPY:
                copyContent();
                break;
            case KEY_SHARE:
                shareContent();
                break;
        }
    }

    /**
     * Ids of the popup menu items. Only their match with setupPopupMenu and onPageMenuItemClick
     * matters.
     */
    private static final int KEY_PUBLISH = 0;
    private static final int KEY_SAVE_DRAFT = 2;
    private static final int KEY_SHARE = 3;
    private static final int KEY_COPY = 5;


    private void publish() {
        // Checks run in this order and stop at the first failure: style, title, content, maximum
        // length, minimum length, boutique permission.
        if (styleId == -1) {// 选择模板
            ToastUtils.show(getString(R.string.core_work_kind_tip));
            return;
        }
        String title = binding.etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {//标题
            ToastUtils.show(getString(R.string.core_title_tip));
            return;
        }

        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {//内容
            ToastUtils.show(getString(R.string.core_content_tip));
            return;
        }

        // The maximum is read back from tilContent's counter, which loadInitialData sets to 2000.
        int maxContentSize = binding.tilContent.getCounterMaxLength();
        if (content.length() > maxContentSize) {
            ToastUtils.show(getString(R.string.core_content_out_of_rang_tip));
            return;
        }

        if (!isContentLongEnough(content))
            return;

        // Same rule as boutiqueCheckListener. Unticking the box here fires that listener, which
        // sets boutiqueFlag to 0.
        if (getUserGroup() < boutiqueSpeed && (boutiqueFlag == 1)) {
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            binding.cbAddBoutique.setChecked(false);
            return;
        }

        String note = binding.etNote.getText().toString();

        final HashMap<String, Object> map = new HashMap<>();
        map.put("workId", workId);
        map.put("uid", getUserId());
        // A work without a draft sends an empty string, not null, as gid.
        map.put("gid", TextUtils.isEmpty(gid) ? "" : gid);
        map.put("genreId", 2);
        map.put("styleId", styleId);
        map.put("cp_name", "");
        map.put("yb_py", "");
        // Title, content and topic title go through StringUtils.encode(); the note is only
        // trimmed.
        map.put("title", StringUtils.encode(title));
        map.put("content", StringUtils.encode(content));
        map.put("note", note.trim());

        map.put("apply_boutique", boutiqueFlag);//1-是
        map.put("topicId", topicId);
        map.put("topicTitle", StringUtils.encode(topicTitle));

        map.put("lonLat", lonLat);
        // Same location rule as SaveDraftTask: city alone without an address, otherwise city, a
        // dot and poiTitle.
        if (TextUtils.isEmpty(address))
            map.put("location", city);
        else map.put("location", city + "." + poiTitle);

        map.put("boutique_spend", boutiqueSpeed);

        // Nothing is sent until the user confirms. The menu button is then disabled, and only a
        // publish failure enables it again.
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
                        publishWork(map);
                    }
                })
                .showDialog(getSupportFragmentManager(), "PoemActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters. initViews creates the adapters, setupPopupMenu creates popupMenu for
        // clicks and SaveDraftTask, and the selector style exists before any gallery open.
        // loadInitialData adds images and queries styles after all of them.
        super.onCreate(savedInstanceState);
        binding = CoreActivityModernPoemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        setupPopupMenu();
        setupPictureSelectorStyle();

        loadInitialData();

        showFirstUseTip();
    }

    // 显示首次使用的控件提示
    private void showFirstUseTip() {
        // The note guide shows while the init_tb flag is false and tvAddNote is visible.
        // Dismissing it sets the flag, and tapping the target also clicks the note button.
        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        boolean 遮罩关闭 = mmkv.decodeBool("work_c_n_t_ModernPoem", false);
        if (!遮罩关闭 && isVisibleView(binding.tvAddNote)) {
            TapTarget target = TapTarget.forView(binding.tvAddNote, getString(R.string.add_note),
                    getString(R.string.work_note_tip))
                    .outerCircleColor(R.color.theme_color)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(20);
            TapTargetView.showFor(ModernPoemActivity.this, target.titleTextColor(R.color.white)
                    .descriptionTextSize(16)
                    .descriptionTextColor(R.color.white)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(60), new TapTargetView.Listener() {
                        // 当目标被点击时
                        @Override
                        public void onTargetClick(TapTargetView tapTarget) {
                            super.onTargetClick(tapTarget);
                            binding.tvAddNote.performClick();
                        }

                        @Override
                        public void onTargetDismissed(TapTargetView tapTargetView, boolean userInitiated) {
                            super.onTargetDismissed(tapTargetView, userInitiated);
                            mmkv.encode("work_c_n_t_ModernPoem", true);
                        }
                    });
        }
    }

    private void loadInitialData() {
        // Reads the boutique switch and cost from MMKV, where a cost missing or below 2 becomes 2;
        // for example, stored 0 gives 2 and stored 5 gives 5. It also sets the note cap to 800 and
        // the content cap to 2000.
        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        boolean isShowBt = mmkv.decodeBool("app_boutique_switch", false);
        boutiqueSpeed = Math.max(2, mmkv.decodeInt("app_boutique_speed", 0));
        //点击加精
        binding.rlBoutique.setVisibility(isShowBt ? View.VISIBLE : View.GONE);
        binding.etNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(800)});
        binding.tilNote.setCounterMaxLength(800);
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
        binding.tilContent.setCounterMaxLength(2000);
        // source 1 without a gid loads only the style list, leaving the title and genreName unset.
        if (source == 1) {
            if (!TextUtils.isEmpty(gid))
                loadDraftByGid();
            else
                loadWorkSetInfo();
        } else if (source == 2) {
            if (!TextUtils.isEmpty(workJson)) {
                Gson gson = new Gson();
                // Gson fills WorkInfo from the routed JSON. Malformed JSON makes fromJson throw
                // here.
                WorkInfo item = gson.fromJson(workJson, WorkInfo.class);
                workId = item.getWork_id();
                setStyleId(ModernPoemActivity.this, item.getStyle_id());

                binding.layoutHead.tvPageTitle.setText(getString(R.string.com_new_creation));

                if (TextUtils.isEmpty(item.getNote())) {
                    binding.tilNote.setVisibility(View.GONE);
                    binding.tvAddNote.setText(getString(R.string.add_note));
                    binding.tvAddNote.setSelected(false);
                } else {
                    binding.tilNote.setVisibility(View.VISIBLE);
                    binding.tvAddNote.setText(getString(R.string.collapsed_note));
                    binding.tvAddNote.setSelected(true);
                }

                binding.etNote.setText(item.getNote());
                binding.etTitle.setText(item.getTitle());
                binding.etContent.setText(item.getContent());

                setStyleName(ModernPoemActivity.this, item.getStyle_name());

                // thumbPaths must have at least as many entries as filePaths; get(index) throws
                // IndexOutOfBoundsException otherwise.
                List<String> filePaths = StringUtils.splitPaths(item.getImgList());
                List<String> thumbPaths = StringUtils.splitPaths(item.getThumbImgList());
                int index = 0;
                //联图
                for (String filePath : filePaths) {
                    PictureInfo picture = new PictureInfo();
                    picture.setState(1);
                    // Paths are expanded with StringUtils.getFullUrl. At publish, those that are
                    // network URLs go into imgStr rather than being uploaded again.
                    picture.setFilePath(StringUtils.getFullUrl(filePath));
                    picture.setThumbImgPath(StringUtils.getFullUrl(thumbPaths.get(index)));
                    imageAdapter.addItem(picture);
                    index++;
                }

                boutiqueFlag = item.getBoutiqueFlag();
                // Same rule as in onDraftLoaded: the stored flag is kept only if the user group
                // meets boutiqueSpeed, and the flag is then read back from the box.
                binding.cbAddBoutique.setChecked(getUserGroup() >= boutiqueSpeed && boutiqueFlag == 1);
                boutiqueFlag = binding.cbAddBoutique.isChecked() ? 1 : 0;
                topicId = item.getTopicId();
                topicTitle = item.getTopicTitle();
                int themeColor = getSkinColor(R.color.theme_color);
                int titleColor = getSkinColor(R.color.item_title_color);

                if (!TextUtils.isEmpty(topicTitle)) {
                    binding.tvTopic.setTextColor(themeColor);
                    binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
                } else {
                    binding.tvTopic.setText(getString(R.string.com_add_topic));
                    binding.tvTopic.setTextColor(titleColor);
                }
                // 坐标
                if (!TextUtils.isEmpty(item.getLonLat())) {
                    // Same digit-dash to comma rewrite as for drafts. lonLat is taken only when
                    // exactly two parts result.
                    item.setLonLat(item.getLonLat().replaceAll("(?<=[0-9])-", ","));
                    if (item.getLonLat().split(",").length == 2)
                        lonLat = item.getLonLat();
                }

                city = item.getLocation();
                // 位置
                if (!TextUtils.isEmpty(city)) {
                    binding.tvLocation.setText(city);
                    binding.tvLocation.setTextColor(themeColor);
                } else {
                    binding.tvLocation.setText(getString(R.string.com_current_location));
                    binding.tvLocation.setTextColor(titleColor);
                }
                setTitleHint();
                loadWorkSetInfo();
            }
        } else {
            genreName = getString(R.string.com_new_creation);
            binding.layoutHead.tvPageTitle.setText(genreName);

            // A routed topic is shown only when both id and title are set. publish sends topicId
            // and topicTitle either way.
            if (topicId != 0 && !TextUtils.isEmpty(topicTitle)) {
                int themeColor = getSkinColor(R.color.theme_color);
                binding.tvTopic.setTextColor(themeColor);
                binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
            }

            loadWorkSetInfo();
        }
    }

    private void loadDraftByGid() {
        // Queries drafts whose gid matches asynchronously, and hands the resulting list to
        // onDraftLoaded.
        LitePal
                .where("gid=?", gid)
                .findAsync(WorkDraftInfo.class)
                .listen(this::onDraftLoaded);
    }

    private void setupPopupMenu() {
        // Publish and copy are added in every case. Save-draft and share are added only when
        // source is not 2. SaveDraftTask looks up KEY_SAVE_DRAFT, and it can only start from that
        // menu item.
        popupMenu = new MenuPopup(appContext, binding.layoutHead.ivPageMenu);

        MenuItem publishItem = new MenuItem();
        publishItem.setId(KEY_PUBLISH);
        publishItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_send));
        publishItem.setTitle(getString(R.string.publish_work));
        popupMenu.addItem(publishItem);

        if (source != 2) {
            MenuItem draftItem = new MenuItem();
            draftItem.setId(KEY_SAVE_DRAFT);
            draftItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_drafts));
            draftItem.setTitle(getString(R.string.save_as_draft));
            popupMenu.addItem(draftItem);

            MenuItem shareItem = new MenuItem();
            shareItem.setId(KEY_SHARE);
            shareItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_share));
            shareItem.setTitle(getString(R.string.share_friends));
            popupMenu.addItem(shareItem);
        }

        MenuItem copyItem = new MenuItem();
        copyItem.setId(KEY_COPY);
        copyItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        copyItem.setTitle(getString(R.string.copy_content));
        popupMenu.addItem(copyItem);

        // 设置菜单项点击监听器
        popupMenu.setListener((menu, item) -> onPageMenuItemClick(menu, item));
    }

    private void setStyleName(ModernPoemActivity activity, String name) {
        activity.styleName = name;
    }

    private void setStyleId(ModernPoemActivity activity, int id) {
        activity.styleId = id;
    }

    private void loadWorkSetInfo() {
        // The spinner gets a placeholder at position 0, then each server style at 1, 2 and so on.
        // The current styleId is selected at its index; if it is absent, styleId and styleName are
        // cleared so publish demands a new choice. Example: styleId matching the third style gives
        // setSelection(3).
        HttpClient.create(PoemService.class)
                .queryCreateSet(2L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<WorkCreateSetInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the spinner stays empty and styleId keeps the value it was
                        // given by loading.
                        super.onFailure(code, message);
                        Logger.info("PoemActivity", "getWorkSet onFailure: " + message);
                    }

                    @Override
                    public void onSuccess(WorkCreateSetInfo response) {
                        super.onSuccess(response);
                        List<SpinnerItemInfo> spinnerItems = new ArrayList<>();
                        SpinnerItemInfo item = new SpinnerItemInfo();
                        item.setId(0);
                        // Placeholder row at position 0, which styleSelectListener ignores.
                        item.setName("点击选择格式");
                        item.setDesc("");
                        spinnerItems.add(item);
                        int index = 1;
                        boolean isSelect = false;
                        for (WorkCreateSetInfo.DataBean.PoeticStyleBean styleBean : response.getData().getPoetic_style()) {
                            SpinnerItemInfo info = new SpinnerItemInfo();
                            info.setId(styleBean.getId());
                            info.setName(styleBean.getTitle());
                            info.setDesc(styleBean.getTitle());
                            if (styleBean.getId() == styleId) {
                                binding.spStyle.setSelection(index);
                                isSelect = true;
                            }
                            spinnerItems.add(info);
                            index++;
                        }

                        getSpinnerAdapter(ModernPoemActivity.this).addAll(spinnerItems);

                        if (!isSelect) {
                            setStyleId(ModernPoemActivity.this, -1);
                            setStyleName(ModernPoemActivity.this, "");
                        }
                    }
                });
    }
}
