/*
 * Stores one row per transfer task in the Room table RaysyncLocalDBTable.
 * RaysyncTransferActivity.checkLoadTask reads these rows through getLoadingTask. It requires
 * taskName, dbFile, sourceFile, targetFile, localPath and remotePath to be non-empty and taskState
 * to be nonzero. It then serializes the whole row with Gson as the payload of an "upload" or
 * "download" request, so every field here also appears in that JSON.
 */
package com.calnebex.raysync.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * taskName alone is the primary key, so two tasks with the same name share one row; what an insert
 * with an existing name does depends on the DAO's conflict strategy.
 */
@Entity(tableName = "RaysyncLocalDBTable",primaryKeys = "taskName")
public class RaysyncLocalDBBean {
    /**
     * 当前登录用户uid
     */
    public int uid;
    /**
     * 对应的网盘 db文件
     */
    private String dbFile;
    /**
     * 任务名
     */
    @NonNull
    private String taskName;
    /**
     * 源文件路径
     */
    private String sourceFile;
    /**
     * 目标文件路径
     */
    private String targetFile;
    /**
     * 本地磁盘路径
     */
    private String localPath;
    /**
     * 远程网盘路径
     */
    private String remotePath;
    /**
     * true - 目录 not false - 文件
     */
    private boolean isFolder;
    /**
     * 文件总大小
     */
    private long fileSize;
    /**
     * 文件传输pos
     */
    private long filePos;
    /**
     * 文件状态
     */
    private int fileState;
    /**
     * 文件传输进度
     */
    private float progress;
    /**
     * 完成时间
     */
    private long completeTime;
    /**
     * 任务状态
     */
    private int taskState;
    /**
     * 任务标记时间
     */
    private long taskMarkTime;
    /**
     * 速度
     */
    private long speed;
    /**
     * 剩余传输数
     */
    private int remainNum;
    /**
     * 任务数目
     */
    private int taskNumber;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @NonNull
    public String getTaskName() {
        return taskName;
    }

    public String getDbFile() {
        return dbFile;
    }

    public void setDbFile(String dbFile) {
        this.dbFile = dbFile;
    }

    /**
     * The parameter carries no annotation, but the field is a non-null key, so callers must not
     * pass null before the row is stored.
     */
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

    /**
     * Getter and setter are named isFolder/setFolder while the field is isFolder; Room and Gson
     * both key on the field name isFolder.
     */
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

    /**
     * checkLoadTask treats 0 as not resumable, 1 as an upload, and any other nonzero value as a
     * download.
     */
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
