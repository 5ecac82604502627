/*
 * Runs the screen for composing a poem: it collects a title, body text, a style, pictures, a topic
 * and a location, then either posts them through PoemService or stores them as a WorkDraftInfo row
 * through LitePal. Launch extras decide the start: a non-empty gid reloads that draft
 * asynchronously, otherwise genreId picks the page title and length cap, and both paths end in
 * loadStyles, whose chosen style sets the character rules. Pictures from camera or gallery results
 * enter the PictureAdapter as pending and are rewritten by Luban compression callbacks. Permission
 * request codes 1 to 3 and activity request codes 1 to 4 form two separate numbering schemes,
 * routed through onPermissionOk and onActivityResult.
 */
package com.galdevex.poem.work.ui.create;

import top.zibin.luban.Luban;
import unnamed.SpacingItemDecoration;
import unnamed.PictureAdapter;
import unnamed.DragTouchCallback;
import unnamed.DebouncedClickListener;
import top.zibin.luban.OnCompressListener;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.PictureInfo;
import com.galdevex.poem.data.bean.PoetryTypeInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.work.databinding.CoreActivityPoemBinding;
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
import unnamed.PoemService;
import unnamed.ArrayResources;
import unnamed.ColorResources;
import unnamed.ConfirmDialogBuilder;
import unnamed.DrawableResources;
import unnamed.FileUtils;
import unnamed.IdResources;
import unnamed.ImageSelectDialog;
import unnamed.ImageWatcherLoader;
import unnamed.LoadingTransformer;
import unnamed.Logger;
import unnamed.Md5Utils;
import unnamed.MipmapResources;
import unnamed.OnStyleItemClickListener;
import unnamed.PermissionType;
import unnamed.StringResources;
import unnamed.StyleAdapter;
import unnamed.StyleViewHolder;
import unnamed.ToastUtils;
import unnamed.UrlUtils;

/**
 * <pre>
 *     desc  : 创作--诗词
 * </pre>
 */
@Route(path = "/core/PoemActivity", group = "core")
public class PoemActivity extends BaseActivity {

    /**
     * Filled from the launch extra of the same name, keeping 0 when absent; 1 selects the
     * ancient-style title, any other value the new-style one with a 3000-character cap. loadDraft
     * overwrites it with the draft's genre, and loadStyles sends it as the request parameter.
     */
    @Autowired(name = "genreId")
    int genreId;
    /**
     * Launch topic; setupGenre shows it only when it is non-zero and topicTitle is non-empty. It
     * is later replaced by a draft's topic or by the topic picker result, which yields -1 when the
     * extra is missing.
     */
    @Autowired(name = "topicId")
    int topicId;
    /**
     * genre and styleId drive the length cap and the publish checks, with -1 meaning nothing
     * chosen yet; publishing is refused while styleId is -1. draftGenre and draftStyleId keep the
     * values read from a draft so loadStyles can preselect the saved style once the list arrives.
     */
    private int genre = -1, styleId = -1, draftGenre = -1, draftStyleId = -1;
    /**
     * Location text from the POI picker; when address is non-empty the stored location becomes
     * city + "." + poiTitle, otherwise just city. A restored draft sets only city here, plus lat
     * and lon.
     */
    private String genreName, styleName, city, poiTitle, address, poiId;
    /**
     * Coordinates are written as lat + "-" + lon for publishing and drafts, e.g. 30.5 and -120.1
     * give "30.5--120.1"; both stay 0.0 until a location pick or a draft sets them.
     */
    private double lat, lon;
    /**
     * Target file of the latest camera capture; createPhotoFile sets it just before the camera
     * starts, and its existence is checked when the result returns.
     */
    private File photoFile;
    /**
     * Content URI for photoFile handed to the camera as its output location; while it is null a
     * camera result is ignored.
     */
    private Uri cameraUri;
    /**
     * Identifier of a draft to reopen; when non-empty, setupGenre restores from LitePal, and on
     * publish or save it also selects the draft row to delete or update.
     */
    @Autowired(name = "gid")
    String gid;
    @Autowired(name = "topicTitle")
    String topicTitle;

    /**
     * View binding inflated in onCreate before initViews, which relies on it being set.
     */
    private CoreActivityPoemBinding binding;
    //图片集合适配器
    private PictureAdapter imageAdapter;
    //格式适配器
    private StyleAdapter styleAdapter;
    //异步操作草稿
    private SaveDraftTask saveDraftTask;

