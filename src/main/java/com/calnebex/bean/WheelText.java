/*
 * Immutable wrapper of one string text, fixed by the constructor.
 */
package com.calnebex.bean;

public class WheelText {
    private String text;

    public WheelText(String text) { this.text = text; }
    public String getText() { return text; }
}
