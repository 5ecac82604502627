/*
 * Opens the downloader SQLite database and creates its single downloader_info table of download
 * records on first use.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloaderDatabaseHelper extends SQLiteOpenHelper {

    /**
     * 数据库名称
     */
    private static final String DATABASE_NAME = "bean_downloader.db";
    /**
     * 数据库版本
     */
    private static final int DATABASE_VERSION = 1;

    public DownloaderDatabaseHelper(Context context) {
        // Passes a null cursor factory so the default cursor is used; version 1 is the version
        // that onCreate's schema matches.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the autoincrement id is VARCHAR, so sizes are stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS downloader_info (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , taskId VARCHAR, url VARCHAR, filePath VARCHAR, fileName VARCHAR, fileSize VARCHAR, downLoadSize VARCHAR )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
