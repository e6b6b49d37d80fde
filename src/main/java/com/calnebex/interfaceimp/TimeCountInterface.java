/*
 * Callbacks to show or hide a text and set it from remaining milliseconds.
 */
package com.calnebex.interfaceimp;

public interface TimeCountInterface {

    void showText();
    void hideText();
    void setTextDate(long millisUntilFinished);

}
