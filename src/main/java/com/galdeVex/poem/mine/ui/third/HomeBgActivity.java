/*
 * Lets the user replace their home-screen background and upload the new image. onCreate inflates
 * the layout, wires the three buttons, shows the current background described by homeBg, and
 * builds the picture-selector style. The album button opens a single-image picker. Each picked
 * image goes through cropImage to the crop screen, whose result arrives in onActivityResult, and
 * from there goes to compressImage. A successful compression sets the shared fields compressed,
 * imageType and imagePath and previews the file. The confirm button runs uploadImage, which reads
 * those fields, sends a multipart request, and on success posts an InfoBean on the EventBus with
 * the user id and the returned data.
 */
package com.galdevex.poem.mine.ui.third;

import top.zibin.luban.Luban;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import top.zibin.luban.OnCompressListener;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.SimpleStringInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityUpdateHomeBgBinding;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ImageCompressEngine;
import unnamed.ImageEngine;
import unnamed.Logger;
import unnamed.ResourceHelper;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.StringUtils;
import unnamed.InfoBean;
import unnamed.FileUtils;
import unnamed.HttpClient;
import unnamed.ToastUtils;
import unnamed.PoemService;

/**
 * 修改首页背景
 */
@Route(group = "mine", path = "/mine/HomeBgActivity")
public class HomeBgActivity extends BaseActivity {

    /**
     * Set in onCreate before initViews runs; every view access in this class goes through it, so
     * no method here may touch views before onCreate.
     */
    public MineActivityUpdateHomeBgBinding binding;

    //是否已压缩出新的背景图
    public boolean compressed = false;

    //1：相册选择并压缩后的图片  0：未选择新图片
    public int imageType = 0;
    //压缩后图片的本地路径
    public String imagePath = "";

    //图片选择器样式
    public PictureSelectorStyle selectorStyle;

    /**
     * Filled from the "homeBg" extra by the generated injector. Null or empty shows the default
     * animation. "drawable#<name>" shows a bundled drawable. Any other value is passed through
     * StringUtils.getUrl and loaded as an image.
     */
    @Autowired(name = "homeBg")
    public String homeBg;

    /**
     * Shared by the close, album and confirm buttons wired in initViews; it routes each click by
     * view id.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_hbc_close) {
                finish();
            } else if (v.getId() == R.id.bt_hbc_album) {
                openAlbum();
            } else if (v.getId() == R.id.bt_hbc_sure) {
                uploadImage();
            }
        }
    };

    /**
     * 只压缩非空且不是GIF的图片
     */
    public static boolean isNotGif(String path) {
        // Used as the Luban filter in compressImage to decide which paths get compressed. The
        // suffix check runs on a lower-cased copy, so "bg.JPG" gives true and "anim.GIF" gives
        // false; a null or empty path gives false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads binding, so the inflate and setContentView must come first.
        // initPictureStyle fills selectorStyle, which openAlbum passes to the picker.
        binding = MineActivityUpdateHomeBgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initPictureStyle();
    }

    /**
     * 展示当前背景图，没有时展示默认的动画背景
     */
    public final void showPreview() {
        // Traced cases: null or "" plays the looping clouds animation. "drawable#sky" splits into
        // ["drawable", "sky"] and shows the drawable found for "sky". "drawable#" splits to just
        // ["drawable"] and falls back to the animation. Anything else is loaded with Glide.
        if (TextUtils.isEmpty(homeBg)) {
            // A repeat count of INFINITE loops the animation without end.
            binding.ivHbcPrevImg.setRepeatCount(LottieDrawable.INFINITE);
            binding.ivHbcPrevImg.setAnimation(R.raw.clouds_in_the_sky);
            binding.ivHbcPrevImg.playAnimation();
        } else {
            if (homeBg.startsWith("drawable#")) {
                // String.split drops trailing empty strings, which is why "drawable#" yields one
                // part and needs the length check below.
                String[] parts = homeBg.split("#");
                if (parts.length > 1) {
                    // The name after the first '#' is resolved to a resource id through
                    // getDrawableId; any text after a second '#' is ignored.
                    int drawableId = getDrawableId(parts[1]);
                    Drawable drawable = ResourceHelper.getInstance().getDrawable(drawableId);
                    binding.ivHbcPrevImg.setImageDrawable(drawable);
                } else {
                    binding.ivHbcPrevImg.setRepeatCount(LottieDrawable.INFINITE);
                    binding.ivHbcPrevImg.setAnimation(R.raw.clouds_in_the_sky);
                    binding.ivHbcPrevImg.playAnimation();
                }
            } else {
                // Glide loads asynchronously, so the view may stay blank briefly before the image
                // appears.
                Glide.with(appContext)
                        .load(StringUtils.getUrl(homeBg))
                        .into(binding.ivHbcPrevImg);
            }
        }
    }

