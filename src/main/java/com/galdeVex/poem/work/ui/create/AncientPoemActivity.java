/*
 * Screen for composing a classical poem, started new, from a saved local draft (source 1) or to
 * edit a published work (source 2). onCreate builds the views, the popup menu and the picker
 * styling, then loadInitialData fills the form from a LitePal draft or the JSON work and requests
 * the style list from the server. Pictures are PictureAdapter items whose state is updated by
 * compression callbacks. publish validates the form into a parameter map that doSubmitWork posts
 * as JSON plus multipart images, and SaveDraftTask writes drafts off the main thread.
 */
package com.galdevex.poem.work.ui.create;

import unnamed.ImageCompressEngine;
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.galdevex.poem.work.databinding.CoreActivityAncientPoemBinding;
import com.google.android.material.snackbar.Snackbar;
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
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.AlertDialog2;
import unnamed.BottomListDialog;
import unnamed.BusEvent;
import unnamed.CryptoUtils;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.DragTouchCallback;
import unnamed.FileUtils;
import unnamed.HttpClient;
import unnamed.ImageEngine;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.LookupStrings;
import unnamed.MenuItem;
import unnamed.MenuItemClickHolder;
import unnamed.PictureAdapter;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.SearchableListAdapter;
import unnamed.SimpleTextWatcher;
import unnamed.SpinnerItemAdapter;
import unnamed.SpinnerSelection;
import unnamed.StringUtils;
import unnamed.TipDialogFragment;
import unnamed.ToastUtils;

@Route(group = "core", path = "/core/AncientPoemActivity")
public class AncientPoemActivity extends BaseActivity {

    /**
     * Chooses the loading path in loadInitialData: 1 loads a draft by gid, 2 parses workJson as a
     * published WorkInfo, and any other value starts an empty form.
     */
    @Autowired(name = "source")
    public int source;
    /**
     * Read only when source is 2; it is parsed with Gson into a WorkInfo, so it must be that
     * type's JSON.
     */
    @Autowired(name = "object")
    public String workJson;
    /**
     * Key of the local draft row. SaveDraftTask assigns it on the first save, so later saves from
     * the same screen update that row instead of inserting another.
     */
    @Autowired(name = "gid")
    public String gid;
    /**
     * Preset topic from the launch extras. The topic picker result (request code 3) replaces it,
     * with -1 when the reply has no TopicId.
     */
    @Autowired(name = "TopicId")
    public int topicId;
    @Autowired(name = "topicTitle")
    public String topicTitle;

    public CoreActivityAncientPoemBinding binding;

    /**
     * Nonzero only after a published work is loaded (source 2). It is sent as workId on publish
     * and names the work when deleting a server image.
     */
    public int workId;
    public String genreName;
    /**
     * -1 means no style is chosen; publish refuses to continue until a style from the server list
     * sets it.
     */
    public int styleId = -1;
    public String styleName;
    /**
     * Desc of the chosen rhyme-table entry, such as "psy". The placeholder entry gives an empty
     * string, which publish treats as not chosen.
     */
    public String yunPy;
    /**
     * Minimum user group allowed to request boutique. loadInitialData reads it from MMKV and
     * raises it to at least 2.
     */
    public int boutiqueSpeed = 2;
    /**
     * 1 when boutique is requested, otherwise 0. It follows the checkbox and is sent as
     * apply_boutique.
     */
    public int boutiqueFlag = 0;
    /**
     * Location fields below are filled by the POI picker result (request code 2); city and lonLat
     * can also come from a loaded draft or work.
     */
    public String city;
    public String address;
    public String poiId;
    public String locationTitle;
    public String lonLat;
    /**
     * Picture limit passed to the adapter and the gallery picker: 9 for isSipUser (checked first),
     * 3 for isVip2, otherwise 1.
     */
    public int maxSelectNum = 1;
    public MenuPopup popupHelper;

    public PictureAdapter pictureAdapter;
    public SpinnerItemAdapter<SpinnerItemInfo> styleAdapter;
    public SpinnerItemAdapter<SpinnerItemInfo> yunAdapter;
    public SearchableListAdapter cpAdapter;
    public PictureSelectorStyle selectorStyle;

    /**
     * Set by takePhoto before the camera starts; onActivityResult request code 1 reads the photo
     * back from this file, not from the returned Intent.
     */
    public File cameraFile;
    public Uri cameraUri;

