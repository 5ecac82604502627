/*
 * Singleton wrapper around the WeChat open SDK that shares web pages and images and hands WeChat's
 * callbacks to registered listeners. init must run first: it creates the API handle, registers a
 * receiver that re-registers the app id when WeChat broadcasts a refresh, and opens the MMKV store
 * whose flags gate sharing and login. Each share method checks that gate, builds a media message
 * with a thumbnail, stamps a time-based transaction id and passes the request to sendRequest,
 * which also keeps the listener. notifyRequest and notifyResponse fan results out to the kept
 * listeners, and release undoes init and drops the singleton.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galdevex.common.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class WeChatShareHelper {
    /**
     * Used both when creating the API handle and when re-registering after a refresh broadcast.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    
    /**
     * 分享缩略图尺寸（像素）
     */
    private static final int MAX_USER_AVATAR_SIZE = 150;
    
    /**
     * Marked volatile so that a thread passing the unlocked check in getInstance sees a fully
     * built helper; release resets it to null.
     */
    public static volatile WeChatShareHelper instance = null;
    /**
     * 微信API实例
     */
    public IWXAPI api;
    /**
     * Filled by sendRequest, then emptied and nulled by release, so a released helper must not be
     * reused; getInstance returns a fresh one instead.
     */
    public List<ShareListener> listeners = new ArrayList<>();
    /**
     * Null before init and after release; both availability checks then report false.
     */
    public MMKV kvStore;
    /**
     * Kept so that the receiver is unregistered from the same application it was registered with.
     */
    private Application application;
    private BroadcastReceiver refreshReceiver;

    /**
     * 获取单例实例
     *
     * @return 分享助手实例
     */
    public static WeChatShareHelper getInstance() {
        if (instance == null) {
            synchronized (WeChatShareHelper.class) {
                // Checked again under the class lock so that two threads which both saw null do
                // not each build a helper.
                if (instance == null) {
                    instance = new WeChatShareHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化微信API
     *
     * @param application 应用
     */
    public void init(Application application) {
        api = WXAPIFactory.createWXAPI(application, APP_ID, false);
        // A repeat init unregisters the old receiver before the application reference is replaced,
        // so receivers do not pile up.
        if (refreshReceiver != null) {
            this.application.unregisterReceiver(refreshReceiver);
        }
        this.application = application;
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将应用注册到微信
                if (api != null) {
                    api.registerApp(APP_ID);
                }
            }
        };
        application.registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        kvStore = MMKV.mmkvWithID("init_tb");
    }

    /**
     * 释放资源
     */
    public void release() {
        // Guarded so that a release before init skips unregistering and leaves application
        // untouched.
        if (refreshReceiver != null) {
            application.unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        if (api != null) {
            api.unregisterApp();
        }
        listeners.clear();
        listeners = null;
        kvStore = null;
        api = null;
        // The next getInstance builds a new helper, which needs init again.
        instance = null;
    }

    /**
     * 是否支持微信分享
     *
     * @return 是否支持
     */
    public boolean isShareApiSupported() {
        // Always true, so supportsFileShare depends only on the reported API level.
        return true;
    }

    /**
     * 空实现
     */
    public void prepare() {
    }

    /**
     * 分享功能是否可用
     *
     * @return 是否可用
     */
    public boolean isShareAvailable() {
        // Missing keys default to true, so sharing stays on unless the stored flag turns it off.
        return kvStore == null ? false : kvStore.decodeBool("app_can_wx_share", true);
    }

    /**
     * 微信登录是否可用
     *
     * @return 是否可用
     */
    public boolean isWxLoginAvailable() {
        return kvStore == null ? false : kvStore.decodeBool("app_can_wx_login", true);
    }

    /**
     * 是否安装微信应用
     *
     * @return 是否安装
     */
    public boolean isWxInstalled() {
        return api != null ? api.isWXAppInstalled() : false;
    }

    /**
     * 获取API版本
     *
     * @return API版本
     */
    public int getSupportedApiLevel() {
        // Reports 0 without an API handle, which keeps isFileShareApiLevel false.
        return api != null ? api.getWXAppSupportAPI() : 0;
    }

    /**
     * 是否文件分享API级别
     *
     * @return 是否支持
     */
    public boolean isFileShareApiLevel() {
        return getSupportedApiLevel() >= 0x27000D00;
    }

    /**
     * 是否支持文件分享
     *
     * @return 是否支持
     */
    public boolean supportsFileShare() {
        return isShareApiSupported() && isFileShareApiLevel();
    }

    /**
     * 获取分享文件URI
     *
     * @param context 上下文
     * @param file    文件
     * @return 文件URI字符串
     */
    public String getShareFileUri(Context context, File file) {
        // A null or missing file yields null. Otherwise FileProvider builds a content URI and
        // WeChat's package gets read permission on it, because WeChat opens the file from its own
        // process.
        if (file != null && file.exists()) {
            // 获取文件URI
            Uri uri = FileProvider.getUriForFile(context, "com.galdeVex.poem.fileprovider", file);
            // 授予分享文件权限
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return null;
    }
    
    /**
     * 构建事务标识
     *
     * @param type 事务类型
     * @return 事务标识
     */
    public String buildTransaction(final String type) {
        // Type "img" at 1000 ms gives "img1000", and a null type gives "1000"; the same type in
        // the same millisecond gives the same id.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    
    /**
     * 发送微信请求
     *
     * @param req      请求数据
     * @param listener 分享回调
     */
    public void sendRequest(BaseReq req, ShareListener listener) {
        if (api != null) {
            // The request is sent before the listener is stored. Without an API handle nothing is
            // sent or stored, and a listener already held is not added twice.
            api.sendReq(req);
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
    
    /**
     * 分享网页
     *
     * @param context  上下文
     * @param url      网页链接
     * @param image    图片地址
     * @param title    标题
     * @param content  内容
     * @param scene    分享场景
     * @param listener 分享回调
     */
    public void shareWebpageWithAvatar(Context context, String url, String image,
                                       String title, String content, int scene, ShareListener listener) {
        // Same gate as every share method: when the stored flag is off, it logs, shows a toast and
        // returns without sending.
        if (!isShareAvailable()) {
            Logger.info("WXTool", "服务升级中，暂不支持分享");
            ToastUtils.show(context.getString(R.string.unable_to_share_temporarily));
            return;
        }
        // 如果图片为空，直接分享
        if (TextUtils.isEmpty(image)) {
            // With no image URL the plain page share runs, and it uses the launcher icon as the
            // thumbnail.
            shareWebpage(context, url, title, content, scene, listener);
            return;
        }
        //加载异步图片
        Glide.with(context)
                .asBitmap()
                .load(StringUtils.encodeUrl(image))
                .placeholder(R.drawable.iv_default_avatar)
                .centerCrop()
                .override(MAX_USER_AVATAR_SIZE, MAX_USER_AVATAR_SIZE)
                .into(new CustomTarget<Bitmap>() {
                    // Loading is asynchronous, so the request goes out later from these callbacks,
                    // with the image center-cropped to a square of MAX_USER_AVATAR_SIZE pixels.
                    // Clearing needs no action because the bitmap is used only inside
                    // onResourceReady.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load falls back to the launcher-icon share, so the page is
                        // still sent.
                        shareWebpage(context, url, title, content, scene, listener);
                    }
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        WXWebpageObject wXWebpageObject = new WXWebpageObject();
                        wXWebpageObject.webpageUrl = url;
                        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
                        wXMediaMessage.title = title;
                        wXMediaMessage.description = content;
                        // The thumbnail bytes come from the loaded bitmap, not from the launcher
                        // icon.
                        wXMediaMessage.thumbData = BitmapUtils.toThumbBytes(bitmap, false);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = wXMediaMessage;
                        req.scene = scene;
                        sendRequest(req, listener);
                    }
                });
    }

    /**
     * 分享图片
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param scene     分享场景
     * @param listener  分享回调
     */
    public void shareImage(Context context, String imagePath, int scene, ShareListener listener) {
        if (!isShareAvailable()) {
            Logger.info("WXTool", "服务升级中，暂不支持分享");
            ToastUtils.show(context.getString(R.string.unable_to_share_temporarily));
            return;
        }
        WXImageObject imageObj = new WXImageObject();
        if (WeChatShareHelper.getInstance().supportsFileShare()) {
            // Looked up through the singleton rather than this. When file sharing is supported,
            // the image path is a FileProvider URI, which is null if the file is missing;
            // otherwise it is the raw path.
            imageObj.setImagePath(WeChatShareHelper.getInstance().getShareFileUri(context, new File(imagePath)));
        } else {
            imageObj.setImagePath(imagePath);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // Decoded only to make the thumbnail; an unreadable file shows a toast and stops before
        // anything is sent.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        if (bmp == null) {
            Logger.info("WXTool", "image bmp == null");
            ToastUtils.show(context.getString(R.string.image_problem));
            return;
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // createScaledBitmap can return the source itself when it is already 150 by 150, so the
        // source is recycled only when a new bitmap was made.
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        msg.thumbData = BitmapUtils.toThumbBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WeChatShareHelper.getInstance().buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        sendRequest(req, listener);
    }

    /**
     * 分享网页
     *
     * @param context  上下文
     * @param url      网页链接
     * @param title    标题
     * @param content  内容
     * @param scene    分享场景
     * @param listener 分享回调
     */
    public void shareWebpage(Context context, String url, String title, String content, int scene, ShareListener listener) {
        if (!isShareAvailable()) {
            Logger.info("WXTool", "服务升级中，暂不支持分享");
            ToastUtils.show(context.getString(R.string.unable_to_share_temporarily));
            return;
        }
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = url;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = title;
        wXMediaMessage.description = content;
        // The launcher icon serves as the thumbnail; a failed decode shows a toast and stops.
        Bitmap bmp = BitmapUtils.decodeResource(context, R.mipmap.ic_launcher);
        if (bmp == null) {
            Logger.info("WXTool", "ic_launcher bmp == null");
            ToastUtils.show(context.getString(R.string.image_problem));
            return;
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        wXMediaMessage.thumbData = BitmapUtils.toThumbBytes(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = wXMediaMessage;
        req.scene = scene;
        sendRequest(req, listener);
    }

    /**
     * 处理来自微信的Intent
     *
     * @param intent   Intent
     * @param handler  事件处理器
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (api != null) {
            // Routes an intent from WeChat to handler; does nothing without an API handle.
            api.handleIntent(intent, handler);
        }
    }

    /**
     * 通知请求回调
     *
     * @param req
     */
    public void notifyRequest(BaseReq req) {
        for (ShareListener listener : listeners) {
            if (listener != null) {
                listener.onRequest(req);
            }
        }
    }

    /**
     * 通知响应回调
     *
     * @param resp
     */
    public void notifyResponse(BaseResp resp) {
        // Iterates over a copy so that a listener can call removeListener inside onResponse
        // without breaking the loop.
        for (ShareListener listener : new ArrayList<>(listeners)) {
            if (listener != null) {
                listener.onResponse(resp);
            }
        }
    }

    /**
     * 移除回调
     *
     * @param listener
     */
    public void removeListener(ShareListener listener) {
        // Listeners stay held across requests until they are removed here or cleared by release.
        listeners.remove(listener);
    }
    
    /**
     * 分享回调
     */
    public static class ShareListener {
        
        /**
         * 自微信的请求回调
         *
         * @param req
         */
        public void onRequest(BaseReq req) {
        }
        
        /**
         * 自微信的响应回调
         *
         * @param resp
         */
        public void onResponse(BaseResp resp) {
        }
    }
    
}
