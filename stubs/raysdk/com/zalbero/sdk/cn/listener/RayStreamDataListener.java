// Stand-in for the stream SDK's data listener (com.zalbero.sdk.cn): clipboard, screenshots, messages.
package com.zalbero.sdk.cn.listener;

import android.graphics.Bitmap;

public interface RayStreamDataListener {
    void receiveClipBoard(String text);

    void receiveScreenShot(Bitmap bitmap);

    void receiveUserCustomerMessage(byte[] bytes, int len);

    void receiveUrlMessage(byte[] urls, int len);
}
