package com.calnebex.common.ui;

/**
 * Declares one callback, showKeyboard, for implementers to display a keyboard.
 */
public interface GameGestures {

	void showKeyboard();
}
