/*
 * Holds size, buffering, flush, retention and naming settings for file logging, and resolves the
 * log file for a given time. getWorkFile formats the time at hour resolution and builds a file
 * name from a fixed pattern around it. It places that file in a log subdirectory of the work
 * directory, creating the subdirectory if needed. It returns null when there is no work directory
 * or file access throws, and calls within the same hour resolve to the same file.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FileLogConfig {
    public static SimpleDateFormat DATE_FORMAT = DateFormats.Companion.create("yy.MM.dd.HH");
    public int backupCount = 10;
    public int bufferSize = 4096;
    public long flushInterval = 10000L;
    public int maxFileSize = Integer.MAX_VALUE;
    public long maxAge = Long.MAX_VALUE;
    public int maxTotalSize = Integer.MAX_VALUE;
    public String namePrefix = "Tracer.File";
    public String suffix = ".log";

    /**
     * Each argument goes through its setter, so the passed values replace every field initializer
     * above.
     */
    public FileLogConfig(int maxTotalSize, int maxFileSize, int bufferSize, String namePrefix, long flushInterval, int backupCount, String suffix, long maxAge) {
        setMaxTotalSize(maxTotalSize);
        setMaxFileSize(maxFileSize);
        setBufferSize(bufferSize);
        setNamePrefix(namePrefix);
        setFlushInterval(flushInterval);
        setBackupCount(backupCount);
        setSuffix(suffix);
        setMaxAge(maxAge);
    }

    public final String buildFileName(String time) {
        return "com.tencent.mobileqq_connectSdk." + time + ".log";
    }

    /**
     * Formats in the default time zone with no minutes, so every time within one clock hour yields
     * the same string and file name; a new formatter is created on each call.
     */
    public static String formatTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return new SimpleDateFormat("yy.MM.dd.HH").format(calendar.getTime());
    }

    public final File getWorkFile(long millis) {
        String buildFileName = buildFileName(formatTime(millis));
        String workDirectory = HexUtils.getWorkDirectory();
        // TextUtils.isEmpty already returns true for null, so a null or empty directory both give
        // a null result.
        if (TextUtils.isEmpty(workDirectory) || workDirectory == null) {
            return null;
        }
        // Exceptions from file system access are logged and turned into a null result instead of
        // propagating.
        try {
            File file = new File(workDirectory, LogConstants.LOG_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            return new File(file, buildFileName);
        } catch (Exception e) {
            Logger3.error("openSDK_LOG", "getWorkFile,get app specific file exception:", e);
            return null;
        }
    }

    public int getBackupCount() {
        return this.backupCount;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    /**
     * Resolves the file for the current hour; callers must handle a null result.
     */
    public File getCurrentFile() {
        return getWorkFile(System.currentTimeMillis());
    }

    public String getNamePrefix() {
        return this.namePrefix;
    }

    public void setBackupCount(int backupCount) {
        this.backupCount = backupCount;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setFlushInterval(long flushInterval) {
        this.flushInterval = flushInterval;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setMaxTotalSize(int maxTotalSize) {
        this.maxTotalSize = maxTotalSize;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
