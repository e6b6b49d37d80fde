/*
 * Stores one transfer-list row, with its paths, task metadata and progress figures, as plain
 * getters and setters with no logic. The transfer activity's checkLoadTask reads these rows and
 * skips any with an empty taskName, dbFile, sourceFile, targetFile, localPath or remotePath. It
 * serializes each accepted row whole with Gson.
 */
package com.calnebex.ui.raysync.bean;

/**
 * 传输列表 本地存储对象
 */
public class RaysyncLocalDBBean {

    /**
     * The field is public and also exposed through getUid and setUid, so it can be written either
     * way; Gson includes it in the JSON sent for a reloaded task.
     */
    public int uid;

    /**
     * Both dbFile and taskName must be non-empty for a saved task to be resumed by the transfer
     * activity.
     */
    private String dbFile;
    private String taskName;

    private String sourceFile;
    private String targetFile;
    private String localPath;
    private String remotePath;

    /**
     * Gson reads fields, not accessors, so this is serialized under the key isFolder even though
     * the setter is named setFolder.
     */
    private boolean isFolder;

    private long fileSize;
    private long filePos;
    private int fileState;//传输状态
    private float progress;//传输进度
    private long completeTime;//传输完成时间
    /**
     * The transfer activity treats 0 as incomplete and skips the row, sends 1 as an upload, and
     * sends any other value as a download.
     */
    private int taskState;//任务传输状态，1上传，2下载
    private long speed;//传输速度
    private int remainNum;//剩余传输任务
    private long taskMarkTime;//传输标记时间
    private int taskNumber ;//任务属于第几个任务

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getDbFile() {
        return dbFile;
    }

    public void setDbFile(String dbFile) {
        this.dbFile = dbFile;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public String getTargetFile() {
        return targetFile;
    }

    public void setTargetFile(String targetFile) {
        this.targetFile = targetFile;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFilePos() {
        return filePos;
    }

    public void setFilePos(long filePos) {
        this.filePos = filePos;
    }

    public int getFileState() {
        return fileState;
    }

    public void setFileState(int fileState) {
        this.fileState = fileState;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public long getTaskMarkTime() {
        return taskMarkTime;
    }

    public void setTaskMarkTime(long taskMarkTime) {
        this.taskMarkTime = taskMarkTime;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }
}
