/*
 * Lets a user compose a couplet: a title, an upper line and a lower line, an optional note,
 * pictures, a topic, a location and a boutique flag. ARouter fills source, workJson, gid and the
 * topic fields, and onCreate builds the views, the popup menu and the picker style. It then fills
 * the form from a LitePal draft (source 1) or a Gson-parsed WorkInfo (source 2). Pictures come
 * from the camera or the gallery, pass through Luban, and sit in PictureAdapter with a state of 0
 * (compressing), 1 (ready) or 2 (failed). The menu leads to submitWork then uploadWork,
 * DraftSaveTask, share or copy, and the two lines are always stored joined by "$$".
 */
package com.galdevex.poem.work.ui.create;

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
import com.galdevex.poem.work.databinding.CoreActivityCoupletsBinding;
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
import unnamed.CryptoUtils;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.DragTouchCallback;
import unnamed.FileUtils;
import unnamed.HttpClient;
import unnamed.KeyboardUtils;
import unnamed.LookupStrings;
import unnamed.Logger;
import unnamed.MenuItemClickHolder;
import unnamed.PictureAdapter;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.TipDialogFragment;
import unnamed.ToastUtils;

/**
 * 创作-对联
 */
@Route(path = "/core/CoupletsActivity", group = "core")
public class CoupletsActivity extends BaseActivity {

    /**
     * Besides logging, TAG is the fragment tag of every dialog shown here and the payload passed
     * to notifyItemChanged and notifyItemRangeChanged, so partial rebinds in the adapter receive
     * this string.
     */
    private static final String TAG = "CoupletsActivity";

    public CoreActivityCoupletsBinding mBinding;

    public PictureAdapter mAdapter;//图片适配器
    /**
     * Marks "no genre" only until initViews sets mGenreId to 3, which is the value sent as genreId
     * and stored in drafts.
     */
    public final int mNoneId = -1;
    public int mWorkId = 0;
    public int mGenreId = mNoneId;
    public String mGenreName;
    /**
     * The picture cap applied in initViews for isVip2 users; isSipUser users get 9 and everyone
     * else keeps maxSelectNum's default of 1.
     */
    public final int MAX_PICTURE_COUNT = 3;//最大图片张数,3张
    public File mPhotoFile;
    public Uri mPhotoUri;
    public MenuPopup mPageMenu;

    /**
     * Points a user group must reach to keep the boutique flag. initContent replaces it with the
     * stored "app_boutique_speed" raised to at least 2. It is compared with getUserGroup in
     * onBoutiqueChecked, initContent, fillDraft and submitWork, sent as boutique_spend, and shown
     * in the boutique tip.
     */
    public int mBoutiqueSpeed = 2;
    /**
     * Becomes 1 only through onBoutiqueChecked or a loaded draft or work whose checkbox survives
     * the user-group check; submitWork sends it as apply_boutique.
     */
    public int mBoutiqueFlag = 0;//0:非精品,1:精品
    /**
     * Picks the initContent branch, hides the draft and share menu items when 2, and gates the
     * EventBus posts after a server delete or publish.
     */
    @Autowired(name = "source") public int source;//0：新增,1：草稿,2:编辑
    @Autowired(name = "object") public String workJson;//作品信息
    @Autowired(name = "gid") public String gid;

    /**
     * Replaced by the topic picker's result (request code 3, which defaults to -1 when the extra
     * is missing) or by a loaded draft or work. The new-work branch of initContent shows the topic
     * only when this is non-zero.
     */
    @Autowired(name = "TopicId") public int topicId;
    @Autowired(name = "topicTitle") public String topicTitle;
    //位置信息
    public String lonLat;
    /**
     * One value serves as both the adapter's item cap and the gallery picker's per-selection
     * maximum; initViews may raise it to 3 or 9.
     */
    public int maxSelectNum = 1;
    /**
     * city, address, poiTitle and poiId come back from the POI list. submitWork and DraftSaveTask
     * build the location string from city, plus "." and poiTitle when address is non-empty.
     */
    public String city;
    public String address;
    public String poiTitle;
    public String poiId;

    public PictureSelectorStyle selectorStyle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = CoreActivityCoupletsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initViews must come first: it creates mAdapter and the listeners that initContent and
        // fillDraft fill. initPopupMenu reads source to decide which items to add.
        initViews();//初始化界面
        initPopupMenu();//初始化菜单大弹窗
        // selectorStyle must exist before openGallery passes it to the picker.
        initPictureStyle();//初始化PictureStyle
        initContent();
        // Runs last so tvAddNote already has its final visibility and text when isVisibleView
        // checks it.
        showNoteTip();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Request codes match the requestPermissions calls: 1 for camera, 2 for location, 3 for
        // gallery. Codes 1 and 2 are reused as startActivityForResult codes, but 3 in
        // onActivityResult is the topic picker, since the gallery reports through a callback
        // instead.
        switch (requestCode) {
            case 1:
                openCamera();
                break;
            case 2:
                // Passes the current selection so the POI list can start from it; the chosen place
                // returns through onActivityResult case 2.
                ARouter.getInstance().build("/core/POIListActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("city", city)
                        .withString("title", poiTitle)
                        .withString("address", address)
                        .withString("poiID", poiId)
                        .withString("lonLat", lonLat)
                        .navigation(this, 2);
                break;
            case 3:
                openGallery();
                break;
            default:
                Logger.i(TAG, "== onPermissionOk == requestCode=" + requestCode);
                break;
        }
    }

    /**
     * Positions follow the order of R.array.imageSelect: 0 leads to the camera, 1 to the gallery,
     * and any other position only dismisses. The camera and gallery open from onPermissionGranted
     * once access is granted.
     */
    private void onImageSourceChose(BottomListDialog dialog, String[] items, int position) {
        dialog.dismissAllowingStateLoss();
        switch (position) {
            case 0:
                //跳转照相机
                requestPermissions(LookupStrings.textArray3, 1, getString(R.string.com_permission_request_camera_content), true);
                break;
            case 1:
                //跳转相册选择
                requestPermissions(LookupStrings.textArray4, 3, getString(R.string.com_permission_request_storage), true);
                break;
        }
    }

    private void onBoutiqueChecked(CompoundButton v, boolean isChecked) {
        // The same threshold as submitWork, which checks the flag again.
        if (getUserGroup() < mBoutiqueSpeed && isChecked) {//积分用户
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            // Unchecking fires this listener again with isChecked false, which takes the else
            // branch and leaves mBoutiqueFlag at 0. Example: with mBoutiqueSpeed 2, a user group
            // of 1 sees the toast and the box clears, while a group of 2 sets the flag to 1.
            v.setChecked(false);
        } else {
            mBoutiqueFlag = isChecked ? 1 : 0;
        }
    }

