/*
 * Callback contract with three no-argument hooks: back click, move and cancel.
 */
package com.calnebex.interfaceimp;

public interface BackOnclickInterface {
    void onBackClick();
    void onMove();
    void onCancel();
}
