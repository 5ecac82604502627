/*
 * Turns an Android content or file Uri into a filesystem path string, and returns an empty string
 * when no path is found. getPath sorts document Uris by authority. External-storage ids on the
 * primary volume map under the external storage directory. Downloads ids become a row of the
 * public downloads content Uri. Media ids select the image, video or audio table. Each content
 * query goes through getDataColumn, which reads the _data column of the first row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.Locale;

public class DocumentPathResolver {
   public static boolean isDownloadsDocument(Uri uri) {
      return "com.android.providers.downloads.documents".equals(uri.getAuthority());
   }

   /**
    * Queries only the _data column. A null cursor or a result with no rows gives "". An
    * IllegalArgumentException, such as the one getColumnIndexOrThrow raises for a missing column,
    * also returns the path so far, which is then "". Once the cursor exists, it is closed before
    * each return or rethrow.
    */
   public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
      String path = "";
      Cursor cursor = null;
      String column = "_data";
      try {
         cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
         if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
               cursor.close();
            }
            return path;
         }
         path = cursor.getString(cursor.getColumnIndexOrThrow(column));
         if (cursor != null) {
            cursor.close();
            return path;
         }
      } catch (IllegalArgumentException e) {
         String.format(Locale.getDefault(), "getDataColumn: _data - [%s]", e.getMessage());
         if (cursor != null) {
            cursor.close();
            return path;
         }
      } catch (Throwable th) {
         if (cursor != null) {
            cursor.close();
         }
         // Any failure other than IllegalArgumentException reaches the caller after the cursor is
         // closed.
         throw th;
      }
      return path;
   }

   @SuppressLint({"NewApi"})
   public static String getPath(Context context, Uri uri) {
      Uri contentUri;
      Context applicationContext = context.getApplicationContext();
      if (DocumentsContract.isDocumentUri(applicationContext, uri)) {
         if (isExternalStorageDocument(uri)) {
            // External-storage document ids have the form "volume:relative path". For example,
            // "primary:DCIM/a.jpg" gives the external storage directory plus "/DCIM/a.jpg". Other
            // volumes fall through to the final "".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("primary".equalsIgnoreCase(split[0])) {
               return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
         } else {
            if (isDownloadsDocument(uri)) {
               // A document id that does not parse as a long gives "".
               try {
                  // The numeric document id becomes the row id appended to the public downloads
                  // Uri, and that Uri is queried with no selection.
                  return getDataColumn(applicationContext, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
               } catch (NumberFormatException e) {
                  return "";
               }
            }
            if (isMediaDocument(uri)) {
               // Media ids have the form "type:row id". The row id fills the _id=? selection, and
               // a type other than image, video or audio returns "" with no query.
               String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
               String type = split2[0];
               contentUri = null;
               if ("image".equals(type)) {
                  contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
               } else if ("video".equals(type)) {
                  contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
               } else if ("audio".equals(type)) {
                  contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
               }
               if (contentUri == null) {
                  return "";
               }
               return getDataColumn(applicationContext, contentUri, "_id=?", new String[]{split2[1]});
            }
         }
      } else if ("content".equalsIgnoreCase(uri.getScheme())) {
         // For this authority the last path segment is returned as is, and no query is made.
         if (isGooglePhotosUri(uri)) {
            return uri.getLastPathSegment();
         }
         return getDataColumn(applicationContext, uri, null, null);
      } else if ("file".equalsIgnoreCase(uri.getScheme())) {
         return uri.getPath();
      }
      // Reached for non-primary external storage documents, for document Uris from any other
      // authority, and for schemes other than content and file.
      return "";
   }

   public static boolean isGooglePhotosUri(Uri uri) {
      return "com.google.android.apps.photos.content".equals(uri.getAuthority());
   }

   public static boolean isExternalStorageDocument(Uri uri) {
      return "com.android.externalstorage.documents".equals(uri.getAuthority());
   }

   public static boolean isMediaDocument(Uri uri) {
      return "com.android.providers.media.documents".equals(uri.getAuthority());
   }
}