    /**
     * 从相册选择图片
     */
    public void openAlbum() {
        // Opens the gallery for images only, allows one selection and shows no camera tile.
        // Selected items arrive in onResult; a cancel does nothing.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(ImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(1)
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                               @Override
                               public void onResult(ArrayList<LocalMedia> result) {
                                   // With a maximum of one selection this loop normally runs once.
                                   // The path comes from the compressed path if present, otherwise
                                   // from a "content:" URI resolved to a file path, otherwise from
                                   // the real path.
                                   for (LocalMedia media : result) {
                                       String filterPath;
                                       if (!TextUtils.isEmpty(media.getCompressPath())) {
                                           // 已压缩的图片
                                           filterPath = media.getCompressPath();
                                       } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                           //content类型的Uri转换为路径
                                           Uri mediaUri = Uri.parse(media.getPath());
                                           // Turns a content-scheme URI into a filesystem path,
                                           // because the next steps build a File from a path.
                                           filterPath = PictureFileUtils.getPath(appContext, mediaUri);
                                       } else {
                                           // 原图
                                           filterPath = media.getRealPath();
                                       }
                                       File file = new File(filterPath);
                                       // The crop screen receives a file-scheme URI built from the
                                       // chosen path.
                                       Uri imageUri = Uri.fromFile(file);
                                       cropImage(imageUri);
                                   }
                               }