    /**
     * These static accessors let DraftSaveTask and the listeners reach the activity's fields and
     * methods; each one only reads a field or forwards the call.
     */
    public static String getGenreName(CoupletsActivity activity) {
        return activity.mGenreName;
    }

    public static int getBoutiqueFlag(CoupletsActivity activity) {
        return activity.mBoutiqueFlag;
    }

    public static void removePictureFrom(CoupletsActivity activity, int position) {
        activity.removePictureAt(position);
    }

    public static void sendWorkRequestFrom(CoupletsActivity activity, String imgStr, String thumbImgStr, int position) {
        activity.sendWorkRequest(imgStr, thumbImgStr, position);
    }

    public static String getPictureFilePaths(CoupletsActivity activity) {
        return activity.joinPictureFilePaths();
    }

    public static void deletePictureFrom(CoupletsActivity activity, int position) {
        activity.deletePictureAt(position);
    }

    public static void compressImageFrom(CoupletsActivity activity, PictureInfo pictureInfo) {
        activity.compressImage(pictureInfo);
    }

    public static CoreActivityCoupletsBinding getBinding(CoupletsActivity activity) {
        return activity.mBinding;
    }

    /**
     * Used as Luban's filter. It returns false for an empty path or a name ending in ".gif" in any
     * case (e.g. "a.GIF"), so such files are not compressed.
     */
    public static boolean isNotGif(String imagePath) {
        return !(TextUtils.isEmpty(imagePath) || imagePath.toLowerCase().endsWith(".gif"));
    }

    public static PictureAdapter getAdapter(CoupletsActivity activity) {
        return activity.mAdapter;
    }

    public static String getUserId(CoupletsActivity activity) {
        return activity.getUserId();
    }

    public static int getGenreId(CoupletsActivity activity) {
        return activity.mGenreId;
    }

    public static String getLonLat(CoupletsActivity activity) {
        return activity.lonLat;
    }

    public static String getUid(CoupletsActivity activity) {
        return activity.getUserId();
    }

    public static String getCity(CoupletsActivity activity) {
        return activity.city;
    }

    public static String getAddress(CoupletsActivity activity) {
        return activity.address;
    }

    public static String getPoiTitle(CoupletsActivity activity) {
        return activity.poiTitle;
    }

    public static int getBoutiqueSpeed(CoupletsActivity activity) {
        return activity.mBoutiqueSpeed;
    }

