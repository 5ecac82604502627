/*
 * Opens an APK file in the system package viewer: the path becomes a Uri through FileUtils, and
 * the view intent carries the new-task flag, which non-Activity contexts need, plus read
 * permission on that Uri.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Android version ApkInstaller utilities
 */
public final class ApkInstaller {

    /**
     * 安装Apk
     *
     * @param context      上下文
     * @param apkFilePath Apk路径
     */
    public static void installApk(Context context, String apkFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileUtils.getFileUri(context, new File(apkFilePath));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        context.startActivity(intent);
    }
}
