package com.calnebex.wsmanager;

/**
 * show or hide toast
 */
public enum ToastStatus {
    SHOW_TOAST,
    /**
     * The constant name is spelled HIDE_TAOST, and references must match it.
     */
    HIDE_TAOST
}
