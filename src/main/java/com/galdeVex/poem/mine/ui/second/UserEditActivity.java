/*
 * Lets the signed-in user change their avatar, nickname, sign, sex, birth date and area, and opens
 * the home background screen after a permission check. onCreate builds the views and picker style,
 * starts a background load of city data and fetches the current profile, which fills the views and
 * is written to the MMKV store "user_tb". Each edit goes through a dialog, a PoemService update
 * call on RxJava with a loading dialog, and on success a view update plus an InfoBean posted on
 * EventBus. Avatar changes chain permission request, camera or gallery, square crop, size check
 * and multipart upload, linked by request codes across onPermissionGranted and onActivityResult.
 */
package com.galdevex.poem.mine.ui.second;

import unnamed.BaseDialog;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringUtils;
import unnamed.DeviceUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import unnamed.DebouncedClickListener;
import unnamed.FileUtils;
import unnamed.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.cityPicker.CityPickerDialog;
import com.galdevex.common.view.cityPicker.address.City;
import com.galdevex.common.view.cityPicker.address.County;
import com.galdevex.common.view.cityPicker.address.Province;
import com.galdevex.poem.data.bean.PictureInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.UpdateHeadImgInfo;
import com.galdevex.poem.data.bean.UserInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityHomeEditBinding;
import com.google.gson.Gson;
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
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import unnamed.PoemService;
import unnamed.LogUtil;
import unnamed.ImageCompressEngine;
import unnamed.DialogHelper;
import unnamed.BottomListDialog;
import unnamed.BaseEvent;
import unnamed.DateUtils2;
import unnamed.NameCountPair;
import unnamed.AlertDialog2;
import unnamed.InfoBean;
import unnamed.ImageEngine;
import unnamed.WordTrieMatcher;
import unnamed.HttpClient;
import unnamed.LookupStrings;

/**
 * 更改头像、昵称、性别、个人简介
 *
 */
