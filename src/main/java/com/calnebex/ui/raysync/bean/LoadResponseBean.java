/*
 * Carries a message type and task name together with a success flag; the constructor sets only the
 * type and name, so isSuccess stays false until setSuccess(true) is called.
 */
package com.calnebex.ui.raysync.bean;

public class LoadResponseBean {
    private boolean isSuccess;
    private String msgType;
    private String taskName;

    public LoadResponseBean(String msgType,String taskName) {
        this.msgType=msgType;
        this.taskName=taskName;
    }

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
