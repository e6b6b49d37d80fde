/*
 * Holds two groups of mouse constants: large int identifiers equal to the mouse and roulette codes
 * in keyBoardMap, and byte codes for mouse events, scroll directions and buttons.
 */
package com.module.qdpdesktop.keyboard;

public class MouseMap {
    /**
     * These must stay equal to their keyBoardMap counterparts; for example, BUTTON_LEFT_KEY and
     * MOUSE_LEFT_KEY are both 101011.
     */
    public static final int ROULETTE_ONE_KEY = 1111111;
    public static final int ROULETTE_TWO_KEY = 222222;
    public static final int BUTTON_LEFT_KEY = 101011;
    public static final int BUTTON_MIDDLE_KEY = 101012;
    public static final int BUTTON_RIGHT_KEY = 101013;
    public static final int SCROLL_UP_KEY = 101014;
    public static final int SCROLL_DOWN_KEY = 101015;


    public static final byte LEFT_UP = 0X20;
    public static final byte LEFT_DOWN = 0X21;
    public static final byte RIGHT_UP = 0X22;
    public static final byte LRIGHT_UP = 0X23;
    public static final byte PRESS_EVENT = 0X07;
    public static final byte RELEASE_EVENT = 0X08;
    public static final byte SCROLL_UP = 0X01;
    /**
     * The cast makes this -1 as a signed byte, against 1 for SCROLL_UP.
     */
    public static final byte SCROLL_DOWN = (byte) 0XFF;

    public static final byte BUTTON_LEFT = 0X01;
    public static final byte BUTTON_MIDDLE = 0X02;
    public static final byte BUTTON_RIGHT = 0X03;
    public static final byte BUTTON_X1 = 0X04;
    public static final byte BUTTON_X2 = 0X05;


}
