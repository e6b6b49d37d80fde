/*
 * Holds a message given at construction, plus optional price and head-image strings set afterwards
 * with setters; the fields are plain strings and are not checked.
 */
package com.calnebex.rxbus;

public class AddComputerEvent  {
    private String mMsg;
    private String Price;
    private String HeadImage;



    public AddComputerEvent(String mMsg){
        this.mMsg=mMsg;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String headImage) {
        HeadImage = headImage;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    /**
     * Reads the field written by the constructor and by setmMsg.
     */
    public String getMsg() {
        return mMsg;
    }



}