    /**
     * The order matters: initViews creates the adapters that loadInitialData fills, and
     * initPopupMenu reads source, which is expected to be injected already.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoreActivityAncientPoemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        initPopupMenu();
        initPictureSelectorStyle();
        loadInitialData();
        showNoteTip();
    }

    public final void initViews() {
        pictureAdapter = new PictureAdapter();
        // Sip users are checked first, so a user who is both gets 9 rather than 3.
        if (isSipUser()) {
            maxSelectNum = 9;
        } else if (isVip2()) {
            maxSelectNum = 3;
        }
        pictureAdapter.setMaxCount(maxSelectNum);

        // Three-column grid of pictures; the ItemTouchHelper below lets items be dragged, which
        // changes the upload order in doSubmitWork.
        GridLayoutManager layoutManager = new GridLayoutManager(appContext, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(pictureAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragTouchCallback(pictureAdapter));
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        binding.imageWatcher.setErrorImageRes(R.drawable.ic_picture_error);
        binding.imageWatcher.setLoader(new ImageWatcherConfig());
        pictureAdapter.setOnItemClickListener(pictureListener);

        binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        binding.layoutHead.tvPageMenu.setText(getString(R.string.operate));
        binding.layoutHead.tvPageMenu.setTextColor(getSkinColor(R.color.tag_text_color));

        // Starts empty; loadWorkStyles adds the placeholder and server styles once the request
        // succeeds.
        styleAdapter = new SpinnerItemAdapter<>(appContext, R.layout.com_spinner_item, new ArrayList<>());
        styleAdapter.bindSpinner(binding.spStyle);
        styleAdapter.setItemSelectedListener(styleSelectListener);

        // The rhyme list is fixed and local, so it is available at once for loadInitialData and
        // fillDraft to select the stored entry.
        yunAdapter = new SpinnerItemAdapter<>(appContext, R.layout.com_spinner_item, buildYunList());
        yunAdapter.bindSpinner(binding.spPoetryYun);
        yunAdapter.setItemSelectedListener(yunSelectListener);

        cpAdapter = new SearchableListAdapter(appContext, R.layout.com_search_filter_item, new ArrayList<>());
        binding.etCp.setAdapter(cpAdapter);
        binding.etCp.setOnItemClickListener(cpItemClickListener);
        binding.etTitle.addTextChangedListener(titleWatcher);

        binding.cbAddBoutique.setOnCheckedChangeListener(boutiqueCheckListener);
        binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.ivBoutiqueTip.setOnClickListener(clickListener);
        binding.tvAddNote.setOnClickListener(clickListener);
        binding.llTopic.setOnClickListener(clickListener);
        binding.llLocation.setOnClickListener(clickListener);

        setupEditTouch(binding.etContent);
        // The ci-pai list is decoded off the main thread; loadYunFromAssets posts the result back
        // with runOnUiThread.
        new Thread(this::loadYunFromAssets).start();
    }

    public final void initPopupMenu() {
        popupHelper = new MenuPopup(appContext, binding.layoutHead.ivPageMenu);
        // Ids 0 to 5 are the keys onPopupMenuItemClick switches on, and SaveDraftTask finds item 1
        // by id to disable it while saving.
        MenuItem publishItem = new MenuItem();
        publishItem.setId(0);
        publishItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_send));
        publishItem.setTitle(getString(R.string.publish_work));
        popupHelper.addItem(publishItem);

        // Drafts and sharing are not offered when editing an already published work
        if (source != 2) {
            MenuItem draftItem = new MenuItem();
            draftItem.setId(1);
            draftItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_drafts));
            draftItem.setTitle(getString(R.string.save_as_draft));
            popupHelper.addItem(draftItem);

            MenuItem shareItem = new MenuItem();
            shareItem.setId(2);
            shareItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_share));
            shareItem.setTitle(getString(R.string.share_friends));
            popupHelper.addItem(shareItem);
        }

        MenuItem checkItem = new MenuItem();
        checkItem.setId(3);
        checkItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_design_services_min));
        checkItem.setTitle(getString(R.string.check_poetry));
        popupHelper.addItem(checkItem);
        MenuItem searchItem = new MenuItem();
        searchItem.setId(4);
        searchItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_code_min));
        searchItem.setTitle(getString(R.string.search_yun));
        popupHelper.addItem(searchItem);
        MenuItem copyItem = new MenuItem();
        copyItem.setId(5);
        copyItem.setIcon(ResourceHelper.getInstance().getDrawable(R.drawable.ic_content_copy));
        copyItem.setTitle(getString(R.string.copy_content));
        popupHelper.addItem(copyItem);

        popupHelper.setListener(this::onPopupMenuItemClick);
    }

    public final void initPictureSelectorStyle() {
        // Only builds the picker appearance; pickImages passes selectorStyle to PictureSelector,
        // so this must run before any image is picked.
        selectorStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.album_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(appContext, R.color.unused_color));
        selectMainStyle.setSelectNormalText(R.string.ps_send);
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext, 52.0F));
        selectMainStyle.setPreviewSelectText(R.string.ps_select);
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext, 6.0F));
        selectMainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);
        selectMainStyle.setSelectText(R.string.ps_send_num);
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);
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
        selectorStyle.setSelectMainStyle(selectMainStyle);
    }

    public final void loadInitialData() {
        // The "init_tb" store is shared with showNoteTip, which keeps its one-time flag there.
        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        boolean boutiqueSwitch = mmkv.decodeBool("app_boutique_switch", false);
        // Example: a stored speed of 5 gives 5; a missing key decodes to 0, and Math.max lifts it
        // to 2.
        boutiqueSpeed = Math.max(2, mmkv.decodeInt("app_boutique_speed", 0));
        binding.rlBoutique.setVisibility(boutiqueSwitch ? View.VISIBLE : View.GONE);
        // The 800-character note limit applies in every mode, unlike the content limit, which
        // updateStyleViews sets per style.
        binding.etNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(800)});
        binding.tilNote.setCounterMaxLength(800);

        if (source == 1) {
            // A draft is loaded only when a gid was passed. In this mode the style list is
            // requested from fillDraft, or here when no gid was passed.
            if (!TextUtils.isEmpty(gid)) {
                loadDraftByGid();
            } else {
                loadWorkStyles();
            }
        } else if (source == 2) {
            if (!TextUtils.isEmpty(workJson)) {
                WorkInfo workInfo = new Gson().fromJson(workJson, WorkInfo.class);
                workId = workInfo.getWork_id();
                styleId = workInfo.getStyle_id();
                // Visibility is set here and again by updateStyleViews at the end, using the
                // styleId from the work.
                binding.llCp.setVisibility(styleId == 14 ? View.VISIBLE : View.GONE);
                binding.llYun.setVisibility(hasYunPoetry() ? View.VISIBLE : View.GONE);
                binding.layoutHead.tvPageTitle.setText(getString(R.string.com_ancient_creation));
                yunPy = workInfo.getYb_py();
                if (!TextUtils.isEmpty(yunPy)) {
                    // Finds the rhyme entry whose desc equals the stored yb_py and selects it,
                    // which fires onYunSelected and sets yunPy again.
                    List<SpinnerItemInfo> data = yunAdapter.getObjects();
                    for (int i = 0; i < data.size(); i++) {
                        if (Objects.equals(data.get(i).getDesc(), yunPy)) {
                            binding.spPoetryYun.setSelection(i);
                        }
                    }
                }
                // The selected state of tvAddNote marks the note as expanded; the click handler
                // toggles it on that basis.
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
                binding.etCp.setText(workInfo.getCp_name());
                binding.etTitle.setText(workInfo.getTitle());
                binding.etContent.setText(workInfo.getContent());
                styleName = workInfo.getStyle_name();
                // Image and thumbnail lists are paired by position, so thumbList needs at least as
                // many entries as imageList or get throws.
                List<String> imageList = StringUtils.splitToList(workInfo.getImgList());
                List<String> thumbList = StringUtils.splitToList(workInfo.getThumbImgList());
                int index = 0;
                for (String image : imageList) {
                    PictureInfo pictureInfo = new PictureInfo();
                    // Server images start in state 1, so collectImagePaths includes them;
                    // doSubmitWork sends them back as URLs, not as files.
                    pictureInfo.setState(1);
                    pictureInfo.setFilePath(StringUtils.decode(image));
                    pictureInfo.setThumbImgPath(StringUtils.decode(thumbList.get(index)));
                    pictureAdapter.addItem(pictureInfo);
                    index++;
                }
                boutiqueFlag = workInfo.getBoutiqueFlag();
                // Boutique stays ticked only when allowed. Example: stored flag 1 but user group 1
                // below speed 2 leaves the box unticked, and the next line then sets boutiqueFlag
                // to 0.
                binding.cbAddBoutique.setChecked(getUserGroup() >= boutiqueSpeed && boutiqueFlag == 1);
                boutiqueFlag = binding.cbAddBoutique.isChecked() ? 1 : 0;

                topicId = workInfo.getTopicId();
                topicTitle = workInfo.getTopicTitle();
                int themeColor = getSkinColor(R.color.theme_color);
                int titleColor = getSkinColor(R.color.item_title_color);
                if (!TextUtils.isEmpty(topicTitle)) {
                    binding.tvTopic.setTextColor(themeColor);
                    binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
                } else {
                    binding.tvTopic.setText(getString(R.string.com_add_topic));
                    binding.tvTopic.setTextColor(titleColor);
                }
                if (!TextUtils.isEmpty(workInfo.getLonLat())) {
                    // Replaces a hyphen that follows a digit with a comma. Example: "116.4--39.9"
                    // becomes "116.4,-39.9"; the second hyphen follows a hyphen, so it stays as a
                    // sign.
                    workInfo.setLonLat(workInfo.getLonLat().replaceAll("(?<=[0-9])-", ","));
                    // Only a value that splits into exactly two parts is kept; otherwise lonLat
                    // keeps its earlier value.
                    if (workInfo.getLonLat().split(",").length == 2) {
                        lonLat = workInfo.getLonLat();
                    }
                }
                city = workInfo.getLocation();
                if (!TextUtils.isEmpty(city)) {
                    binding.tvLocation.setText(city);
                    binding.tvLocation.setTextColor(themeColor);
                } else {
                    binding.tvLocation.setText(getString(R.string.com_current_location));
                    binding.tvLocation.setTextColor(titleColor);
                }
                // updateStyleViews applies the stored style's limits; loadWorkStyles may then
                // reset styleId to -1 if the server no longer offers that style.
                updateStyleViews();
                loadWorkStyles();
            }
        } else {
            // genreName is assigned only in this branch; in the draft and edit modes it stays
            // null, and SaveDraftTask stores that value.
            genreName = getString(R.string.com_ancient_creation);
            binding.layoutHead.tvPageTitle.setText(genreName);
            // The launch topic is shown only when both an id and a title were passed.
            if (topicId != 0 && !TextUtils.isEmpty(topicTitle)) {
                int themeColor = getSkinColor(R.color.theme_color);
                binding.tvTopic.setTextColor(themeColor);
                binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
            }
            loadWorkStyles();
        }
    }

    /**
     * Replaces the suggestions of the ci-pai autocomplete input; called on the UI thread from
     * loadYunFromAssets.
     */
    private void setSearchList(List list) {
        cpAdapter.replaceData(list);
    }

