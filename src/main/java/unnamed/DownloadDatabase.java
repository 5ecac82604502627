/*
 * Persists download progress records in the downloader_info table through one shared instance
 * built over a DownloaderDatabaseHelper. Every operation gets its database from openDatabase and
 * runs inside a transaction. getAllTasks maps each row into a DownloadRecord. The delete methods
 * remove every task or one task by taskID. saveTask updates the row for a task's ID or inserts one
 * if none exists, and it retries failures using the shared retryCount.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * 保存任务下载的进度
 */
public class DownloadDatabase {

    private static final String TAG = "DBDownloader";

    public static DownloadDatabase instance;

    /**
     * Counts consecutive failed saveTask attempts. The innermost saveTask call resets it to 0
     * before returning, whether the save succeeded or the attempts ran out.
     */
    public int retryCount = 0;

    /**
     * Lazily creates the single instance under a double-checked lock. The first caller's context
     * decides which helper is built, and contexts passed later are ignored.
     */
    public static DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) {
                    instance = new DownloadDatabase(context);
                }
            }
        }
        return instance;
    }

    public final DownloaderDatabaseHelper dbHelper;

    public DownloadDatabase(Context context) {
        // Keeps the application context rather than the caller's, because the instance lives for
        // the whole process.
        dbHelper = new DownloaderDatabaseHelper(context.getApplicationContext());
    }

    /**
     * Reads every row, looking up each column index by name on every row. The transaction ends
     * without being marked successful, and nothing is written inside it. If openDatabase returns
     * null, the list comes back empty.
     */
    public ArrayList<DownloadRecord> getAllTasks() {
        ArrayList<DownloadRecord> list = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        if (database != null) {
            database.beginTransaction();
            try {
                String sqlStr = "SELECT * from downloader_info";
                Cursor cursor = database.rawQuery(sqlStr, null);
                while (cursor.moveToNext()) {
                    DownloadRecord book = new DownloadRecord();
                    book.setTaskId(cursor.getString(cursor.getColumnIndex("taskID")));
                    book.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    book.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                    book.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
                    book.setFileSize(cursor.getLong(cursor.getColumnIndex("fileSize")));
                    book.setDownloadSize(cursor.getLong(cursor.getColumnIndex("downLoadSize")));
                    list.add(book);
                }
                cursor.close();
            } finally {
                database.endTransaction();
            }
        }
        return list;
    }

    /**
     * Returns true only if at least one row was removed. An empty table yields false even though
     * the transaction commits.
     */
    public boolean deleteAll() {
        boolean deleted = false;
        SQLiteDatabase database = openDatabase();
        if (database != null) {
            database.beginTransaction();
            try {
                if (database.delete("downloader_info", null, null) > 0) {
                    deleted = true;
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            Logger.log(TAG, "deleteFavoriteByType: db can not use !!");
        }
        return deleted;
    }

    /**
     * Deletes the rows whose taskID equals id, with id bound as a parameter rather than spliced
     * into the SQL. Returns false when no row matched.
     */
    public boolean deleteByTaskId(String id) {
        boolean deleted = false;
        SQLiteDatabase database = openDatabase();
        if (database != null) {
            database.beginTransaction();
            try {
                String selection;
                selection = "taskID = ? ";
                if (database.delete("downloader_info", selection,
                        new String[] {id}) > 0) {
                    deleted = true;
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            Logger.log(TAG, "deleteFavoriteByType: db can not use !!");
        }
        return deleted;
    }


    /**
     * Prefers the writable database and falls back to the readable one only when the writable call
     * returns null.
     */
    public final SQLiteDatabase openDatabase() {
        if (dbHelper == null) {
            throw new IllegalArgumentException(" DBHelper is null");
        }
        return dbHelper.getWritableDatabase() == null ? dbHelper.getReadableDatabase() : dbHelper.getWritableDatabase();
    }


    /**
     * The values are built once, outside the transaction, and each retry reuses them. The
     * existence query and the update or insert run in one transaction, so the check and the write
     * commit together. An exception marks the attempt as failed and closes the cursor.
     */
    public boolean saveTask(DownloadRecord task) {
        ContentValues values = new ContentValues();
        values.put("taskID", task.getTaskId());
        values.put("downLoadSize", task.getDownloadSize());
        values.put("fileName", task.getFileName());
        values.put("filePath", task.getFilePath());
        values.put("fileSize", task.getFileSize());
        values.put("url", task.getUrl());

        boolean saved = false;
        SQLiteDatabase database = openDatabase();
        if (database != null) {
            database.beginTransaction();
            Cursor cursor = null;
            try {
                String sqlStr = "SELECT * from downloader_info WHERE taskID = ? ";
                cursor = database.rawQuery(sqlStr, new String[] { task.getTaskId() });
                if (cursor.moveToNext()) { // 如果存在，则跟新
                    database.update("downloader_info", values, "taskID = ? ", new String[]{task.getTaskId()});
                } else {
                    database.insert("downloader_info",
                            null, values);
                }
                cursor.close();
                database.setTransactionSuccessful();
                saved = true;
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                database.endTransaction();
            }
            // A retry runs only after the failed attempt's transaction has ended; inside it, the
            // retry's write would be rolled back with the failed one. At most five attempts.
            if (!saved && ++retryCount < 5) {
                return saveTask(task);
            }
        }

        retryCount = 0;
        return saved;
    }

}
