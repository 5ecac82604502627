/*
 * Runs the form for creating or editing one literature entry: a cover image, a title of up to 10
 * characters, a description of up to 30 characters and a privacy flag. A cover reaches the screen
 * by one path: the options dialog, a permission request, then the camera launcher or the gallery,
 * a fixed 9:6 crop, Luban compression, and finally loadCoverImage. loadCoverImage shows the image
 * in ivBg and stores its path as the view's tag. That tag is the shared cover state, read by the
 * full-screen viewer, the options dialog and both upload methods. An IndexHolder2 event with index
 * 1 validates the fields, sets the submitting flag and sends a create or update multipart request.
 * Success posts index 2 and moves to the list after 300 ms; failure posts index 3 and clears the
 * flag. After each cover loads, a palette taken below the status bar picks a black or white tint
 * for the add icon.
 */
package com.galdevex.poem.mine.ui.literature.fragment;

import top.zibin.luban.Luban;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import top.zibin.luban.OnCompressListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import com.galdevex.common.view.imagewatcher.ImageWatcherConfig;
import com.galdevex.common.view.imagewatcher.ImageWatcherHelper;
import androidx.navigation.fragment.NavHostFragment;
import com.galdevex.poem.data.bean.LiteratureListInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineFragmentLiteratureCreateBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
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
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseEvent;
import unnamed.BasePermissionFragment;
import unnamed.BottomListDialog;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.FileUtils;
import unnamed.HttpClient;
import unnamed.ImageCompressEngine;
import com.bumptech.glide.request.RequestListener;
import unnamed.IndexHolder2;
import unnamed.Logger;
import unnamed.LookupStrings;
import unnamed.ImageEngine;
import unnamed.PoemService;
import unnamed.StringUtils;
import unnamed.TakePhotoContract;
import unnamed.TextInputFilter;
import unnamed.ToastUtils;
import unnamed.WordTrieMatcher;

/**
 * Views are reachable only between onCreateView and onDestroyView, so every callback that can
 * arrive later, such as delayed handlers and the palette result, checks binding for null before
 * touching a view.
 */
public class LiteratureCreateFragment extends BasePermissionFragment {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView; the null is what the delayed
     * callbacks test for.
     */
    public MineFragmentLiteratureCreateBinding binding;
    /**
     * Read from the "literature" argument. It stays null in create mode, and only a non-null bean
     * with a non-zero id makes a submit call updateLiterature.
     */
    public LiteratureListInfo.DataBean.LiteratureBean literatureBean;
    /**
     * Built in initViews. It shows the cover full screen when ivBg is tapped, and isReady asks it
     * first about back presses.
     */
    public ImageWatcherHelper imageWatcher;
    /**
     * Passed to PictureSelector through setSelectorUIStyle in openGallery.
     */
    public PictureSelectorStyle pictureSelectorStyle;

    // 拍照以及裁剪
    public final ActivityResultLauncher<Object> pickImageLauncher =
            registerForActivityResult(new TakePhotoContract(), this::startCrop);

    // 防止重复提交
    public boolean submitting;

