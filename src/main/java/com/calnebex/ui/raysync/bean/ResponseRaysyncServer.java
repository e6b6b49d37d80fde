/*
 * A reply message with a type, data, number and state, set only by the constructors and read
 * through getters.
 */
package com.calnebex.ui.raysync.bean;

public class ResponseRaysyncServer {
    private String msgType;
    private String data;
    private int number;
    private boolean state;

    /**
     * Status-only reply, in which data stays null and number stays 0.
     */
    public ResponseRaysyncServer(String msgType, boolean state) { this.msgType = msgType; this.state = state; }
    public ResponseRaysyncServer(String msgType, String data, int number) { this.msgType = msgType; this.data = data; this.number = number; }
    public String getMsgType() { return msgType; }
    public String getData() { return data; }
    public int getNumber() { return number; }
    public boolean isState() { return state; }
}
