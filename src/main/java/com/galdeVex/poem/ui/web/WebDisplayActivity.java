/*
 * Shows either a URL or an HTML string in a WebView and serves a prompt-based bridge to the page.
 * A page script calls prompt() with a URI: its last path segment names a function, its port is a
 * callback id and its query is a JSON object of arguments. onJsPrompt dispatches on the name, and
 * each reply goes back through sendCallback to BeanAppPlugin._handleMessageFromNative. Calls that
 * need permissions or other screens store their callback id in a field and request a permission
 * code from 1 to 4. They finish in onPermissionGranted, uiHandler, onActivityResult or the picker
 * callbacks, while downloads travel as SimpleDownloadInfo events over EventBus and return through
 * onMessageEvent.
 */
package com.galdeVex.poem.ui.web;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.databinding.ActivityDisplayWebBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.SimpleDownloadInfo;
import com.galdevex.poem.data.bean.ThirdSkipInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.R;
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

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MenuPopup;
import unnamed.BaseEvent;
import unnamed.DateUtils2;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.FileDownloader;
import unnamed.FileUtils;
import unnamed.ImageCompressEngine;
import unnamed.ImageEngine;
import unnamed.ImageSaver;
import unnamed.Logger;
import unnamed.LookupStrings;
import unnamed.MenuItem;
import unnamed.NavigationFallbackCallback;
import unnamed.ResourceHelper;
import unnamed.StringUtils;
import unnamed.CryptoUtils;
import unnamed.ToastUtils;
import unnamed.ActivityStack;