    /**
     * One debounced listener serves both ivAdd and ivBg and branches on the view id. Rapid repeat
     * taps on either view therefore go through the same debounce.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_bg) {
                // A null tag means no cover is set, so tapping the empty background does nothing.
                // Otherwise the stored path goes through StringUtils.toImageUrl and opens as the
                // only image, at index 0.
                if (binding.ivBg.getTag() != null) {
                    final String path = (String) binding.ivBg.getTag();
                    final List<Uri> uris = new ArrayList<>();
                    uris.add(Uri.parse(StringUtils.toImageUrl(path)));
                    imageWatcher.show(uris, 0);
                }
            } else if (id == R.id.iv_add) {
                showImageOptionsDialog();
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = MineFragmentLiteratureCreateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews dereferences binding, so it runs only after onCreateView has inflated it.
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks in the delayed navigation, the Glide delay and the palette callback all
        // depend on this reset.
        binding = null;
    }

    /**
     * The order matters: the viewer, the listeners and the input filters are set first, and the
     * picker style is built before any gallery can open. Arguments are loaded last, so their
     * values pass through the filters installed here.
     */
    public final void initViews() {
        // 初始化 ImageWatcher
        imageWatcher = ImageWatcherHelper.with(requireActivity(), new ImageWatcherConfig())
                .setStatusBarHeight(DeviceUtils.getStatusBarHeight(requireContext()))
                .setErrorImageRes(R.drawable.ic_picture_error);

        // 添加图片点击事件
        binding.ivAdd.setOnClickListener(clickListener);
        binding.ivBg.setOnClickListener(clickListener);

        // 限制标题长度和输入字符
        binding.etTitle.setFilters(new InputFilter[]{
                new TextInputFilter(),
                new InputFilter.LengthFilter(10)
        });

        // 限制描述长度和输入字符
        binding.etContent.setFilters(new InputFilter[]{
                new TextInputFilter(),
                new InputFilter.LengthFilter(30)
        });

        configurePictureSelectorStyle();

        // TextView.setText runs the installed filters, so prefilled text is cut the same way typed
        // text is. For example, a stored 12-character name shows only its first 10 characters, and
        // a 35-character description shows 30.
        loadLiteratureArguments();
    }

    /**
     * Loads literature data from the arguments Bundle and populates the corresponding UI fields.
     */
    public final void loadLiteratureArguments() {
        // With no arguments the screen is in create mode: literatureBean stays null and every
        // field keeps its empty default.
        if (getArguments() != null) {
            // A missing "literature" key yields null and behaves exactly like create mode.
            literatureBean = (LiteratureListInfo.DataBean.LiteratureBean) getArguments().getSerializable("literature");
            // Privacy is stored as an int. Only the value 1 checks the box; 0 or any other value
            // leaves it unchecked.
            if (literatureBean != null) {
                // 加载封面图
                loadCoverImage(StringUtils.toImageUrl(literatureBean.getCover()));

                // 设置标题
                binding.etTitle.setText(literatureBean.getName());
                // 设置描述
                binding.etContent.setText(literatureBean.getDesc());
                // 设置是否私有
                binding.cbPrivacy.setChecked(literatureBean.getPrivacy() == 1);
            }
        }
    }

    @Override
    public boolean isReady() {
        // While the image viewer takes the back press, this returns true without asking the base
        // class. Otherwise the base class decides.
        if (null != imageWatcher && imageWatcher.handleBackPressed()) {
            return true;
        }

        return super.isReady();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // The base class handles the event first, so its own reactions still happen for every
        // event type.
        super.onMessageEvent(event);

        // Only index 1 starts a submit. The IndexHolder2 events with indices 2 and 3 that this
        // class posts after a request also arrive here and fall through.
        if (event instanceof IndexHolder2) {
            final int index = ((IndexHolder2) event).index;
            if (index == 1) {
                // A second index-1 event during a pending request is dropped. The flag is cleared
                // only on failure; after success it stays set until the screen is left, so no
                // second request can start.
                if (submitting) {
                    return;
                }

                // 获取标题
                String title = binding.etTitle.getText().toString().trim();
                // 标题不能为空
                if (TextUtils.isEmpty(title)) {
                    // The title is trimmed first, so input such as "   " becomes "" and stops
                    // here. The checks run in a fixed order: empty title, sensitive title, empty
                    // description, sensitive description. The first failure shows its toast and
                    // returns before submitting is set.
                    ToastUtils.show(getString(R.string.com_title_not_empty_tip));
                    return;
                }
                // 校验是否包含敏感词
                WordTrieMatcher wordTrieMatcher = new WordTrieMatcher(R.raw.sensi_words);
                // The matcher is built from the raw word list on every submit and is reused below
                // for the description. Both texts are lowercased before matching.
                if (wordTrieMatcher.contains(title.toLowerCase(), WordTrieMatcher.matchType)) {
                    ToastUtils.show(getString(R.string.com_title_use_sensitive_tip));
                    return;
                }

                // 获取描述
                String content = binding.etContent.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.no_desc_tip));
                    return;
                }
                // 校验是否包含敏感词
                if (wordTrieMatcher.contains(content.toLowerCase(), WordTrieMatcher.matchType)) {
                    ToastUtils.show(getString(R.string.com_desc_use_sensitive_tip));
                    return;
                }

