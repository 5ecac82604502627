/*
 * Builds a camera-capture intent that targets a newly created image URI, and returns that same URI
 * as the result when the capture succeeds. createIntent stores the URI in pendingImageUri and
 * parseResult reads it back, so createIntent must run before parseResult on the same instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

public class TakePhotoContract extends ActivityResultContract<Object, Uri> {

    public Uri pendingImageUri;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Object input) {
        String fileName = System.currentTimeMillis() + ".jpg";

        // On Android Q and later, the image entry is inserted into the shared MediaStore under
        // DCIM. Earlier versions point the camera at a file in the app's external cache, exposed
        // through a FileProvider URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

            pendingImageUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            );
        } else {
            File imageFile = new File(context.getExternalCacheDir().getAbsolutePath(), fileName);
            pendingImageUri = FileProvider.getUriForFile(
                    context,
                    DeviceUtils.getPackageName(context) + ".fileprovider",
                    imageFile
            );
        }

        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);
    }

    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        // 返回拍照结果
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled or failed capture yields null and leaves pendingImageUri unchanged.
            return null;
        }
        return pendingImageUri;
    }
}
