package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's file helper. Paths are plain file-system paths; uris for other apps go through the
 * app's FileProvider (authority <package>.fileprovider).
 */
public class FileUtils {

    /**
     * True for a non-empty path whose file exists.
     */
    public static boolean isFilePath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return isFilePath(path);
    }

    /**
     * An existing, non-empty regular file.
     */
    public static boolean isValidFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /**
     * True when the file is bigger than size in unit ("kb", "mb" or "gb"; other units count bytes).
     */
    public static boolean isFileLargerThan(File file, int size, String unit) {
        long scale = "gb".equalsIgnoreCase(unit) ? 1L << 30 : "mb".equalsIgnoreCase(unit) ? 1L << 20 : "kb".equalsIgnoreCase(unit) ? 1L << 10 : 1L;
        return file != null && file.length() > size * scale;
    }

    public static boolean isFileSizeExceeded(String path, int size, String unit) {
        return !TextUtils.isEmpty(path) && isFileLargerThan(new File(path), size, unit);
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /**
     * Deletes what the directory holds; recursive also empties its sub-directories. The directory
     * itself stays.
     */
    public static void deleteDir(String path, boolean recursive) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (recursive) {
                    deleteFileTree(child);
                }
            } else {
                child.delete();
            }
        }
    }

    public static void deleteRecursively(String path, boolean recursive) {
        deleteDir(path, recursive);
    }

    /**
     * Deletes the file, or the directory with everything in it.
     */
    public static void deleteFileTree(File file) {
        if (file != null && file.exists()) {
            FileUtils2.deleteRecursively(file);
        }
    }

    /**
     * The file at path, with its parent directories made and the file created if missing.
     */
    public static File ensureFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            Logger.e("FileUtils", "ensureFile: " + path, e);
        }
        return file;
    }

    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getUriForFile(Context context, File file) {
        return getFileUri(context, file);
    }

    /**
     * Copies an asset to dest, making its directories; false when the asset cannot be read.
     */
    public static boolean copyAsset(Context context, String assetName, String dest) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return copy(in, ensureFile(dest));
        } catch (IOException e) {
            Logger.e("FileUtils", "copyAsset: " + assetName, e);
            return false;
        }
    }

    public static boolean copy(InputStream in, File dest) throws IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return true;
    }

    /**
     * A file path for the uri: the path of a file uri, the media store's path of a content uri,
     * or else a copy of the content in the cache directory. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && isFilePath(cursor.getString(data))) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                String shown = display >= 0 ? cursor.getString(display) : null;
                shown = shown == null ? "" : new File(shown).getName();
                if (!TextUtils.isEmpty(shown) && !".".equals(shown) && !"..".equals(shown)) {
                    name = shown;
                }
            }
        } catch (Exception e) {
            Logger.w("FileUtils", "getPath query: " + uri, e);
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, copy);
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Logger.e("FileUtils", "getPath copy: " + uri, e);
            return null;
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String toBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.e("FileUtils", "toBase64: " + file, e);
            return "";
        }
    }

    /**
     * The extension without the dot, in lower case ("" when there is none); a url's query is
     * ignored.
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = getFileName(path);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getMimeType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file.getName()));
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * "image/*,.pdf" style accept lists as mime types; extensions are looked up.
     */
    public static String[] parseMimeTypes(String acceptTypes) {
        String[] parts = acceptTypes.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.startsWith(".")) {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(part.substring(1).toLowerCase(Locale.ROOT));
                part = type == null ? "*/*" : type;
            }
            parts[i] = part;
        }
        return parts;
    }

    public static boolean isPdf(String path) {
        return "pdf".equals(getFileExtension(path));
    }

    public static boolean isOfficeFile(String path) {
        switch (getFileExtension(path)) {
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "txt":
                return true;
            default:
                return false;
        }
    }

    /**
     * True when the file's md5 equals the given one (case ignored).
     */
    public static boolean verifyHash(String path, String md5) {
        return isFilePath(path) && !TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(CryptoUtils.fileMd5(new File(path)));
    }
}
