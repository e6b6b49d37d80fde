/*
 * Holds a message type, a data string and a task name set at construction, with getters only and
 * no setters.
 */
package com.calnebex.ui.raysync.bean;

public class LoadDetailBean {
    private String msgType;
    private String data;
    private String taskName;

    public LoadDetailBean(String msgType, String data, String taskName) { this.msgType = msgType; this.data = data; this.taskName = taskName; }
    public String getMsgType() { return msgType; }
    public String getData() { return data; }
    public String getTaskName() { return taskName; }
}
