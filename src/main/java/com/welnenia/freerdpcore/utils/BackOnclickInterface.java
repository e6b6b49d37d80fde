package com.welnenia.freerdpcore.utils;

public interface BackOnclickInterface {
    void onMove();

    void onBackClick();
}
