/*
 * Renders a poem's title, dynasty and poet line, and text into one long image, then sends it to
 * QQ, WeChat chat or WeChat Moments, or saves it to the album. A share tap goes through the
 * main-thread handler. A delayed capture message draws the content container into a bitmap, writes
 * it to a file and compresses that file with Luban. A second message then runs the action whose
 * code matches the chosen target. The screenshot and compressed paths are shared state, so once
 * both exist, later taps reuse them without rendering again. QQ results arrive through
 * onActivityResult and WeChat results through a response listener, and both end in a toast.
 */
package com.galdevex.poem.book.ui.pic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.book.R;
import com.galdevex.poem.book.databinding.BookActivityLongAncientPoemShareBinding;
import com.galdevex.poem.data.bean.AncientPoemInfo;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import unnamed.ImageSaver;
import unnamed.Logger;
import unnamed.NoOpIntListener;
import unnamed.QqManager;
import unnamed.WeChatShareHelper;
import unnamed.FileUtils;
import unnamed.ToastUtils;

@Route(group = "book", path = "/book/LongCreatePicShareActivity")
public class LongAncientPoemShareActivity extends BaseActivity implements View.OnClickListener {

    public BookActivityLongAncientPoemShareBinding binding;

    public AncientPoemInfo.DataBean poemInfo;
    public DialogUtils loadingDialog;
    /**
     * File written from the rendered bitmap; the album save uses this path, and it is deleted in
     * onDestroy.
     */
    public String screenshotPath;
    /**
     * Output of the Luban compression; it is set only in the compression success callback and is
     * what the QQ and WeChat shares send.
     */
    public String compressedPath;
    public final TabLayout.OnTabSelectedListener tabSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    // what 1 captures the poem with the target in arg1; 2-5 share to QQ, WeChat, Moments or save it
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The target code travels in arg1 so that, once the capture finishes, it can
                    // be posted again as msg.what and reach case 2 to 5.
                    final int type=msg.arg1;

                    captureScreenshot(type);

