/*
 * Sends key-down and key-up events through QdpBigger.RayStreamSendKeyboard, attaching the current
 * Shift, Ctrl, Alt and lock flags. The key is first set with setKeycode, which translates it
 * through KeyboardTranslator, or with setTranslatorCode, and only then is onKeyDown or onKeyUp
 * called. Both setters return this, so the calls can be chained. The stored code serves both
 * events until it is replaced.
 */
package com.module.qdpdesktop.keyboard;

import com.module.qdpdesktop.commom.binding.input.KeyboardTranslator;
import com.module.qjdesktop.nvstream.jni.QdpBigger;

public class KeyBoardHelper {
    /**
     * Zero means no key is set, and onKeyDown and onKeyUp send nothing while it stays zero.
     */
    private short translated = 0;
    private boolean shift, ctrl, alt;
    private boolean clock, nlock, slock;

    public KeyBoardHelper setKeycode(int keycode) {
        this.translated = KeyboardTranslator.translate(keycode);
        return this;
    }

    //直接设置translator值
    public KeyBoardHelper setTranslatorCode(int keyCode) {
        // The cast keeps only the low 16 bits, so 65536 becomes 0 and the key events are then
        // skipped.
        this.translated = (short) keyCode;
        return this;
    }

    public int translatorKeyCode(int keycode) {
        return KeyboardTranslator.translate(keycode);
    }

    /**
     * Returns a new array of translated codes, but a null or empty input is returned as the same
     * reference.
     */
    public int[] translatorCodes(int[] keycodes) {
        if (keycodes != null && keycodes.length > 0) {
            int[] res = new int[keycodes.length];
            for (int i = 0; i < keycodes.length; i++) {
                res[i] = translatorKeyCode(keycodes[i]);
            }
            return res;
        }
        return keycodes;
    }

    public void setShift(boolean shift) {
        this.shift = shift;
    }

    public void setCtrl(boolean ctrl) {
        this.ctrl = ctrl;
    }

    public void setAlt(boolean alt) {
        this.alt = alt;
    }

    public void setClock(boolean clock) {
        this.clock = clock;
    }

    public void setNlock(boolean nlock) {
        this.nlock = nlock;
    }

    public void setSlock(boolean slock) {
        this.slock = slock;
    }

    public void onKeyDown() {
        // Caps Lock flips on each press and is left alone on release. Modifier flags change before
        // sending, so pressing Ctrl already sends ctrl=true.
        if (translated != 0) {
            // Caps Lock
            if (translated == 20) {
                clock = !clock;
            }
            // Ctrl / left Ctrl / right Ctrl
            if (translated == 17 || translated == 162 || translated == 163) {
                ctrl = true;
            }
            // Shift / left Shift / right Shift
            if (translated == 16 || translated == 160 || translated == 161) {
                shift = true;
            }
            // Alt / left Alt / right Alt
            if (translated == 18 || translated == 164 || translated == 165) {
                alt = true;
            }
            QdpBigger.RayStreamSendKeyboard(true, shift, ctrl, alt, false, translated, nlock, clock, slock);
        }
    }

    public void onKeyUp() {
        if (translated != 0) {
            // The flag is cleared before sending, so releasing Ctrl already reports ctrl=false.
            if (translated == 17 || translated == 162 || translated == 163) {
                ctrl = false;
            }
            if (translated == 16 || translated == 160 || translated == 161) {
                shift = false;
            }
            if (translated == 18 || translated == 164 || translated == 165) {
                alt = false;
            }
            QdpBigger.RayStreamSendKeyboard(false, shift, ctrl, alt, false, translated, nlock, clock, slock);
        }
    }
}
