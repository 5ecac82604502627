/*
 * Checks the user's selected font file against the server in a background worker, and only when a
 * user id is stored. The font path from the prefs must point at an existing file with a matching
 * FontInfo row owned by that user. The request then sends the user id, the file's MD5 and that
 * row's gid. A failed check clears the font path on the main thread, while a successful one is
 * only logged.
 */
package com.galdevex.poem.data.task;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.poem.data.bean.FontInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.util.cipher.CipherUtil;

import unnamed.SkinFontPrefs;
import unnamed.PoemService;
import unnamed.LogUtil;
import unnamed.ActivityRouter;
import unnamed.CryptoUtils;
import unnamed.HttpClient;

public class CheckFontTask extends Worker {

    public CheckFontTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Read from the "user_tb" MMKV store on each call. It returns "" when nothing is saved, which
     * makes doWork skip the check.
     */
    public final String getUserId() {
        return MMKV.mmkvWithID("user_tb").decodeString("USER_I", "");
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!TextUtils.isEmpty(getUserId())) {
            checkFont();
        }
        return Result.success();
    }

    public final void checkFont() {
        String fontPath = SkinFontPrefs.getInstance().getFont();
        if (TextUtils.isEmpty(fontPath)) {
            LogUtil.d("CheckFontTask", "fontPath is empty");
            return;
        }
        File targetFile = new File(fontPath);
        if (!targetFile.isFile() || !targetFile.exists()) {
            LogUtil.d("CheckFontTask", "fontPath target file is null");
            return;
        }
        // file_path and owner are compared against trimmed, AES-encrypted values, so only rows
        // stored in that encrypted form match.
        List<FontInfo> fontInfoList = LitePal.where("file_path=? and owner=?",
                        encryptValue(fontPath), encryptValue(getUserId()))
                .find(FontInfo.class);
        if (fontInfoList.isEmpty()) {
            LogUtil.d("CheckFontTask", "fontInfoList size is zero");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("md5", CryptoUtils.fileMd5(targetFile));
        // When several rows match, the first one's gid is sent.
        params.put("gid", fontInfoList.get(0).getGid());
        HttpClient.create(PoemService.class)
                .checkAppFont(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo data) {
                        super.onSuccess(data);
                        LogUtil.e("CheckFontTask", "checkAppFont=>" + data.toString());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.i("CheckFontTask", "checkAppFont onFailure: " + msg);
                        // Posting to the main looper clears the router's font path on the main
                        // thread rather than on the thread that delivers the callback.
                        new Handler(Looper.getMainLooper()).post(() -> ActivityRouter.getInstance().setFontPath(""));
                    }
                });
    }

    public final String encryptValue(String value) {
        // Null or empty input returns "" without encrypting.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return CipherUtil.aesEncrypt(value.trim());
    }
}
