/*
 * A message to the server with a type, a data string, a number and a state flag.
 */
package com.calnebex.ui.raysync.bean;

public class RequestRaysyncServer {
    private String msgType;
    private String data;
    private int number;
    private boolean state;

    /**
     * Leaves both strings null, number 0 and state false until the setters fill them.
     */
    public RequestRaysyncServer() {}
    public RequestRaysyncServer(String msgType, String data) { this.msgType = msgType; this.data = data; }
    /**
     * State has no setter, so this is the only way to send it as true.
     */
    public RequestRaysyncServer(String msgType, String data, boolean state) { this.msgType = msgType; this.data = data; this.state = state; }
    public String getMsgType() { return msgType; }
    public void setMsgType(String msgType) { this.msgType = msgType; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    public boolean isState() { return state; }
}
