/*
 * A plain mutable holder with no checks. Eight private fields back every accessor, and many alias
 * getters and setters write the same field, so a value set under one name can be read back under
 * any of its aliases.
 */
package unnamed;

/**
 * One download: the record DownloadTask works on and DownloadDatabase stores (table
 * downloader_info). The task id is the caller's gid; callers name the same fields in several ways.
 */
public class DownloadRecord {

    /**
     * DownloadTaskManager compares this value with a URL to find duplicates and to remove tasks.
     */
    private String taskId;
    private String url;
    /**
     * With no path given, DownloadTaskManager builds the default path from the cache dir, a
     * separator, and this name.
     */
    private String name;
    private String filePath;
    private int position;
    /**
     * DownloadTaskManager starts new tasks at 0. setEndOffset writes here too, so an end offset
     * and the total size are the same value.
     */
    private long totalLength;
    /**
     * setStartOffset also writes this field, so a start offset and the bytes already downloaded
     * are the same value.
     */
    private long downloadedLength;
    private String errorMessage;

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    /**
     * gid reads and writes taskId itself; it is not a second id.
     */
    public String getGid() { return taskId; }
    public void setGid(String gid) { this.taskId = gid; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFileName() { return name; }
    public void setFileName(String fileName) { this.name = fileName; }

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getPath() { return filePath; }
    public void setPath(String path) { this.filePath = path; }
    public void setSavePath(String path) { this.filePath = path; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public void setIndex(int index) { this.position = index; }

    public long getTotalLength() { return totalLength; }
    public void setTotalLength(long length) { this.totalLength = length; }
    public long getFileSize() { return totalLength; }
    public void setFileSize(long size) { this.totalLength = size; }
    public void setTotalSize(long size) { this.totalLength = size; }
    public void setTotalBytes(long size) { this.totalLength = size; }
    /**
     * Example: after setTotalBytes(100), both getFileSize() and getTotalLength() return 100.
     */
    public void setEndOffset(long offset) { this.totalLength = offset; }

    public long getCachedLength() { return downloadedLength; }
    public long getDownloadSize() { return downloadedLength; }
    public void setDownloaded(long length) { this.downloadedLength = length; }
    public void setDownloadSize(long size) { this.downloadedLength = size; }
    public void setDownloadedLength(long length) { this.downloadedLength = length; }
    public void setDownloadedSize(long size) { this.downloadedLength = size; }
    public void setDownloadedBytes(long size) { this.downloadedLength = size; }
    public void setStartOffset(long offset) { this.downloadedLength = offset; }

    public String getErrorMessage() { return errorMessage; }
}
