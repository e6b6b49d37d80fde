/*
 * Maps an Android key code to a Windows virtual-key code in two stages. translate first checks
 * four consecutive Android ranges (digits, letters, numpad digits, F1 to F12) and shifts each by a
 * fixed base. Only then does it scan MAP for the remaining keys, and it holds no state between
 * calls.
 */
package com.module.qdpdesktop.commom.binding.input;

import android.view.KeyEvent;

/**
 * Android key codes to Windows virtual-key codes; 0 for a key with no match.
 */
public class KeyboardTranslator {
    /**
     * Flat pairs: each even entry is an Android code and the entry after it is its result, so the
     * length must stay even. Several keys share a result, such as both Enter keys or Equals and
     * Plus.
     */
    private static final int[] MAP = {
            KeyEvent.KEYCODE_DEL, 0x08, KeyEvent.KEYCODE_TAB, 0x09, KeyEvent.KEYCODE_CLEAR, 0x0C,
            KeyEvent.KEYCODE_ENTER, 0x0D, KeyEvent.KEYCODE_NUMPAD_ENTER, 0x0D, KeyEvent.KEYCODE_BREAK, 0x13,
            KeyEvent.KEYCODE_CAPS_LOCK, 0x14, KeyEvent.KEYCODE_ESCAPE, 0x1B, KeyEvent.KEYCODE_SPACE, 0x20,
            KeyEvent.KEYCODE_PAGE_UP, 0x21, KeyEvent.KEYCODE_PAGE_DOWN, 0x22, KeyEvent.KEYCODE_MOVE_END, 0x23,
            KeyEvent.KEYCODE_MOVE_HOME, 0x24, KeyEvent.KEYCODE_DPAD_LEFT, 0x25, KeyEvent.KEYCODE_DPAD_UP, 0x26,
            KeyEvent.KEYCODE_DPAD_RIGHT, 0x27, KeyEvent.KEYCODE_DPAD_DOWN, 0x28, KeyEvent.KEYCODE_SYSRQ, 0x2C,
            KeyEvent.KEYCODE_INSERT, 0x2D, KeyEvent.KEYCODE_FORWARD_DEL, 0x2E, KeyEvent.KEYCODE_META_LEFT, 0x5B,
            KeyEvent.KEYCODE_META_RIGHT, 0x5C, KeyEvent.KEYCODE_MENU, 0x5D, KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 0x6A,
            KeyEvent.KEYCODE_NUMPAD_ADD, 0x6B, KeyEvent.KEYCODE_NUMPAD_SUBTRACT, 0x6D, KeyEvent.KEYCODE_NUMPAD_DOT, 0x6E,
            KeyEvent.KEYCODE_NUMPAD_DIVIDE, 0x6F, KeyEvent.KEYCODE_NUM_LOCK, 0x90, KeyEvent.KEYCODE_SCROLL_LOCK, 0x91,
            KeyEvent.KEYCODE_SHIFT_LEFT, 0xA0, KeyEvent.KEYCODE_SHIFT_RIGHT, 0xA1, KeyEvent.KEYCODE_CTRL_LEFT, 0xA2,
            KeyEvent.KEYCODE_CTRL_RIGHT, 0xA3, KeyEvent.KEYCODE_ALT_LEFT, 0xA4, KeyEvent.KEYCODE_ALT_RIGHT, 0xA5,
            KeyEvent.KEYCODE_SEMICOLON, 0xBA, KeyEvent.KEYCODE_EQUALS, 0xBB, KeyEvent.KEYCODE_PLUS, 0xBB,
            KeyEvent.KEYCODE_COMMA, 0xBC, KeyEvent.KEYCODE_MINUS, 0xBD, KeyEvent.KEYCODE_PERIOD, 0xBE,
            KeyEvent.KEYCODE_SLASH, 0xBF, KeyEvent.KEYCODE_GRAVE, 0xC0, KeyEvent.KEYCODE_LEFT_BRACKET, 0xDB,
            KeyEvent.KEYCODE_BACKSLASH, 0xDC, KeyEvent.KEYCODE_RIGHT_BRACKET, 0xDD, KeyEvent.KEYCODE_APOSTROPHE, 0xDE};

    public static short translate(int keycode) {
        // Android numbers these keys one after another, so the offset from KEYCODE_0 is the digit:
        // KEYCODE_5 gives 5 + 0x30 = 0x35.
        if (keycode >= KeyEvent.KEYCODE_0 && keycode <= KeyEvent.KEYCODE_9) {
            return (short) (keycode - KeyEvent.KEYCODE_0 + 0x30);
        }
        // KEYCODE_C is 2 past KEYCODE_A, giving 0x43.
        if (keycode >= KeyEvent.KEYCODE_A && keycode <= KeyEvent.KEYCODE_Z) {
            return (short) (keycode - KeyEvent.KEYCODE_A + 0x41);
        }
        if (keycode >= KeyEvent.KEYCODE_NUMPAD_0 && keycode <= KeyEvent.KEYCODE_NUMPAD_9) {
            return (short) (keycode - KeyEvent.KEYCODE_NUMPAD_0 + 0x60);
        }
        // F3 is 2 past F1, giving 0x72.
        if (keycode >= KeyEvent.KEYCODE_F1 && keycode <= KeyEvent.KEYCODE_F12) {
            return (short) (keycode - KeyEvent.KEYCODE_F1 + 0x70);
        }
        // The scan stops at the first matching pair and is reached only for codes outside the four
        // ranges, so a range code listed here would never match.
        for (int i = 0; i < MAP.length; i += 2) {
            if (MAP[i] == keycode) return (short) MAP[i + 1];
        }
        return 0;
    }
}
