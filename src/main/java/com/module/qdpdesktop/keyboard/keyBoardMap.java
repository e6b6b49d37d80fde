/*
 * Singleton table that maps on-screen keyboard positions to key codes. Named int constants give
 * codes for letters, digits, punctuation, navigation, function and modifier keys, plus mouse and
 * roulette identifiers. Five value arrays arrange these codes into rows, and getKey(index, row)
 * looks up one code. The label arrays arr1 to arr4 hold display text and have the same lengths as
 * the matching value arrays. Use the table through getInstance, because the value arrays are
 * instance fields.
 */
package com.module.qdpdesktop.keyboard;

/**
 * @Description: 键盘码映射
 */
public class keyBoardMap {
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * instance.
     */
    private static keyBoardMap keyBoardMap;
    public static final int A_KEY = 29;
    public static final int B_KEY = 30;
    public static final int C_KEY = 31;
    public static final int D_KEY = 32;
    public static final int E_KEY = 33;
    public static final int F_KEY = 34;
    public static final int G_KEY = 35;
    public static final int H_KEY = 36;
    public static final int I_KEY = 37;
    public static final int J_KEY = 38;
    public static final int K_KEY = 39;
    public static final int L_KEY = 40;
    public static final int M_KEY = 41;
    public static final int N_KEY = 42;
    public static final int O_KEY = 43;
    public static final int P_KEY = 44;
    public static final int Q_KEY = 45;
    public static final int R_KEY = 46;
    public static final int S_KEY = 47;
    public static final int T_KEY = 48;
    public static final int U_KEY = 49;
    public static final int V_KEY = 50;
    public static final int W_KEY = 51;
    public static final int X_KEY = 52;
    public static final int Y_KEY = 53;
    public static final int Z_KEY = 54;
    /**
     * Digit codes rise by one from KEY_0 = 7 to KEY_9 = 16, and letter codes likewise from A_KEY =
     * 29 to Z_KEY = 54.
     */
    public static final int KEY_0 = 7;  //0
    public static final int KEY_1 = 8;
    public static final int KEY_2 = 9;
    public static final int KEY_3 = 10;
    public static final int KEY_4 = 11;
    public static final int KEY_5 = 12;
    public static final int KEY_6 = 13;
    public static final int KEY_7 = 14;
    public static final int KEY_8 = 15;
    public static final int KEY_9 = 16;
    public static final int KEY_COMMA = 55;
    public static final int KEY_POINT = 56;//.
    public static final int KEY_DAWM = 68;
    public static final int KEY_SUB = 69;
    public static final int KEY_EQUAL = 70;
    public static final int KEY_LEF_PART = 71;
    public static final int KEY_RIGHT_PART = 72;
    public static final int KEY_BACKSLASH = 73;
    public static final int KEY_COLON = 74;
    public static final int SINGLE_QUOTE_KEY = 75;
    public static final int KEY_SLASH = 76;
    public static final int KEYCODE_WINDOW = 171;
    public static final int KEYCODE_SYSRQ = 120;
    public static final int KEYCODE_SCROLL_LOCK = 116;
    public static final int KEYCODE_INSERT = 124;
    public static final int KEYCODE_HOME = 122;
    public static final int KEYCODE_MEDIA_PLAY_PAUSE = 121;
    public static final int KEYCODE_PAGE_UP = 92;
    public static final int KEYCODE_MOVE_END = 123;
    public static final int KEYCODE_PAGE_DOWN = 93;
    public static final int KEYCODE_MEDIA_NEXT = 87;
    public static final int KEYCODE_MEDIA_PREVIOUS = 88;
    public static final int KEYCODE_AT = 77;
    public static final int KEYCODE_BUTTON_5 = 0xc0;

    public static final int KEYCODE_DEL = 112;