    public static int getWorkId(CoupletsActivity activity) {
        return activity.mWorkId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera, POI list or topic picker leaves every
        // field and label as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //拍摄
                    if (mPhotoUri != null && mPhotoFile != null && mPhotoFile.exists()) {
                        PictureInfo pictureInfo = new PictureInfo();
                        // pos is the index the item will have after addItem; compressImage looks
                        // the item up by identity, as removals and drags shift positions.
                        pictureInfo.setPos(mAdapter.getDataSize());
                        // State 0 shows the item as compressing until compressImage's callback
                        // sets it to 1 or 2.
                        pictureInfo.setState(0);
                        pictureInfo.setFilePath(mPhotoFile.getAbsolutePath());
                        mAdapter.addItem(pictureInfo);
                        compressImage(pictureInfo);
                    }
                    break;
                case 2:
                    if (data != null) {
                        // All five POI fields are overwritten, even with null when an extra is
                        // missing. An empty poiTitle puts back the gray "current location" label.
                        city = data.getStringExtra("city");
                        poiTitle = data.getStringExtra("title");
                        address = data.getStringExtra("address");
                        poiId = data.getStringExtra("poiID");
                        lonLat = data.getStringExtra("lonLat");
                        if (!TextUtils.isEmpty(poiTitle)) {
                            mBinding.tvLocation.setText(poiTitle);
                            int textColor = getSkinColor(R.color.theme_color);
                            mBinding.tvLocation.setTextColor(textColor);
                        } else {
                            mBinding.tvLocation.setText(getString(R.string.com_current_location));
                            int textColor = getSkinColor(R.color.item_title_color);
                            mBinding.tvLocation.setTextColor(textColor);
                        }
                    }
                    break;
                case 3:
                    if (data != null) {
                        // A missing extra gives -1. An empty topicTitle puts back the gray "add
                        // topic" label.
                        topicId = data.getIntExtra("TopicId", -1);
                        topicTitle = data.getStringExtra("topicTitle");
                        if (!TextUtils.isEmpty(topicTitle)) {
                            int colorStateList = getSkinColor(R.color.theme_color);
                            mBinding.tvTopic.setTextColor(colorStateList);
                            mBinding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
                        } else {
                            mBinding.tvTopic.setText(getString(R.string.com_add_topic));
                            int colorStateList = getSkinColor(R.color.item_title_color);
                            mBinding.tvTopic.setTextColor(colorStateList);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly. While the image
        // watcher is showing it does nothing here, and otherwise confirmExit decides.
        if (!mBinding.imageWatcher.isShowing()) {
            confirmExit();
        }
    }

    /**
     * 点击事件
     */
    public final DebouncedClickListener viewClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                //返回
                finishWithConfirm(CoupletsActivity.this);
            } else if (id == R.id.tv_add_note) {
                //添加笔记内容或收起笔记内容
                if (v.isSelected()) {
                    //收起
                    mBinding.tilNote.setVisibility(View.GONE);
                    mBinding.tvAddNote.setText(getString(R.string.add_note));
                } else {
                    //展开
                    mBinding.tilNote.setVisibility(View.VISIBLE);
                    mBinding.tvAddNote.setText(getString(R.string.collapsed_note));
                }
                // The selected state is flipped after the view changes, so selected means the note
                // field is visible. initContent and fillDraft set the same pairing when loading.
                v.setSelected(!v.isSelected());
            } else if (id == R.id.tv_page_menu) {
                mPageMenu.show();
            } else if (id == R.id.ll_topic) {
                ARouter.getInstance().build("/core/TopicSelectActivity").navigation(CoupletsActivity.this, 3);
            } else if (id == R.id.ll_location) {
                // Location needs permission request 2 first; the POI list opens from
                // onPermissionGranted.
                requestPermissions(LookupStrings.textArray5, 2, getString(R.string.com_permission_request_location_storage_content), true);
            } else if (id == R.id.iv_boutique_tip) {
                // Formats mBoutiqueSpeed into the tip with Locale.CHINA, e.g. a speed of 2 shows
                // 2.
                TipDialogFragment.newInstance()
                        .setMessage(String.format(Locale.CHINA, getString(R.string.apply_add_boutique_tip), getBoutiqueSpeed(CoupletsActivity.this)))
                        .setSureText(getString(R.string.com_sure))
                        .show(getSupportFragmentManager(), TAG);
            }
        }
    };

    public final void showNoteTip() {
        // One-time guide. The flag in the "init_tb" store is written only in onTargetDismissed, so
        // if tvAddNote is not visible the guide is not shown and will be tried again on the next
        // launch.
        MMKV mmkvTb = MMKV.mmkvWithID("init_tb");
        if (mmkvTb.decodeBool("work_c_n_t_Couplets", false)) {
            return;
        }
        if (isVisibleView(mBinding.tvAddNote)) {
            TapTarget currTapTarget = TapTarget.forView(
                    mBinding.tvAddNote,
                    getString(R.string.add_note),
                    getString(R.string.work_note_tip))
                    .outerCircleColor(R.color.theme_color);
            TapTargetView.showFor(CoupletsActivity.this,
                    currTapTarget
                            .titleTextColor(R.color.white)
                            .titleTextSize(20)
                            .descriptionTextColor(R.color.white)
                            .descriptionTextSize(16)
                            .targetCircleColor(R.color.white)
                            .titleTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.black)
                            .cancelable(true)
                            .drawShadow(false)
                            .tintTarget(true)
                            .transparentTarget(true)
                            .targetRadius(60),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView guideView) {
                            super.onTargetClick(guideView);
                            // Tapping the highlighted target performs a real click on tvAddNote,
                            // which expands the note field through viewClickListener.
                            CoupletsActivity.getBinding(CoupletsActivity.this).tvAddNote.performClick();
                        }

                        @Override
                        public void onTargetDismissed(TapTargetView guideView, boolean targetClicked) {
                            super.onTargetDismissed(guideView, targetClicked);
                            mmkvTb.encode("work_c_n_t_Couplets", true);
                        }
                    });
        }
    }

    public final void initViews() {
        mBinding.layoutHead.tvPageTitle.setText(getString(R.string.com_couplets));//页面名
        mBinding.imageWatcher.setErrorImageRes(R.drawable.ic_picture_error);
        mBinding.imageWatcher.setLoader(new ImageWatcherConfig());
        mBinding.imageWatcher.setOnStateChangedListener(mImageWatcherListener);
        mBinding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
        mBinding.layoutHead.tvPageMenu.setText(getString(R.string.operate));
        mBinding.layoutHead.tvPageMenu.setTextColor(getSkinColor(R.color.tag_text_color));
        mBinding.layoutHead.tvPageMenu.setOnClickListener(viewClickListener);

        mAdapter = new PictureAdapter();
        // Picture cap: isSipUser gives 9, else isVip2 gives MAX_PICTURE_COUNT (3), else
        // maxSelectNum stays 1. It must be set before setMaxCount and before openGallery reads it.
        if (isSipUser()) {
            maxSelectNum = 9;
        } else if (isVip2()) {
            maxSelectNum = MAX_PICTURE_COUNT;
        }
        mAdapter.setMaxCount(maxSelectNum);
        // A three-column grid; the ItemTouchHelper below lets items be dragged in every direction,
        // which reorders the adapter's data and hence the upload order.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(appContext, 3));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        //上下左右都可以拖动
        DragTouchCallback callback = new DragTouchCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
        mAdapter.setOnItemClickListener(mPictureClickListener);
        mBinding.layoutHead.ivHeadBack.setOnClickListener(viewClickListener);
        mBinding.tvAddNote.setOnClickListener(viewClickListener);
        mBinding.cbAddBoutique.setOnCheckedChangeListener(mBoutiqueCheckListener);
        mBinding.ivBoutiqueTip.setOnClickListener(viewClickListener);
        mBinding.llTopic.setOnClickListener(viewClickListener);
        mBinding.llLocation.setOnClickListener(viewClickListener);

        // Fixes the genre for this screen; mGenreId and mGenreName are what submitWork and
        // DraftSaveTask send or store.
        mGenreId = 3;
        mGenreName = getString(R.string.com_couplets);
    }

    public final void initContent() {
        MMKV mmkvTb = MMKV.mmkvWithID("init_tb");
        boolean boutiqueSwitch = mmkvTb.decodeBool("app_boutique_switch", false);//精品推荐-总开关
        // Examples: a stored 0 (or no value) becomes 2, and a stored 5 stays 5. The boutique row
        // is hidden when the switch is off, but a flag loaded from a draft or work can still be 1.
        mBoutiqueSpeed = mmkvTb.decodeInt("app_boutique_speed", 0);//精品推荐-赏金
        mBoutiqueSpeed = Math.max(2, mBoutiqueSpeed);
        mBinding.rlBoutique.setVisibility(boutiqueSwitch ? View.VISIBLE : View.GONE);

        // Caps the note at 800 characters both when typing and in the counter.
        InputFilter[] pwdInputFilter = new InputFilter[]{new InputFilter.LengthFilter(800)};
        mBinding.etNote.setFilters(pwdInputFilter);
        mBinding.tilNote.setCounterMaxLength(800);

        if (source == 1) {//草稿箱
            if (!TextUtils.isEmpty(gid)) {
                // Loads the draft asynchronously; fillDraft takes the first row with this gid and
                // does nothing when none exists.
                LitePal.where("gid=?", gid)
                        .findAsync(WorkDraftInfo.class)
                        .listen(this::fillDraft);
            }
        } else if (source == 2) {//编辑作品
            if (!TextUtils.isEmpty(workJson)) {//作品详情
                WorkInfo workInfo = new Gson().fromJson(workJson, WorkInfo.class);
                mWorkId = workInfo.getWork_id();
                mBinding.etTitle.setText(workInfo.getTitle());//标题
                if (!TextUtils.isEmpty(workInfo.getContent())) {
                    // Splits on the literal "$$". Example: "AB$$CD" gives upper "AB" and lower
                    // "CD". With three or more parts, such as "A$$B$$C", only the upper line is
                    // filled, because the lower one is set only when there are exactly two.
                    String[] contentArray = workInfo.getContent().split("\\$\\$");
                    if (contentArray.length > 0) {
                        mBinding.etUpContent.setText(contentArray[0]);//上联
                    }
                    if (contentArray.length == 2) {
                        mBinding.etDownContent.setText(contentArray[1]);
                    }
                }
                List<String> remoteImageList = StringUtils.splitImages(workInfo.getImgList());
                List<String> remoteThumbImageList = StringUtils.splitImages(workInfo.getThumbImgList());
                int index = 0;
                // Remote images are added with state 1 so they count as ready. Each one is paired
                // with the thumbnail at the same index, so the thumbnail list must be at least as
                // long as the image list.
                for (String image : remoteImageList) {
                    PictureInfo pictureInfo = new PictureInfo();
                    pictureInfo.setState(1);
                    pictureInfo.setFilePath(StringUtils.normalizePath(image));
                    pictureInfo.setThumbImgPath(StringUtils.normalizePath(remoteThumbImageList.get(index)));
                    mAdapter.addItem(pictureInfo);
                    index++;
                }

                if (TextUtils.isEmpty(workInfo.getNote())) {
                    mBinding.tilNote.setVisibility(View.GONE);
                    mBinding.tvAddNote.setText(getString(R.string.add_note));
                    mBinding.tvAddNote.setSelected(false);
                } else {
                    mBinding.tilNote.setVisibility(View.VISIBLE);
                    mBinding.tvAddNote.setText(getString(R.string.collapsed_note));
                    mBinding.tvAddNote.setSelected(true);
                }
                mBinding.etNote.setText(workInfo.getNote());
                mBoutiqueFlag = workInfo.getBoutiqueFlag();
                // setChecked also runs onBoutiqueChecked. A stored flag of 1 survives only if the
                // user group still reaches mBoutiqueSpeed, and the next line re-reads the box so
                // the flag matches it.
                mBinding.cbAddBoutique.setChecked(getUserGroup() >= mBoutiqueSpeed && mBoutiqueFlag == 1);
                mBoutiqueFlag = mBinding.cbAddBoutique.isChecked() ? 1 : 0;
                topicId = workInfo.getTopicId();
                topicTitle = workInfo.getTopicTitle();
                int normalTextColor = getSkinColor(R.color.theme_color);
                int grayTextColor = getSkinColor(R.color.item_title_color);
                if (!TextUtils.isEmpty(topicTitle)) {
                    mBinding.tvTopic.setTextColor(normalTextColor);
                    mBinding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
                } else {
                    mBinding.tvTopic.setText(getString(R.string.com_add_topic));
                    mBinding.tvTopic.setTextColor(grayTextColor);
                }
                if (!TextUtils.isEmpty(workInfo.getLonLat())) {
                    // Turns a hyphen that follows a digit into a comma, e.g. "116.4-39.9" becomes
                    // "116.4,39.9". A leading minus has no digit before it, so "-116.4-39.9"
                    // becomes "-116.4,39.9". The value is kept only if it then splits into exactly
                    // two parts.
                    workInfo.setLonLat(workInfo.getLonLat().replaceAll("(?<=[0-9])-", ","));
                    if (workInfo.getLonLat().split(",").length == 2) {
                        lonLat = workInfo.getLonLat();
                    }
                }
                // The stored location goes into city whole. address and poiTitle stay null, so a
                // later submit sends city alone as location.
                city = workInfo.getLocation();
                if (!TextUtils.isEmpty(city)) {
                    mBinding.tvLocation.setText(city);
                    mBinding.tvLocation.setTextColor(normalTextColor);
                } else {
                    mBinding.tvLocation.setText(getString(R.string.com_current_location));
                    mBinding.tvLocation.setTextColor(grayTextColor);
                }
            }
        } else {
            // New work: the topic label changes only when the launch supplied both a non-zero
            // TopicId and a non-empty topicTitle.
            if (topicId != 0 && !TextUtils.isEmpty(topicTitle)) {
                int normalTextColor = getSkinColor(R.color.theme_color);
                mBinding.tvTopic.setTextColor(normalTextColor);
                mBinding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
            }
        }
    }

    //将本地图片绝对路径进行拼接
    public final String joinPictureFilePaths() {
        // Only state 1 items are joined, so pictures still compressing or failed are left out of
        // drafts. Example: states [1, 2, 1] with paths a, b, c give "a$$c".
        StringBuilder imageStr = new StringBuilder();
        int index = 0;
        for (PictureInfo pictureInfo : mAdapter.getData()) {
            if (pictureInfo.getState() == 1) {
                if (index > 0) {
                    imageStr.append("$$");
                }
                imageStr.append(pictureInfo.getFilePath());
                index++;
            }
        }
        return imageStr.toString();
    }

    public final PictureAdapter.OnItemClickListener mPictureClickListener = new PictureAdapter.OnItemClickListener() {
        @Override
        public void onImageClick(PictureAdapter adapter, View view, int position) {
            // Taps stay disabled until refreshAdapter runs after a removal, or until a cancel or a
            // server failure turns them back on.
            mAdapter.setClickable(false);
            String filePath = mAdapter.getFilePathAt(position);
            String thumbImgPath = mAdapter.getThumbImgPathAt(position);
            // A network URL is an image already stored on the server, so it is deleted there after
            // confirmation. A local path is removed at once through deletePictureAt.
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
                            public void onSureClick() {
                                super.onSureClick();
                                sendWorkRequest(filePath, thumbImgPath, position);
                            }

                            @Override
                            public void onNeutralClick() {
                                super.onNeutralClick();
                                // Only this neutral path turns taps back on here; the sure path
                                // leaves them off until sendWorkRequest fails or its removal
                                // refresh runs.
                                mAdapter.setClickable(true);
                            }
                        })
                        .show(getSupportFragmentManager(), TAG);
            } else {
                deletePictureAt(position);
            }
        }

        @Override
        public void onAddClick(PictureAdapter adapter, View view, int position, boolean isFooterView) {
            // The footer cell opens the camera or gallery choice. Any other cell opens the viewer
            // over every picture, local or remote, starting at the tapped position.
            if (isFooterView) {
                openImageSelectDialog(CoupletsActivity.this);
            } else {//查看大图
                ArrayList<Uri> uriList = new ArrayList<>();
                for (PictureInfo pictureInfo : mAdapter.getData()) {
                    uriList.add(Uri.parse(StringUtils.toUriString(pictureInfo.getFilePath())));
                }
                mBinding.imageWatcher.show(uriList, position);
            }
        }
    };

    public final ImageWatcher.OnStateChangedListener mImageWatcherListener = new ImageWatcher.OnStateChangedListener() {
        @Override
        public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {

        }

        @Override
        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag) {

        }
    };

    public final CompoundButton.OnCheckedChangeListener mBoutiqueCheckListener = (CompoundButton buttonView, boolean isChecked) -> onBoutiqueChecked(buttonView, isChecked);

    public final void showImageSelectDialog() {
        // The array order must match the positions handled in onImageSourceChose.
        final String[] items = getResources().getStringArray(R.array.imageSelect);
        BottomListDialog.newInstance()
                .setItems(items, (dialog, options, position) -> onImageSourceChose(dialog, options, position))
                .show(getSupportFragmentManager(), TAG);
    }

    //压缩图片
    public final void compressImage(PictureInfo info) {
        // Output goes to the cache directory, which is what lets deletePictureAt later delete
        // these copies.
        String cachePath = getCacheDir().getAbsolutePath();
        //图片压缩处理
        Luban.with(appContext)
                .load(info.getFilePath())
                .ignoreBy(400)
                .setTargetDir(cachePath)
                .filter(CoupletsActivity::isNotGif)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        Logger.d(TAG, "onSuccess: " + "  size=" + compressFile.length() + ",path=" + compressFile.getAbsolutePath());
                        // Looks the item up where it is now; a removed item is skipped.
                        int pos = mAdapter.getData().indexOf(info);
                        if (pos < 0) return;
                        PictureInfo pictureInfo = mAdapter.getData().get(pos);
                        // Success marks the item ready and swaps in the compressed file's path,
                        // which is what uploadWork and drafts then use.
                        pictureInfo.setState(1);
                        pictureInfo.setFilePath(compressFile.getAbsolutePath());
                        mAdapter.notifyItemChanged(pos, TAG);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        e.printStackTrace();
                        int pos = mAdapter.getData().indexOf(info);
                        if (pos < 0) return;
                        PictureInfo pictureInfo = mAdapter.getData().get(pos);
                        // Failure keeps the original path but marks the item 2, which
                        // joinPictureFilePaths skips.
                        pictureInfo.setState(2);
                        mAdapter.notifyItemChanged(pos, TAG);
                    }
                })
                .launch();
    }

    //创建拍照保存的文件
    public final void createPhotoFile() {
        // The photo goes under the cache directory in "poem", so both compressImage and
        // deletePictureAt treat it as the app's own copy. Names are unique only to the second.
        String folder = getCacheDir().getAbsolutePath() + File.separator + "poem";
        String fileName = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        File folderFile = new File(folder);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        mPhotoFile = new File(folderFile, fileName + ".jpg");
    }

    //打开相机
    public final void openCamera() {
        createPhotoFile();
        // The file URI from FileUtils is handed to the camera as EXTRA_OUTPUT; onActivityResult
        // case 1 reads mPhotoFile back.
        mPhotoUri = FileUtils.getFileUri(this, mPhotoFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        grantUriPermission("com.galdeVex.Photo", mPhotoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        startActivityForResult(cameraIntent, 1);
    }

    public void openGallery() {
        // Needs selectorStyle from initPictureStyle, and allows up to maxSelectNum images per
        // selection.
        PictureSelector.create(CoupletsActivity.this)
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
                        for (LocalMedia localMedia : result) {
                            // Prefers the picker's compressed copy and falls back to the real
                            // path.
                            String path = localMedia.getCompressPath();
                            if (TextUtils.isEmpty(path)) {
                                path = localMedia.getRealPath();
                            }
                            PictureInfo pictureInfo = new PictureInfo();
                            // Gallery items start at state 1 (ready) rather than 0. A path that is
                            // not an existing file is set to 2 but is still added and sent to
                            // compressImage.
                            pictureInfo.setState(1);
                            // pos is the index the item gets from addItem; compressImage finds
                            // it again by identity.
                            pictureInfo.setPos(mAdapter.getDataSize());
                            pictureInfo.setFilePath(path);
                            if (!FileUtils.isFilePath(path)) {
                                Logger.e(TAG, "not exist image file ,path:" + path);
                                pictureInfo.setState(2);
                            }
                            mAdapter.addItem(pictureInfo);
                            compressImage(pictureInfo);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Builds the picker theme once; openGallery reuses it for every selection.
     */
    public final void initPictureStyle() {
        selectorStyle = new PictureSelectorStyle();//相册主题

        //相册列表右下角选中按钮样式(有序号)
        SelectMainStyle selectorMainStyle = new SelectMainStyle();
        selectorMainStyle.setSelectNumberStyle(true);                                   // 是否使用序号选择按钮样式
        selectorMainStyle.setPreviewSelectNumberStyle(false);                           // 预览界面选择按钮样式
        selectorMainStyle.setPreviewDisplaySelectGallery(true);                         // 预览界面底部缩略图是否直显选择按钮样式
        selectorMainStyle.setSelectBackground(R.drawable.album_num_selector);           // 动态选择背景
        selectorMainStyle.setPreviewSelectBackground(R.drawable.album_preview_checkbox_selector);  //预览界面选择按钮背景
        selectorMainStyle.setSelectNormalBackgroundResources(R.drawable.album_select_complete_normal_bg);//相册列表底部背景色
        selectorMainStyle.setSelectNormalTextColor(ContextCompat.getColor(appContext, R.color.unused_color)); //相册列表底部文字色
        selectorMainStyle.setSelectNormalText(R.string.ps_send);                        //相册列表底部文本
        selectorMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.album_preview_gallery_bg);//预览界面底部列表背景色
        selectorMainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext, 52)); //预览界面底部列表元素大小
        selectorMainStyle.setPreviewSelectText(R.string.ps_select);                     //预览界面选择文字
        selectorMainStyle.setPreviewSelectTextSize(14);                                 //预览界面文字大小
        selectorMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white)); //预览界面文字色
        selectorMainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext, 6)); //预览界面文字距离右边大小
        selectorMainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg); //相册列表底右侧部完成按钮背景色
        selectorMainStyle.setSelectText(R.string.ps_send_num);                          //相册列表底部完成文字
        selectorMainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white)); //相册列表底部完成文字颜色
        selectorMainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black)); //相册列表背景色
        selectorMainStyle.setCompleteSelectRelativeTop(true);
        selectorMainStyle.setPreviewSelectRelativeBottom(true);
        selectorMainStyle.setAdapterItemIncludeEdge(false);

        //相册标题背景样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);                                      //是否隐藏取消按钮
        titleBarStyle.setAlbumTitleRelativeLeft(true);                                //相册标题align是否居左显示
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);        //相册父容器背景色
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);     //相册文件夹 ‘V’ 三角形图标
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_back);

        //底部NavBar背景色
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_half_grey));  //底部背景色
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(appContext, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));

        // 设置PictureSelectorStyle
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectorMainStyle);
    }


    //移除图片
    public final void removePictureAt(int position) {
        // Example with three items: removing index 0 leaves size 2, and since 0 differs from 1 the
        // range from 0 of length 2 is rebound. Removing index 1 leaves size 2, and since 1 equals
        // 1 no range is rebound. The delayed full refresh below covers every case.
        mAdapter.removeItem(position);
        mAdapter.notifyItemRemoved(position);
        if (position != mAdapter.getData().size() - 1) {
            mAdapter.notifyItemRangeChanged(position, (mAdapter.getData().size() - position), TAG);
        }

        //延时再次刷新列表
        Handler handler = new Handler();
        handler.postDelayed(this::refreshAdapter, 300);
    }

    private void refreshAdapter() {
        mAdapter.notifyDataSetChanged();
        mAdapter.setClickable(true);
    }

    //草稿
    private void fillDraft(List<WorkDraftInfo> infoList) {
        // Mirrors the edit branch of initContent, with two differences: a picture's state depends
        // on whether its path is an existing file (1 if so, else 2), and no thumbnails are set.
        if (!infoList.isEmpty()) {
            WorkDraftInfo draftInfo = infoList.get(0);
            mBinding.etTitle.setText(draftInfo.getTitle());//标题
            if (!TextUtils.isEmpty(draftInfo.getContent())) {
                String[] contentArray = draftInfo.getContent().split("\\$\\$");
                if (contentArray.length > 0) {
                    mBinding.etUpContent.setText(contentArray[0]);//上联
                }
                if (contentArray.length == 2) {
                    mBinding.etDownContent.setText(contentArray[1]);
                }
            }
            List<String> imageList = StringUtils.splitImages(draftInfo.getImg());
            for (String image : imageList) {
                PictureInfo pictureInfo = new PictureInfo();
                pictureInfo.setState(FileUtils.isFilePath(image) ? 1 : 2);
                pictureInfo.setFilePath(image);
                mAdapter.addItem(pictureInfo);
            }

            if (TextUtils.isEmpty(draftInfo.getNote())) {
                mBinding.tilNote.setVisibility(View.GONE);
                mBinding.tvAddNote.setText(getString(R.string.add_note));
                mBinding.tvAddNote.setSelected(false);
            } else {
                mBinding.tilNote.setVisibility(View.VISIBLE);
                mBinding.tvAddNote.setText(getString(R.string.collapsed_note));
                mBinding.tvAddNote.setSelected(true);
            }
            mBinding.etNote.setText(draftInfo.getNote());
            mBoutiqueFlag = draftInfo.getBoutiqueFlag();
            mBinding.cbAddBoutique.setChecked(getUserGroup() >= mBoutiqueSpeed && mBoutiqueFlag == 1);
            // setChecked also triggers onBoutiqueChecked. The flag is then re-read from the box,
            // so it is 1 only when the user group reaches mBoutiqueSpeed.
            mBoutiqueFlag = mBinding.cbAddBoutique.isChecked() ? 1 : 0;
            topicId = draftInfo.getTopicId();
            topicTitle = draftInfo.getTopicTitle();
            int normalTextColor = getSkinColor(R.color.theme_color);
            int grayTextColor = getSkinColor(R.color.item_title_color);
            if (!TextUtils.isEmpty(topicTitle)) {
                mBinding.tvTopic.setTextColor(normalTextColor);
                mBinding.tvTopic.setText(String.format(appContext.getString(R.string.com_x_), topicTitle));
            } else {
                mBinding.tvTopic.setText(getString(R.string.com_add_topic));
                mBinding.tvTopic.setTextColor(grayTextColor);
            }
            if (!TextUtils.isEmpty(draftInfo.getLonLat())) {
                // Same rewrite as in initContent: a hyphen after a digit becomes a comma, and the
                // value is kept only when it has two parts.
                draftInfo.setLonLat(draftInfo.getLonLat().replaceAll("(?<=[0-9])-", ","));
                if (draftInfo.getLonLat().split(",").length == 2) {
                    lonLat = draftInfo.getLonLat();
                }
            }
            city = draftInfo.getLocation();
            if (!TextUtils.isEmpty(city)) {
                mBinding.tvLocation.setText(city);
                mBinding.tvLocation.setTextColor(normalTextColor);
            } else {
                mBinding.tvLocation.setText(getString(R.string.com_current_location));
                mBinding.tvLocation.setTextColor(grayTextColor);
            }
        }
    }

    //提交作品
    public final void submitWork() {
        String title = mBinding.etTitle.getText().toString().trim();
        String contentUp = mBinding.etUpContent.getText().toString().trim();
        String contentDown = mBinding.etDownContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentUp)) {
            ToastUtils.show(getString(R.string.core_couplets_up_couplets_content_tip));
            return;
        }
        if (TextUtils.isEmpty(contentDown)) {
            ToastUtils.show(getString(R.string.core_couplets_down_couplets_content_tip));
            return;
        }
        // Checks run in order: both lines non-empty, then equal lengths, then a title shorter than
        // the upper line. Example: a 7-character upper line allows a 6-character title but not a
        // 7-character one, and an empty title always passes.
        if (contentUp.length() != contentDown.length()) {
            ToastUtils.show(getString(R.string.core_couplets_up_or_down_couplets_match_size_tip));
            return;
        }
        if (title.length() >= contentUp.length()) {
            ToastUtils.show(getString(R.string.core_couplets_horizontal_batch_match_size_tip));
            return;
        }
        // The same boutique rule as onBoutiqueChecked, checked again here because a loaded flag or
        // a lowered user group could still leave it at 1.
        if (getUserGroup() < mBoutiqueSpeed && mBoutiqueFlag == 1) {//积分用户
            ToastUtils.show(getString(R.string.integral_not_enough_and_recommend_vip));
            mBinding.cbAddBoutique.setChecked(false);
            return;
        }
        String content = contentUp + "$$" + contentDown;
        String note = mBinding.etNote.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("workId", mWorkId);
        params.put("uid", getUserId());
        // An empty gid means the work did not come from a draft.
        params.put("gid", TextUtils.isEmpty(gid) ? "" : gid);
        params.put("genreId", mGenreId);//主分类
        params.put("styleId", -1);//次分类 -1 无
        // Title, content and topicTitle go through StringUtils.encodeString; the note is sent only
        // trimmed.
        params.put("title", StringUtils.encodeString(title));
        params.put("content", StringUtils.encodeString(content));
        params.put("note", note.trim());
        params.put("apply_boutique", mBoutiqueFlag);//0普通；1精品
        params.put("topicId", topicId);
        params.put("topicTitle", StringUtils.encodeString(topicTitle));
        params.put("lonLat", lonLat);
        // Example: an empty address sends city alone (possibly null); otherwise city, then ".",
        // then poiTitle.
        params.put("location", TextUtils.isEmpty(address) ? city : city + "." + poiTitle);
        params.put("boutique_spend", mBoutiqueSpeed);

        TipDialogFragment.newInstance().setTitle(getString(R.string.warm_notice))
                .setMessage(getString(R.string.publish_tip))
                .setSureText(getString(R.string.com_sure))
                .setShowCancel(true)
                .setCancelableFlag(true)
                .setCallback(new TipDialogFragment.DefaultTipDialogListener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        // The menu is disabled as soon as the user confirms, so it cannot be
                        // pressed again; uploadWork turns it back on only on failure, and success
                        // finishes the activity.
                        getBinding(CoupletsActivity.this).layoutHead.tvPageMenu.setEnabled(false);
                        uploadWork(params);
                    }
                })
                .show(getSupportFragmentManager(), TAG);
    }

    //删除本地图片
    public final void deletePictureAt(int position) {
        // Used for local pictures only; the app's own cache copy is deleted before the item
        // leaves the adapter, a file picked from the gallery stays.
        String filePath = mAdapter.getFilePathAt(position);
        if (filePath != null && filePath.startsWith(getCacheDir().getAbsolutePath())) {
            FileUtils.deleteFile(filePath);
        }
        removePictureAt(position);
    }

    public final void sendWorkRequest(String imgStr, String thumbImgStr, int position) {
        // Deletes the image from the server for mWorkId, with a progress dialog, and the request
        // is dropped at DESTROY. position is the one captured when the image was tapped.
        HttpClient.create(PoemService.class).deleteWorkImg(mWorkId, imgStr, thumbImgStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(CoupletsActivity.this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Failure keeps the picture and turns taps back on.
                        mAdapter.setClickable(true);
                    }

                    @Override
                    public void onSuccess(SimpleInfo result) {
                        super.onSuccess(result);
                        // Only an edit of an existing work posts the event; a new work has mWorkId
                        // 0.
                        if (source == 2 && mWorkId != 0) {
                            EventBus.getDefault().post(new BusEvent(2, 0, mWorkId));
                        }
                        removePictureAt(position);
                    }
                });
    }

    /**
     * 上传作品到服务器
     */
    public void uploadWork(HashMap<String, Object> params) {
        List<MultipartBody.Part> fileList = new ArrayList<>();
        //上传的文件为非必需，只有本地文件才需要上传
        StringBuilder imgStr = new StringBuilder();
        StringBuilder thumbImgStr = new StringBuilder();
        int index = 0;
        boolean hasLocalFile = false;
        for (PictureInfo pictureInfo : mAdapter.getData()) {
            // Sorts each picture by path. Network URLs are kept by reference in imgStr and
            // thumbImgStr, joined by "$$". Existing local files become "image[]" parts. Anything
            // else, such as a missing file, is not sent. Example: [remote r1/t1, local l1, remote
            // r2/t2] gives "r1$$r2", "t1$$t2" and one file part.
            if (UrlUtil.isNetworkUrl(pictureInfo.getFilePath())) {
                if (imgStr.length() > 0) {
                    imgStr.append("$$");
                    thumbImgStr.append("$$");
                }
                imgStr.append(pictureInfo.getFilePath());
                thumbImgStr.append(pictureInfo.getThumbImgPath());
            } else if (FileUtils.isFilePath(pictureInfo.getFilePath())) {
                hasLocalFile = true;
                File file = new File(FileUtils.getPath(appContext, StringUtils.toUri(pictureInfo.getFilePath())));
                RequestBody body = RequestBody.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
                MultipartBody.Part part = MultipartBody.Part.createFormData("image[]", file.getName(), body);
                fileList.add(part);
            }
            index++;
        }
        params.put("imgStr", imgStr.toString());
        params.put("thumbImgStr", thumbImgStr.toString());
        // With no local file, a single empty form part is added, so fileList is never empty when
        // passed to publishWork.
        if (!hasLocalFile) {
            fileList.add(MultipartBody.Part.createFormData("", ""));
        }

        // All fields travel as one JSON text part next to the file parts.
        JSONObject jsonValue = new JSONObject(params);
        MediaType textType = MediaType.parse("text/plain");
        RequestBody requestBody = RequestBody.create(jsonValue.toString(), textType);
        HttpClient.create(PoemService.class).publishWork(requestBody, fileList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(CoupletsActivity.this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Code 10011 shows the server's message in a tip dialog; other codes go to
                        // DefaultObserver's handling. Either way the menu is enabled again.
                        if (code == 10011) {
                            TipDialogFragment.newInstance()
                                    .setMessage(msg)
                                    .show(getSupportFragmentManager(), TAG);
                        } else {
                            super.onFailure(code, msg);
                        }
                        getBinding(CoupletsActivity.this).layoutHead.tvPageMenu.setEnabled(true);
                        Logger.d(TAG, "publishWork onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(SimpleInfo result) {
                        super.onSuccess(result);
                        // Editing an existing work posts two events carrying its id. Confirming
                        // the success dialog then closes the screen.
                        if (source == 2 && mWorkId != 0) {
                            EventBus.getDefault().post(new BusEvent(2, 2, mWorkId));
                            EventBus.getDefault().post(new BusEvent(0, 2, mWorkId));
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
                                .show(getSupportFragmentManager(), TAG);

                    }
                });
    }

    //保存草搞
    public final void saveDraft() {
        KeyboardUtils.hideSoftInput(appContext);
        //判断是否有内容
        boolean hasTitle = mBinding.etTitle.getText().toString().trim().length() > 0;
        boolean hasUpContent = !mBinding.etUpContent.getText().toString().trim().isEmpty();
        boolean hasDownContent = !mBinding.etDownContent.getText().toString().trim().isEmpty();
        boolean hasMedia = mAdapter != null && !mAdapter.getData().isEmpty();
        if (hasTitle || hasUpContent || hasDownContent || hasMedia) {
            new DraftSaveTask(appContext).execute();
        } else {
            ToastUtils.show(getString(R.string.no_content_to_support_save));
        }
    }

    public final void confirmExit() {
        boolean hasTitle = mBinding.etTitle.getText().toString().trim().length() > 0;
        boolean hasUpContent = !mBinding.etUpContent.getText().toString().trim().isEmpty();
        boolean hasDownContent = !mBinding.etDownContent.getText().toString().trim().isEmpty();
        boolean hasMedia = mAdapter != null && !mAdapter.getData().isEmpty();
        // Uses the same content test as saveDraft. An empty form, or one with only a note, closes
        // after 300 ms without asking; otherwise the dialog lets the user discard it.
        if (!(hasTitle || hasUpContent || hasDownContent || hasMedia)) {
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
                            finish();
                        }
                    })
                    .show(getSupportFragmentManager(), TAG);
        }
    }

    //复制文本
    public final void copyContent() {
        String title = mBinding.etTitle.getText().toString().trim();
        String contentUp = mBinding.etUpContent.getText().toString().trim();
        String contentDown = mBinding.etDownContent.getText().toString().trim();
        // Both lines are required and the title may be empty. Example: no title with lines "A" and
        // "B" copies "\nA\nB".
        if (TextUtils.isEmpty(contentUp) || TextUtils.isEmpty(contentDown)) {
            ToastUtils.show(getString(R.string.com_no_content_tip));
            return;
        }
        String content = title + "\n" + contentUp + "\n" + contentDown;
        boolean isOk = StringUtils.copyToClipboard(appContext, content);
        ToastUtils.show(isOk ? getString(R.string.com_copy_success) : getString(R.string.com_copy_fail));
    }

    public static void finishWithConfirm(CoupletsActivity activity) {
        activity.confirmExit();
    }

    public static void openImageSelectDialog(CoupletsActivity activity) {
        activity.showImageSelectDialog();
    }

    //分享功能
    public void shareContent() {
        String title = mBinding.etTitle.getText().toString().trim();
        String contentUp = mBinding.etUpContent.getText().toString().trim();
        String contentDown = mBinding.etDownContent.getText().toString().trim();
        // Unlike copyContent, sharing also requires a title; the text is sent as plain text
        // through the system chooser.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(contentUp) || TextUtils.isEmpty(contentDown)) {
            ToastUtils.show(getString(R.string.no_content_to_support_share));
            return;
        }
        String content;
        content = title + "\n" + contentUp + "\n" + contentDown;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    // 初始化自定义弹出大菜单
    public final void initPopupMenu() {
        // Item ids 0, 2, 3 and 5 are the cases of onPopupItemSelected. Draft (2) and share (3)
        // exist only when source is not 2, and DraftSaveTask looks up item 2, which exists
        // whenever saveDraft can be chosen from this menu.
        mPageMenu = new MenuPopup(appContext, mBinding.layoutHead.ivPageMenu);

        ResourceHelper helper = ResourceHelper.getInstance();
        MenuItem menuEdit = new MenuItem();
        menuEdit.setId(0);
        menuEdit.setIcon(helper.getDrawable(R.drawable.ic_send));
        menuEdit.setTitle(getString(R.string.publish_work));
        mPageMenu.addItem(menuEdit);

        if (source != 2) {//非编辑
            MenuItem menuSave = new MenuItem();
            menuSave.setId(2);
            menuSave.setIcon(helper.getDrawable(R.drawable.ic_drafts));
            menuSave.setTitle(getString(R.string.save_as_draft));
            mPageMenu.addItem(menuSave);

            MenuItem menuShare = new MenuItem();
            menuShare.setId(3);
            menuShare.setIcon(helper.getDrawable(R.drawable.ic_share));
            menuShare.setTitle(getString(R.string.share_friends));
            mPageMenu.addItem(menuShare);
        }

        MenuItem menuCopy = new MenuItem();
        menuCopy.setId(5);
        menuCopy.setIcon(helper.getDrawable(R.drawable.ic_content_copy));
        menuCopy.setTitle(getString(R.string.copy_content));
        mPageMenu.addItem(menuCopy);

        mPageMenu.setListener(this::onPopupItemSelected);
    }

    private void onPopupItemSelected(MenuItemClickHolder holder, MenuItem item) {
        // The keyboard is hidden before any action, so dialogs and toasts are not covered by it.
        KeyboardUtils.hideSoftInput(appContext);
        int actionId = item.getId();
        switch (actionId) {
            case 0:
                //发布作品
                submitWork();
                break;
            case 2:
                //保存草稿箱
                saveDraft();
                break;
            case 3:
                //分享
                shareContent();
                break;
            case 5:
                //复制内容
                copyContent();
                break;
        }
    }


    /**
     * Inner class, so it can reach the activity's binding, gid, topic fields and menu.
     * onPreExecute disables back and the draft item and shows a progress dialog. onPostExecute or
     * onCancelled turns them back on, and confirming the result dialog finishes the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class DraftSaveTask extends AsyncTask<Void, Void, Intent> {
        public final Context context;
        public final DialogUtils dialog;

        public DraftSaveTask(Context context) {
            this.context = context;
            this.dialog = new DialogUtils();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getBinding(CoupletsActivity.this).layoutHead.ivHeadBack.setEnabled(false);
            mPageMenu.findItemView(2).setEnabled(false);
            dialog.show(context);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
            getBinding(CoupletsActivity.this).layoutHead.ivHeadBack.setEnabled(true);
            mPageMenu.findItemView(2).setEnabled(true);
        }

        @Override
        public void onPostExecute(Intent data) {
            super.onPostExecute(data);
            dialog.dismiss();
            getBinding(CoupletsActivity.this).layoutHead.ivHeadBack.setEnabled(true);
            mPageMenu.findItemView(2).setEnabled(true);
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
                    .show(getSupportFragmentManager(), TAG);
        }

        @Override
        public Intent doInBackground(Void... voids) {
            WorkDraftInfo workDraftInfo = new WorkDraftInfo();
            String title = getBinding(CoupletsActivity.this).etTitle.getText().toString().trim();
            String contentUp = getBinding(CoupletsActivity.this).etUpContent.getText().toString().trim();
            final String note = getBinding(CoupletsActivity.this).etNote.getText().toString().trim();
            final String contentDown = getBinding(CoupletsActivity.this).etDownContent.getText().toString().trim();
            if (TextUtils.isEmpty(contentUp)) {
                contentUp = "";
            }
            String content;
            // Both lines non-empty give "up$$down"; otherwise only the upper line is stored.
            // Example: upper empty and lower "B" store an empty content.
            if (!TextUtils.isEmpty(contentUp) && !TextUtils.isEmpty(contentDown)) {
                content = contentUp + "$$" + contentDown;
            } else {
                content = contentUp;
            }

            workDraftInfo.setUid(getUserId(CoupletsActivity.this));
            workDraftInfo.setGenreId(getGenreId(CoupletsActivity.this));
            workDraftInfo.setGenreName(getGenreName(CoupletsActivity.this));
            workDraftInfo.setNote(note);
            workDraftInfo.setStyleId(-1);
            workDraftInfo.setTitle(title);
            workDraftInfo.setContent(content);
            workDraftInfo.setBoutiqueFlag(getBoutiqueFlag(CoupletsActivity.this));
            workDraftInfo.setTopicId(topicId);
            workDraftInfo.setTopicTitle(topicTitle);
            workDraftInfo.setLonLat(getLonLat(CoupletsActivity.this));
            workDraftInfo.setLocation(TextUtils.isEmpty(getAddress(CoupletsActivity.this)) ? getCity(CoupletsActivity.this) : getCity(CoupletsActivity.this) + "." + getPoiTitle(CoupletsActivity.this));
            // Only state 1 pictures are stored, so items still compressing or failed are lost from
            // the draft.
            workDraftInfo.setImg(getPictureFilePaths(CoupletsActivity.this));
            workDraftInfo.setUpdateTime(System.currentTimeMillis());//最后更新时间
            // A first save creates the row and writes the new gid back into the activity, so a
            // second save from the same screen updates that row. The gid is the MD5 of the user id
            // followed by the creation time in milliseconds.
            if (TextUtils.isEmpty(gid)) {
                workDraftInfo.setStatus(0);
                workDraftInfo.setCreateTime(System.currentTimeMillis());
                gid = CryptoUtils.md5OfString(getUid(CoupletsActivity.this) + workDraftInfo.getCreateTime());
                workDraftInfo.setGid(gid);
                workDraftInfo.save();
            } else {
                WorkDraftInfo savedDraft = LitePal.where("gid = ?", gid).findFirst(WorkDraftInfo.class);
                // A stored status of 20 is updated to 21. Otherwise status stays at its default,
                // which updateAll does not write, so the stored status is kept.
                if (savedDraft != null && savedDraft.getStatus() == 20) {
                    workDraftInfo.setStatus(21);
                }
                // An existing draft is updated in place by its gid. updateAll leaves 0 values out
                // unless named, so an unticked box would keep the stored flag.
                if (workDraftInfo.getBoutiqueFlag() == 0) {
                    workDraftInfo.setToDefault("boutiqueFlag");
                }
                workDraftInfo.updateAll("gid = ?", gid);
            }
            Intent intent = new Intent();
            intent.putExtra("gid", workDraftInfo.getGid());
            return intent;
        }
    }
}