    /**
     * Rejects an edit to the title by returning an empty replacement when UrlUtils.isInvalidText
     * flags the inserted text; returning null accepts the text as typed. An empty insertion, where
     * start equals end, skips the loop and is accepted.
     */
    private final InputFilter titleFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (UrlUtils.isInvalidText(source.toString())) {
                return "";
            }
        }
        return null;
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityPoemBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // initViews must run first: setupGenre and the draft loader write into the adapters and
        // text fields it sets up.
        initViews();
        setupGenre();
    }

    // ========== 初始化 ==========

    private void initViews() {
        // In limited mode the grid accepts at most three pictures; otherwise the adapter's own
        // limit applies.
        imageAdapter = new PictureAdapter();
        if (isLimitedMode()) {
            imageAdapter.setMaxCount(3);
        }
        // Three columns; removePicture's delayed refresh relies on this width when it checks the
        // picture count modulo 3.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(imageAdapter);
        // Dragging reorders pictures inside the adapter, which is why compression callbacks look a
        // picture up by object rather than by the position it was added at.
        ItemTouchHelper.Callback callback = new DragTouchCallback(imageAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView);
        binding.imageWatcher.setErrorImageRes(DrawableResources.ic_picture_error);
        binding.imageWatcher.setLoader(new ImageWatcherLoader());
        imageAdapter.setOnImageActionListener(imageListener);
        // The header's menu text becomes the publish button.
        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(StringResources.com_publish));
        styleAdapter = new StyleAdapter();
        binding.styleRecyclerView.setHasFixedSize(true);
        binding.styleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.styleRecyclerView.addItemDecoration(new SpacingItemDecoration(20));
        styleAdapter.attachTo(binding.styleRecyclerView);
        // Style taps are handled by styleClickListener as a touch listener on the list, not by the
        // adapter.
        binding.styleRecyclerView.addOnItemTouchListener(styleClickListener);
        // Publish, back, topic and location all share clickListener, which dispatches on view id.
        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.llTopic.setOnClickListener(clickListener);
        binding.llLocation.setOnClickListener(clickListener);
        initEditText(binding.etContent);

        // One task instance serves the whole screen; an AsyncTask can execute only once, and its
        // completion finishes the activity, so a second run is not expected.
        saveDraftTask = new SaveDraftTask(mContext);
        // Replaces any filters on the title with titleFilter alone; the content field's filters
        // are set separately by setupGenre, loadDraft and applyLengthFilter.
        binding.etTitle.setFilters(new InputFilter[]{titleFilter});
    }

    // 压缩图片，完成后更新对应位置的图片
    private void addPictureFromFile(PictureInfo pictureInfo) {
        // Compressed copies go to the app-specific Pictures directory, the same prefix
        // removePicture checks before deleting a file.
        String targetDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Luban.Builder builder = Luban.with(mContext);
        builder.load(pictureInfo.getFilePath());
        // Images under 240 KB are not compressed, and the filter below lets only non-empty paths
        // that do not end in .gif through to compression.
        builder.ignoreBy(240);
        builder.setTargetDir(targetDir);
        builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));

        OnCompressListener compressListener = new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                Logger.e("PoemActivity", "onSuccess:   size=" + file.length() + ",path=" + file.getAbsolutePath());
                //压缩成功
                int index = imageAdapter.getPictures().indexOf(pictureInfo);
                if (index < 0) {
                    return;
                }
                PictureInfo imageInfo = imageAdapter.getPictures().get(index);
                // State 1 marks a finished picture, and only such paths go into the img string for
                // publishing and drafts; the path now points at the compressed file.
                imageInfo.setState(1);
                imageInfo.setFilePath(file.getAbsolutePath());
                // Passes a payload so the adapter can rebind just this cell.
                imageAdapter.notifyItemChanged(index, "PoemActivity");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("PoemActivity", "onError: ====");
                e.printStackTrace();
                //压缩失败
                int index = imageAdapter.getPictures().indexOf(pictureInfo);
                if (index < 0) {
                    return;
                }
                PictureInfo imageInfo = imageAdapter.getPictures().get(index);
                // State 2 marks a failed compression; the original path is kept and the picture is
                // left out of the img string.
                imageInfo.setState(2);
                imageAdapter.notifyItemChanged(index, "PoemActivity");

            }
        };
        builder.setCompressListener(compressListener);
        // Compression runs asynchronously; the listener above reports back later.
        builder.launch();
    }

    /**
     * 初始化体裁
     */
    private void setupGenre() {
        // A non-empty gid means a draft is being reopened; the launch genreId and topic are then
        // replaced by the stored row's values.
        if (!TextUtils.isEmpty(gid)) {
            loadDraft();
        } else {
            if (genreId == 1) {
                genreName = getString(StringResources.com_ancient_creation);
                binding.layoutHead.tvPageTitle.setText(genreName);
            } else {
                genreName = getString(StringResources.com_new_creation);
                binding.layoutHead.tvPageTitle.setText(genreName);
                // New-style content is capped at 3000 characters whatever the style; ancient-style
                // caps come from applyLengthFilter once a style is picked.
                binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
                binding.tilContent.setCounterMaxLength(3000);
            }
            // genre mirrors genreId here; it is the value the length rules and the publish map
            // read.
            genre = genreId;
            if (topicId != 0 && !TextUtils.isEmpty(topicTitle)) {
                int mainColor = getSkinColor(ColorResources.theme_color);
                binding.tvTopic.setTextColor(mainColor);
                binding.tvTopic.setText(String.format(mContext.getString(StringResources.com_x_), topicTitle));
            }
            // Runs after genreId is final because the style request is keyed on it.
            loadStyles();
        }
    }

    /**
     * 加载草稿
     */
    private void loadDraft() {
        // Runs asynchronously; if no row matches gid nothing is restored and only the styles are
        // requested.
        LitePal.where("gid=?", gid).findAsync(WorkDraftInfo.class).listen(list -> {
            // Only the first matching row is restored, and the draft's genre overwrites genreId,
            // genre and the draft fields before any view is updated.
            if (list.size() > 0) {
                WorkDraftInfo draft = list.get(0);
                draftGenre = draft.getGenreId();
                genreId = draftGenre;
                genre = draftGenre;
                draftStyleId = draft.getStyleId();
                styleId = draftStyleId;

                if (draft.getGenreId() == 1) {
                    binding.layoutHead.tvPageTitle.setText(getString(StringResources.com_ancient_creation));
                } else {
                    binding.layoutHead.tvPageTitle.setText(getString(StringResources.com_new_creation));
                }
                // Non-ancient drafts get the fixed 3000 cap; ancient drafts get a style-based cap
                // from applyLengthFilter on the next line, which needs genre and styleId set
                // above.
                if (draftGenre != 1) {
                    binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
                    binding.tilContent.setCounterMaxLength(3000);
                }
                // Caps are applied before the setText calls below, and TextView runs its filters
                // on setText, so restored text longer than the cap is cut to it.
                applyLengthFilter();
                binding.etTitle.setText(draft.getTitle());
                binding.etContent.setText(draft.getContent());
                styleName = draft.getStyleName();
                // The stored img string is split back into paths, and each is re-added as a
                // finished picture (state 1) without being compressed again.
                for (String s : UrlUtils.splitPaths(draft.getImg())) {
                    PictureInfo pictureInfo = new PictureInfo();
                    pictureInfo.setState(1);
                    pictureInfo.setFilePath(s);
                    imageAdapter.addPicture(pictureInfo);
                }
                // topicId and topicTitle come from the draft even when empty, in which case the
                // topic row falls back to the add-topic prompt.
                topicId = draft.getTopicId();
                topicTitle = draft.getTopicTitle();
                int mainColor = getSkinColor(ColorResources.theme_color);
                int itemTitleColor = getSkinColor(ColorResources.item_title_color);
                if (!TextUtils.isEmpty(topicTitle)) {
                    binding.tvTopic.setTextColor(mainColor);
                    binding.tvTopic.setText(String.format(mContext.getString(StringResources.com_x_), topicTitle));
                } else {
                    binding.tvTopic.setText(getString(StringResources.com_add_topic));
                    binding.tvTopic.setTextColor(itemTitleColor);
                }
                if (!TextUtils.isEmpty(draft.getLatLon())) {
                    // Splits only on a hyphen that follows a digit, so a minus sign at the start
                    // or right after the separator stays with its number: "30.5--120.1" gives
                    // "30.5" and "-120.1". Any other piece count leaves lat and lon untouched.
                    String[] latLon = draft.getLatLon().split("(?<=[0-9])-");
                    if (latLon.length == 2) {
                        lat = Double.parseDouble(latLon[0]);
                        lon = Double.parseDouble(latLon[1]);
                    }
                }
                // The whole stored location string, which may already be in city.poiTitle form,
                // goes into city; poiTitle, address and poiId stay unset, so a later publish or
                // save writes this string as the location.
                city = draft.getLocation();
                if (!TextUtils.isEmpty(city)) {
                    binding.tvLocation.setText(city);
                    binding.tvLocation.setTextColor(mainColor);
                } else {
                    binding.tvLocation.setText(getString(StringResources.com_current_location));
                    binding.tvLocation.setTextColor(itemTitleColor);
                }
                // 加载格式，需要在给定类型后获取
                loadStyles();
            } else {
                // No row matched: nothing is restored, genre stays -1, and styles load for the
                // launch genreId.
                loadStyles();
            }
        });
    }

    /**
     * 加载诗词格式
     */
    private void loadStyles() {
        // Requests the style list for genreId on an IO thread and delivers it on the main thread;
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback runs after that.
        HttpClient.create(PoemService.class)
                .getPoetryStyle(genreId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PoetryTypeInfo>() {
                    @Override
                    public void onSuccess(PoetryTypeInfo response) {
                        super.onSuccess(response);
                        Logger.d("PoemActivity", "getPoetryStyle,response" + response.toString());
                        styleAdapter.setData(response.getData());
                        // Preselects the draft's style only when a draft supplied one; styleId was
                        // already set in loadDraft, so this only syncs the list highlight.
                        if (draftStyleId != -1) {
                            styleAdapter.setSelectedId(draftStyleId);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        super.onFailure(errCode, errMessage);
                        // Failure is only logged; the style list stays as it was.
                        Logger.e("PoemActivity", "getPoetry onFailure: " + errMessage);
                    }
                });
    }

    /**
     * Selecting a style records its id and title, which publishing and checkContentLength read,
     * then re-applies the content cap for that style. The new cap governs further edits; Android
     * length filters do not trim text already in the field.
     */
    private OnStyleItemClickListener styleClickListener = new OnStyleItemClickListener() {
        @Override
        public void onItemClick(StyleViewHolder holder, View view, int position) {
            PoetryTypeInfo.DataBean info = styleAdapter.getItem(position);
            if (info != null) {
                styleAdapter.setSelectedId(info.getId());
                styleId = info.getId();
                styleName = info.getTitle();
                applyLengthFilter();
            }
        }
    };

    /**
     * Only ancient-style content (genre 1) gets per-style caps: style 1 allows 28 characters, 2
     * allows 56, 3 allows 36, 4 allows 72, and any other style 3000. Other genres keep the 3000
     * cap set elsewhere. These caps limit typing, while checkContentLength separately demands
     * exact counts at publish time, e.g. style 1 allows typing 28 characters but needs a count of
     * 20.
     */
    private void applyLengthFilter() {
        if (genre == 1) {
            if (styleId == 1) {
                binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(28)});
                binding.tilContent.setCounterMaxLength(28);
            } else if (styleId == 2) {
                binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(56)});
                binding.tilContent.setCounterMaxLength(56);
            } else if (styleId == 3) {
                binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});
                binding.tilContent.setCounterMaxLength(36);
            } else if (styleId == 4) {
                binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(72)});
                binding.tilContent.setCounterMaxLength(72);
            } else {
                binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
                binding.tilContent.setCounterMaxLength(3000);
            }
        }
    }

    /**
     * The add cell opens the camera/gallery chooser; any other cell opens a full-screen preview of
     * all pictures, starting at the tapped one.
     */
    private final PictureAdapter.ImageActionListener imageListener = new PictureAdapter.ImageActionListener() {
        @Override
        public void onItemClick(View view, int position, boolean isAdd) {
            if (isAdd) {
                // 选择图片来源
                showImageSourceDialog();
            } else {
                // 预览图片
                List<Uri> datas = new ArrayList<>();
                // Builds the preview list in grid order so the tapped position maps to the same
                // picture.
                for (PictureInfo item : imageAdapter.getPictures()) {
                    Uri uri = Uri.parse(UrlUtils.toUriString(item.getFilePath()));
                    datas.add(uri);
                }
                binding.imageWatcher.show(datas, position);
            }
        }

        @Override
        public void onRemove(View view, int position) {
            // 移除图片
            removePicture(position);
        }
    };

    /**
     * 移除图片
     *
     * @param position 当前pos
     */
    private void removePicture(int position) {
        if (imageAdapter != null) {
            // Deletes app-created files on disk as well as the grid entry.
            String filePath = imageAdapter.getFilePath(position);
            String appDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            // Only files under the app's own Pictures directory are deleted, which covers
            // compressed copies and camera shots in its poem subfolder; gallery originals
            // elsewhere are left on disk.
            if (filePath != null && filePath.startsWith(appDir + File.separator)) {
                FileUtils.deleteFile(filePath);
            }
            imageAdapter.removeAt(position);
            imageAdapter.notifyItemRemoved(position);
            // Cells after the removed one shift down by one, so they are rebound with the payload
            // to refresh their positions; removing the last cell needs no range update.
            if (position < imageAdapter.getPictures().size()) {
                imageAdapter.notifyItemRangeChanged(position, imageAdapter.getPictures().size() - position, "PoemActivity");
            }
            // About 400 ms later, if the picture count leaves a remainder of 2 against the three
            // columns (e.g. 5 pictures), the whole grid is rebound.
            new Handler().postDelayed(() -> {
                if (imageAdapter.getPictureCount() % 3 == 2) {
                    imageAdapter.notifyDataSetChanged();
                }
            }, 400);
        }
    }

    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            // Dispatches on the clicked view's id across back, publish, topic and location.
            int id = view.getId();
            if (id == IdResources.iv_head_back) {
                confirmExit();
            } else if (id == IdResources.tv_page_menu) {
                // Publish checks run in order and stop at the first failure with a toast: style
                // chosen, non-blank title, non-blank content, then the ancient-style exact length.
                if (styleId == -1) {
                    ToastUtils.show(PoemActivity.this.getString(StringResources.core_poem_style_tip));
                    return;
                }
                String title = binding.etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(PoemActivity.this.getString(StringResources.core_poem_title_tip));
                    return;
                }
                String content = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(PoemActivity.this.getString(StringResources.core_poem_content_tip));
                    return;
                }
                if (!checkContentLength(content)) {
                    return;
                }
                // The button stays disabled until publishPoem's failure callback re-enables it; on
                // success the activity finishes, so a second submit cannot start meanwhile.
                binding.layoutHead.tvPageMenu.setEnabled(false);
                HashMap<String, Object> map = new HashMap<>();
                map.put("uid", getUid());
                // An empty gid is sent for a fresh poem; the draft's gid is sent when publishing
                // from a draft.
                map.put("gid", TextUtils.isEmpty(gid) ? "" : gid);
                map.put("genreId", genre);
                map.put("styleId", styleId);
                // Title, content and topic title are encoded with UrlUtils.encode before going
                // into the JSON body.
                map.put("title", UrlUtils.encode(title));
                map.put("content", UrlUtils.encode(content));
                map.put("topicId", topicId);
                map.put("topicTitle", UrlUtils.encode(topicTitle));
                // With no location chosen this sends "0.0-0.0".
                map.put("latLon", lat + "-" + lon);
                // A non-empty address switches to city.poiTitle, e.g. city "A" and POI "B" give
                // "A.B"; otherwise the location is just the city, which may be null.
                if (TextUtils.isEmpty(address)) {
                    map.put("location", city);
                } else {
                    map.put("location", city + "." + poiTitle);
                }
                // img is the "$$"-joined list of finished (state 1) paths; pending and failed
                // pictures are skipped, e.g. states 1, 2, 1 for a, b, c give "a$$c". This matches
                // SaveDraftTask.buildImagePaths and the split done in loadDraft.
                if (imageAdapter.getPictures().size() == 0) {
                    map.put("img", "");
                } else {
                    int index = 0;
                    StringBuilder build = new StringBuilder();
                    for (PictureInfo info : imageAdapter.getPictures()) {
                        if (info.getState() == 1) {
                            if (index > 0) {
                                build.append("$$");
                            }
                            build.append(info.getFilePath());
                            index++;
                        }
                    }
                    map.put("img", build.toString());
                }
                publishPoem(map);
            } else if (id == IdResources.ll_topic) {
                // Opens the topic picker; its result comes back to onActivityResult as request 4.
                ARouter.getInstance().build("/core/TopicSelectActivity").navigation(PoemActivity.this, 4);
            } else if (id == IdResources.ll_location) {
                // Permission request 2; once granted, onPermissionOk opens the POI list.
                checkPermissions(PermissionType.LOCATION, 2, getString(StringResources.com_permission_request_location_storage_content), true);
            }
        }
    };

    // ========== 照片选择 ==========

    private void showImageSourceDialog() {
        // The chooser's first entry maps to the camera (permission request 1) and the second to
        // the gallery (permission request 3); the dialog closes before permission is asked.
        String[] arr = getResources().getStringArray(ArrayResources.imageSelect);
        ImageSelectDialog dialog = ImageSelectDialog.newInstance();
        dialog.setItems(arr, (dialog1, data, position) -> {
            dialog1.dismiss();
            //0相机 1相册
            if (position == 0) {
                checkPermissions(PermissionType.CAMERA, 1, getString(StringResources.com_permission_request_camera_content), true);
            } else if (position == 1) {
                checkPermissions(PermissionType.STORAGE, 3, getString(StringResources.com_permission_request_storage), true);
            }
        });
        dialog.show(getSupportFragmentManager(), "PoemActivity");
    }

    @Override
    public void onPermissionOk(int requestCode) {
        super.onPermissionOk(requestCode);
        // Permission request codes are 1 for camera, 2 for location, 3 for storage. They differ
        // from the activity request codes, e.g. storage permission 3 leads to pickImage, whose
        // result arrives as activity request 1.
        switch (requestCode) {
            case 1:
                // 拍照
                launchCamera();
                break;
            // Passes the current location so the picker can start from it; FLAG_ACTIVITY_CLEAR_TOP
            // brings an existing picker instance in the task forward instead of stacking a new
            // one, and the choice returns as activity request 3.
            case 2:
                // 根据地图选择
                ARouter.getInstance().build("/core/POIListActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("city", city)
                        .withString("title", poiTitle)
                        .withString("address", address)
                        .withString("poiID", poiId)
                        .withDouble("lat", lat)
                        .withDouble("lon", lon)
                        .navigation(PoemActivity.this, 3);
                break;
            case 3:
                pickImage();
                break;
            default:
                Logger.d("PoemActivity", "== onPermissionOk == requestCode=" + requestCode);
                break;
        }
    }

    /**
     * Creates the target file path, wraps it in a content URI and asks the camera to write the
     * full image there through EXTRA_OUTPUT; the result arrives as activity request 2, where the
     * file's existence confirms the capture.
     */
    private void launchCamera() {
        createPhotoFile();
        cameraUri = FileUtils.getUriForFile(this, photoFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        grantUriPermission("com.galdeVex.Photo", cameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(cameraIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera, gallery or picker leaves everything as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 相册
                    if (data != null && data.getData() != null) {
                        String filePath = FileUtils.getPathFromUri(mContext, data.getData());
                        // A gallery pick is added as a pending picture (state 0) at the end of the
                        // grid and then compressed; the compression callback later moves it to
                        // state 1 or 2.
                        PictureInfo info = new PictureInfo();
                        info.setPos(imageAdapter.getPictureCount());
                        info.setState(0);
                        info.setFilePath(filePath);
                        imageAdapter.addPicture(info);
                        addPictureFromFile(info);
                    }
                    break;
                case 2:
                    // 拍照
                    if (cameraUri != null && photoFile != null && photoFile.exists()) {
                        PictureInfo info = new PictureInfo();
                        info.setPos(imageAdapter.getPictureCount());
                        info.setState(0);
                        info.setFilePath(photoFile.getAbsolutePath());
                        imageAdapter.addPicture(info);
                        addPictureFromFile(info);
                    }
                    break;
                case 3:
                    //选择位置
                    if (data != null) {
                        city = data.getStringExtra("city");
                        poiTitle = data.getStringExtra("title");
                        address = data.getStringExtra("address");
                        poiId = data.getStringExtra("poiID");
                        lat = data.getDoubleExtra("lat", 0.0);
                        lon = data.getDoubleExtra("lon", 0.0);
                        if (!TextUtils.isEmpty(poiTitle)) {
                            binding.tvLocation.setText(poiTitle);
                            int mainColor = getSkinColor(ColorResources.theme_color);
                            binding.tvLocation.setTextColor(mainColor);
                        } else {
                            binding.tvLocation.setText(getString(StringResources.com_current_location));
                            int titleColor = getSkinColor(ColorResources.title_color);
                            binding.tvLocation.setTextColor(titleColor);
                        }
                    }
                    break;
                case 4:
                    //话题选择
                    if (data != null) {
                        // topicId becomes -1 when the picker returns no id; an empty title resets
                        // the row to the add-topic prompt.
                        topicId = data.getIntExtra("topicId", -1);
                        topicTitle = data.getStringExtra("topicTitle");
                        if (!TextUtils.isEmpty(topicTitle)) {
                            int mainColor = getSkinColor(ColorResources.theme_color);
                            binding.tvTopic.setTextColor(mainColor);
                            binding.tvTopic.setText(String.format(mContext.getString(StringResources.com_x_), topicTitle));
                        } else {
                            binding.tvTopic.setText(getString(StringResources.com_add_topic));
                            int itemColor = getSkinColor(ColorResources.item_title_color);
                            binding.tvTopic.setTextColor(itemColor);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts an ACTION_OPEN_DOCUMENT request for images, replacing the ACTION_PICK it was built
     * with; the chosen URI comes back as activity request 1.
     */
    public void pickImage(){
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setDataAndType(android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI,"image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(intent , 1);
    }

    /**
     * Sends the JSON of the form map together with every picture file in the grid as "image[]"
     * parts; the loading transformer shows progress while the call is in flight.
     */
    public void publishPoem(HashMap<String, Object> map) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (PictureInfo pictureInfo : imageAdapter.getPictures()) {
            File file = new File(pictureInfo.getFilePath());
            RequestBody body = RequestBody.Companion.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
            parts.add(MultipartBody.Part.createFormData("image[]", file.getName(), body));
        }
        // With no pictures an empty part is added, so the multipart list still holds at least one
        // part.
        if (imageAdapter.getPictures().size() == 0) {
            parts.add(MultipartBody.Part.createFormData("", ""));
        }
        // The map is serialised with org.json; a HashMap keeps no order, so the field order in the
        // JSON is arbitrary.
        JSONObject object = new JSONObject(map);
        HttpClient.create(PoemService.class)
                .publishPoem(getUid(), object.toString(), parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo response) {
                        super.onSuccess(response);
                        ToastUtils.show(PoemActivity.this.getString(StringResources.com_publish_work_success));
                        // After publishing from a draft, the draft row is deleted asynchronously
                        // and result 101 is set; a fresh poem finishes without setting a result.
                        if (!TextUtils.isEmpty(gid)) {
                            LitePal.deleteAllAsync(WorkDraftInfo.class, "gid=?", "" + gid);
                            setResult(101);
                        }
                        PoemActivity.this.finish();
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        super.onFailure(errCode, errMessage);
                        // Re-enables publish so the user can retry with the form unchanged.
                        binding.layoutHead.tvPageMenu.setEnabled(true);
                        Logger.e("PoemActivity", "publishPoem onFailure: " + errMessage);
                    }
                });
    }

    // ========== 工具 ==========

    /**
     * 检查字数是否符合格式
     */
    private boolean checkContentLength(String content) {
        // Exact-count rule for ancient style only: style 1 needs 20, 2 needs 40, 3 needs 28 and 4
        // needs 56, as counted by UrlUtils.countChars, while other styles and genres pass. E.g.
        // style 2 with a count of 39 shows the size toast naming styleName and returns false.
        if (genre == 1) {
            int contentLength = UrlUtils.countChars(content);
            if (styleId == 1) {
                if (contentLength != 20) {
                    ToastUtils.show(String.format(getString(StringResources.com_poem_style_text_size_check), styleName));
                    return false;
                }
            } else if (styleId == 2) {
                if (contentLength != 40) {
                    ToastUtils.show(String.format(getString(StringResources.com_poem_style_text_size_check), styleName));
                    return false;
                }
            } else if (styleId == 3) {
                if (contentLength != 28) {
                    ToastUtils.show(String.format(getString(StringResources.com_poem_style_text_size_check), styleName));
                    return false;
                }
            } else if (styleId == 4) {
                if (contentLength != 56) {
                    ToastUtils.show(String.format(getString(StringResources.com_poem_style_text_size_check), styleName));
                    return false;
                }
            }
        }
        return true;
    }

    private void createPhotoFile() {
        // Names the file photo_ followed by the time as yyyyMMddHHmmss with a .jpg suffix, inside
        // a poem folder under the app's Pictures directory.
        String timeStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String fileName = "photo_" + timeStr;
        String savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "poem";
        File storageDir = new File(savePath);
        // The folder is created on first use; the file itself is only a path until the camera
        // writes it.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        photoFile = new File(storageDir, fileName + ".jpg");
    }

    /**
     * 退出处理，如果有数据就提示保存为草稿
     */
    private void confirmExit() {
        // Any non-blank title or content, or at least one picture, counts as unsaved work.
        boolean hasTitle = binding.etTitle.getText().toString().trim().length() > 0;
        boolean hasContent = binding.etContent.getText().toString().trim().length() > 0;
        boolean hasPicture = imageAdapter != null && imageAdapter.getPictures().size() > 0;
        boolean manualSave = hasTitle || hasContent || hasPicture;
        // With unsaved work a three-way dialog offers saving a draft, leaving without saving, or
        // cancelling; the callback overrides only the first two.
        if (manualSave) {
            ConfirmDialogBuilder builder = ConfirmDialogBuilder.newInstance();
            builder.setIcon(MipmapResources.com_ic_launcher);
            builder.setTitle(getString(StringResources.com_warm_notice));
            builder.setMessage(getString(StringResources.com_content_not_publish));
            builder.setPositiveText(getString(StringResources.com_save_draft));
            builder.setNegativeText(getString(StringResources.com_exit_directly));
            builder.setNeutralText(getString(StringResources.com_cancel));
            builder.setCallback(new ConfirmDialogBuilder.DialogCallback() {
                // Saving runs SaveDraftTask, which finishes the activity when done.
                @Override
                public void onPositive() {
                    // 点击确定保存
                    saveDraftTask.execute();
                }

                // Leaving without saving finishes after 200 ms and writes nothing to the draft
                // table.
                @Override
                public void onNegative() {
                    // 直接退出
                    super.onNegative();
                    new Handler().postDelayed(() -> PoemActivity.this.finish(), 200);
                }
            });
            builder.showDialog(getSupportFragmentManager(), "PoemActivity");
        } else {
            // 没有数据，正常退出
            new Handler().postDelayed(PoemActivity.this::finish, 200);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open image preview if the watcher consumes it; only otherwise does
        // the exit check run.
        if (!binding.imageWatcher.handleBackPressed()) {
            confirmExit();
        }
    }

    /**
     * 保存草稿线程
     */
    public class SaveDraftTask extends AsyncTask<Void, Void, Intent> {

        /**
         * Context used only to show the progress dialog.
         */
        private final Context context;
        private final DialogUtils dialog;

        SaveDraftTask(Context context) {
            this.context = context;
            dialog = new DialogUtils();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disables back so a second exit path cannot start while the save runs, then shows the
            // progress dialog.
            binding.layoutHead.ivHeadBack.setEnabled(false);
            PoemActivity.this.runOnUiThread(() -> dialog.showProgress(context));
        }

        @Override
        protected Intent doInBackground(Void... voids) {
            // Builds a complete draft from the current form state; the location and coordinate
            // strings use the same formats as the publish map.
            WorkDraftInfo draft = new WorkDraftInfo();
            String title = binding.etTitle.getText().toString().trim();
            String content = binding.etContent.getText().toString().trim();
            draft.setUid(getUid());
            draft.setGenreId(genre);
            draft.setGenreName(genreName);
            draft.setStyleId(styleId);
            draft.setStyleName(styleName);
            draft.setTitle(title);
            draft.setContent(content);
            draft.setTopicId(topicId);
            draft.setTopicTitle(topicTitle);
            draft.setLatLon(lat + "-" + lon);
            if (TextUtils.isEmpty(address)) {
                draft.setLocation(city);
            } else {
                draft.setLocation(city + "." + poiTitle);
            }
            // 图片
            draft.setImg(buildImagePaths());
            // updateTime is refreshed on each save, while createTime is only set for new drafts.
            draft.setUpdateTime(System.currentTimeMillis());
            // A new draft gets its creation time and a gid made from md5 of uid plus that time,
            // then inserts a row; an existing gid instead updates every row carrying that gid.
            if (TextUtils.isEmpty(gid)) {
                //新建草稿
                draft.setCreateTime(System.currentTimeMillis());
                draft.setGid(Md5Utils.md5(getUid() + draft.getCreateTime()));
                draft.save();
            } else {
                //更新草稿
                draft.setGid(gid);
                draft.updateAll("gid = ?", gid);
            }
            // The returned intent carries the gid of the saved row.
            Intent intent = new Intent();
            intent.putExtra("gid", draft.getGid());
            PoemActivity.this.runOnUiThread(() -> dialog.showProgress(context));
            return intent;
        }

        @Override
        protected void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            PoemActivity.this.runOnUiThread(dialog::dismissProgress);
            // gid is the launch value, which this task does not change, so the success toast and
            // result 100 with the intent happen only when an existing draft was updated; the
            // activity finishes in both cases.
            if (!TextUtils.isEmpty(gid)) {
                ToastUtils.show(PoemActivity.this.getString(StringResources.com_save_success));
                PoemActivity.this.setResult(100, intent);
            }
            PoemActivity.this.finish();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismissProgress();
            binding.layoutHead.ivHeadBack.setEnabled(true);
        }

        //拼接图片地址
        private String buildImagePaths() {
            // Same "$$"-joined list of state-1 paths as the publish map, e.g. finished a and c
            // with a failed b give "a$$c"; an empty grid gives an empty string.
            StringBuilder builder = new StringBuilder();
            int index = 0;
            for (PictureInfo picture : imageAdapter.getPictures()) {
                if (picture.getState() == 1) {
                    if (index > 0) {
                        builder.append("$$");
                    }
                    builder.append(picture.getFilePath());
                    index++;
                }
            }
            return builder.toString();
        }
    }

}