    /**
     * Each label array matches its value array in length; arr1 and arrlValue both have 13 entries,
     * and arr3 and arr3Value both have 26.
     */
    private static final String[] arr1 = new String[]{"ESC", "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12"};
    private static final String[] arr2 = new String[]{"、", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "-", "=", "Back", "Tab", "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "[", "]", "\\"};
    private static final String[] arr3 = new String[]{"Caps", "A", "S", "D", "F", "G", "H", "J", "K", "L", ";", ",", "Enter", "Shift", "Z", "X", "C", "V", "B", "N", "M", ",", ".", "/", "↑", "Shift"};
    private static final String[] arr4 = new String[]{"Ctrl", "Alt", "Space", "←", "↓", "→"};
    /**
     * Holds the same values as ESC_KEY and F1_KEY through F12_KEY, but written as literals, so
     * changing those constants does not change this row.
     */
    private final int[] arrlValue = new int[]{111, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142};
    /**
     * These arrays use constants declared further down, which is legal because static final
     * constants are inlined at compile time.
     */
    private final int[] arr2Value = new int[]{KEY_DAWM, KEY_1, KEY_2, KEY_3, KEY_4, KEY_5, KEY_6, KEY_7, KEY_8, KEY_9, KEY_0, KEY_SUB, KEY_EQUAL, BACK_KEY, TAB_KEY, Q_KEY, W_KEY, E_KEY, R_KEY, T_KEY, Y_KEY, U_KEY, I_KEY, O_KEY, P_KEY, KEY_LEF_PART, KEY_RIGHT_PART, KEY_BACKSLASH};
    private final int[] arr3Value = new int[]{CAPS_KEY, A_KEY, S_KEY, D_KEY, F_KEY, G_KEY, H_KEY, J_KEY, K_KEY, L_KEY, KEY_COLON, SINGLE_QUOTE_KEY, ENTER_KEY, SHIFLEFT_KEY, Z_KEY, X_KEY, C_KEY, V_KEY, B_KEY, N_KEY, M_KEY, KEY_COMMA, KEY_POINT, KEY_SLASH, UP_KEY, SHIFRIGHT_KEY};
    private final int[] arr4Value = new int[]{CTRL_KEY, ALT_KEY, SPACE_KEY, LEFT_KEY, DOWN_KEY, RIGHT_KEY};
    /**
     * Row 0 holds mouse and roulette identifiers rather than keyboard codes, and it has no label
     * array.
     */
    private final int[] arr5Value = new int[]{ROULETTE_ONE_KEY, ROULETTE_TWO_KEY, ROULETTE_FS_KEY, MOUSE_LEFT_KEY,
                MOUSE_MIDDLE_KEY, MOUSE_RIGHT_KEY, MOUSE_TOP_KEY, MOUSE_DOWN_KEY};
    public static synchronized keyBoardMap getInstance() {
        if (keyBoardMap == null) {
            keyBoardMap = new keyBoardMap();
        }
        return keyBoardMap;
    }

    /**
     * Picks the array for the row and returns its entry at index. getKey(0, 1) returns 111 and
     * getKey(3, 0) returns 101011. An unknown row such as 5 falls through to 0, while an index
     * past the end of a known row throws ArrayIndexOutOfBoundsException.
     */
    public int getKey(int index, int row) {
        switch (row) {
            case 1:
                return arrlValue[index];
            case 2:
                return arr2Value[index];
            case 3:
                return arr3Value[index];
            case 4:
                return arr4Value[index];
            case 0:
                return arr5Value[index];
        }

        return 0;
    }

    public static final int TAB_KEY = 61;
    public static final int SHIFLEFT_KEY = 59;
    public static final int SHIFRIGHT_KEY = 60;
    public static final int BACK_KEY = 67;
    public static final int CTRL_KEY = 113;
    public static final int CTRL_KEY_RIGHT = 114;
    public static final int ALT_KEY = 57;
    public static final int ALT_KEY_RIGHT = 58;
    public static final int UP_KEY = 19;
    public static final int DOWN_KEY = 20;
    public static final int LEFT_KEY = 21;
    public static final int RIGHT_KEY = 22;
    public static final int SPACE_KEY = 62;
    public static final int ENTER_KEY = 66;
    public static final int ESC_KEY = 111;
    public static final int CAPS_KEY = 115;
    public static final int F1_KEY = 131;
    public static final int F2_KEY = 132;
    public static final int F3_KEY = 133;
    public static final int F4_KEY = 134;
    public static final int F5_KEY = 135;
    public static final int F6_KEY = 136;
    public static final int F7_KEY = 137;
    public static final int F8_KEY = 138;
    public static final int F9_KEY = 139;
    public static final int F10_KEY = 140;
    public static final int F11_KEY = 141;
    public static final int F12_KEY = 142;
    /**
     * These five values and ROULETTE_ONE_KEY and ROULETTE_TWO_KEY equal the matching constants in
     * MouseMap, so a change in one file needs the same change in the other.
     */
    public static final int MOUSE_LEFT_KEY = 101011;
    public static final int MOUSE_MIDDLE_KEY = 101012;
    public static final int MOUSE_RIGHT_KEY = 101013;
    public static final int MOUSE_TOP_KEY = 101014;
    public static final int MOUSE_DOWN_KEY = 101015;
    public static final int ROULETTE_ONE_KEY = 1111111;
    public static final int ROULETTE_TWO_KEY = 222222;
    //fs 按钮
    public static final int ROULETTE_FS_KEY = 33333;

}