                // 获取是否私有
                final int privacy = binding.cbPrivacy.isChecked() ? 1 : 0;

                // The flag is set only once every check has passed, immediately before the request
                // is built.
                submitting = true;

                // A bean whose id is 0 counts as new, so it is created rather than updated.
                if (literatureBean != null && literatureBean.getId() != 0) {
                    updateLiterature(literatureBean.getId(), title, content, privacy);
                } else {
                    submitNewLiterature(title, content, privacy);
                }
            }
        }
    }

    /**
     * 说明: 加载封面图
     *
     * @param coverPath 封面图路径
     */
    public final void loadCoverImage(String coverPath) {
        // An empty path returns early, leaving both the current image and the tag unchanged.
        if (TextUtils.isEmpty(coverPath)) {
            return;
        }

        // The requested size follows the 9:6 crop ratio, and the division is done after the
        // multiplication. For example, a width of 1080 gives 1080 * 6 / 9 = 720, and 1000 gives
        // 6000 / 9 = 666.
        final int width = DeviceUtils.getScreenWidth(requireContext());
        // 高度为宽度的 6/9
        final int height = width * 6 / 9;
        // Glide.with(this) ties the load to this fragment's lifecycle. asBitmap makes the listener
        // receive the Bitmap that the palette needs.
        Glide.with(this).asBitmap().load(coverPath)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its own failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // 延迟 300 ms 后再根据图片更改图标颜色
                        new Handler().postDelayed(() -> onBitmapLoaded(bitmap), 300);
                        // Returning false lets Glide put the bitmap into ivBg itself; the listener
                        // only schedules the palette work.
                        return false;
                    }

                    private void onBitmapLoaded(Bitmap bitmap) {
                        // The screen may have been left during the delay; its view is gone then.
                        if (binding == null) {
                            return;
                        }
                        generatePaletteForBitmap(bitmap);
                    }
                }).override(width, height).into(binding.ivBg);
        // The tag is set as soon as the load is queued, even before it finishes or if it fails. It
        // holds the exact path passed in: a compressed local file after picking, or the converted
        // URL from the arguments.
        binding.ivBg.setTag(coverPath);
    }

    /**
     * 说明: 压缩图片, 并展示到界面上
     *
     * @param path 封面图本地路径
     */
    public final void compressAndLoadCover(String path) {
        // Compressed files are written to the app cache directory. Luban's ignoreBy(360) sets a
        // size threshold in kilobytes below which a file is left uncompressed.
        final String cacheDirPath = requireContext().getCacheDir().getAbsolutePath();
        // Empty paths and paths ending in ".gif" (any case) are passed over by the filter. On
        // error the failure is shown and the current cover is kept.
        Luban.with(requireContext()).load(path)
                .ignoreBy(360).setTargetDir(cacheDirPath).filter(imagePath -> !TextUtils.isEmpty(imagePath)
                        && !imagePath.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        // The compressed file's absolute path is never empty, so it becomes the
                        // new displayed cover and replaces the tag.
                        loadCoverImage(compressFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        e.printStackTrace();
                        // The crop-failure text is reused here for compression errors.
                        ToastUtils.show(getString(R.string.com_crop_fail));
                    }
                }).launch();
    }

    /**
     * 说明: 配置 PictureSelector 样式
     */
    public final void configurePictureSelectorStyle() {
        // Built once per view and read by openGallery, so it must exist before the gallery opens.
        pictureSelectorStyle = new PictureSelectorStyle();

        // 设置标题栏
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // 隐藏取消按钮
        titleBarStyle.setHideCancelButton(true);
        // 标题是否在左侧
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        // 标题背景及右侧箭头
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        // 预览界面标题栏返回按钮图标
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        // 标题栏返回按钮图标
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);

        // 设置底部导航条
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        // These bottom bar settings style the preview screen's bar: its background, plain and
        // selected text, and text colours.
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat
                .getColor(requireContext(), R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat
                .getColor(requireContext(), R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        // Turns off the count tips on the complete button.
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat
                .getColor(requireContext(), R.color.ps_color_white));

        // 设置主体相关
        SelectMainStyle mainStyle = new SelectMainStyle();
        // 图片列表选择框显示序号
        mainStyle.setSelectNumberStyle(true);
        // 列表 item 间距不包含边缘
        mainStyle.setAdapterItemIncludeEdge(false);
        // 完成按钮位于顶部
        mainStyle.setCompleteSelectRelativeTop(true);
        // 预览界面选择按钮位于底部
        mainStyle.setPreviewSelectRelativeBottom(true);
        // 预览界面选中后勾选状态背景样式
        mainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);
        // 预览界面选择框不显示序号
        mainStyle.setPreviewSelectNumberStyle(false);
        // 预览界面显示已选中的图片列表
        mainStyle.setPreviewDisplaySelectGallery(true);
        // 图片列表item选中后显示样式
        mainStyle.setSelectBackground(R.drawable.album_num_selector);
        // 未选择时完成按钮背景
        mainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);
        // 未选择时完成按钮文本颜色
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(requireContext(), R.color.unused_color));
        // 未选择时完成按钮文本
        mainStyle.setSelectNormalText(R.string.ps_send);
        // 预览界面底部已选中图片列表item背景样式
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);
        // A 52 dp value is converted to pixels for the device density before it is used as the
        // gallery item size.
        mainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(requireContext(), 52f));
        // 预览界面选择按钮文本
        mainStyle.setPreviewSelectText(R.string.ps_select);
        // 预览界面选择按钮文本大小
        mainStyle.setPreviewSelectTextSize(14);
        // 预览界面选择按钮文本颜色值
        mainStyle.setPreviewSelectTextColor(ContextCompat
                .getColor(requireContext(), R.color.ps_color_white));
        // 预览界面选择按钮右边距
        mainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(requireContext(), 6f));
        // 已选择时完成按钮背景
        mainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);
        // 已选择时完成按钮文本
        mainStyle.setSelectText(R.string.ps_send_num);
        // 已选择时完成按钮文本颜色值
        mainStyle.setSelectTextColor(ContextCompat.getColor(requireContext(), R.color.ps_color_white));
        // 设置图片列表背景颜色值
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ps_color_black));

        // 设置样式
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        // The three sub-styles are attached only here at the end, after each one has been fully
        // configured.
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureSelectorStyle.setSelectMainStyle(mainStyle);
    }

    /**
     * 说明: 打开相册(自定义样式)
     */
    public void openGallery() {
        // Opens an images-only picker with a maximum of one selection and no camera tile, using
        // the style built in configurePictureSelectorStyle. The picker also uses its own compress
        // engine before returning a result.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(pictureSelectorStyle)
                .setImageEngine(ImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(1)
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each result is turned into a file path in a fixed order: first the
                        // compressed path, then a content: URI resolved to a path, then the real
                        // path. With a maximum of one selection, this loop normally runs once.
                        for (LocalMedia media : result) {
                            final String path;
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                path = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                // 相册图片
                                Uri uri = Uri.parse(media.getPath());
                                // A content: URI has no file path, so it is resolved to one here;
                                // Uri.fromFile below needs a filesystem path.
                                path = PictureFileUtils.getPath(requireContext(), uri);
                            } else {
                                path = media.getRealPath();
                            }

                            // Every branch ends in the same crop, so gallery images get the same
                            // 9:6 frame as camera photos.
                            cropFromUri(LiteratureCreateFragment.this, Uri.fromFile(new File(path)));
                        }
                    }

                    // Cancelling the picker leaves the current cover and tag unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 说明: 裁剪图片
     *
     * @param uri 图片 Uri
     */
    public final void startCrop(Uri uri) {
        // A null Uri from either caller is logged and leaves the cover unchanged. Otherwise the
        // cropper opens with guidelines on, a fixed 9:6 ratio and quality 100, so compression
        // happens only in Luban afterwards. It starts with this fragment, so its result comes back
        // to onActivityResult here.
        if (uri == null) {
            Logger.e("LiteratureCrFragment", " Uri is null");
            return;
        }

        // @formatter:off
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setOutputCompressQuality(100)
                .setCropMenuCropButtonTitle(getString(R.string.com_crop))
                .setAspectRatio(9, 6)
                .setCropMenuCropButtonIcon(R.drawable.ic_crop)
                .start(requireContext(), this);
        // @formatter:on
    }

    /**
     * Displays a dialog with options to select or delete an image.
     * The dialog's options might vary depending on the current state.
     */
    public final void showImageOptionsDialog() {
        // Retrieve the array of image options defined in the resources
        final String[] items = getResources().getStringArray(R.array.imageSelectMore);

        // Determine if there's a current tag associated with the image background view
        final boolean hasCover = binding.ivBg.getTag() != null;

        // Configure and display the BottomListDialog
        BottomListDialog.newInstance()
                // Set the options and their corresponding click listener
                .setItems(items, (dialog, options, position) -> handleImageMenuSelection(dialog, options, position))
                // Configure the third option depending on whether a cover is set
                .setItemVisible(2, hasCover)
                // Show the dialog
                .show(getChildFragmentManager(), "LiteratureCrFragment");
    }

    /**
     * Handles the selection from the bottom image options dialog.
     *
     * @param dialog The BottomListDialog instance.
     * @param items  The array of options.
     * @param index  The index of the selected option.
     */
    private void handleImageMenuSelection(@NonNull BottomListDialog dialog, String[] items, int index) {
        // The dialog closes before any action runs. The positions map as follows: 0 requests
        // camera permission with code 1, 1 requests storage permission with code 2, and 2 removes
        // the cover. Position 2 is hidden when the tag is null. The request codes must match the
        // cases in onPermissionGranted.
        dialog.dismissAllowingStateLoss();

        switch (index) {
            // Code 1 leads to launchImagePicker once the permission is granted.
            case 0: {
                // Request camera permission, then take a photo
                requestPermissions(LookupStrings.textArray3, 1,
                        getString(R.string.com_permission_request_camera_content), true);
            }
            break;
            // Code 2 leads to openGallery once the permission is granted.
            case 1: {
                // Request storage permission, then open gallery
                requestPermissions(LookupStrings.textArray4, 2,
                        getString(R.string.com_permission_request_storage), true);
            }
            break;
            // Clearing both the image and the tag means a later submit sends the empty placeholder
            // part instead of a file. The add icon keeps its last tint.
            case 2: {
                // 删除封面图
                if (binding.ivBg.getTag() != null) {
                    binding.ivBg.setImageDrawable(null);
                    binding.ivBg.setTag(null);
                }
            }
            break;
        }
    }

    /**
     * 说明: 获取主色调, 然后改变添加图标颜色
     */
    public final void generatePaletteForBitmap(Bitmap bitmap) {
        // A null bitmap is only logged, and the icon tint stays as it was.
        if (bitmap == null) {
            Logger.e("LiteratureCrFragment", "bitmap is null in changeAddIconColor.");
            return;
        }
        // 取色区域的顶部偏移: 状态栏高度加上边距
        final int regionTop =
                DeviceUtils.getStatusBarHeight(requireContext()) + getResources().getDimensionPixelSize(R.dimen.dp_8);
        // The sampled region covers the full width, from regionTop down to the bottom of the
        // bitmap. For example, if the status bar is 72 px and the margin is 24 px, regionTop is
        // 96, and a 1080x720 bitmap is sampled from (0, 96) to (1080, 720).
        final int realWidth = bitmap.getWidth();
        final int realHeight = bitmap.getHeight();
        // generate with a listener runs in the background and returns its result on the main
        // thread. maximumColorCount(5) limits how many colours the palette computes.
        Palette.from(bitmap)
                .maximumColorCount(5)
                .setRegion(0, regionTop, realWidth, realHeight)
                .generate(palette -> tintAddIconByPalette(palette));
    }

    /**
     * Picks the swatch with the largest population; on a tie the first one found is kept. A null
     * palette or an empty swatch list leaves the tint unchanged. Luminance runs from 0 to 1. For
     * example, #202020 is about 0.014 and tints the icon black, while #C0C0C0 is about 0.53 and
     * tints it white.
     */
    private void tintAddIconByPalette(@Nullable Palette palette) {
        // 获取调色板中的主色调
        Palette.Swatch dominantSwatch = null;
        // 遍历调色板中的所有 Swatch
        if (palette != null) {
            for (Palette.Swatch swatch : palette.getSwatches()) {
                // 选择人口最多的 Swatch 作为主色调
                if (dominantSwatch == null || swatch.getPopulation() > dominantSwatch.getPopulation()) {
                    dominantSwatch = swatch;
                }
            }
        }

        // 如果找到了主色调, 则进行对应的变更哦
        // The palette is made in the background, so the view may be gone by now.
        if (dominantSwatch != null && binding != null) {
            double luminance = ColorUtils.calculateLuminance(dominantSwatch.getRgb());
            Logger.i("LiteratureCrFragment", "changeAddIconColor: " + luminance);
            // 根据亮度选择图标颜色
            if (luminance < 0.5) {
                // 较暗的颜色
                binding.ivAdd.setImageTintList(ColorStateList.valueOf(Color.BLACK));
            } else {
                // 较亮的颜色
                binding.ivAdd.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            }
        }
    }

    /**
     * Sends the title, description and privacy as text/plain parts, and sends the tagged cover
     * file as a part named "image". When no cover is tagged, the empty form part goes in its
     * place. Privacy is sent as "1" or "0".
     */
    public final void submitNewLiterature(String title, String content, int privacy) {
        // @formatter:off
        // 创建一个MultipartBody.Part对象，代表没有文件上传的表单部分
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("", "");
        // @formatter:on

        if (binding.ivBg.getTag() != null) {
            // Every tagged path is read as a local file here, with no check for a network URL as
            // updateLiterature has.
            final String literaturePath = (String) binding.ivBg.getTag();
            File literatureFile = new File(literaturePath);
            // @formatter:off
            // 创建一个用于标记为“text/x-markdown; charset=utf-8”类型的内容主体
            RequestBody requestBody = RequestBody.Companion.create(literatureFile, MediaType.parse("text/x-markdown; charset=utf-8"));
            // 创建一个表示表单文件部分的 MultipartBody.Part
            filePart = MultipartBody.Part.createFormData("image", literatureFile.getName(), requestBody);
            // @formatter:on
        }
        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody titlePart = RequestBody.create(title, mediaType);
        RequestBody descPart = RequestBody.create(content, mediaType);
        RequestBody privacyPart = RequestBody.create(String.valueOf(privacy), mediaType);

        // The request runs on the io scheduler and its result returns on the main thread.
        // bindUntilEvent ends the stream at DESTROY_VIEW, so results that arrive after the view is
        // gone are cut off.
        HttpClient.create(PoemService.class)
                .createLiterature(titlePart, descPart, privacyPart, filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);

                        // 发送成功事件
                        EventBus.getDefault().post(new IndexHolder2(2));

                        // submitting stays true on success; the delayed navigation away from this
                        // screen ends the form instead.
                        ToastUtils.show(getString(R.string.create_literature_success));

                        // 延迟 300 ms 后返回列表
                        new Handler().postDelayed(this::navigateToList, 300);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        // Posts index 3 for other listeners. Clearing the flag lets the next
                        // index-1 event submit again.
                        EventBus.getDefault().post(new IndexHolder2(3));
                        Logger.i("LiteratureCrFragment", "submitData onFailure: " + errorMsg);

                        setSubmitting(LiteratureCreateFragment.this, false);
                    }

                    // Defined on the observer, so the method reference above points here. It
                    // checks binding because the view may be destroyed during the 300 ms wait.
                    private void navigateToList() {
                        // The screen may have been left during the delay; there is nothing to leave then.
                        if (binding == null) {
                            return;
                        }
                        // Navigation uses the fragment's own NavController and the
                        // action_create_to_list action.
                        NavHostFragment.findNavController(LiteratureCreateFragment.this)
                                .navigate(R.id.action_create_to_list);
                    }
                });
    }

    /**
     * Only a local file is uploaded on update. A cover that came in through the arguments passes
     * through StringUtils.toImageUrl, so if that yields an http(s) URL, URLUtil.isNetworkUrl is
     * true and the unchanged cover is not sent again; the empty placeholder part goes instead.
     */
    public final void updateLiterature(int id, String title, String content, int privacy) {
        // @formatter:off
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("", "");
        // @formatter:on

        if (binding.ivBg.getTag() != null) {
            final String path = (String) binding.ivBg.getTag();
            // 仅上传本地图片
            if (!URLUtil.isNetworkUrl(path)) {
                // A non-URL tag, such as a compressed cache file, is uploaded under "image" with
                // the same content type as on create.
                File file = new File(path);
                // @formatter:off
                RequestBody requestBody = RequestBody.Companion.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
                filePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
                // @formatter:on
            }
        }
        MediaType mediaType = MediaType.parse("text/plain");
        // The id goes first as plain text; for example, id 42 is sent as "42". The other parts
        // match submitNewLiterature.
        RequestBody literatureId = RequestBody.create(String.valueOf(id), mediaType);
        RequestBody titlePart = RequestBody.create(title, mediaType);
        RequestBody contentPart = RequestBody.create(content, mediaType);
        RequestBody privacyPart = RequestBody.create(String.valueOf(privacy), mediaType);

        HttpClient.create(PoemService.class)
                .updateLiterature(literatureId, titlePart, contentPart, privacyPart, filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);

                        // 发送成功事件
                        EventBus.getDefault().post(new IndexHolder2(2));

                        ToastUtils.show(getString(R.string.update_literature_success));
                        // 延迟 300 ms 后返回列表
                        new Handler().postDelayed(this::navigateToList, 300);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        // Failure handling matches create: post index 3, log the message, and
                        // allow another submit.
                        EventBus.getDefault().post(new IndexHolder2(3));
                        Logger.i("LiteratureCrFragment", "updateData onFailure: " + errorMsg);

                        setSubmitting(LiteratureCreateFragment.this, false);
                    }

                    private void navigateToList() {
                        // The screen may have been left during the delay; there is nothing to leave then.
                        if (binding == null) {
                            return;
                        }
                        NavHostFragment.findNavController(LiteratureCreateFragment.this)
                                .navigate(R.id.action_create_to_list);
                    }
                });
    }

    /**
     * Only the cropper's request code is handled. The result is read before the code check, but it
     * is used only when the result is RESULT_OK. A cancelled crop returns neither OK nor the error
     * code and is ignored silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // 先获取路径
                String bitmapPath = FileUtils.getPath(requireContext(), result.getUri());
                // 再压缩并展示
                compressAndLoadCover(bitmapPath);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shown only for the cropper's own error code.
                ToastUtils.show(getString(R.string.com_crop_fail));
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);

        switch (requestCode) {
            // Grants for code 1 come from the camera option; the launcher's Uri then goes to
            // startCrop.
            case 1:
                // 相机权限已授予, 拍照
                launchImagePicker();
                break;
            // Grants for code 2 come from the gallery option.
            case 2:
                // 存储权限已授予, 打开相册
                openGallery();
                break;
            default:
                // Any other request code is only logged.
                Logger.d("LiteratureCrFragment", "== onPermissionOk == requestCode=" + requestCode);
                break;
        }
    }

    /**
     * 说明: 裁剪图片
     *
     * @param uri 图片 Uri
     */
    public static void cropFromUri(LiteratureCreateFragment fragment, Uri uri) {
        // Forwards to startCrop, so a null Uri is logged and ignored just as in a direct call.
        fragment.startCrop(uri);
    }

    /**
     * 说明: 获取当前页面绑定对象
     *
     * @param fragment LiteratureCreateFragment 对象
     * @return 当前页面绑定对象
     */
    public static MineFragmentLiteratureCreateBinding getBinding(LiteratureCreateFragment fragment) {
        // Returns null outside the view's lifetime, because onDestroyView clears binding.
        return fragment.binding;
    }

    /**
     * 说明: 加载封面图
     *
     * @param fragment LiteratureCreateFragment 对象
     * @param imagePath 封面图路径
     */
    public static void loadCoverFromPath(LiteratureCreateFragment fragment, String imagePath) {
        // Forwards to loadCoverImage, so an empty path does nothing and any other path becomes the
        // new tag.
        fragment.loadCoverImage(imagePath);
    }

    /**
     * 说明: 显示图片选项对话框
     *
     * @param fragment LiteratureCreateFragment 对象
     */
    public static void openImageOptions(LiteratureCreateFragment fragment) {
        // Needs a live binding, since the dialog reads ivBg's tag.
        fragment.showImageOptionsDialog();
    }

    /**
     * 说明: 设置提交状态
     *
     * @param fragment LiteratureCreateFragment 对象
     * @param isSubmitting 标识符
     */
    public static boolean setSubmitting(LiteratureCreateFragment fragment, boolean isSubmitting) {
        // Returns its argument so the call can be used inside an expression. true blocks new
        // submits and false allows them.
        fragment.submitting = isSubmitting;
        return isSubmitting;
    }

    /**
     * 说明: 生成图片调色板
     */
    public static void generatePalette(LiteratureCreateFragment fragment, Bitmap bitmap) {
        // Forwards to generatePaletteForBitmap, including its null-bitmap check.
        fragment.generatePaletteForBitmap(bitmap);
    }

    /**
     * 说明: 判断图片路径是否不是 gif 动图地址
     */
    public static boolean isNotGifPath(String imagePath) {
        // Applies the same test as the Luban filter in compressAndLoadCover. For example, "a.GIF"
        // gives false, "a.jpg" gives true, and null or "" gives false.
        return !TextUtils.isEmpty(imagePath) && !imagePath.toLowerCase().endsWith(".gif");
    }

    /**
     * 说明: 获取 ImageWatcher 对象
     */
    public static ImageWatcherHelper getImageWatcher(LiteratureCreateFragment fragment) {
        // Stays null until initViews has run.
        return fragment.imageWatcher;
    }

    /**
     * Called only after camera permission is granted. The launcher was registered at field
     * initialisation, which is early enough for registerForActivityResult, and its result Uri goes
     * to startCrop.
     */
    public final void launchImagePicker() {
        // Passes null as the contract's input.
        pickImageLauncher.launch(null);
    }
}
