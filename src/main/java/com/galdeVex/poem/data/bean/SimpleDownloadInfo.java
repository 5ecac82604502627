/*
 * Describes one download job as a mutable bean: a source url, a path to write to, a numeric taskId
 * and the action code that reports its outcome. Implementing BaseEvent lets it be passed wherever
 * a BaseEvent is expected.
 */
package com.galdevex.poem.data.bean;

import unnamed.BaseEvent;

/**
 * 下载任务: 下载完成后 action 为 2(成功)或 3(失败), 由 className 和 tag 认领
 */
public class SimpleDownloadInfo implements BaseEvent {
    private int action;
    /**
     * taskId reads 0 until set, so an unassigned task cannot be told apart from one given id 0.
     */
    private int taskId;
    private String tag;
    private String className;
    private String url;
    /**
     * The path is stored as given; this class does not check that the file or its directory
     * exists.
     */
    private String outputFilePath;

    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
    public int getTaskId() { return taskId; }
    public void setTaskId(int taskId) { this.taskId = taskId; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getOutputFilePath() { return outputFilePath; }
    public void setOutputFilePath(String outputFilePath) { this.outputFilePath = outputFilePath; }
}