    /**
     * Styles 1 to 4 and 14 need a rhyme table; this controls the rhyme row and whether publish
     * demands yunPy.
     */
    public final boolean hasYunPoetry() {
        return styleId == 1 || styleId == 2 || styleId == 3 || styleId == 4 || styleId == 14;
    }

    // Adapts the title hint, visible sections and the content length limit to the selected style
    public final void updateStyleViews() {
        // The default hint is set first, and style 14 overrides it below, because a ci-pai work
        // may have an empty title.
        binding.tilTitle.setHint(getString(R.string.core_title_optional_must_input_hint));
        binding.llCp.setVisibility(styleId == 14 ? View.VISIBLE : View.GONE);
        binding.llYun.setVisibility(hasYunPoetry() ? View.VISIBLE : View.GONE);
        // Content limits per style: 14 allows 400, 1 allows 28, 2 allows 56, 3 allows 36, 4 allows
        // 72, others 600. publish compares the trimmed content with the counter maximum set here.
        if (styleId == 14) {
            binding.tilTitle.setHint(getString(R.string.title_can_empty_tip));
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            binding.tilContent.setCounterMaxLength(400);
        } else if (styleId == 1) {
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
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(600)});
            binding.tilContent.setCounterMaxLength(600);
        }
    }

    public void share() {
        String title = binding.etTitle.getText().toString();
        String content = binding.etContent.getText().toString();
        // Both title and content must be non-empty; the shared text is the title, a newline, then
        // the content.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.no_content_to_support_share));
            return;
        }
        String sb = title + "\n" + content;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        sendIntent.putExtra(Intent.EXTRA_TEXT, sb);
        startActivity(Intent.createChooser(sendIntent, "分享"));
    }

    public final void copyContent() {
        String title = binding.etTitle.getText().toString();
        String content = binding.etContent.getText().toString();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.com_no_content_tip));
            return;
        }
        // Copies the same title-newline-content text that share sends; the toast reports whether
        // the clipboard write succeeded.
        String sb = title + "\n" + content;
        boolean copyResult = StringUtils.copyToClipboard(appContext, sb);
        ToastUtils.show(getString(copyResult ? R.string.com_copy_success : R.string.com_copy_fail));
    }

    public final List<SpinnerItemInfo> buildYunList() {
        // Index 0 is a placeholder with an empty desc. The desc of each other entry is what gets
        // stored as yb_py and matched when a draft or work is loaded.
        List<SpinnerItemInfo> list = new ArrayList<>();
        SpinnerItemInfo def = new SpinnerItemInfo();
        def.setId(0);
        def.setName("点击选择韵表");
        def.setDesc("");
        list.add(def);
        SpinnerItemInfo psy = new SpinnerItemInfo();
        psy.setId(1);
        psy.setName("平水韵");
        psy.setDesc("psy");
        list.add(psy);
        SpinnerItemInfo clzy = new SpinnerItemInfo();
        clzy.setId(2);
        clzy.setName("词林正韵");
        clzy.setDesc("clzy");
        list.add(clzy);
        SpinnerItemInfo zhxy = new SpinnerItemInfo();
        zhxy.setId(3);
        zhxy.setName("中华新韵");
        zhxy.setDesc("zhxy");
        list.add(zhxy);
        SpinnerItemInfo zhty = new SpinnerItemInfo();
        zhty.setId(4);
        zhty.setName("中华通韵");
        zhty.setDesc("zhty");
        list.add(zhty);
        return list;
    }

    public void pickImages() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(ImageEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(maxSelectNum)
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The path is taken from the compressed path, then a content URI resolved
                        // to a file path, and finally the real path.
                        for (LocalMedia media : result) {
                            String filePath;
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                filePath = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                Uri uri = Uri.parse(media.getPath());
                                filePath = PictureFileUtils.getPath(getContext(AncientPoemActivity.this), uri);
                            } else {
                                filePath = media.getRealPath();
                            }
                            PictureInfo pictureInfo = new PictureInfo();
                            pictureInfo.setState(1);
                            // pos is the index this item will take, which is the data size before
                            // it is added. Compression callbacks look the item up by identity.
                            pictureInfo.setPos(pictureAdapter.getDataSize());
                            pictureInfo.setFilePath(filePath);
                            // A missing file is still added, but in state 2, which
                            // collectImagePaths leaves out of saved drafts.
                            if (!FileUtils.isFilePath(filePath)) {
                                Logger.w("PoemActivity", "not exist image file ,path:" + filePath);
                                pictureInfo.setState(2);
                            }
                            pictureAdapter.addItem(pictureInfo);
                            // Each item starts compressing right after it is added; the callbacks
                            // locate it by identity, not by its index.
                            compressPicture(pictureInfo);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public final void takePhoto() {
        // createPhotoFile must run first, because cameraUri is built from cameraFile.
        createPhotoFile();
        cameraUri = FileUtils.getFileUri(this, cameraFile);
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        grantUriPermission("com.galdeVex.Photo", cameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Request code 1 is handled in onActivityResult, which adds the photo only when cameraFile
        // exists.
        startActivityForResult(takePhotoIntent, 1);
    }

    public final void createPhotoFile() {
        // The name has a resolution of one second, and the file lives under the cache directory,
        // so removePicture deletes it when the picture is removed.
        String fileName = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String storePath = getCacheDir().getAbsolutePath() + File.separator + "poem";
        File dir = new File(storePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cameraFile = new File(dir, fileName + ".jpg");
    }

    // Reads the encrypted ci-pai list bundled in the assets and feeds the names to the ci-pai input
    public final void loadYunFromAssets() {
        InputStream stream = null;
        try {
            stream = getAssets().open("cp.pm");
            // Reads the whole asset into one buffer sized by available(), then treats the bytes as
            // UTF-8 text for decryption.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            String encrypted = new String(bytes, StandardCharsets.UTF_8);
            try {
                String json = CryptoUtils.aesDecrypt(encrypted, "YOUR_ASSET_KEY");
                // The decrypted text must be a JSON array of objects with a "name" field. Any
                // failure is only printed, so the ci-pai suggestions stay empty.
                JSONArray array = new JSONArray(json);
                List<String> names = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    names.add(array.getJSONObject(i).getString("name"));
                }
                runOnUiThread(() -> setSearchList(names));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void doSubmitWork(HashMap<String, Object> params) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        StringBuilder imgBuilder = new StringBuilder();
        StringBuilder thumbImgBuilder = new StringBuilder();
        boolean hasImageFile = false;
        int index = 0;
        // Iterates in adapter order, so dragging pictures changes the order of both the URL
        // strings and the uploaded parts.
        for (PictureInfo item : pictureAdapter.getData()) {
            // Server images are joined into imgStr and thumbImgStr with "$$", each pair kept in
            // the same order. Example: URLs a and b give "a$$b".
            if (UrlUtil.isNetworkUrl(item.getFilePath())) {
                if (imgBuilder.length() > 0) {
                    imgBuilder.append("$$");
                    thumbImgBuilder.append("$$");
                }
                imgBuilder.append(item.getFilePath());
                thumbImgBuilder.append(item.getThumbImgPath());
            } else if (FileUtils.isFilePath(item.getFilePath())) {
                File file = new File(FileUtils.getPath(appContext, StringUtils.toUri(item.getFilePath())));
                RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
                MultipartBody.Part imgBody = MultipartBody.Part.createFormData("image[]", file.getName(), requestFile);
                partList.add(imgBody);
                hasImageFile = true;
            }
            index++;
        }
        params.put("imgStr", imgBuilder.toString());
        params.put("thumbImgStr", thumbImgBuilder.toString());
        // With no local file, one empty form part is added, so the part list is never empty.
        if (!hasImageFile) {
            partList.add(MultipartBody.Part.createFormData("", ""));
        }

        // All form fields travel as a single JSON text body beside the image parts.
        JSONObject jsonObject = new JSONObject(params);
        MediaType jsonType = MediaType.parse("text/plain");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), jsonType);
        HttpClient.create(PoemService.class)
                .publishWork(requestBody, partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String errMsg) {
                        super.onFailure(code, errMsg);
                        // publish disabled the menu button before submitting; a failure turns it
                        // back on so the user can retry.
                        binding.layoutHead.ivPageMenu.setEnabled(true);
                        Logger.d("PoemActivity", "publishWork onFailure: " + errMsg);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        // Bus events go out only when an existing work was edited, each carrying
                        // its workId.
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
                                        // The screen closes only after the success dialog is
                                        // confirmed.
                                        AncientPoemActivity.this.finish();
                                    }
                                })
                                .showDialog(getSupportFragmentManager(), "PoemActivity");
                    }
                });
    }

    /**
     * Joins paths of items in state 1 with "$$". Example: items in states 1, 2, 1 with paths a, b,
     * c give "a$$c". This string is what a draft stores as img.
     */
    public final String collectImagePaths() {
        StringBuilder result = new StringBuilder();
        int index = 0;
        for (PictureInfo item : pictureAdapter.getData()) {
            if (item.getState() == 1) {
                if (index > 0) {
                    result.append("$$");
                }
                result.append(item.getFilePath());
                index++;
            }
        }
        return result.toString();
    }

    /**
     * Local picture: its file is deleted from disk before the item is removed, when it is the
     * app's own cache copy; a file picked from the gallery stays.
     */
    public final void removePicture(int position) {
        String filePath = pictureAdapter.getFilePathAt(position);
        if (filePath != null && filePath.startsWith(getCacheDir().getAbsolutePath())) {
            FileUtils.deleteFile(filePath);
        }
        removePictureAt(position);
    }

    /**
     * Removes the item, animates the removal, and then refreshes every following row so their
     * positions are rebound.
     */
    public final void removePictureAt(int position) {
        pictureAdapter.removeItem(position);
        pictureAdapter.notifyItemRemoved(position);
        if (position != pictureAdapter.getData().size() - 1) {
            pictureAdapter.notifyItemRangeChanged(position, pictureAdapter.getData().size() - position, "PoemActivity");
        }
        // After 300 ms refreshPictures redraws all rows and re-enables clicks, which onImageClick
        // disabled.
        new Handler().postDelayed(() -> refreshPictures(), 300L);
    }

    public final void showImageSourceDialog() {
        // Item 0 of the imageSelect array leads to the camera and item 1 to the gallery, per
        // onImageSourceSelected.
        String[] items = getResources().getStringArray(R.array.imageSelect);
        BottomListDialog.newInstance()
                .setItems(items, (dialog, options, position) -> onImageSourceSelected(dialog, options, position))
                .show(getSupportFragmentManager(), "PoemActivity");
    }

    public final void confirmExit() {
        // Any non-blank title or content, or any picture, counts as unsaved work and triggers the
        // confirmation dialog. Otherwise the screen closes after 300 ms.
        boolean hasTitle = !binding.etTitle.getText().toString().trim().isEmpty();
        boolean hasContent = !binding.etContent.getText().toString().trim().isEmpty();
        boolean hasImage = pictureAdapter != null && !pictureAdapter.getData().isEmpty();
        boolean isModified = hasTitle || hasContent || hasImage;
        if (!isModified) {
            new Handler().postDelayed(this::finish, 300L);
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
                            AncientPoemActivity.this.finish();
                        }
                    })
                    .showDialog(getSupportFragmentManager(), "PoemActivity");
        }
    }

    public final void saveDraft() {
        KeyboardUtils.hideKeyboard(appContext);
        boolean hasTitle = !binding.etTitle.getText().toString().trim().isEmpty();
        // Saving proceeds if any one of title, content or pictures is present; the fields
        // themselves are read again inside SaveDraftTask.
        boolean hasContent = binding.etContent.getText().toString().trim().length() > 0;
        boolean hasImage = pictureAdapter != null && !pictureAdapter.getData().isEmpty();
        if (!hasTitle && !hasContent && !hasImage) {
            ToastUtils.show(getString(R.string.no_content_to_support_save));
            return;
        }
        SaveDraftTask task = new SaveDraftTask(appContext);
        task.execute();
    }

    public final void compressPicture(final PictureInfo pictureInfo) {
        String outDir = getCacheDir().getAbsolutePath();
        // Compressed copies are written to the cache directory, which is why removePicture deletes
        // files under that path. Per Luban, files of 400 KB or less and GIFs rejected by the
        // filter are not compressed.
        Luban.with(appContext)
                .load(pictureInfo.getFilePath())
                .ignoreBy(400)
                .setTargetDir(outDir)
                .filter(fileName -> isNotGif(fileName))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        Logger.d("PoemActivity", "onSuccess:   size=" + file.length() +
                                ",path=" + file.getAbsolutePath());
                        // The item is looked up by its current index, since earlier items may
                        // have been removed while it was compressing.
                        int pos = indexOfPicture(pictureInfo);
                        if (pos < 0) {
                            return;
                        }
                        PictureInfo info = pictureAdapter.getData().get(pos);
                        info.setState(1);
                        info.setFilePath(file.getAbsolutePath());
                        pictureAdapter.notifyItemChanged(pos, "PoemActivity");
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        e.printStackTrace();
                        // Uses the same identity lookup as onSuccess; a picture removed before
                        // compression finished is ignored. Otherwise the item is marked state 2.
                        int pos = indexOfPicture(pictureInfo);
                        if (pos < 0) {
                            return;
                        }
                        PictureInfo info = pictureAdapter.getData().get(pos);
                        info.setState(2);
                        pictureAdapter.notifyItemChanged(pos, "PoemActivity");
                    }
                }).launch();
    }

    /**
     * Compares by reference, not equals, so two items with the same path stay distinct; -1 means
     * the item is no longer in the adapter.
     */
    private int indexOfPicture(PictureInfo pictureInfo) {
        List<PictureInfo> data = pictureAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == pictureInfo) {
                return i;
            }
        }
        return -1;
    }

    public final void loadWorkStyles() {
        HttpClient.create(PoemService.class)
                .queryCreateSet(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<WorkCreateSetInfo>() {
                    @Override
                    public void onFailure(int code, String errMsg) {
                        super.onFailure(code, errMsg);
                        Logger.d("PoemActivity", "getWorkSet onFailure: " + errMsg);
                    }

                    @Override
                    public void onSuccess(WorkCreateSetInfo workCreateSetInfo) {
                        super.onSuccess(workCreateSetInfo);
                        // Position 0 is a placeholder with id 0; onStyleSelected ignores it, so a
                        // style must be picked from position 1 on.
                        List<SpinnerItemInfo> results = new ArrayList<>();
                        SpinnerItemInfo item = new SpinnerItemInfo();
                        item.setId(0);
                        item.setName("点击选择格式");
                        item.setDesc("");
                        results.add(item);
                        // Starts at 1 because the placeholder takes position 0. Example: a
                        // matching style that is third in the server list is selected at position
                        // 3.
                        int index = 1;
                        boolean changed = false;
                        for (WorkCreateSetInfo.DataBean.PoeticStyleBean styleBean : workCreateSetInfo.getData().getPoetic_style()) {
                            SpinnerItemInfo spinnerItemInfo = new SpinnerItemInfo();
                            spinnerItemInfo.setId(styleBean.getId());
                            spinnerItemInfo.setName(styleBean.getTitle());
                            spinnerItemInfo.setDesc(styleBean.getTitle());
                            if (styleBean.getId() == styleId) {
                                binding.spStyle.setSelection(index);
                                changed = true;
                            }
                            results.add(spinnerItemInfo);
                            index++;
                        }
                        styleAdapter.addAll(results);
                        // The stored style is no longer offered by the server
                        if (!changed) {
                            styleId = -1;
                            styleName = "";
                        }
                    }
                });
    }

    public final void loadDraftByGid() {
        // Runs the query asynchronously; fillDraft receives every row with this gid and uses the
        // first one.
        LitePal.where("gid=?", gid).findAsync(WorkDraftInfo.class).listen(this::fillDraft);
    }

    /**
     * Content shorter than 6 characters is always rejected. Styles 1 to 4 need an exact count from
     * StringUtils.countChars (20, 40, 28 and 56); other styles only need the minimum.
     */
    public final boolean checkContentLength(String content) {
        // This minimum uses the raw string length, before StringUtils.countChars is applied for
        // the style checks.
        if (content.length() < 6) {
            ToastUtils.show(getString(R.string.core_content_words_little));
            return false;
        }
        int contentLength = StringUtils.countChars(content);
        if (styleId == 1) {
            if (contentLength != 20) {
                ToastUtils.show(String.format(getString(R.string.com_poem_style_text_size_check), styleName));
                return false;
            }
        } else if (styleId == 2) {
            if (contentLength != 40) {
                ToastUtils.show(String.format(getString(R.string.com_poem_style_text_size_check), styleName));
                return false;
            }
        } else if (styleId == 3) {
            if (contentLength != 28) {
                ToastUtils.show(String.format(getString(R.string.com_poem_style_text_size_check), styleName));
                return false;
            }
        } else if (styleId == 4) {
            if (contentLength != 56) {
                ToastUtils.show(String.format(getString(R.string.com_poem_style_text_size_check), styleName));
                return false;
            }
        }
        return true;
    }

    private void fillDraft(List<WorkDraftInfo> result) {
        // With no matching draft the form stays empty, but the style list is still requested.
        if (result.isEmpty()) {
            loadWorkStyles();
            return;
        }
        WorkDraftInfo draft = result.get(0);
        styleId = draft.getStyleId();
        binding.llCp.setVisibility(styleId == 14 ? View.VISIBLE : View.GONE);
        binding.llYun.setVisibility(hasYunPoetry() ? View.VISIBLE : View.GONE);
        binding.layoutHead.tvPageTitle.setText(getString(R.string.com_ancient_creation));
        yunPy = draft.getYb_py();
        if (!TextUtils.isEmpty(yunPy)) {
            List<SpinnerItemInfo> data = yunAdapter.getObjects();
            for (int i = 0; i < data.size(); i++) {
                if (Objects.equals(data.get(i).getDesc(), yunPy)) {
                    binding.spPoetryYun.setSelection(i);
                }
            }
        }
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
        binding.etCp.setText(draft.getCp_name());
        binding.etTitle.setText(draft.getTitle());
        binding.etContent.setText(draft.getContent());
        styleName = draft.getStyleName();
        List<String> imageList = StringUtils.splitToList(draft.getImg());
        for (String image : imageList) {
            PictureInfo pictureInfo = new PictureInfo();
            // Draft images are stored as local paths; a file that no longer exists is added in
            // state 2, and thumbnails are not restored.
            pictureInfo.setState(FileUtils.isFilePath(image) ? 1 : 2);
            pictureInfo.setFilePath(image);
            pictureAdapter.addItem(pictureInfo);
        }
        // Same rule as for a published work: the box is ticked only if the group reaches
        // boutiqueSpeed, and boutiqueFlag is then set from the box.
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
        if (!TextUtils.isEmpty(draft.getLonLat())) {
            draft.setLonLat(draft.getLonLat().replaceAll("(?<=[0-9])-", ","));
            if (draft.getLonLat().split(",").length == 2) {
                lonLat = draft.getLonLat();
            }
        }
        city = draft.getLocation();
        if (!TextUtils.isEmpty(city)) {
            binding.tvLocation.setText(city);
            binding.tvLocation.setTextColor(themeColor);
        } else {
            binding.tvLocation.setText(getString(R.string.com_current_location));
            binding.tvLocation.setTextColor(titleColor);
        }
        // updateStyleViews must run after styleId is restored so the content limit matches the
        // draft's style.
        updateStyleViews();
        loadWorkStyles();
    }

    public final void deletePicture(String filePath, String thumbImgPath, int id) {
        // Deletes the image on the server for this workId first; the local item is removed only in
        // onSuccess, at the position captured when it was clicked.
        HttpClient.create(PoemService.class)
                .deleteWorkImg(workId, filePath, thumbImgPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String errMsg) {
                        super.onFailure(code, errMsg);
                        // Failure leaves the picture in place, and clicks are enabled again
                        // because onImageClick disabled them.
                        pictureAdapter.setClickable(true);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        if (source == 2 && workId != 0) {
                            EventBus.getDefault().post(new BusEvent(2, 0, workId));
                        }
                        removePictureAtFor(AncientPoemActivity.this, id);
                    }
                });
    }

    private void onYunSelected(SpinnerSelection spinnerItemInfo, int position, View view) {
        // The placeholder entry has an empty desc, so choosing it clears yunPy, and publish then
        // asks for a rhyme table.
        yunPy = spinnerItemInfo.get_sp_desc();
    }

    private void onStyleSelected(SpinnerSelection spinnerItemInfo, int position, View view) {
        // Position 0 is the placeholder. Choosing it keeps the previous styleId but sets the limit
        // to 0, so no content can be typed and publish reports any content as out of range.
        if (position > 0) {
            styleId = spinnerItemInfo.get_sp_id();
            styleName = spinnerItemInfo.get_sp_name();
            updateStyleViews();
        } else {
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
            binding.tilContent.setCounterMaxLength(0);
        }
    }

    // Highlights the "add note" entry once until the user has seen it
    public final void showNoteTip() {
        MMKV mmkv = MMKV.mmkvWithID("init_tb");
        // Shown only while the flag is unset and the add-note entry is visible.
        if (!mmkv.decodeBool("work_c_n_t_AncientPoem", false) && isVisibleView(binding.tvAddNote)) {
            TapTargetView.showFor(this, TapTarget.forView(binding.tvAddNote, getString(R.string.add_note),
                            getString(R.string.work_note_tip))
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
                    .targetRadius(60), new TapTargetView.Listener() {
                @Override
                public void onTargetClick(TapTargetView guideView) {
                    super.onTargetClick(guideView);
                    // Tapping the highlighted target acts as a click on the entry, expanding the
                    // note section.
                    binding.tvAddNote.performClick();
                }

                @Override
                public void onTargetDismissed(TapTargetView guideView, boolean isDismiss) {
                    super.onTargetDismissed(guideView, isDismiss);
                    // The flag is written when the guide is dismissed, so it is not shown again.
                    mmkv.encode("work_c_n_t_AncientPoem", true);
                }
            });
        }
    }

    private void onBoutiqueChecked(CompoundButton buttonView, boolean isChecked) {
        // The box can be ticked from group boutiqueSpeed up, the same threshold publish checks.
        if (getUserGroup() < boutiqueSpeed && isChecked) {
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            // Unticking calls this listener again with false, which lands in the else branch and
            // sets boutiqueFlag to 0.
            buttonView.setChecked(false);
        } else {
            boutiqueFlag = isChecked ? 1 : 0;
        }
    }

    /**
     * Redraws all rows and re-enables picture clicks; removePictureAt calls it after its delay.
     */
    private void refreshPictures() {
        pictureAdapter.notifyDataSetChanged();
        pictureAdapter.setClickable(true);
    }

    /**
     * Static helpers below forward to instance members; the listeners and SaveDraftTask read the
     * activity's state through several of them.
     */
    public static void confirmExitFor(AncientPoemActivity activity) {
        activity.confirmExit();
    }

    public static void showImageSourceDialogFor(AncientPoemActivity activity) {
        activity.showImageSourceDialog();
    }

    public static void submitWork(AncientPoemActivity activity, HashMap params) {
        activity.doSubmitWork(params);
    }

    public static void removePictureFor(AncientPoemActivity activity, int id) {
        activity.removePicture(id);
    }

    public static void removePictureAtFor(AncientPoemActivity activity, int id) {
        activity.removePictureAt(id);
    }

    public static void deletePictureOnline(AncientPoemActivity activity, String filePath, String thumbImgPath, int id) {
        activity.deletePicture(filePath, thumbImgPath, id);
    }

    public static void compressPictureFor(AncientPoemActivity activity, PictureInfo pictureInfo) {
        activity.compressPicture(pictureInfo);
    }

    public static int getStyleId(AncientPoemActivity activity) {
        return activity.styleId;
    }

    /**
     * Returns the value it assigned, not the earlier styleId.
     */
    public static int setStyleId(AncientPoemActivity activity, int styleId) {
        activity.styleId = styleId;
        return styleId;
    }

    public static String setStyleName(AncientPoemActivity activity, String styleName) {
        activity.styleName = styleName;
        return styleName;
    }

    public static String getStyleName(AncientPoemActivity activity) {
        return activity.styleName;
    }

    public static String getYunPy(AncientPoemActivity activity) {
        return activity.yunPy;
    }

    public static String getAddress(AncientPoemActivity activity) {
        return activity.address;
    }

    public static String getLocationTitle(AncientPoemActivity activity) {
        return activity.locationTitle;
    }

    public static String getLonLat(AncientPoemActivity activity) {
        return activity.lonLat;
    }

    public static String getCity(AncientPoemActivity activity) {
        return activity.city;
    }

    public static int getWorkId(AncientPoemActivity activity) {
        return activity.workId;
    }

    public static String getGenreName(AncientPoemActivity activity) {
        return activity.genreName;
    }

    public static int getBoutiqueFlag(AncientPoemActivity activity) {
        return activity.boutiqueFlag;
    }

    public static String getImagePaths(AncientPoemActivity activity) {
        return activity.collectImagePaths();
    }

    public static int getBoutiqueSpeed(AncientPoemActivity activity) {
        return activity.boutiqueSpeed;
    }

    public static PictureAdapter getPictureAdapter(AncientPoemActivity activity) {
        return activity.pictureAdapter;
    }

    public static CoreActivityAncientPoemBinding getBinding(AncientPoemActivity activity) {
        return activity.binding;
    }

    public static Context getContext(AncientPoemActivity activity) {
        return activity.appContext;
    }

    public static String getUid(AncientPoemActivity activity) {
        return activity.getUserId();
    }

    public static String getUserId(AncientPoemActivity activity) {
        return activity.getUserId();
    }

    public static SpinnerItemAdapter getStyleAdapter(AncientPoemActivity activity) {
        return activity.styleAdapter;
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveDraftTask extends AsyncTask<Void, Void, Intent> {

        public final Context saveContext;
        public final DialogUtils progressDialog;

        public SaveDraftTask(Context context) {
            this.saveContext = context;
            this.progressDialog = new DialogUtils();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Back and the draft menu item are disabled while saving and enabled again in
            // onPostExecute or onCancelled.
            binding.layoutHead.ivHeadBack.setEnabled(false);
            popupHelper.findItemView(1).setEnabled(false);
            progressDialog.show(saveContext);
        }

        @Override
        public Intent doInBackground(Void... args) {
            WorkDraftInfo workDraft = new WorkDraftInfo();
            String etCp = binding.etCp.getText().toString().trim();
            String etTitle = binding.etTitle.getText().toString().trim();
            String etContent = binding.etContent.getText().toString().trim();
            String etNote = binding.etNote.getText().toString().trim();

            workDraft.setUid(getUserId(AncientPoemActivity.this));
            // Genre id 1 is fixed for drafts from this screen, matching the genreId that publish
            // sends.
            workDraft.setGenreId(1);
            workDraft.setGenreName(getGenreName(AncientPoemActivity.this));
            workDraft.setNote(etNote);
            workDraft.setStyleId(getStyleId(AncientPoemActivity.this));
            workDraft.setStyleName(getStyleName(AncientPoemActivity.this));
            workDraft.setBoutiqueFlag(getBoutiqueFlag(AncientPoemActivity.this));
            workDraft.setYb_py(getYunPy(AncientPoemActivity.this));
            workDraft.setCp_name(etCp);
            workDraft.setTitle(etTitle);
            workDraft.setContent(etContent);
            workDraft.setTopicId(topicId);
            workDraft.setTopicTitle(topicTitle);
            workDraft.setLonLat(getLonLat(AncientPoemActivity.this));
            // Same location rule as publish: with an address it is "city.title", otherwise only
            // city. Example: city X and title Y give "X.Y".
            workDraft.setLocation(TextUtils.isEmpty(getAddress(AncientPoemActivity.this)) ? getCity(AncientPoemActivity.this) : getCity(AncientPoemActivity.this) + "." + getLocationTitle(AncientPoemActivity.this));
            workDraft.setImg(getImagePaths(AncientPoemActivity.this));
            workDraft.setUpdateTime(System.currentTimeMillis());
            if (TextUtils.isEmpty(gid)) {
                workDraft.setStatus(0);
                workDraft.setCreateTime(System.currentTimeMillis());
                // The new gid is the MD5 of the user id followed by the creation time in
                // milliseconds, and it is stored in the field so a later save updates this row.
                gid = CryptoUtils.md5OfString(getUid(AncientPoemActivity.this) + workDraft.getCreateTime());
                workDraft.setGid(gid);
                workDraft.save();
            } else {
                WorkDraftInfo storedDraft = LitePal.where("gid = ?", gid).findFirst(WorkDraftInfo.class);
                // A stored draft in status 20 moves to 21 on update; any other stored status is
                // not part of the update.
                if (storedDraft != null && storedDraft.getStatus() == 20) {
                    workDraft.setStatus(21);
                }
                // updateAll leaves 0 values out unless named, so an unticked box would keep the
                // stored flag.
                if (workDraft.getBoutiqueFlag() == 0) {
                    workDraft.setToDefault("boutiqueFlag");
                }
                workDraft.updateAll("gid = ?", gid);
            }
            Intent data = new Intent();
            data.putExtra("gid", workDraft.getGid());
            return data;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            progressDialog.dismiss();
            binding.layoutHead.ivHeadBack.setEnabled(true);
            popupHelper.findItemView(1).setEnabled(true);
        }

        @Override
        public void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            progressDialog.dismiss();
            binding.layoutHead.ivHeadBack.setEnabled(true);
            popupHelper.findItemView(1).setEnabled(true);

            // The dialog's confirm closes the screen, just as after a successful publish.
            TipDialogFragment.newInstance()
                    .setTitle(getString(R.string.com_tip))
                    .setMessage(getString(R.string.save_work_as_draft_and_view_in_draftBox))
                    .setSureText(getString(R.string.com_sure))
                    .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            AncientPoemActivity.this.finish();
                        }
                    })
                    .showDialog(getSupportFragmentManager(), "PoemActivity");
        }
    }

    public final SimpleTextWatcher titleWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable saTitle) {
            super.afterTextChanged(saTitle);
            // Only for ci-pai works (style 14): warns when the title repeats the ci-pai name typed
            // into etCp.
            if (getStyleId(AncientPoemActivity.this) == 14) {
                String cpName = binding.etCp.getText().toString().trim();
                String title = saTitle.toString();
                if (!cpName.isEmpty() && title.contains(cpName)) {
                    Snackbar.make(binding.etCp, "词牌名不需要在标题处再次填写", Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };

    public final AdapterView.OnItemClickListener cpItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Choosing a suggestion only moves focus away; the adapter has already put the chosen
            // name into the input.
            binding.etCp.clearFocus();
        }
    };

    public final SpinnerItemAdapter.ItemSelectedListener styleSelectListener = this::onStyleSelected;
    public final SpinnerItemAdapter.ItemSelectedListener yunSelectListener = this::onYunSelected;

    public final PictureAdapter.OnItemClickListener pictureListener = new PictureAdapter.OnItemClickListener() {
        @Override
        public void onAddClick(PictureAdapter adapter, View view, final int position, boolean isAddItem) {
            // The add tile opens the camera or gallery choice; a picture tile opens the
            // full-screen viewer at that index over all pictures.
            if (isAddItem) {
                showImageSourceDialogFor(AncientPoemActivity.this);
            } else {
                List<Uri> uriList = new ArrayList<>();
                for (PictureInfo pictureInfo : pictureAdapter.getData()) {
                    uriList.add(Uri.parse(StringUtils.toFileUri(pictureInfo.getFilePath())));
                }
                binding.imageWatcher.show(uriList, position);
            }
        }

        @Override
        public void onImageClick(PictureAdapter adapter, View itemView, final int position) {
            // Clicks stay disabled until the removal or deletion finishes, or the dialog is
            // cancelled, so a second tap cannot remove the wrong position.
            pictureAdapter.setClickable(false);
            final String filePath = pictureAdapter.getFilePathAt(position);
            final String thumbImgPath = pictureAdapter.getThumbImgPathAt(position);
            // Server images need confirmation and a server delete; local images are removed at
            // once through removePicture.
            if (UrlUtil.isNetworkUrl(filePath)) {
                AlertDialog2.newInstance()
                        .setIconRes(R.mipmap.ic_launcher)
                        .setTitle(getString(R.string.com_tip))
                        .setMessage(getString(R.string.ask_delete_net_img))
                        .setSureText(getString(R.string.com_sure))
                        .setCancelText(getString(R.string.com_cancel))
                        .setCountdownEnabled(false)
                        .setInputListener(new AlertDialog2.Callback() {
                            @Override
                            public void onCancelClick() {
                                super.onCancelClick();
                                pictureAdapter.setClickable(true);
                            }

                            @Override
                            public void onSureClick() {
                                super.onSureClick();
                                deletePictureOnline(AncientPoemActivity.this, filePath, thumbImgPath, position);
                            }
                        })
                        .showDialog(getSupportFragmentManager(), "PoemActivity");
            } else {
                removePictureFor(AncientPoemActivity.this, position);
            }
        }
    };

    public final CompoundButton.OnCheckedChangeListener boutiqueCheckListener = this::onBoutiqueChecked;

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {

        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                confirmExitFor(AncientPoemActivity.this);
            } else if (id == R.id.tv_add_note) {
                // Selected means expanded, so a selected entry collapses the note and an
                // unselected one expands it.
                if (v.isSelected()) {
                    binding.tilNote.setVisibility(View.GONE);
                    binding.tvAddNote.setText(getString(R.string.add_note));
                } else {
                    binding.tilNote.setVisibility(View.VISIBLE);
                    binding.tvAddNote.setText(getString(R.string.collapsed_note));
                }
                v.setSelected(!v.isSelected());
            } else if (id == R.id.tv_page_menu) {
                popupHelper.show();
            } else if (id == R.id.ll_topic) {
                // Request code 3 returns the chosen topic to onActivityResult.
                ARouter.getInstance()
                        .build("/core/TopicSelectActivity")
                        .navigation(AncientPoemActivity.this, 3);
            } else if (id == R.id.ll_location) {
                // Permission code 2 leads onPermissionGranted to open the POI picker with the
                // current location values.
                requestPermissions(LookupStrings.textArray5, 2,
                        getString(R.string.com_permission_request_location_storage_content), true);
            } else if (id == R.id.iv_boutique_tip) {
                // The message contains boutiqueSpeed, the group level needed to request boutique.
                TipDialogFragment.newInstance()
                        .setMessage(String.format(Locale.CHINA, getString(R.string.apply_add_boutique_tip), getBoutiqueSpeed(AncientPoemActivity.this)))
                        .setSureText(getString(R.string.com_sure))
                        .showDialog(getSupportFragmentManager(), "PoemActivity");
            }
        }
    };

    private void onImageSourceSelected(BottomListDialog dialog, String[] items, int position) {
        // The dialog is dismissed first. The permission request codes are 1 for the camera and 3
        // for the gallery, and onPermissionGranted dispatches on them.
        dialog.dismissAllowingStateLoss();
        switch (position) {
            case 0:
                requestPermissions(LookupStrings.textArray3, 1,
                        getString(R.string.com_permission_request_camera_content), true);
                break;
            case 1:
                requestPermissions(LookupStrings.textArray4, 3,
                        getString(R.string.com_permission_request_storage), true);
                break;
        }
    }

    private void onPopupMenuItemClick(MenuItemClickHolder v, MenuItem item) {
        // The keyboard is hidden before every menu action, since several of them open dialogs or
        // other screens.
        KeyboardUtils.hideKeyboard(appContext);
        switch (item.getId()) {
            case 0:
                publish();
                break;
            case 1:
                saveDraft();
                break;
            case 2:
                share();
                break;
            case 3:
                // The poetry check needs non-empty trimmed content, which is passed to the check
                // screen as "content".
                String content = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.com_content_hint));
                    return;
                }
                ARouter.getInstance()
                        .build("/find/CheckPoetryActivity")
                        .withString("content", content)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            case 4:
                ARouter.getInstance()
                        .build("/find/YunWordActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                break;
            case 5:
                copyContent();
                break;
        }
    }

    public final void publish() {
        // Checks run in this order and stop at the first failure: style, rhyme table, ci-pai name,
        // title, content, length limit, exact length, then boutique permission.
        if (styleId == -1) {
            ToastUtils.show(getString(R.string.core_poem_style_tip));
            return;
        }
        String yb_py = "";
        if (hasYunPoetry()) {
            if (StringUtils.isBlank(yunPy)) {
                ToastUtils.show(getString(R.string.select_select_yb_tip));
                return;
            }
        } else {
            // Styles without a rhyme table always send an empty yb_py, even if one was chosen
            // earlier.
            yunPy = "";
        }
        String cpName = binding.etCp.getText().toString().trim();
        if (styleId == 14) {
            if (StringUtils.isBlank(cpName)) {
                ToastUtils.show(getString(R.string.core_ci_pai_select_tip));
                return;
            }
        } else {
            // The ci-pai name is cleared for non-ci-pai styles, so cpName still holds the typed
            // text and is sent as cp_name.
            binding.etCp.setText("");
        }
        String title = binding.etTitle.getText().toString().trim();
        // A title is required except for style 14, matching the hint set in updateStyleViews.
        if (TextUtils.isEmpty(title) && styleId != 14) {
            ToastUtils.show(getString(R.string.core_poem_title_tip));
            return;
        }
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.core_poem_content_tip));
            return;
        }
        // The limit is the counter maximum last set by updateStyleViews or onStyleSelected,
        // compared with the trimmed length.
        int maxLength = binding.tilContent.getCounterMaxLength();
        if (content.length() > maxLength) {
            ToastUtils.show(getString(R.string.core_poem_content_out_of_rang_tip));
            return;
        }
        if (!checkContentLength(content)) {
            return;
        }
        // Rechecks the boutique request against boutiqueSpeed.
        if (getUserGroup() < boutiqueSpeed && boutiqueFlag == 1) {
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            binding.cbAddBoutique.setChecked(false);
            return;
        }
        String note = binding.etNote.getText().toString();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("workId", workId);
        params.put("uid", getUserId());
        params.put("gid", !TextUtils.isEmpty(gid) ? gid : yb_py);
        params.put("genreId", 1);
        params.put("styleId", styleId);
        params.put("cp_name", cpName);
        params.put("yb_py", yunPy);
        // Title, content and topic title go through StringUtils.encode; the note is only trimmed.
        params.put("title", StringUtils.encode(title));
        params.put("content", StringUtils.encode(content));
        params.put("note", note.trim());
        params.put("apply_boutique", boutiqueFlag);
        params.put("topicId", topicId);
        params.put("topicTitle", StringUtils.encode(topicTitle));
        params.put("lonLat", lonLat);
        // Location is city alone without an address, otherwise "city.title", the same format
        // SaveDraftTask stores.
        if (TextUtils.isEmpty(address)) {
            params.put("location", city);
        } else {
            params.put("location", city + "." + locationTitle);
        }
        params.put("boutique_spend", boutiqueSpeed);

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
                        // The menu button stays disabled until doSubmitWork's failure path enables
                        // it again; on success the screen closes.
                        binding.layoutHead.ivPageMenu.setEnabled(false);
                        submitWork(AncientPoemActivity.this, params);
                    }
                })
                .showDialog(getSupportFragmentManager(), "PoemActivity");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Request codes: 1 camera, 2 location picker, 3
        // topic picker.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (cameraUri != null && cameraFile != null && cameraFile.exists()) {
                        PictureInfo pictureInfo = new PictureInfo();
                        // A camera photo starts in state 0; compressPicture sets it to 1 on
                        // success or 2 on error.
                        pictureInfo.setPos(pictureAdapter.getDataSize());
                        pictureInfo.setState(0);
                        pictureInfo.setFilePath(cameraFile.getAbsolutePath());
                        pictureAdapter.addItem(pictureInfo);
                        compressPicture(pictureInfo);
                    }
                    break;
                case 3:
                    if (data == null) {
                        return;
                    }
                    // A reply without TopicId sets -1; an empty title resets the topic label to
                    // its default text.
                    topicId = data.getIntExtra("TopicId", -1);
                    topicTitle = data.getStringExtra("topicTitle");
                    if (!TextUtils.isEmpty(topicTitle)) {
                        int themeColor = getSkinColor(R.color.theme_color);
                        binding.tvTopic.setTextColor(themeColor);
                        binding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
                    } else {
                        binding.tvTopic.setText(getString(R.string.com_add_topic));
                        int titleColor = getSkinColor(R.color.item_title_color);
                        binding.tvTopic.setTextColor(titleColor);
                    }
                    break;
                case 2:
                    if (data == null) {
                        return;
                    }
                    // Every field is replaced from the reply, so a missing extra clears the
                    // earlier value to null.
                    city = data.getStringExtra("city");
                    locationTitle = data.getStringExtra("title");
                    address = data.getStringExtra("address");
                    poiId = data.getStringExtra("poiID");
                    lonLat = data.getStringExtra("lonLat");
                    if (!TextUtils.isEmpty(locationTitle)) {
                        binding.tvLocation.setText(locationTitle);
                        int themeColor = getSkinColor(R.color.theme_color);
                        binding.tvLocation.setTextColor(themeColor);
                    } else {
                        binding.tvLocation.setText(getString(R.string.com_current_location));
                        int titleColor = getSkinColor(R.color.title_color);
                        binding.tvLocation.setTextColor(titleColor);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Each code is the one passed to requestPermissions: 1 from the camera choice, 2 from the
        // location row, 3 from the gallery choice.
        switch (requestCode) {
            case 1:
                takePhoto();
                break;
            case 2:
                ARouter.getInstance()
                        .build("/core/POIListActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("city", city)
                        .withString("title", locationTitle)
                        .withString("address", address)
                        .withString("poiID", poiId)
                        .withString("lonLat", lonLat)
                        .navigation(this, 2);
                break;
            case 3:
                pickImages();
                break;
            default:
                Logger.i("PoemActivity", "== onPermissionOk == requestCode=" + requestCode);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open image viewer takes the back press first; only otherwise does the exit check run.
        if (binding.imageWatcher.handleBackPressed()) {
            return;
        }
        confirmExit();
    }

    /**
     * Compares case-insensitively, so ".GIF" also counts as a GIF. An empty or null path returns
     * false, so compressPicture does not compress it.
     */
    public static boolean isNotGif(String filePath) {
        return !TextUtils.isEmpty(filePath)
                && !filePath.toLowerCase().endsWith(".gif");
    }
}