@Route(group = "mine", path = "/mine/UserEditActivity")
public class UserEditActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so no
     * method that touches views may run before onCreate has set it.
     */
    public MineActivityHomeEditBinding binding;
    /**
     * Avatar address from the last successful profile fetch; requestUserInfo also saves it in MMKV
     * under USER_H_I and loads it into the avatar view.
     */
    public String avatarUrl;
    /**
     * Last profile response, null until requestUserInfo succeeds, which is why permission case 3
     * and onMessageEvent check it and its data for null before reading.
     */
    public UserInfo userInfo;
    /**
     * Target file for the camera shot, set by openCamera; onActivityResult checks that it exists
     * before cropping, since the camera writes there rather than returning data.
     */
    public File photoFile;
    /**
     * Content Uri for photoFile, handed to the camera as EXTRA_OUTPUT and later passed to
     * startCrop.
     */
    public Uri cameraUri;
    public PictureSelectorStyle pictureStyle;

    /**
     * Sex labels from R.array.sexSelector, indexed by dialog position; requestUserInfo maps a
     * server sex of -1 to index 2 and showSexDialog starts at position 2, so both rely on a third
     * entry.
     */
    public String[] sexOptions;
    /**
     * Filled by CityLoaderTask in the background; showAreaDialog returns early while it is still
     * empty.
     */
    public ArrayList<Province> provinces = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated before anything else runs, because initTitle, bindClickListeners
        // and the profile callback all read its views.
        super.onCreate(savedInstanceState);
        binding = MineActivityHomeEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        bindClickListeners();
        initPictureStyle();
        // initData runs last: it sets sexOptions before requestUserInfo starts, and the request's
        // success handler indexes that array.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the camera shot folder written by openCamera, and the crop folder, once the
        // screen is gone so temporary images don't pile up in the cache.
        clearCacheDirs();
    }

    public final void initTitle() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_home));
    }

    /**
     * 从缓存目录中删除临时拍摄和裁剪的图片文件
     */
    public final void clearCacheDirs(){
        // Both folder paths sit under the app cache directory; take_photo must stay in step with
        // the folder openCamera creates, or its files will not be cleared.
        String takePhotoDir = getCacheDir().getAbsolutePath() + "/take_photo";
        String cropPhotoDir = getCacheDir().getAbsolutePath() + "/crop_photo";
        FileUtils.deleteFile(takePhotoDir);
        FileUtils.deleteFile(cropPhotoDir);
    }

    /**图片选择控件的UI布局风格*/
    public final void initPictureStyle() {
        // The style built here is used by openGallery and has to be ready before the gallery
        // opens; onCreate builds it first.
        pictureStyle = new PictureSelectorStyle();
        // Options for the main grid and preview: numbered selection badges, a preview strip with
        // items sized from 52 dp, and send and select labels taken from string resources.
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
        mainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext,52));
        mainStyle.setPreviewSelectText(R.string.ps_select);
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext,6));
        mainStyle.setSelectBackgroundResources(R.drawable.album_select_complete_bg);
        mainStyle.setSelectText(R.string.ps_send_num);
        mainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);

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
        // The title bar, bottom bar and main styles are only applied once they are attached to
        // pictureStyle here.
        pictureStyle.setTitleBarStyle(titleBarStyle);
        pictureStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureStyle.setSelectMainStyle(mainStyle);
    }

    public final void initData() {
        // Loaded once per screen; the sex dialog builds its choices from it and matches the shown
        // text against its entries.
        sexOptions = getResources().getStringArray(R.array.sexSelector);
        // City loading runs while the profile request is in flight; the area row is disabled until
        // the task finishes.
        new CityLoaderTask(UserEditActivity.this).execute(0);
        //获取用户信息
        requestUserInfo();
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // All eight rows share one clickListener, which tells them apart by view id.
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.rlHeadImg.setOnClickListener(clickListener);
        binding.rlNickName.setOnClickListener(clickListener);
        binding.rlHomeBg.setOnClickListener(clickListener);
        binding.rlSelfSign.setOnClickListener(clickListener);
        binding.rlSex.setOnClickListener(clickListener);
        binding.rlBirth.setOnClickListener(clickListener);
        binding.rlArea.setOnClickListener(clickListener);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate calls bindClickListeners;
     * the debounced base class is meant to stop rapid repeat taps from opening dialogs twice.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Request codes passed to requestPermissions decide the next step in
            // onPermissionGranted: 1 opens the camera, 2 opens the gallery, and 3, used by the
            // home background row, routes to HomeBgActivity.
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.rl_headImg) {
                //更换头像
                String[] itemArr = getResources().getStringArray(R.array.imageSelect);
                // The bottom sheet lists the R.array.imageSelect items; position 0 leads to the
                // camera path and position 1 to the gallery path, and any other position does
                // nothing.
                BottomListDialog.newInstance().setItems(itemArr, (dialog, items, position)->{
                            // Dismissing with state loss allowed means no exception if the
                            // activity state was already saved when the item is tapped.
                            dialog.dismissAllowingStateLoss();
                            if (position == 0) {
                                // The permission rationale string is passed with code 1, so a
                                // grant lands in onPermissionGranted and calls openCamera.
                                requestPermissions(LookupStrings.textArray3, 1,
                                        getString(R.string.com_permission_request_camera_content), true);
                            } else if (position == 1) {
                                requestPermissions(LookupStrings.textArray4, 2,
                                        getString(R.string.com_permission_request_storage), true);
                            }

                        })
                        .show(getSupportFragmentManager(), "HomeEditActivity");
            } else if (id == R.id.rl_home_bg) {
                //更换头图
                requestPermissions(LookupStrings.textArray3, 3,
                        getString(R.string.com_permission_request_camera_content), true);
            } else if (id == R.id.rl_nickName) {
                //更换昵称
                showNickNameDialog();
            } else if (id == R.id.rl_selfSign) {
                //更换签名
                showSelfSignDialog();
            } else if (id == R.id.rl_sex) {
                //更换性别
                showSexDialog();
            } else if (id == R.id.rl_birth) {
                //更换生日
                showBirthDialog();
            } else if (id == R.id.rl_area) {
                //更换区域
                showAreaDialog();
            }
        }
    };

    /**
     * 修改昵称对话框
     */
    public final void showNickNameDialog() {
        // The shown nickname, trimmed, is prefilled in the input; after a failed fetch it can be
        // the unknown placeholder text.
        String nickName = binding.tvNickName.getText().toString().trim();
        // The dialog caps input at 12 characters, and onInput checks the same limit again before
        // sending.
        AlertDialog2.newInstance()
                .setIconRes(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.mine_nickName))
                .setInput(nickName, 12, true, new AlertDialog2.InputListener() {
                    @Override
                    public void onInput(BaseDialog dialog, String text) {
                        super.onInput(dialog, text);
                        // Empty input ends silently: no toast and no request.
                        if (TextUtils.isEmpty(text)) return;
                        // A 12-character name passes; 13 characters shows the too-long toast and
                        // stops before the sensitive word check.
                        if (text.length() > 12) {
                            //昵称过长
                            ToastUtils.show(getString(R.string.com_nickName_too_long_length));
                            return;
                        }
                        //从分词Txt中读取敏感词
                        WordTrieMatcher wordTree = new WordTrieMatcher(R.raw.sensi_words);
                        // Only the lowercased copy is checked; the text sent to the server and
                        // shown keeps its original case.
                        String userName = text.toLowerCase();  //对待检测敏感词汇的预处理
                        if (wordTree.contains(userName, wordTree.matchType)) {
                            ToastUtils.show(getString(R.string.com_use_sensitive_tip));
                            return;
                        }
                        // The request runs on the io scheduler with the loading dialog attached,
                        // and results are observed on the main thread so onSuccess can update
                        // views.
                        HttpClient.create(PoemService.class)
                                .updateNickName(text)
                                .subscribeOn(Schedulers.io())
                                .compose(DialogHelper.<SimpleInfo>attachDialog(UserEditActivity.this))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultObserver<SimpleInfo>() {
                                    @Override
                                    public void onFailure(int stateCode, String msg) {
                                        super.onFailure(stateCode, msg);
                                        LogUtil.e("HomeEditActivity", "showNickNameDialog onFailure: " + msg);
                                    }

                                    @Override
                                    public void onSuccess(SimpleInfo simpleInfo) {
                                        super.onSuccess(simpleInfo);
                                        binding.tvNickName.setText(TextUtils.isEmpty(text) ? "" : text);
                                        // Saving the shown nickname under USER_N_N keeps this
                                        // cache key in step with the value requestUserInfo writes
                                        // after a fetch.
                                        MMKV.mmkvWithID("user_tb").encode("USER_N_N", binding.tvNickName.getText().toString());
                                        // Profile changes are posted to EventBus as an
                                        // InfoBean with summary set to the user id and only the
                                        // changed field set. The fields used in this class are
                                        // poet for nickname, wordCount for sex, title for birth,
                                        // author for area, category for avatar and dynasty for
                                        // sign.
                                        InfoBean infoBean = new InfoBean();
                                        infoBean.setSummary(getUserId());
                                        infoBean.setPoet(binding.tvNickName.getText().toString());
                                        EventBus.getDefault().post(infoBean);
                                        ToastUtils.show(getString(R.string.com_update_success));
                                    }
                                });
                    }
                })
                .setSureText(getString(R.string.com_sure))
                .setCancelText(getString(R.string.com_cancel))
                .show(getSupportFragmentManager(), "HomeEditActivity");
    }

    /**
     * 修改性别对话框
     */
    public final void showSexDialog() {
        // Position 2 is the fallback when the shown text matches no option, for example before the
        // profile has loaded.
        int position = 2;
        List<NameCountPair> pairs = new ArrayList<>();
        // Each option becomes a pair whose count is its index, and the loop also finds the index
        // of the option matching the current text; with tvSex showing sexOptions[1], the dialog
        // opens at position 1.
        for (int i = 0; i < sexOptions.length; i++) {
            NameCountPair nameCountPair = new NameCountPair();
            nameCountPair.name = sexOptions[i];
            nameCountPair.count = i;
            pairs.add(nameCountPair);
            if(Objects.equals(binding.tvSex.getText().toString(), sexOptions[i])){
                position = i;
            }
        }
        AlertDialog2.newInstance()
                .setTitle(getString(R.string.mine_sex))
                .setIconRes(R.mipmap.ic_launcher)
                .setChoices(pairs, position, new AlertDialog2.Callback() {
                    @Override
                    public void onChoiceSelected(BaseDialog dialog, int which) {
                        super.onChoiceSelected(dialog, which);
                        // The dialog closes before the request, so the loading dialog from
                        // attachDialog is the only one left on screen.
                        dialog.dismissAllowingStateLoss();
                        int sex;
                        // The label is mapped to the server code by string equality: text equal to
                        // com_man gives 0, text equal to com_woman gives 1, and anything else
                        // gives -1, which requestUserInfo turns back into index 2.
                        if (Objects.equals(sexOptions[which], getString(R.string.com_man))) sex = 0;
                        else if (Objects.equals(sexOptions[which], getString(R.string.com_woman))) sex = 1;
                        else sex = -1;
                        //更新用户性别
                        HttpClient.create(PoemService.class)
                                .updateSex(sex)
                                .subscribeOn(Schedulers.io())
                                .compose(DialogHelper.<SimpleInfo>attachDialog(UserEditActivity.this))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultObserver<SimpleInfo>() {
                                    @Override
                                    public void onFailure(int stateCode, String msg) {
                                        super.onFailure(stateCode, msg);
                                        LogUtil.e("HomeEditActivity", "showSexDialog onFailure: " + msg);
                                    }

                                    @Override
                                    public void onSuccess(SimpleInfo simpleInfo) {
                                        super.onSuccess(simpleInfo);
                                        // The view is only updated on success, so a failed request
                                        // leaves the old label in place.
                                        binding.tvSex.setText(sexOptions[which]);
                                        InfoBean infoBean = new InfoBean();
                                        // The same label-to-code mapping is repeated for the
                                        // event, so a listener receives 0, 1 or -1, the same value
                                        // sent to the server.
                                        if (Objects.equals(sexOptions[which], getString(R.string.com_man))) infoBean.setWordCount(0);
                                        else if (Objects.equals(sexOptions[which], getString(R.string.com_woman))) infoBean.setWordCount(1);
                                        else infoBean.setWordCount(-1);
                                        infoBean.setSummary(getUserId());
                                        EventBus.getDefault().post(infoBean);
                                        ToastUtils.show(getString(R.string.com_update_success));
                                    }
                                });
                    }
                }).show(getSupportFragmentManager(), "HomeEditActivity");
    }

    /**
     * 修改生日对话框
     */
    public final void showBirthDialog() {
        // The birth text is expected as yyyy-MM-dd, the pattern passed to parseDateParts.
        String date = binding.tvBirth.getText().toString();
        // An empty birth field, or one showing the unknown placeholder, opens the picker at
        // 1992-01-01. The three parsed parts go into the dialog's year, month and day arguments in
        // that order.
        if (TextUtils.isEmpty(date) || Objects.equals(date, getString(R.string.com_unknown))) date = "1992-01-01";
        int[] dateArr = DateUtils2.parseDateParts(date, "yyyy-MM-dd");
        DatePickerDialog dialog;
        // The two branches differ only in the holo theme chosen by isDarkSkin; the listener bodies
        // are duplicates, so a change to the birth update must be made in both.
        if (isDarkSkin()){
            dialog = new DatePickerDialog(UserEditActivity.this, AlertDialog.THEME_HOLO_DARK ,new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePickerDialog reports a zero-based month, hence the +1: picking March 5,
                    // 2000 gives month 2 and is formatted with year 2000, month 3, day 5 through
                    // com_date_format.
                    String time = String.format(getString(R.string.com_date_format), year, (month + 1), dayOfMonth);
                    //更新用户生日
                    HttpClient.create(PoemService.class)
                            .updateBirth(time)
                            .subscribeOn(Schedulers.io())
                            .compose(DialogHelper.<SimpleInfo>attachDialog(UserEditActivity.this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver<SimpleInfo>() {
                                @Override
                                public void onFailure(int stateCode, String msg) {
                                    super.onFailure(stateCode, msg);
                                    LogUtil.e("HomeEditActivity", "showBirthDialog onFailure: " + msg);
                                }

                                @Override
                                public void onSuccess(SimpleInfo simpleInfo) {
                                    super.onSuccess(simpleInfo);
                                    binding.tvBirth.setText(time);
                                    InfoBean infoBean = new InfoBean();
                                    infoBean.setSummary(getUserId());
                                    infoBean.setTitle(time);
                                    EventBus.getDefault().post(infoBean);
                                    ToastUtils.show(getString(R.string.com_update_success));
                                }
                            });
                }
            },dateArr[0], dateArr[1], dateArr[2]);
        } else{
            dialog = new DatePickerDialog(UserEditActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    String time = String.format(getString(R.string.com_date_format), year, (month + 1), dayOfMonth);
                    //更新用户生日
                    HttpClient.create(PoemService.class)
                            .updateBirth(time)
                            .subscribeOn(Schedulers.io())
                            .compose(DialogHelper.<SimpleInfo>attachDialog(UserEditActivity.this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver<SimpleInfo>() {
                                @Override
                                public void onFailure(int stateCode, String msg) {
                                    super.onFailure(stateCode, msg);
                                    LogUtil.e("HomeEditActivity", "showBirthDialog onFailure: " + msg);
                                }

                                @Override
                                public void onSuccess(SimpleInfo simpleInfo) {
                                    super.onSuccess(simpleInfo);
                                    binding.tvBirth.setText(time);
                                    InfoBean infoBean = new InfoBean();
                                    infoBean.setSummary(getUserId());
                                    infoBean.setTitle(time);
                                    EventBus.getDefault().post(infoBean);
                                    ToastUtils.show(getString(R.string.com_update_success));
                                }
                            });
                }
            },dateArr[0], dateArr[1], dateArr[2]);
        }
        // Capping the picker at the current time keeps future dates from being chosen as a birth
        // date.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * 展示省市县三级联动的弹出框
     */
    public final void showAreaDialog() {
        // provinces is empty while CityLoaderTask is still running or after it failed; tapping the
        // row then only logs a warning.
        if (provinces.isEmpty()) {
            LogUtil.w("HomeEditActivity", "showAreaDialog: provinces.isEmpty()");
            return;
        }
        // The three nulls are the initial province, city and county selections, so the picker
        // opens without a preselected area.
        CityPickerDialog dialog = new CityPickerDialog(UserEditActivity.this, provinces, null, null, null, new CityPickerDialog.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(Province selectedProvince, City selectedCity, County selectedCounty) {
                // The shown area is province, city and county names joined with no separator; a
                // null level adds nothing, and a city whose name equals the literal below is
                // dropped, so province P, that city and county C give "PC".
                String selectedArea = (selectedProvince != null ? selectedProvince.getAreaName() : "")
                        + (selectedCity != null && !Objects.equals(selectedCity.getAreaName(), "省直辖县级行政单位") ? selectedCity.getAreaName() : "")
                        + (selectedCounty != null ? selectedCounty.getAreaName() : "");
                // The second argument to updateAddress is the province name alone, or an empty
                // string when no province came back.
                String address = selectedProvince != null ? selectedProvince.getAreaName() : "";
                //更新用户区域
                HttpClient.create(PoemService.class)
                        .updateAddress(selectedArea, address)
                        .subscribeOn(Schedulers.io())
                        .compose(DialogHelper.<SimpleInfo>attachDialog(UserEditActivity.this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DefaultObserver<SimpleInfo>() {
                            @Override
                            public void onFailure(int stateCode, String msg) {
                                super.onFailure(stateCode, msg);
                                LogUtil.e("HomeEditActivity", "showAreaDialog onFailure: " + msg);
                            }

                            @Override
                            public void onSuccess(SimpleInfo simpleInfo) {
                                super.onSuccess(simpleInfo);
                                binding.tvArea.setText(selectedArea);
                                InfoBean infoBean = new InfoBean();
                                infoBean.setSummary(getUserId());
                                infoBean.setAuthor(selectedArea);
                                EventBus.getDefault().post(infoBean);
                                ToastUtils.show(getString(R.string.com_update_success));
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * 修改个人签名对话框
     */
    public final void showSelfSignDialog() {
        // The shown sign, trimmed, is the prefill; after a failed fetch it may be the no-sign
        // placeholder text.
        String sign = binding.tvSelfSign.getText().toString().trim();
        AlertDialog2.newInstance()
                .setIconRes(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.com_sign))
                .setInput(sign, 16, true, new AlertDialog2.InputListener() {
                    @Override
                    public void onInput(BaseDialog dialog, String text) {
                        super.onInput(dialog, text);
                        // Empty input returns with no toast and no request, just as for the
                        // nickname.
                        if (TextUtils.isEmpty(text)) return;
                        // The limit is 16 characters here against 12 for the nickname; both the
                        // setInput cap and this check must change together.
                        if (text.length() > 16) {
                            //更新个人签名过长
                            ToastUtils.show(getString(R.string.com_sign_too_long_length));
                            return;
                        }
                        //从分词入库中读取敏感词
                        WordTrieMatcher wordTree = new WordTrieMatcher(R.raw.sensi_words);
                        String userName = text.toLowerCase();  //对待检测敏感词汇的预处理
                        if (wordTree.contains(userName, wordTree.matchType)) {
                            ToastUtils.show(getString(R.string.com_use_sensitive_tip));
                            return;
                        }
                        //更新个人签名
                        HttpClient.create(PoemService.class)
                                .updateSign(text)
                                .subscribeOn(Schedulers.io())
                                .compose(DialogHelper.<SimpleInfo>attachDialog(UserEditActivity.this))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultObserver<SimpleInfo>() {
                                    @Override
                                    public void onFailure(int stateCode, String msg) {
                                        super.onFailure(stateCode, msg);
                                        LogUtil.e("HomeEditActivity", "showSelfSignDialog onFailure: " + msg);
                                    }

                                    @Override
                                    public void onSuccess(SimpleInfo simpleInfo) {
                                        super.onSuccess(simpleInfo);
                                        binding.tvSelfSign.setText(TextUtils.isEmpty(text) ? "" : text);
                                        InfoBean infoBean = new InfoBean();
                                        // Stored under USER_S, the same key requestUserInfo uses
                                        // for the sign, so the cache follows the latest edit.
                                        MMKV.mmkvWithID("user_tb").encode("USER_S", binding.tvSelfSign.getText().toString());
                                        infoBean.setSummary(getUserId());
                                        infoBean.setDynasty(binding.tvSelfSign.getText().toString());
                                        EventBus.getDefault().post(infoBean);
                                        ToastUtils.show(getString(R.string.com_update_success));
                                    }
                                });
                    }
                })
                .setSureText(getString(R.string.com_sure))
                .setCancelText(getString(R.string.com_cancel))
                .show(getSupportFragmentManager(), "HomeEditActivity");
    }

    //权限请求成功之后的回调方法:
    @Override
    public void onPermissionGranted(int requestCode) {
        // The codes here are the ones passed to requestPermissions in clickListener; any other
        // code is only logged.
        super.onPermissionGranted(requestCode);
        switch (requestCode) {
            // Code 1 comes from the camera option and code 2 from the gallery option of the avatar
            // sheet.
            case 1:
                //相机权限请求，已获取相机权限
                openCamera();
                break;
            case 2:
                //修改頭像，已获取存储权限
                openGallery();
                break;
            // CLEAR_TOP reuses an existing HomeBgActivity in the task; the homeBg extra is null
            // until the profile has loaded.
            case 3:
                //修改背景图
                ARouter.getInstance().build("/mine/HomeBgActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withString("homeBg", userInfo != null && userInfo.getData() != null ? userInfo.getData().getHomeBg() : null)
                        .navigation();
                break;
            default:
                LogUtil.d("HomeEditActivity", "== onPermissionOk == requestCode=" + requestCode);
                break;
        }
    }

    //使用系统相机启动相机
    public final void openCamera() {
        // The file name is built from the current time to the second, for example
        // photo_20240101120000.jpeg.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String fileName = "photo_" + timeStamp;
        String photoDir = getCacheDir().getAbsolutePath() + "/take_photo";
        File dest = new File(photoDir);
        // The folder is created when missing, and clearCacheDirs deletes it again in onDestroy.
        if (!dest.exists()) {
            dest.mkdirs();
        }
        photoFile = new File(dest, fileName + ".jpeg");
        // The camera app writes through this Uri, so it has to point at photoFile inside the
        // folder created above.
        cameraUri = FileUtils.getFileUri(this, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Read access to cameraUri is granted to the package named here.
        grantUriPermission("com.galdeVex.headPhoto", cameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the full image goes to cameraUri, and onActivityResult checks
        // photoFile on disk rather than reading the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Result code 1 is handled in the requestCode == 1 branch of onActivityResult, apart from
        // permission code 1.
        startActivityForResult(intent, 1);
    }

    //选择相册
    public void openGallery() {
        // Opens an image-only picker limited to one item, with compression, the style built in
        // initPictureStyle and no camera tile; the result comes to the callback below, not to
        // onActivityResult.
        PictureSelector.create(UserEditActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(pictureStyle)  //设置主题样式
                .setImageEngine(ImageEngine.getInstance())  //设置图片加载引擎
                .setCompressEngine(new ImageCompressEngine()) //压缩引擎
                .setMaxSelectNum(1) //最大选择1张
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(false) //不显示相机拍照入口
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> selectData) {
                        // With a maximum of one selection this loop sends at most one image to
                        // startCrop.
                        for (LocalMedia media : selectData) {
                            String path;
                            // Path order: the compressed file if one was made, then a content:
                            // path resolved to a file path, and otherwise the media's real path.
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                path = media.getCompressPath(); //压缩后的路径
                            } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                Uri uri = Uri.parse(media.getPath());
                                // content:// 形式的路径需要通过Uri解析
                                path = PictureFileUtils.getPath(appContext, uri);
                            } else {
                                path = media.getRealPath();
                            }
                            // The chosen path is wrapped as a file Uri, which is what startCrop
                            // hands to the cropper.
                            Uri uri = Uri.fromFile(new File(path));
                            startCrop(uri);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 开始裁剪图片
     * @param uri 图片Uri
     */
    public final void startCrop(Uri uri) {
        // Fixed 1:1 crop with guidelines, output quality 100 and a requested size of 360 by 360;
        // the result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setOutputCompressQuality(100)
                .setAspectRatio(1, 1)
                .setCropMenuCropButtonTitle(getString(R.string.com_crop))
                .setRequestedSize(360, 360)
                .setCropMenuCropButtonIcon(R.drawable.ic_crop)
                .start(UserEditActivity.this);
    }

    /**
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      数据包
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results go on to cropping or upload; a cancelled camera or crop does
        // nothing here.
        if (resultCode == Activity.RESULT_OK) {
            //相机拍照回调
            if (requestCode == 1) {
                // Cropping starts only when openCamera ran and the camera actually wrote the file.
                if (cameraUri != null && photoFile != null && photoFile.exists()) {
                    // A shot over 10 MB stops with a toast before cropping.
                    if (FileUtils.isFileLargerThan(photoFile, 10, "mb")) {
                        ToastUtils.show("不支持大于10MB的图片");
                        return;
                    }
                    startCrop(cameraUri);
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The crop outcome is read from the returned intent; a null result shows the crop
                // request failure toast.
                CropImageView.CropResult result = CropImage.getActivityResult(intent);
                if (result != null) {
                    // The cropped image Uri is turned back into a file path, which uploadAvatar
                    // needs to build the multipart body.
                    String path = FileUtils.getPath(appContext, result.getUri());
                    if (TextUtils.isEmpty(path)){
                        ToastUtils.show(getString(R.string.com_select_photo_error));
                        return;
                    }
                    // The 10 MB limit is checked again on the cropped file before upload.
                    if (FileUtils.isFileSizeExceeded(path, 10, "mb")) {
                        ToastUtils.show("不支持大于10MB的图片");
                        return;
                    }
                    new PictureInfo().setFilePath(path);
                    uploadAvatar(path);
                } else {
                    ToastUtils.show(getString(R.string.com_crop_request_fail));
                }
            }
        }
        // Checked apart from the RESULT_OK branch because the crop error arrives with its own
        // result code.
        if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            ToastUtils.show(getString(R.string.com_crop_fail));
        }
    }

    /**
     * 上传头像
     * @param filePath 头像文件
     */
    public final void uploadAvatar(String filePath) {
        // The file is sent as one multipart part named "image", carrying the file's own name.
        final File file = new File(filePath);
        final RequestBody fileReqBody = RequestBody.Companion.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
        final MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), fileReqBody);
        MediaType mediaType = MediaType.parse("text/plain");
        // Upload goes through the same loading dialog helper as the other edits; on failure only a
        // log entry is written, so the old avatar stays in view.
        HttpClient.create(PoemService.class)
                .updateAvatar(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.<UpdateHeadImgInfo>attachDialog(UserEditActivity.this))
                .subscribe(new DefaultObserver<UpdateHeadImgInfo>() {
                    @Override
                    public void onFailure(int stateCode, String msg) {
                        super.onFailure(stateCode, msg);
                        LogUtil.e("HomeEditActivity", "updateAvatar onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(UpdateHeadImgInfo imgInfo) {
                        super.onSuccess(imgInfo);
                        // The new avatar address returned by the server is cached under USER_H_I
                        // and loaded with the default avatar as placeholder and error image.
                        MMKV.mmkvWithID("user_tb").encode("USER_H_I", imgInfo.getData().getAvatar());
                        Glide.with(appContext)
                                .load(StringUtils.formatUrl(imgInfo.getData().getAvatar()))
                                .placeholder(R.drawable.iv_default_avatar)
                                .error(R.drawable.iv_default_avatar)
                                .into(binding.ivHeadImg);
                        InfoBean infoBean = new InfoBean();
                        infoBean.setSummary(getUserId());
                        // The event carries the new avatar address in category, the same field
                        // requestUserInfo uses for the avatar.
                        infoBean.setCategory(imgInfo.getData().getAvatar());
                        EventBus.getDefault().post(infoBean);
                        ToastUtils.show(getString(R.string.com_update_success));
                    }
                });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Runs on the main thread; only InfoBean events about the current user are used.
        if (event instanceof InfoBean) {
            InfoBean infoBean = (InfoBean) event;
            // Events for other user ids are ignored by comparing summary with getUserId().
            if (Objects.equals(infoBean.getSummary(), getUserId())) {
                if (userInfo != null && userInfo.getData() != null) {
                    // Only a non-empty content changes userInfo, storing it as the home background
                    // so the next trip to HomeBgActivity passes the new value; the InfoBeans this
                    // class posts never call setContent.
                    if (!TextUtils.isEmpty(infoBean.getContent())) {
                        userInfo.getData().setHomeBg(infoBean.getContent());
                    }
                }
            }
        }
    }

    // 在后台读取assets中的城市数据  // AsyncTask<Params, Progress, Result>
    public class CityLoaderTask extends AsyncTask<Integer, Integer, Boolean> {
        /**
         * The context used to open the assets; the task is created with the activity itself in
         * initData.
         */
        public Context context;
        public CityLoaderTask(Context context) {
            this.context = context;
        }
        /**
         * onPreExecute runs on the main thread before doInBackground, so the area row is disabled
         * before any loading begins.
         */
        @Override
        public void onPreExecute() {
            // 加载期间禁用区域选择
            binding.rlArea.setEnabled(false);
        }
        @Override
        public Boolean doInBackground(Integer... params) {
            // Reads assets/city.json, parses it as a JSON array and turns each element into a
            // Province added to provinces.
            InputStream inputStream = null;
            try {
                inputStream = context.getResources().getAssets().open("city.json"); // 读取assets目录下文件
                // The buffer is sized from available() and filled by one read, then decoded as
                // UTF-8 text.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer); // 将读到的内容写入buffer
                // 将字节转换成utf-8字符串
                String cityJson = new String(buffer, "UTF-8");
                JSONArray jsonArray = new JSONArray(cityJson);
                Gson gson = new Gson();
                // Each element is parsed alone so that one bad entry is skipped and the rest still
                // load.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        Province province = gson.fromJson(jsonArray.getString(i), Province.class);
                        provinces.add(province);
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                // A failure opening, reading or parsing the array returns false; provinces keeps
                // whatever was added before the failure.
                return false;
            } finally {
                try {
                    // The stream is closed in finally on both paths, and a failure while closing
                    // is ignored.
                    if (inputStream != null) inputStream.close();
                } catch (IOException ignored) { }
            }
            return true;
        }
        /**
         * The row is enabled whatever the result; if loading failed, showAreaDialog finds
         * provinces empty and just logs.
         */
        @Override
        public void onPostExecute(Boolean result) {
            // 启用按钮
            binding.rlArea.setEnabled(true);
        }
    }

    /**
     * 获取用户信息
     */
    public final void requestUserInfo() {
        // Fetches the profile with the loading dialog attached, and is bound until DESTROY so the
        // result is not delivered after the screen is destroyed.
        HttpClient.create(PoemService.class)
                .queryUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.<UserInfo>attachDialog(UserEditActivity.this))
                .compose(this.<UserInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<UserInfo>() {
                    @Override
                    public void onFailure(int stateCode, String msg) {
                        super.onFailure(stateCode, msg);
                        LogUtil.e("HomeEditActivity", "requestUserInfo onFailure: " + msg);
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        super.onSuccess(userInfo);
                        //保存用户和头像
                        UserEditActivity.this.userInfo = userInfo;
                        // The avatar is cached and loaded first; fields left empty on the server
                        // are shown as the unknown or no-sign placeholders.
                        avatarUrl = userInfo.getData().getAvatar();
                        MMKV.mmkvWithID("user_tb").encode("USER_H_I", avatarUrl);
                        //显示头像
                        Glide.with(appContext)
                                .load(StringUtils.formatUrl(avatarUrl))
                                .placeholder(R.drawable.iv_default_avatar)
                                .error(R.drawable.iv_default_avatar)
                                .into(binding.ivHeadImg);
                        //昵称
                        if (!TextUtils.isEmpty(userInfo.getData().getNickName())) {
                            binding.tvNickName.setText(userInfo.getData().getNickName());
                        } else {
                            binding.tvNickName.setText(getString(R.string.com_unknown));
                        }
                        //签名
                        if (!TextUtils.isEmpty(userInfo.getData().getSign())) {
                            binding.tvSelfSign.setText(userInfo.getData().getSign());
                        } else {
                            binding.tvSelfSign.setText(getString(R.string.mine_no_self_sign));
                        }
                        //性别
                        int sex = userInfo.getData().getSex() == -1 ? 2 : userInfo.getData().getSex();
                        // A server sex of -1 is shown as sexOptions[2], and 0 or 1 index the array
                        // directly, so a server sex of 1 shows sexOptions[1].
                        binding.tvSex.setText(sexOptions[sex]);
                        //生日
                        if (!TextUtils.isEmpty(userInfo.getData().getBirth())) {
                            binding.tvBirth.setText(userInfo.getData().getBirth());
                        } else {
                            binding.tvBirth.setText(getString(R.string.com_unknown));
                        }
                        //地址
                        if (!TextUtils.isEmpty(userInfo.getData().getAddress())) {
                            binding.tvArea.setText(userInfo.getData().getAddress());
                        } else {
                            binding.tvArea.setText(getString(R.string.com_unknown));
                        }
                        //保存用户数据
                        MMKV kv = MMKV.mmkvWithID("user_tb");
                        kv.encode("USER_I", userInfo.getData().getUid());
                        kv.encode("USER_N_N", userInfo.getData().getNickName());
                        kv.encode("USER_S", userInfo.getData().getSign());
                        kv.encode("USER_G", userInfo.getData().getIntegral());
                        kv.encode("user_vip", userInfo.getData().isVIP());
                        kv.encode("user_cip", userInfo.getData().isCIP());
                        kv.encode("user_sip", userInfo.getData().isSIP());
                        kv.encode("USER_H_I", userInfo.getData().getAvatar());
                        kv.encode("user_phone", userInfo.getData().getPhone());
                        kv.encode("user_qq_name", userInfo.getData().getQq_name());
                        kv.encode("user_wx_name", userInfo.getData().getWx_name());
                        // Stored as a boolean: any signIn count above 0 is saved as true.
                        kv.encode("user_sign_in_flag", userInfo.getData().getSignIn() > 0);
                        // Unlike the single-field events from the edit dialogs, this one fills
                        // every profile field, with the raw server sex code in wordCount.
                        InfoBean infoBean = new InfoBean();
                        infoBean.setSummary(getUserId());
                        infoBean.setAuthor(UserEditActivity.this.userInfo.getData().getAddress());
                        infoBean.setTitle(UserEditActivity.this.userInfo.getData().getBirth());
                        infoBean.setPoet(UserEditActivity.this.userInfo.getData().getNickName());
                        infoBean.setWordCount(UserEditActivity.this.userInfo.getData().getSex());
                        infoBean.setCategory(UserEditActivity.this.userInfo.getData().getAvatar());
                        infoBean.setDynasty(UserEditActivity.this.userInfo.getData().getSign());
                        EventBus.getDefault().post(infoBean);
                    }
                });
    }
}
