package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves pictures: into the phone's album (Pictures/<app name>) through the media store, or a
 * bitmap into a jpg in the app's cache.
 */
public class ImageSaver {

    public static boolean isImageFile(String path) {
        switch (FileUtils.getFileExtension(path)) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return true;
            default:
                return false;
        }
    }

    /**
     * Copies the image into the album; returns the album entry's uri, or null when the file is
     * missing or the media store refused it.
     */
    public static String saveImageToAlbum(Context context, File file) throws IOException {
        if (file == null || !file.isFile()) {
            return null;
        }
        String extension = FileUtils.getFileExtension(file.getName());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + ("jpg".equals(extension) ? "jpeg" : extension.isEmpty() ? "jpeg" : extension));
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + DeviceUtils.getAppName(context));
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return uri.toString();
    }

    /**
     * The bitmap as a jpg in cache/images; returns its path.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), "images" + File.separator + System.currentTimeMillis() + ".jpg");
        FileUtils.ensureFile(file.getAbsolutePath());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }
}
