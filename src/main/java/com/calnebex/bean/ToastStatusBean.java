/*
 * Holds a single ToastStatus value behind a plain getter and setter; it is null until set.
 */
package com.calnebex.bean;

import com.calnebex.wsmanager.ToastStatus;

public class ToastStatusBean {
    private ToastStatus toastStatus;

    public ToastStatus getToastStatus() {
        return toastStatus;
    }

    public void setToastStatus(ToastStatus toastStatus) {
        this.toastStatus = toastStatus;
    }
}
