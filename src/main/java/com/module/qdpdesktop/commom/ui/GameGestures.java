/*
 * Declares one callback that asks its implementer to show the keyboard.
 */
package com.module.qdpdesktop.commom.ui;

public interface GameGestures {

    void showKeyboard();
}
