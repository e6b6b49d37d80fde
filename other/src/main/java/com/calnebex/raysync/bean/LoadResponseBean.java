/*
 * Holds a response for one transfer task: a message type and a task name set by the constructor,
 * plus a success flag that stays false until setSuccess(true) is called.
 */
package com.calnebex.raysync.bean;

public class LoadResponseBean {

    /**
     * 是否执行成功
     */
    private boolean isSuccess;
    private String msgType;

    public LoadResponseBean(String msgType, String taskName) {
        this.msgType = msgType;
        this.taskName = taskName;
    }

    private String taskName;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