@Route(group = "app", path = "/app/WebDisplayActivity")
public class WebDisplayActivity extends BaseActivity {
    /**
     * Holds the full-screen view handed over by onShowCustomView. It is non-null only while such a
     * view is shown, and onHideCustomView clears it again.
     */
    public View customView;
    public ActivityDisplayWebBinding binding;
    /**
     * When true and webContent is an http URL, init shows the menu item that opens the page in an
     * outside browser.
     */
    @Autowired(name = "openSysBrowser")
    public boolean openSystemBrowser;
    @Autowired(name = "appMenuId")
    public String appMenuId;
    /**
     * Decides whether init shows the share menu item. Together with openSystemBrowser it also
     * decides whether the menu icon becomes visible at all.
     */
    @Autowired(name = "canShare")
    public boolean canShare;
    public MenuPopup popupMenu;
    /**
     * Fetched from the system on the first startDownload and reused for later downloads.
     */
    public DownloadManager downloadManager;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public PictureSelectorStyle pictureSelectorStyle;
    /**
     * Host of the first page that finished loading, or of the first network URL the WebView was
     * allowed to follow. Once set, it is never replaced.
     */
    public String webHost;
    /**
     * Starts empty, but onCreate overwrites it with the intent extra or the saved state, either of
     * which may be null. onReceivedTitle fills it only while it is empty.
     */
    public String webTitle = "";
    /**
     * Either an http URL, loaded with loadUrl, or raw HTML, loaded with loadDataWithBaseURL. It is
     * also the text shared by shareText and the address opened by openInBrowser.
     */
    public String webContent;
    /**
     * URL remembered by the saveFile bridge call while storage permission is requested;
     * onPermissionGranted reads it in case 3.
     */
    public String downloadUrl;
    /**
     * Accept-types string from the selectFile call, carried to the file chooser as the object of
     * uiHandler message 6.
     */
    public String fileAcceptTypes;
    /**
     * Each callback id field holds the port number from the latest bridge call of that kind, so a
     * late reply reaches the matching page callback. -1 means nothing is pending, and several
     * handlers reset their id to -1 after answering.
     */
    public int userInfoCallbackId = -1;
    public int deviceInfoCallbackId = -1;
    public int skipIntentCallbackId = -1;
    public int toastCallbackId = -1;
    public int scanCallbackId = -1;
    public int cameraCallbackId = -1;
    public int photoCallbackId = -1;
    public int selectFileCallbackId = -1;
    public int callPhoneCallbackId = -1;
    public int smsCallbackId = -1;
    public int emailCallbackId = -1;
    public int downloadCallbackId = -1;
    public int statusBarCallbackId = -1;
    public int fallbackCallbackId = -1;
    public int openFileCallbackId = -1;
    public int saveFileCallbackId = -1;
    /**
     * Requested under permission code 1 before the camera opens.
     */
    public final String[] mediaPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Requested under codes 2 (photo library), 3 (saveFile) and 4 (selectFile).
     */
    public final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Offers to save an image on long press. The dialog appears only for image hits whose URL is a
     * network URL under the fixed https prefix and looks like an image file; other image hits show
     * a toast. Returning true for every image hit consumes the long press, while non-image hits
     * return false so the default handling still runs.
     */
    public final View.OnLongClickListener imageLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            WebView.HitTestResult hitTestResult = binding.webView.getHitTestResult();
            Logger.d("WebDisplayActivity", "onCreateContextMenu: " + hitTestResult.getType());
            Logger.d("WebDisplayActivity", "onCreateContextMenu: " + hitTestResult.getExtra());
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                if (!TextUtils.isEmpty(hitTestResult.getExtra()) &&
                        URLUtil.isNetworkUrl(hitTestResult.getExtra())
                        && hitTestResult.getExtra().startsWith("https://www.webhost.example/") &&
                        ImageSaver.isImageFile(hitTestResult.getExtra())) {
                    new AlertDialog.Builder(appContext)
                            .setTitle(getString(com.galdeVex.poem.R.string.wg_hint))
                            .setMessage(getString(com.galdeVex.poem.R.string.wg_download))
                            .setPositiveButton(getString(com.galdeVex.poem.R.string.wg_sure), (dialog, which) -> {
                                // The extension is the text after the last dot, e.g.
                                // .../pics/a.png gives png and a cache path ending in <current
                                // millis>.png. The millisecond stamp keeps repeated saves apart.
                                String extension = hitTestResult.getExtra().substring(hitTestResult.getExtra().lastIndexOf(".") + 1);
                                String outputFilePath = getCacheDir() + "/web/download/" + System.currentTimeMillis() + "." + extension;
                                // Action 1 with tag web_h5_long_click and this class's simple name
                                // asks for a download. onMessageEvent matches the reply by the
                                // same tag and class name and saves the file on action 2.
                                SimpleDownloadInfo info = new SimpleDownloadInfo();
                                info.setAction(1);
                                info.setTag("web_h5_long_click");
                                info.setUrl(hitTestResult.getExtra());
                                info.setOutputFilePath(outputFilePath);
                                info.setClassName(WebDisplayActivity.class.getSimpleName());
                                EventBus.getDefault().post(info);
                            })
                            .setNegativeButton(getString(com.galdeVex.poem.R.string.wg_cancel), null)
                            .create()
                            .show();
                } else {
                    ToastUtils.show(getString(com.galdeVex.poem.R.string.web_no_image));
                }
                return true;
            }
            return false;
        }
    };
    /**
     * Runs on the main thread the work that bridge and permission callbacks defer: message 2 opens
     * the camera, 4 the gallery and 6 a file chooser, while 5 changes the status bar. Any other
     * code is ignored.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2: // 拍照
                    launchCamera();
                    break;
                case 4: // 相册
                    launchGallery();
                    break;
                case 6: // 选择文件
                    String acceptTypes = (String) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    if (!TextUtils.isEmpty(acceptTypes)) {
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, FileUtils.parseMimeTypes(acceptTypes));
                    }
                    // Request code 121 is the one onActivityResult matches to answer
                    // selectFileCallbackId.
                    startActivityForResult(Intent.createChooser(intent, "选择文件"), 121);
                    break;
                case 5: // 状态栏颜色
                    // msg.obj is the color string built by the statusBarColor bridge call, and
                    // arg1 is its state flag.
                    String statusBarColor = (String) msg.obj;
                    Window window = getWindow();

                    // State 1 paints an opaque bar in the given color. Any other state makes the
                    // bar translucent and transparent and clears the light-status-bar flag without
                    // reading the color, so a bare # color is never parsed on that path.
                    if (msg.arg1 == 1) {
                        // Clear the FLAG_TRANSLUCENT_STATUS flag if necessary
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        // Set the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to draw the system bar background
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                        // Set the status bar color
                        window.setStatusBarColor(Color.parseColor(statusBarColor));
                        // setSystemUiVisibility replaces all visibility flags with LAYOUT_STABLE,
                        // which also drops the light and full-screen layout flags that
                        // showLoadingView may have set.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    // 向H5侧发送消息
                    sendCallback(statusBarCallbackId, buildResult(1, "成功", ""));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Routes header clicks: back goes through handleBack, a tap on the title scrolls the page to
     * the top, and the menu icon opens popupMenu.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            if (view.getId() == com.galdeVex.poem.R.id.iv_head_back) {
                handleBack();
            } else if (view.getId() == com.galdeVex.poem.R.id.tv_page_title) {
                binding.webView.scrollTo(0, 0);
            } else if (view.getId() == com.galdeVex.poem.R.id.iv_page_menu) {
                popupMenu.show();
            }
        }
    };

    /**
     * Builds the header popup with item 1 (share) and item 2 (open in browser). init later looks
     * these items up by the same ids to set their visibility, so the ids must stay in step, and
     * this method must run before init.
     */
    public final void initPopupMenu(View menu) {
        popupMenu = new MenuPopup(appContext, menu);
        // 创建分享按钮
        MenuItem shareItem = new MenuItem();
        shareItem.setItemId(1);
        // 加载图标
        Drawable shareIcon = ResourceHelper.getInstance().getDrawable(com.galdeVex.poem.R.drawable.ic_menu_share);
        shareItem.setTitle(getString(com.galdeVex.poem.R.string.key_share));
        shareItem.setIcon(shareIcon);
        popupMenu.addItem(shareItem);

        // 创建浏览器打开按钮
        MenuItem browserItem = new MenuItem();
        browserItem.setIcon(ResourceHelper.getInstance().getDrawable(com.galdeVex.poem.R.drawable.ic_menu_browser));
        browserItem.setItemId(2);
        browserItem.setTitle(getString(com.galdeVex.poem.R.string.open_in_browser));
        popupMenu.addItem(browserItem);

        // 设置点击监听器
        popupMenu.setListener((holder, item) -> {
            switch (item.getItemId()) {
                case 1:
                    shareText();
                    break;
                case 2:
                    openInBrowser();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Configures settings and both clients for the WebView. init calls it before any load starts,
     * so the bridge, the loading overlay and the URL routing are in place for the first page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();

        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // This client drives the loading overlay and decides which navigations stay inside the
        // WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 页面开始加载时执行的操作
                view.post(() -> {
                    // 显示加载动画
                    showLoadingView(url);
                });
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The first finished page records its host if no host was recorded yet.
                android.net.Uri requestUri = Uri.parse(url);
                if (TextUtils.isEmpty(webHost)) {
                    webHost = requestUri.getHost();
                }

                // 使用属性动画淡出Loading动画
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
                alphaAnimator.setDuration(400); // 设置动画时间
                alphaAnimator.addUpdateListener(animation -> {
                    float alpha = (float) animation.getAnimatedValue();
                    view.post(() -> {
                        // 设置 Loading 动画的透明度
                        setLoadingAlpha(alpha);
                    });
                });
                alphaAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 动画结束后，隐藏Loading视图
                        binding.loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                alphaAnimator.start();
            }

            // http and https URLs stay in the WebView (returns false). Other schemes are matched
            // against the third-party list: a match goes to the system with ACTION_VIEW and is
            // consumed (returns true), with a toast naming the app when nothing can open it.
            // Unmatched schemes return false and are left to the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法以在同一WebView中加载URL
                Logger.d("WebDisplayActivity", "shouldOverrideUrlLoading: " + view.getUrl() + "\n   URL:" + url);
                android.net.Uri requestUri = Uri.parse(url);
                if (URLUtil.isNetworkUrl(url)) {
                    if (TextUtils.isEmpty(webHost)) {
                        webHost = requestUri.getHost();
                    }
                    return false;
                }

                ThirdSkipInfo skipInfo = findThirdSkipInfo(url);
                if (skipInfo != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException anf) {
                        ToastUtils.show("请先安装" + skipInfo.getName() + "APP");
                    }
                    return true;
                }
                return false;
            }
        });

        // Geolocation prompts are answered at once without asking the user. Access is allowed only
        // when the origin plus a trailing slash passes isTrustedUrl, and the grant is never
        // retained.
        webSettings.setGeolocationEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, isTrustedUrl(origin + "/", null), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Full-screen video: the WebView's grandparent container is hidden, and the supplied
            // view is added at full size to that container's parent. A second request while one
            // view is shown is ended at once, so at most one custom view exists.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (customViewCallback != null) {
                    // if a view already exists then immediately terminate the new one
                    callback.onCustomViewHidden();
                    return;
                }
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ViewGroup webViewContentView = (ViewGroup) binding.webView.getParent().getParent();
                webViewContentView.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) webViewContentView.getParent();
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                customView = view;
                customViewCallback = callback;
            }

            // Undoes onShowCustomView: it tells the WebView the view is gone, leaves full screen,
            // removes the view and shows the container again. It returns early when nothing is
            // shown.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customView == null) {
                    return;
                }
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (customView != null && customView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    if (binding.webView.getParent().getParent() != null) {
                        ViewGroup webViewContentView = (ViewGroup) binding.webView.getParent().getParent();
                        webViewContentView.setVisibility(View.VISIBLE);
                    }
                }
                customView = null;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title is used only when no title came from the intent and the
                // title does not appear inside webContent. For example, a title that is just the
                // loaded URL, or part of it, is ignored.
                if (!TextUtils.isEmpty(title) && !webContent.contains(title) && TextUtils.isEmpty(webTitle)) {
                    webTitle = title;
                    view.post(this::updateTitleView);
                }
            }

            private void updateTitleView() {
                binding.layoutHead.tvPageTitle.setText(webTitle);
            }

            // Bridge entry point, handled only for pages that pass isTrustedUrl. For example, a
            // message with port 7, a path ending in showToast and the query {"msg":"hi"} shows hi
            // and replies to callback 7 with status 200. Other prompts fall through to the default
            // dialog.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Uri uri = Uri.parse(message);
                if (!TextUtils.isEmpty(uri.getLastPathSegment()) && isTrustedUrl(url, uri)) {
                    String funName = uri.getLastPathSegment().trim();
                    switch (funName) {
                        case "getUserInfo": // 获取用户信息
                            // getUserInfo replies with the logged-in user's profile, or with
                            // status 400 when nobody is logged in.
                            userInfoCallbackId = uri.getPort();
                            if (isLoggedIn()) { // 有登录信息
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("uid", getUserId()); // 用户id
                                    object.put("nick_name", getUserName()); // 用户昵称
                                    object.put("token", getAccessToken()); // 用户凭证
                                    object.put("phone", getUserPhone()); // 手机号
                                    // The gold count, avatar and login type come from the MMKV
                                    // table user_tb, with 0 or an empty string when a key is
                                    // absent.
                                    MMKV mmkv = MMKV.mmkvWithID("user_tb");
                                    object.put("gold", mmkv.getInt("USER_G", 0));
                                    // Role mapping: 1 when isSipUser; otherwise 2 when isCipUser,
                                    // 3 when isVip2, and 0 when none apply. For example, a user
                                    // who is neither Sip nor Cip but is Vip2 gets 3.
                                    int state = 2;
                                    if (isSipUser()) {
                                        state = 1;
                                    } else if (!isCipUser()) {
                                        if (isVip2()) {
                                            state = 3;
                                        } else {
                                            state = 0;
                                        }
                                    }
                                    object.put("role", state); // 用户角色
                                    object.put("avatar", StringUtils.toSafeString(mmkv.decodeString("USER_H_I", ""))); // 头像
                                    object.put("login_type", mmkv.getInt("user_login_type", 0)); // 登录来源
                                    CryptoUtils.aesEncrypt(object.toString(), "");
                                    sendCallback(userInfoCallbackId, buildResponse(200, "成功", object));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                sendCallback(userInfoCallbackId, buildResult(400, "用户未登录", ""));
                            }
                            break;
                        case "getDeviceInfo": // 获取设备信息
                            // getDeviceInfo collects the clock, model, night mode, status-bar
                            // height, a cached device identifier, OS and app version, and the
                            // tablet flag. A JSON failure replies with 400.
                            deviceInfoCallbackId = uri.getPort();
                            try {
                                JSONObject object = new JSONObject();
                                object.put("sys_time", DateUtils2.getNowDateTime()); // 系统时间
                                object.put("time_stamp", System.currentTimeMillis()); // 时间戳
                                object.put("model", DeviceUtils.getDeviceName());
                                object.put("nightMode", DeviceUtils.getNightMode(appContext));
                                object.put("module", 0); // 模块
                                object.put("status_bar_height", DeviceUtils.getStatusBarHeight(appContext)); // 状态栏高度
                                object.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1)); // 设备唯一标识
                                object.put("os", 1);
                                object.put("sys_version", DeviceUtils.getOsVersion());
                                object.put("app_version", DeviceUtils.getAppVersionName(appContext));
                                // device_type is sent as the string "1" or "0", not as a number.
                                object.put("device_type", String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0));
                                sendCallback(deviceInfoCallbackId, buildResponse(200, "成功", object));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                sendCallback(deviceInfoCallbackId, buildResult(400, "数据获取失败", ""));
                            }
                            break;
                        case "skipIntent": // 跳转页面
                            skipIntentCallbackId = uri.getPort();
                            // routerPath goes to ARouter, so the reply comes from the navigation
                            // callback: onFound replies 200 and onLost replies 400.
                            String path = (String) getQueryValue(uri.getQuery(), "routerPath");
                            if (!TextUtils.isEmpty(path)) {
                                ARouter.getInstance().build(path).navigation(appContext, new NavigationFallbackCallback() {
                                    @Override
                                    public void onFound(Postcard postcard) {
                                        super.onFound(postcard);
                                        sendCallback(skipIntentCallbackId, buildResult(200, "跳转成功", ""));
                                    }

                                    @Override
                                    public void onLost(Postcard postcard) {
                                        sendCallback(skipIntentCallbackId, buildResult(400, "跳转失败，未找到目标界面", ""));
                                    }
                                });
                            } else {
                                sendCallback(skipIntentCallbackId, buildResult(400, "目标路径不能为空，跳转失败", ""));
                            }
                            break;
                        case "showToast":// 弹出Toast取代其原生toast
                            toastCallbackId = uri.getPort();
                            // getQueryValue returns an empty string for a missing key, so an
                            // absent msg falls into the 400 branch.
                            String msg = (String) getQueryValue(uri.getQuery(), "msg");
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.show(msg);
                                sendCallback(toastCallbackId, buildResult(200, "提示成功", ""));
                            } else {
                                sendCallback(toastCallbackId, buildResult(400, "消息不能为空", ""));
                            }
                            break;
                        case "scan": // 扫码暂不支持
                            scanCallbackId = uri.getPort();
                            sendCallback(scanCallbackId, buildResult(0, "失败", "暂不支持扫码"));
                            break;
                        case "openCamera": // 拍照
                            // Only a mediaType equal to the JSON integer 0 opens the camera. A
                            // string "0", a missing key or any other value replies that video is
                            // unsupported, on the message's own port, and cameraCallbackId stays
                            // unchanged.
                            if (Objects.equals(getQueryValue(uri.getQuery(), "mediaType"), 0)) {
                                cameraCallbackId = uri.getPort();
                                // If the permissions are already held, message 2 opens the camera.
                                // Otherwise code 1 is requested unless getPermissionRequestCode()
                                // already reports 1, and onPermissionGranted or
                                // onPermissionCanceled completes the call.
                                if (hasPermissions(mediaPermissions)) {
                                    uiHandler.sendEmptyMessage(2);
                                } else if (getPermissionRequestCode() != 1) {
                                    requestPermissions(mediaPermissions, 1, getString(com.galdeVex.poem.R.string.wg_media_rationale), true);
                                }
                            } else {
                                sendCallback(uri.getPort(), buildResult(0, "失败", "暂不支持视频"));
                            }
                            break;
                        case "openPhotoLibrary": // 相册
                            // The photo library always goes through a permission request under
                            // code 2; it ends in message 4 or in a denial reply.
                            photoCallbackId = uri.getPort();
                            if (getPermissionRequestCode() != 2) {
                                requestPermissions(storagePermissions, 2, getString(com.galdeVex.poem.R.string.wg_storage_rationale), true);
                            }
                            break;
                        case "selectFile": // 选择文件
                            // The accept types and callback id are stored before code 4 is
                            // requested, because onPermissionGranted forwards fileAcceptTypes to
                            // the chooser and onActivityResult replies to selectFileCallbackId.
                            fileAcceptTypes = (String) getQueryValue(uri.getQuery(), "type");
                            selectFileCallbackId = uri.getPort();
                            if (getPermissionRequestCode() != 4) {
                                requestPermissions(storagePermissions, 4, getString(com.galdeVex.poem.R.string.wg_storage_rationale), true);
                            }
                            break;
                        case "callPhone": // 拨打电话
                            callPhoneCallbackId = uri.getPort();
                            String phone = (String) getQueryValue(uri.getQuery(), "number");
                            try {
                                // ACTION_DIAL only opens the dialer with the number filled in.
                                // Status 1 is reported as soon as the activity starts, and any
                                // exception reports 0.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + phone));
                                startActivity(callIntent);
                                sendCallback(callPhoneCallbackId, buildResult(1, "成功", ""));
                            } catch (Exception e) {
                                sendCallback(callPhoneCallbackId, buildResult(0, "失败", ""));
                            }
                            break;
                        case "sms": // 发送短信
                            smsCallbackId = uri.getPort();
                            String mobile = (String) getQueryValue(uri.getQuery(), "mobile");
                            String content = (String) getQueryValue(uri.getQuery(), "msg");
                            try {
                                // The text goes in the sms_body extra. As with callPhone, status 1
                                // means the composer opened, not that a message was sent.
                                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                                smsIntent.putExtra("sms_body", content);
                                startActivity(smsIntent);
                                sendCallback(smsCallbackId, buildResult(1, "成功", ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                                sendCallback(smsCallbackId, buildResult(0, "失败", ""));
                            }
                            break;
                        case "email": // 发送邮件
                            emailCallbackId = uri.getPort();
                            String to = (String) getQueryValue(uri.getQuery(), "site");
                            try {
                                // The site argument becomes the mailto address. A device with no
                                // activity for it replies with 400.
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                emailIntent.setData(Uri.parse("mailto:" + to));
                                startActivity(emailIntent);
                                sendCallback(emailCallbackId, buildResult(200, "打开邮件功能", ""));
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                sendCallback(emailCallbackId, buildResult(400, "暂不支持邮件发送", ""));
                            }
                            break;
                        case "statusBarColor": // 设置状态栏颜色
                            statusBarCallbackId = uri.getPort();
                            // state counts as 1 only for the JSON integer 1. An rgb(...) color is
                            // converted to hex, and a missing color with state 1 is refused. Any
                            // other input gets a # prepended, e.g. ff8800 becomes #ff8800.
                            // uiHandler sends the reply after applying the change.
                            int state = Objects.equals(getQueryValue(uri.getQuery(), "state"), 1) ? 1 : 0;
                            String color = (String) getQueryValue(uri.getQuery(), "color");
                            if (!StringUtils.isEmpty(color) && color.toLowerCase().startsWith("rgb")) {
                                color = StringUtils.rgbToHex(color);
                                uiHandler.sendMessage(uiHandler.obtainMessage(5, state, -1, color));
                            } else if (state == 1 && StringUtils.isEmpty(color)) {
                                sendCallback(statusBarCallbackId, buildResult(0, "失败", "color 不能为空"));
                            } else {
                                color = "#" + getQueryValue(uri.getQuery(), "color");
                                uiHandler.sendMessage(uiHandler.obtainMessage(5, state, -1, color));
                            }
                            break;
                        case "download": // 下载文件
                            // type 1 (a JSON integer) downloads into the cache, and onMessageEvent
                            // replies later under this callback id. Any other type hands the URL
                            // to a browsable activity and replies at once.
                            downloadCallbackId = uri.getPort();
                            String fileUrl = (String) getQueryValue(uri.getQuery(), "url");
                            if (Objects.equals(getQueryValue(uri.getQuery(), "type"), 1)) {
                                downloadFileForJs(fileUrl, downloadCallbackId);
                            } else {
                                openBrowsable(fileUrl);
                                sendCallback(downloadCallbackId, buildResult(200, "已加入下载队列", ""));
                            }
                            break;
                        case "saveFile": // 保存文件
                            saveFileCallbackId = uri.getPort();
                            // The URL is kept in downloadUrl because the download starts only in
                            // onPermissionGranted case 3. A missing url key gives an empty string,
                            // which startDownload rejects.
                            downloadUrl = getQueryValue(uri.getQuery(), "url").toString();
                            if (getPermissionRequestCode() != 3) {
                                requestPermissions(storagePermissions, 3, getString(com.galdeVex.poem.R.string.wg_storage_rationale), true);
                            }
                            break;
                        case "openFile": // 打开文件
                            openFileCallbackId = uri.getPort();
                            String filePath = (String) getQueryValue(uri.getQuery(), "src");
                            String title = (String) getQueryValue(uri.getQuery(), "title");
                            // type must be a JSON integer. 0 or absent picks the viewer by file
                            // extension (PDF or office), 1 forces the PDF viewer, 2 the office
                            // viewer, and anything else is refused. canShare and showPageNum count
                            // only when they are JSON true.
                            Object openTypeValue = getQueryValue(uri.getQuery(), "type");
                            int openType = openTypeValue instanceof Integer ? (int) openTypeValue : 0;
                            boolean sharedFile = Boolean.TRUE.equals(getQueryValue(uri.getQuery(), "canShare"));
                            boolean needNum = Boolean.TRUE.equals(getQueryValue(uri.getQuery(), "showPageNum"));
                            if (openType == 0) {
                                if (FileUtils.isPdf(filePath)) {
                                    openPdf(title, filePath, sharedFile, needNum);
                                } else if (FileUtils.isOfficeFile(filePath)) {
                                    openOfficeActivity(title, filePath, sharedFile);
                                } else {
                                    sendCallback(openFileCallbackId, buildResult(0, "失败", "该类型不支持"));
                                    break;
                                }
                            } else if (openType == 1) {
                                openPdf(title, filePath, sharedFile, needNum);
                            } else if (openType == 2) {
                                openOfficeActivity(title, filePath, sharedFile);
                            } else {
                                sendCallback(openFileCallbackId, buildResult(0, "失败", "该类型不支持"));
                                break;
                            }
                            // Reached only after a viewer was launched, because the unsupported
                            // branches break out before this line.
                            sendCallback(openFileCallbackId, buildResult(1, "成功", ""));
                            break;
                        case "liteStorage": // 使用轻量存储储存数据
                            // liteStorage reads, writes or removes one string key in the MMKV
                            // instance named by tableName. get replies with the stored string,
                            // save replies 1 or 0 from encode, clear always replies 1, and an
                            // unknown type sends no reply.
                            fallbackCallbackId = uri.getPort();
                            String action = (String) getQueryValue(uri.getQuery(), "type");
                            String tableName = (String) getQueryValue(uri.getQuery(), "tableName");
                            String key = (String) getQueryValue(uri.getQuery(), "name");
                            // tableName is checked before type, so a call missing both reports
                            // only the tableName error.
                            if (StringUtils.isEmpty(tableName)) {
                                sendCallback(fallbackCallbackId, buildResult(0, "失败", "tableName 不能为空"));
                                break;
                            }
                            if (StringUtils.isEmpty(action)) {
                                sendCallback(fallbackCallbackId, buildResult(0, "失败", "type 不能为空"));
                                break;
                            }
                            // 按 type 读取、保存或删除数据
                            MMKV mmkv = MMKV.mmkvWithID(tableName);
                            switch (action) {
                                case "get":
                                    String json = mmkv.decodeString(key);
                                    sendCallback(fallbackCallbackId, buildResult(1, "成功", json));
                                    break;
                                case "save":
                                    String value = (String) getQueryValue(uri.getQuery(), "value");
                                    int saveState = mmkv.encode(key, value) ? 1 : 0;
                                    sendCallback(fallbackCallbackId, buildResult(saveState, saveState == 0 ? "失败" : "成功", ""));
                                    break;
                                case "clear":
                                    MMKV.mmkvWithID(tableName).removeValueForKey(key);
                                    sendCallback(fallbackCallbackId, buildResult(1, "成功", ""));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            // Unknown function names are answered with 400 on the message's own
                            // port.
                            sendCallback(uri.getPort(), buildResult(400, "【" + funName + "】方法不支持", ""));
                            break;
                    }
                    // Confirming the prompt and returning true keeps the page's prompt dialog from
                    // showing. Results travel only through sendCallback.
                    result.confirm();
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together with the no-cache mode above, every load fetches the page from the network,
        // while DOM storage still lets page scripts keep local data.
        webSettings.setDomStorageEnabled(true); // 启用DOM存储API

        // 隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);

        // 隐藏垂直滚动条
        webView.setVerticalScrollBarEnabled(false);

        // 添加自定义 UA
        String newUa = webSettings.getUserAgentString() + " Rong/2.0";
        // Appends a fixed token to the default user agent, so it appears on every request the
        // WebView makes.
        webSettings.setUserAgentString(newUa);

        // 是否需要禁用WebView的缩放功能
        webSettings.setSupportZoom(false);

        // 是否需要禁用WebView的内置缩放控件
        webSettings.setBuiltInZoomControls(false);

        webSettings.setLoadWithOverviewMode(true);

        // 支持UTF-8编码
        webSettings.setDefaultTextEncodingName("UTF-8");

        // 确保不会阻止网络图片加载
        webSettings.setBlockNetworkImage(false);

        // Forced dark rendering needs API 29 or later and is turned on only when isDarkSkin() is
        // true; otherwise the WebView default stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isDarkSkin()) {
                webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
            }
        }
    }

    /**
     * Called for each animation frame, posted to the WebView's thread.
     */
    private void setLoadingAlpha(float alpha) {
        binding.loadingView.setAlpha(alpha);
    }

    /**
     * Runs at every page start and restores the overlay to full opacity. The header is hidden,
     * with a translucent, light, full-screen status bar, only when the isShowToolBar value read
     * from the URL is exactly the string "false". Any other value, or none, shows the header.
     */
    private void showLoadingView(String url) {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.setAlpha(1f);
        String isShowToolBar = StringUtils.getJsonString(url, "isShowToolBar");
        if (Objects.equals(isShowToolBar, "false")) {
            binding.layoutHead.getRoot().setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            binding.layoutHead.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps a reply as {callbackId, data} and runs it in the page 100 ms later on the main looper,
     * so it can be called from any thread. For example, callback 7 with buildResult(1, ...) calls
     * BeanAppPlugin._handleMessageFromNative({"callbackId":7,"data":{"status":1,...}}). A JSON
     * failure still sends whatever fields were set.
     */
    public final void sendCallback(int callbackId, JSONObject json) {
        JSONObject callbackJson = new JSONObject();
        try {
            callbackJson.put("callbackId", callbackId);
            callbackJson.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> evaluateJsCallback(callbackJson), 100);
    }

    private void evaluateJsCallback(JSONObject callbackJson) {
        // 在 Java 中加载 JS 代码
        binding.webView.evaluateJavascript("javascript:BeanAppPlugin._handleMessageFromNative(" + callbackJson.toString() + ")", null);
    }

    /**
     * Returns true only for a non-empty URL under the fixed https prefix or an Android asset URL.
     * For geolocation, the caller appends a slash so that a bare origin can match the prefix.
     */
    public final boolean isTrustedUrl(String url, Uri uri) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("https://www.webhost.example/") || URLUtil.isAssetUrl(url);
    }

    // H5 的参数以 JSON 形式放在 query 中
    public final Object getQueryValue(String query, String key) {
        Object value;
        try {
            // Parses the whole query as a JSON object and returns the raw value, so small whole
            // numbers come back as Integer and callers compare them with Objects.equals against
            // Integer literals. Invalid JSON or a missing key yields an empty string.
            value = new JSONObject(query).get(key);
        } catch (JSONException e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        this.requestCode = 0; // the request is over, so the page may ask again
        switch (requestCode) {
            case 1:
                uiHandler.sendEmptyMessage(2);
                break;
            case 2:
                uiHandler.sendEmptyMessage(4);
                break;
            case 3:
                startDownload(downloadUrl);
                break;
            case 4:
                uiHandler.sendMessage(uiHandler.obtainMessage(6, 0, 0, fileAcceptTypes));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionCanceled(int requestCode) {
        super.onPermissionCanceled(requestCode);
        this.requestCode = 0;
        switch (requestCode) {
            case 1:
                sendCallback(cameraCallbackId, buildResult(0, "权限未授权", ""));
                cameraCallbackId = -1;
                break;
            case 2:
                sendCallback(photoCallbackId, buildResult(0, "权限未授权", ""));
                photoCallbackId = -1;
                break;
            case 3:
                sendCallback(saveFileCallbackId, buildResult(0, "权限未授权", ""));
                saveFileCallbackId = -1;
                break;
            case 4:
                sendCallback(selectFileCallbackId, buildResult(0, "权限未授权", ""));
                selectFileCallbackId = -1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 120) {
                scanCallbackId = -1;
            } else if (requestCode == 121 && data != null && data.getData() != null) {
                String path = FileUtils.getPath(appContext, data.getData());
                if (TextUtils.isEmpty(path)) {
                    sendCallback(selectFileCallbackId, buildResult(0, "文件获取失败", ""));
                    selectFileCallbackId = -1;
                    return;
                }
                File file = new File(path);
                String mimeType = FileUtils.getMimeType(file);
                String base64 = FileUtils.toBase64(file);
                JSONObject json = new JSONObject();
                try {
                    json.put("code", base64);
                    json.put("name", file.getName());
                    json.put("mimeType", mimeType);
                    json.put("path", path);
                    json.put("suffix", FileUtils.getFileExtension(path));
                    sendCallback(selectFileCallbackId, buildResponse(1, "成功", json));
                } catch (JSONException e) {
                    Logger.e("WebDisplayActivity", "REQUEST_CODE_FILE json error");
                    sendCallback(selectFileCallbackId, buildResult(0, "失败", "数据整理失败"));
                } finally {
                    selectFileCallbackId = -1;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Intent extras set the title and content first, and a saved state, when present,
        // overrides them. The popup must exist before init, because init sets its item visibility,
        // sets up the WebView and starts the load. canShare and openSystemBrowser must already be
        // filled at that point.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        binding = ActivityDisplayWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            webTitle = getIntent().getStringExtra("webTitle");
            webContent = getIntent().getStringExtra("webContent");
        }

        if (savedInstanceState != null) {
            webTitle = savedInstanceState.getString("webTitle");
            webContent = savedInstanceState.getString("webContent");
        }
        initPopupMenu(binding.layoutHead.ivPageMenu);
        init();

        initPictureStyle();
        bindListeners();
    }

    public final void initAppMenu() {
        TextUtils.isEmpty(appMenuId);
    }

    /**
     * Styles the picker used by launchGallery: numbered selection, a white send button, a preview
     * gallery with 52 dp items, a title bar without a cancel button, and a half-grey preview
     * bottom bar. launchCamera does not apply this style.
     */
    public final void initPictureStyle() {
        pictureSelectorStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(appContext, R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(R.string.ps_send);
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DeviceUtils.dpToPx(appContext, 52f));
        selectMainStyle.setPreviewSelectText(R.string.ps_select);
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DeviceUtils.dpToPx(appContext, 6f));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(R.string.ps_send_num);
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);

        TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
        numberTitleBarStyle.setHideCancelButton(true);
        numberTitleBarStyle.setAlbumTitleRelativeLeft(true);
        numberTitleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        numberTitleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        numberTitleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        numberTitleBarStyle.setTitleLeftBackResource(com.galdeVex.poem.R.drawable.baseui_ic_back);

        BottomNavBarStyle numberBottomNavBarStyle = new BottomNavBarStyle();
        numberBottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(appContext, R.color.ps_color_half_grey));
        numberBottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview_douyin);
        numberBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(appContext, R.color.ps_color_9b));
        numberBottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        numberBottomNavBarStyle.setCompleteCountTips(false);
        numberBottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_editor_douyin);
        numberBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(appContext, R.color.ps_color_white));

        pictureSelectorStyle.setTitleBarStyle(numberTitleBarStyle);
        pictureSelectorStyle.setBottomBarStyle(numberBottomNavBarStyle);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
    }

    /**
     * Wires the three header views to the shared click listener and the WebView to the image
     * long-press handler.
     */
    public final void bindListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.layoutHead.tvPageTitle.setOnClickListener(clickListener);
        binding.layoutHead.ivPageMenu.setOnClickListener(clickListener);
        binding.webView.setOnLongClickListener(imageLongClickListener);
    }

    /**
     * Sets up the header and the menu, then the WebView, then the first load. The menu icon
     * becomes visible when at least one menu item is visible, and nothing here hides it.
     */
    public final void init() {
        binding.layoutHead.tvPageTitle.setSelected(true);

        if (!TextUtils.isEmpty(webTitle)) {
            binding.layoutHead.tvPageTitle.setText(webTitle);
        }

        Drawable icon = ResourceHelper.getInstance().getDrawable(com.galdeVex.poem.R.drawable.baseui_ic_menu);
        binding.layoutHead.ivPageMenu.setImageDrawable(icon);
        popupMenu.findItemView(1).setVisible(canShare);
        // Open in browser needs both the flag and an http URL, because openInBrowser parses
        // webContent as the address.
        popupMenu.findItemView(2).setVisible(openSystemBrowser && StringUtils.isHttpUrl(webContent));
        if (canShare || openSystemBrowser && StringUtils.isHttpUrl(webContent)) {
            binding.layoutHead.ivPageMenu.setVisibility(View.VISIBLE);
        }

        setupWebView(binding.webView);

        Logger.i("WebDisplayActivity", "load url：" + webContent);
        // Empty content loads nothing. An http URL loads normally; anything else is treated as
        // HTML with no base URL.
        if (!TextUtils.isEmpty(webContent)) {
            if (StringUtils.isHttpUrl(webContent)) {
                binding.webView.loadUrl(webContent);
            } else {
                binding.webView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
            }
        }

        initAppMenu();
    }

    /**
     * Steps back in the WebView history while an earlier entry exists; otherwise closes the
     * screen. When there is no history and this is the only activity in ActivityStack,
     * MainActivity is started in a fresh task first.
     */
    public final void handleBack() {
        if (binding.webView.canGoBack()) {// 有历史记录时先后退
            WebBackForwardList webBackForwardList = binding.webView.copyBackForwardList();
            int currentIndex = webBackForwardList.getCurrentIndex();
            if (currentIndex > 0) {
                binding.webView.goBack();
            } else {
                finish();
            }
        } else {
            if (ActivityStack.getInstance().size() == 1) {
                // 只剩当前页面时，回到 MainActivity
                ARouter.getInstance().build("/app/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(appContext);
            }
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the title and content across recreation; onCreate reads them back over the intent
        // values.
        super.onSaveInstanceState(outState);
        outState.putString("webTitle", webTitle);
        outState.putString("webContent", webContent);
    }

    /**
     * Parses the JSON list of third-party scheme entries from a string constant on every call. It
     * returns the first entry whose scheme is a prefix of the URL, or null when none matches, so
     * list order decides when several match.
     */
    public final ThirdSkipInfo findThirdSkipInfo(String url) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<ThirdSkipInfo>>() {
        }.getType();
        List<ThirdSkipInfo> skipList = gson.fromJson(LookupStrings.text38, type);
        for (ThirdSkipInfo skip : skipList) {
            if (url.startsWith(skip.getScheme())) {
                return skip;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        binding.webView.stopLoading();
        binding.webView.loadUrl("about:blank");

        // 清除缓存
        binding.webView.clearCache(false);
        binding.webView.clearHistory();
        binding.webView.setWebViewClient(null);
        binding.webView.setWebChromeClient(null);

        binding.webView.removeAllViews();
        binding.webView.setVisibility(View.GONE);
        binding.webView.destroy();
        FileDownloader.getInstance().cancel();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof SimpleDownloadInfo) {
            SimpleDownloadInfo info = (SimpleDownloadInfo) event;
            Logger.i("WebDisplayActivity", info.toString());
            if (!Objects.equals(info.getClassName(), WebDisplayActivity.class.getSimpleName())) {
                return;
            }
            if (Objects.equals(info.getTag(), "web_h5_long_click")) {
                if (info.getAction() == 2) {
                    saveImage(info.getOutputFilePath());
                } else if (info.getAction() == 3) {
                    ToastUtils.show(getString(com.galdeVex.poem.R.string.wg_save_fail_image));
                }
                return;
            }
            if (Objects.equals(info.getTag(), "web_h5_file_download")) {
                if (info.getAction() == 2) {
                    try {
                        File file = new File(info.getOutputFilePath());
                        JSONObject json = new JSONObject();
                        json.put("url", info.getUrl());
                        json.put("size", file.length()); // 文件大小
                        json.put("path", file.getPath()); // 文件路径
                        sendCallback(info.getTaskId(), buildResponse(200, "下载成功", json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        sendCallback(info.getTaskId(), buildResult(400, "下载处理失败", ""));
                    }
                } else if (info.getAction() == 3) {
                    sendCallback(info.getTaskId(), buildResult(400, "下载失败", ""));
                }
            }
        }
    }

    /**
     * Starts an EventBus download for the download bridge call. The file name is guessed from the
     * URL and its extension reused: .../report.pdf saves to cacheDir/web/download/<millis>.pdf,
     * and a name without a dot gives a path ending in a bare dot. taskId is the callback id that
     * onMessageEvent replies to.
     */
    public final void downloadFileForJs(String url, int taskId) {
        String fileName = URLUtil.guessFileName(url, null, null);
        String extension = fileName.lastIndexOf(".") != -1 ? fileName.substring(fileName.lastIndexOf(".") + 1) : "";
        String outputFilePath = getCacheDir() + "/web/download/" + System.currentTimeMillis() + "." + extension;
        SimpleDownloadInfo info = new SimpleDownloadInfo();
        info.setAction(1);
        info.setTag("web_h5_file_download");
        info.setUrl(url);
        info.setTaskId(taskId);
        info.setOutputFilePath(outputFilePath);
        info.setClassName(WebDisplayActivity.class.getSimpleName());
        EventBus.getDefault().post(info);
    }

    /**
     * Copies the downloaded file into the album, shows a toast with the outcome, and deletes the
     * cached copy whether or not the copy succeeded. An IOException skips both the toast and the
     * delete.
     */
    public final void saveImage(String outputFilePath) {
        if (TextUtils.isEmpty(outputFilePath)) {
            ToastUtils.show(getString(com.galdeVex.poem.R.string.wg_save_fail_image));
            return;
        }

        try {
            String savedPath = ImageSaver.saveImageToAlbum(appContext, new File(outputFilePath));
            if (TextUtils.isEmpty(savedPath)) {
                ToastUtils.show(getString(com.galdeVex.poem.R.string.wg_save_fail_image));
            } else {
                ToastUtils.show(getString(com.galdeVex.poem.R.string.wg_save_image));
            }
            FileUtils.deleteFile(outputFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands webContent to whichever app handles ACTION_VIEW; init shows this menu item only for
     * http URLs.
     */
    public final void openInBrowser() {
        Uri webPage = Uri.parse(webContent);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        startActivity(intent);
    }

    /**
     * Shares webContent as plain text. The chooser title is the app name, two spaces, then the
     * page title.
     */
    public void shareText() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, webContent);
        startActivity(Intent.createChooser(shareIntent, DeviceUtils.getAppName(appContext) + "  " + webTitle));
    }

    /**
     * Completes saveFile after storage permission. The URL is queued with the system
     * DownloadManager into the public Downloads folder, named after the text past the last slash,
     * e.g. .../files/report.pdf becomes report.pdf. The reply only says the download started, and
     * an empty URL replies status 0.
     */
    public final void startDownload(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            sendCallback(saveFileCallbackId, buildResult(0, "下载地址错误", ""));
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // 设置下载通知显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 从URL中获得文件名
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        // 设置文件标题
        request.setTitle(fileName);
        // 设置文件描述
        request.setDescription("正在下载...");
        // 设置下载类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // 移动网络情况下是否允许漫游
        request.setAllowedOverRoaming(false);
        // 设置文件的保存路径(是公共下载路径)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // 开始下载
        if (downloadManager == null) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }
        downloadManager.enqueue(request);

        sendCallback(saveFileCallbackId, buildResult(1, "开始下载", ""));
        saveFileCallbackId = -1;
    }

    /**
     * Used by the download bridge call when type is not 1. The browsable category limits the
     * targets to activities that accept links from a browser.
     */
    public final void openBrowsable(String downloadUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(downloadUrl));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Opens a single-image gallery with compression and pictureSelectorStyle. For each picked
     * item, the compressed file is preferred, then a content: path resolved to a file path, then
     * the real path, and its Base64 is sent to photoCallbackId. A cancel sends no reply.
     */
    public void launchGallery() {
        PictureSelector.create(WebDisplayActivity.this)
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
                        for (LocalMedia media : result) {
                            String path;
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                path = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                Uri uri = Uri.parse(media.getPath());
                                path = PictureFileUtils.getPath(appContext, uri);
                            } else {
                                path = media.getRealPath();
                            }
                            String base64 = FileUtils.toBase64(new File(path));
                            sendCallback(photoCallbackId, buildResult(1, "成功", base64));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Handles results the same way as launchGallery but replies to cameraCallbackId, and it sets
     * neither pictureSelectorStyle nor a compression engine.
     */
    public final void launchCamera() {
        PictureSelector.create(WebDisplayActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            String path;
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                path = media.getCompressPath();
                            } else if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                                Uri uri = Uri.parse(media.getPath());
                                path = PictureFileUtils.getPath(appContext, uri);
                            } else {
                                path = media.getRealPath();
                            }
                            String base64 = FileUtils.toBase64(new File(path));
                            sendCallback(cameraCallbackId, buildResult(1, "成功", base64));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Builds the {status, message, data} reply with any JSON value as data, while buildResult
     * below takes a string. A JSONException is swallowed and the object is returned as far as it
     * was filled.
     */
    public final JSONObject buildResponse(int status, String message, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("message", message);
            json.put("data", data);
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * String-data variant for plain status replies; callers pass an empty string when there is no
     * data.
     */
    public final JSONObject buildResult(int status, String message, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("message", message);
            json.put("data", data);
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * Opens the PDF viewer route with title, path, share and page-number flags, plus the current
     * status-bar color.
     */
    public final void openPdf(String title, String filePath, boolean sharedFile, boolean needNum) {
        ARouter.getInstance().build("/common/PDFActivity")
                .withString("title", title)
                .withString("url", filePath)
                .withBoolean("canShare", sharedFile)
                .withBoolean("showPageNum", needNum) // 显示页码
                .withInt("statusBarColor", getWindow().getStatusBarColor())
                .navigation(appContext);
    }

    /**
     * Office documents go to their own route with the same extras as openPdf, except the
     * page-number flag.
     */
    public final void openOfficeActivity(String title, String filePath, boolean sharedFile) {
        ARouter.getInstance().build("/common/OfficeActivity")
                .withString("title", title)
                .withString("url", filePath)
                .withBoolean("canShare", sharedFile)
                .withInt("statusBarColor", getWindow().getStatusBarColor())
                .navigation(appContext);
    }
}