                    break;
                case 2:
                    QqManager.getInstance().shareImageToQq(LongAncientPoemShareActivity.this, compressedPath, shareListener);
                    break;
                case 3:
                    WeChatShareHelper.getInstance().shareImage(appContext, compressedPath, SendMessageToWX.Req.WXSceneSession, wxResponseListener);
                    break;
                case 4:
                    WeChatShareHelper.getInstance().shareImage(appContext, compressedPath, SendMessageToWX.Req.WXSceneTimeline, wxResponseListener);
                    break;
                case 5:
                    // Case 5 saves the uncompressed screenshot, but it is still reached only after
                    // compression succeeds, because that success callback is what posts it.
                    saveToAlbum();
                    break;
            }
        }
    };

    public IUiListener shareListener = new NoOpIntListener() {

        @Override
        public void onComplete(Object response) {
            // A null response is treated as a failed share.
            if (null == response) {
                ToastUtils.show(getString(R.string.share_fail));
                return;
            }

            JSONObject jsonResponse = (JSONObject) response;
            // An empty JSON object also counts as failure; any non-empty object is reported as
            // success.
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastUtils.show(getString(R.string.share_fail));

                return;
            }
            ToastUtils.show(getString(R.string.share_success));

        }

        @Override
        public void onError(UiError shareError) {
            ToastUtils.show(getString(R.string.share_fail));

        }

        @Override
        public void onWarning(final int intValue) {
            // Only warning code -19 produces a message, the permission-cancel toast; every other
            // warning code is ignored.
            if (intValue == -19) {
                ToastUtils.show(getString(R.string.com_permission_request_cancel));

            }
        }

        @Override
        public void onCancel() {
            ToastUtils.show(getString(R.string.share_cancel));

        }
    };


    public final WeChatShareHelper.ShareListener wxResponseListener = new WeChatShareHelper.ShareListener() {
        @Override
        public void onResponse(BaseResp resp) {
            super.onResponse(resp);

            Logger.i("LongAPShareActivity", "onResp: , type=" + resp.getType() + ",errCode=" + resp.errCode);

            // Any error code other than the three listed keeps this default failure message.
            int strResId = R.string.share_fail;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    strResId = R.string.share_deny;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    strResId = R.string.share_cancel;
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    strResId = R.string.share_success;
                    break;
            }

            ToastUtils.show(getString(strResId));
        }
    };

    public final void saveToAlbum() {
        // If no screenshot path is set, nothing happens: no toast, and the screen stays open.
        if (FileUtils.isFilePath(screenshotPath)) {
            try {
                String pathSave = ImageSaver.saveImageToAlbum(appContext, new File(screenshotPath));
                if (TextUtils.isEmpty(pathSave)) {
                    ToastUtils.show(getString(R.string.com_save_fail));
                } else {
                    ToastUtils.show(getString(R.string.com_save_album));
                }
                // The screen closes after either toast; an IOException skips this, so the screen
                // stays open.
                finish();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void init() {
        loadingDialog = new DialogUtils();
        // Registering the dialog as a lifecycle observer ties it to this activity's lifecycle.
        getLifecycle().addObserver(loadingDialog);

        // Without poem data the text views keep their layout defaults, but the click listeners
        // below are still bound.
        if (poemInfo != null) {
            binding.tvTitle.setText(poemInfo.getTitle());
            binding.tvForm.setText(String.format(getString(com.galdevex.poem.book.R.string.dynasty_link_point), poemInfo.getDynasty(), poemInfo.getPoetName()));
            binding.tvContent.setText(poemInfo.getContent());
        }



        binding.tvBack.setOnClickListener(this);

        binding.llWeixin.setOnClickListener(this);
        binding.llWeixinCircle.setOnClickListener(this);
        binding.llQq.setOnClickListener(this);
        binding.llWeibo.setOnClickListener(this);
        binding.llSave.setOnClickListener(this);
    }

    public final void captureScreenshot(final int shareTarget) {
        // Both files already exist from an earlier tap, so the same image is shared again without
        // rendering, whatever the new target is.
        if (FileUtils.isFilePath(screenshotPath) && FileUtils.isFilePath(compressedPath)) {
            Handler ctlHandler = LongAncientPoemShareActivity.this.handler;
            ctlHandler.sendMessage(ctlHandler.obtainMessage(shareTarget));
        } else {
            loadingDialog.show(appContext);
            // The height is the sum of the children's heights, not the container's own height, so
            // the full long content fits. For example, children of 300, 1200 and 200 pixels give a
            // 1700-pixel-tall bitmap.
            int totalHeight = 0;
            for (int k = 0; k < binding.llContain.getChildCount(); k++) {
                View view = binding.llContain.getChildAt(k);
                totalHeight = totalHeight + view.getHeight();
            }
            // RGB_565 has no alpha channel, and the white fill gives the drawn views an opaque
            // background.
            Bitmap bitmap = Bitmap.createBitmap(binding.llContain.getWidth(), totalHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            binding.llContain.draw(canvas);
            String filePath;
            try {
                filePath=ImageSaver.saveBitmapToFile(appContext,bitmap);
                screenshotPath =filePath;
                // Compression runs asynchronously, so the share or save message is posted later
                // from its callback, not from this method.
                compressScreenshot(shareTarget);
            }catch (IOException e){
                e.printStackTrace();
            }finally {
               // The bitmap is no longer needed once it is written to the file. If the write
               // threw, screenshotPath keeps its old value and no action follows, but the loading
               // dialog is still dismissed.
               bitmap.recycle();
               loadingDialog.dismiss();
            }

        }
    }

    public final void compressScreenshot(final int shareTarget) {
        // Luban reads the screenshot file and writes a separate compressed file.
        Luban.with(appContext)
                .load(screenshotPath)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        compressedPath = compressFile.getAbsolutePath();
                        // Posting with what equal to the target code sends control to the matching
                        // share or save case of the handler.
                        handler.sendMessage(handler.obtainMessage(shareTarget));
                    }

                    @Override
                    public void onError(int index, Throwable error) {
                        // On failure compressedPath stays unset and nothing is posted, so the next
                        // tap renders and compresses again.
                        error.printStackTrace();
                    }
                }).launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the QQ share request
        if (requestCode == 10103) {
            // The QQ SDK routes the returned result to shareListener, which shows the toast.
            Tencent.onActivityResultData(requestCode, resultCode, data,  shareListener);
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        if (viewId == R.id.tv_back) {
            finish();
        } else if (viewId == R.id.ll_qq) {
            if (!QqManager.getInstance().isQqInstalled()) {
                ToastUtils.show(getString(R.string.com_uninstall_qq_client));
                return;
            }

            // Removing any pending capture and delaying the new one by 240 ms debounces taps. Two
            // taps within that window run only the last one.
            handler.removeMessages(1);
            // This builds what 1 with arg1 2, so after capture the handler reaches case 2 and
            // shares to QQ.
            handler.sendMessageDelayed(handler.obtainMessage(1, 2, 0), 240);

        } else if (viewId == R.id.ll_weixin) {
            if (!WeChatShareHelper.getInstance().isWxInstalled()) {
                ToastUtils.show(getString(R.string.com_uninstall_weixin_client));
                return;
            }

            handler.removeMessages(1);
            handler.sendMessageDelayed(handler.obtainMessage(1, 3, 0), 240);

        } else if (viewId == R.id.ll_weixin_circle) {
            if (!WeChatShareHelper.getInstance().isWxInstalled()) {
                ToastUtils.show(getString(R.string.com_uninstall_weixin_client));
                return;
            }

            handler.removeMessages(1);
            handler.sendMessageDelayed(handler.obtainMessage(1, 4, 0), 240);

        } else if (viewId == R.id.ll_save) {
            // Saving needs no client app, so there is no install check; the target code 5 leads to
            // saveToAlbum after capture.
            handler.removeMessages(1);
            handler.sendMessageDelayed(handler.obtainMessage(1, 5, 0), 240);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookActivityLongAncientPoemShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null) {
            // The poem arrives as a Serializable extra under the key "ancientPoem"; a missing
            // extra leaves poemInfo null, which init handles.
            poemInfo = (AncientPoemInfo.DataBean) getIntent().getSerializableExtra("ancientPoem");
            init();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the WeChat listener stops late share responses from reaching this destroyed
        // activity.
        WeChatShareHelper.getInstance().removeListener(wxResponseListener);

        // Only the rendered screenshot file is removed here; compressedPath is not passed to
        // deleteFile.
        FileUtils.deleteFile(screenshotPath);
    }
}