                               @Override
                               public void onCancel() {

                               }
                           }
                );
    }

    /**
     * 初始化界面
     */
    public final void initViews() {
        // The status-bar colour is cleared before the preview is drawn.
        DeviceUtils.clearStatusBarColor(this);
        binding.ivHbcClose.setOnClickListener(clickListener);
        binding.btHbcAlbum.setOnClickListener(clickListener);
        binding.btHbcSure.setOnClickListener(clickListener);
        // The preview is drawn once here from homeBg; afterwards only a successful compression
        // replaces it.
        showPreview();
    }

    /**
     * 初始化图片选择器风格
     */
    public final void initPictureStyle() {

        //图片选择器风格样式
        selectorStyle = new PictureSelectorStyle();

        //相册风格样式
        SelectMainStyle mainStyle = new SelectMainStyle();
        //是否显示数字选择类型
        mainStyle.setSelectNumberStyle(true);
        //预览时是否显示数字选择类型
        mainStyle.setPreviewSelectNumberStyle(false);
        //预览时是否显示已选图片列表
        mainStyle.setPreviewDisplaySelectGallery(true);
        //选择效果
        mainStyle.setSelectBackground(R.drawable.album_num_selector);
        //预览选择效果
        mainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);
        //未选择发送图标
        mainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);
        //未选择时发送图标文字颜色
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(appContext, R.color.unused_color));
        //选择完成图标未选择文字
        mainStyle.setSelectNormalText(R.string.ps_send);
        //设置预览底部选中效果
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);
        //设置预览下方列表的每项大小
        mainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext, 52.0F));
        //设置预览页右上角选择文字
        mainStyle.setPreviewSelectText(R.string.ps_select);
        //设置预览页右上角字体大小
        mainStyle.setPreviewSelectTextSize(14);
        //设置预览页右上角字体颜色
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        //设置预览页右上角可选图片右间距
        mainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext, 6.0F));
        //设置选择完成发送图标选择效果
        mainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);
        //设置选择完成发送图标文字
        mainStyle.setSelectText(R.string.ps_send_num);
        //设置选择完成发送图标文字颜色
        mainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        //设置主界面整体背景色
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black));
        //完成图标相对于父容器位置
        mainStyle.setCompleteSelectRelativeTop(true);
        //预览选择按钮相对于底部的位置
        mainStyle.setPreviewSelectRelativeBottom(true);
        //图片列表是否从距离边缘开始
        mainStyle.setAdapterItemIncludeEdge(false);

        //相册顶部标题栏
        TitleBarStyle albumTitleBarStyle = new TitleBarStyle();
        //相册标题右侧是否隐藏取消按钮
        albumTitleBarStyle.setHideCancelButton(true);
        //相册标题是否靠左
        albumTitleBarStyle.setAlbumTitleRelativeLeft(true);
        //相册标题背景
        albumTitleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        //相册标题箭头图标
        albumTitleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        //预览左返回图标
        albumTitleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        //左返回图标
        albumTitleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);

        //相册底部样式
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        //底部背景色
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_half_grey));
        //未选中预览文字
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        //未选中预览文字颜色
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(appContext, R.color.ps_color_9b));
        //预览字体大小
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        //是否显示完成图标的数量提示
        bottomNavBarStyle.setCompleteCountTips(false);
        //选中时预览文字
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        //选中时预览文字颜色
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));

        // The three sub-styles take effect only after they are attached here; openAlbum then hands
        // the finished selectorStyle to the picker.
        selectorStyle.setTitleBarStyle(albumTitleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
    }

    /**
     * 图片裁切
     */
    public final void cropImage(Uri uri) {
        // Logs and stops, so no crop screen is started without a source image.
        if (uri == null) {
            Logger.log("HomeBgActivity", " Uri is null");
            return;
        }

        // The crop box is fixed at a 9:6 ratio with a rectangle shape. Output quality 100 leaves
        // size reduction to Luban in compressImage. start(this) returns the result to
        // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setCropMenuCropButtonTitle(getString(R.string.com_crop))
                .setOutputCompressQuality(100)
                .setAutoZoomEnabled(true)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(9, 6)
                .setCropMenuCropButtonIcon(R.drawable.ic_crop)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled. RESULT_OK passes the cropped file's path to
        // compressImage; the crop error code shows a failure toast; any other code, such as a user
        // cancel, is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                compressImage(FileUtils.getPath(appContext, result.getUri()));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                ToastUtils.show(getString(R.string.com_crop_fail));
            }
        }
    }

    /**
     * 开始压缩图片
     *
     * @param path 图片路径
     */
    public final void compressImage(String path) {
        // Compressed output goes to the app cache directory.
        String outputDir = getCacheDir().getAbsolutePath();
        // Luban's ignoreBy is in kilobytes, so a cropped file under 600 KB is left at its original
        // size. Files that fail the isNotGif filter are also not compressed.
        Luban.with(appContext)
                .load(path)
                .ignoreBy(600)
                .setTargetDir(outputDir)
                .filter(HomeBgActivity::isNotGif)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    // Sets the state that uploadImage reads. compressed and imageType are always
                    // set together here, and this is the only place either becomes non-default.
                    @Override
                    public void onSuccess(int index, File compressFile) {
                        //压缩成功
                        compressed = true;
                        //从选择图片过来的图片
                        imageType = 1;
                        //设置图片的路径
                        imagePath = compressFile.getAbsolutePath();
                        //展示图片
                        Glide.with(appContext)
                                .load(compressFile)
                                .into(binding.ivHbcPrevImg);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // State is left unchanged on failure, so an earlier successful
                        // compression, if any, stays the upload target.
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.com_crop_fail));
                    }
                })
                .launch();
    }

    /**
     * 上传图片
     */
    public final void uploadImage() {
        //如果没有修改背景图片，直接返回
        if (!compressed) {
            // If no new image was prepared, the screen closes without sending any request.
            finish();
            showPreview();
            return;
        }

        // This empty part is the default file part. Because compressed only turns true together
        // with imageType = 1, the branch below always replaces it whenever this line is reached.
        MultipartBody.Part file = MultipartBody.Part.createFormData("", "");
        //选择了新图片时，上传图片文件
        if (imageType == 1) {
            File mediaFile = new File(imagePath);
            RequestBody requestBody = RequestBody.create(mediaFile, MediaType.parse("text/x-markdown; charset=utf-8"));
            file = MultipartBody.Part.createFormData("image", mediaFile.getName(), requestBody);
        }
        // The type and path parts are sent as plain text. After a compression, type is "1" and
        // path is the local absolute path of the compressed file.
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody type = RequestBody.create(String.valueOf(imageType), mediaType);
        RequestBody path = RequestBody.create(imagePath, mediaType);

        // The request runs on the IO scheduler, its result arrives on the main thread, and
        // bindUntilEvent ties it to ActivityEvent.DESTROY.
        HttpClient.createService(PoemService.class).updateHomeBg(type, path, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleStringInfo>() {
                    // Resetting compressed makes a second confirm tap close the screen instead of
                    // uploading again. The posted InfoBean carries the user id as summary and the
                    // server's returned data as content, for any EventBus subscriber to apply.
                    @Override
                    public void onSuccess(SimpleStringInfo info) {
                        super.onSuccess(info);
                        compressed = false;
                        //告诉首页更换背景图片
                        InfoBean infoBean = new InfoBean();
                        infoBean.setSummary(getUserId());
                        infoBean.setContent(info.getData());
                        EventBus.getDefault().post(infoBean);
                        ToastUtils.show(HomeBgActivity.this.getString(R.string.com_update_success));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only the base handling runs. compressed stays true, so tapping confirm
                        // again resends the same file.
                        super.onError(code, msg);
                    }
                });
    }
}
