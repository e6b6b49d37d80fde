/*
 * Carries a message and a group of optional values; each constructor fills only its own subset, so
 * the other fields keep their defaults.
 */
package com.calnebex.rxbus;

public class FirstEvent {

    private String mMsg;
    private String mName;
    private int    Price;
    private String HeadImage;
    private String outState;
    /**
     * No constructor sets task, so it stays null until setTask is called.
     */
    private String task;


    /**
     * Price stays 0, and HeadImage and outState stay null, with this constructor.
     */
    public FirstEvent(String mMsg, String mName) {
        this.mMsg = mMsg;
        this.mName=mName;
    }

    /**
     * mName stays null with this constructor.
     */
    public FirstEvent(String mMsg, int Price, String HeadImage,String outState) {
        this.mMsg = mMsg;
        this.Price = Price;
        this.outState = outState;
        this.HeadImage= HeadImage;
    }

    /**
     * Only outState is set here; mMsg and mName stay null and Price stays 0.
     */
    public FirstEvent(String outState) {
        this.outState = outState;
    }

    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getOutState() {
        return outState;
    }

    public void setOutState(String outState) {
        this.outState = outState;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }
    /**
     * Returns the same field as getmMsg.
     */
    public String getMsg() {
        return mMsg;
    }

}
