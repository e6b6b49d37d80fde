/*
 * Builds an on-screen keyboard from the parallel LABELS and CODES tables, shows it through a
 * TagFlowLayout adapter and turns tile touches into key events through one KeyBoardHelper. The
 * constructor flattens the tables into one label list with a matching list of (row, column) pairs,
 * and each tile is built from those. Two pieces of state steer every touch: isCustomizeMode, which
 * diverts taps to the listener, and the held list of modifiers. After either changes,
 * notifyDataChanged rebuilds the tiles so their backgrounds match.
 */
package com.module.qdpdesktop.commom.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnebex.R;
import com.hjq.toast.Toaster;
import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.calnebex.utils.SPUtils;
import com.module.qdpdesktop.keyboard.KeyBoardHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full virtual keyboard in five rows, built like QdpQuickKeyboardUI. The empty tile switches to the
 * quick keyboard and 收起 hides. Shift, Ctrl, Win and Alt stay held until the next key is released
 * or they are tapped again. In customize mode a tapped key is handed to the listener instead.
 */
public class KeyboardUI extends LinearLayout {
    /**
     * A row's length sets the width of every tile in it, so adding a key narrows that whole row;
     * each row must match CODES entry for entry.
     */
    private static final String[][] LABELS = {
            {"Esc", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "-", "=", "Back"},
            {"Tab", "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "[", "]", "\\"},
            {"Caps", "A", "S", "D", "F", "G", "H", "J", "K", "L", ";", "'", "Enter"},
            {"Shift", "Z", "X", "C", "V", "B", "N", "M", ",", ".", "/", "↑", "Del"},
            {"", "Ctrl", "Win", "Alt", "Space", "←", "↓", "→", "收起"}};
    /**
     * Android key codes, parallel to LABELS.
     */
    private static final int[][] CODES = {
            {111, 8, 9, 10, 11, 12, 13, 14, 15, 16, 7, 69, 70, 67},
            {61, 45, 51, 33, 46, 48, 53, 49, 37, 43, 44, 71, 72, 73},
            {115, 29, 47, 32, 34, 35, 36, 38, 39, 40, 74, 75, 66},
            {59, 54, 52, 31, 50, 30, 42, 41, 55, 56, 76, 19, 112},
            {0, 113, 117, 57, 62, 21, 20, 22, 0}};
    /**
     * The codes found under Shift, Ctrl, Win and Alt in CODES; keep them in step with those
     * entries, since these codes toggle instead of sending a press and release.
     */
    private static final List<Integer> MODIFIERS = Arrays.asList(59, 113, 117, 57);

    private final int mScreenWidth;
    private final keyBoardListener mKeyBoardListener;
    private final KeyBoardHelper keyBoardHelper = new KeyBoardHelper();
    /**
     * Modifier codes pressed and not yet released, kept and later released in press order.
     */
    private final List<Integer> held = new ArrayList<>();
    private final TagAdapter<String> tagAdapter;
    private boolean isCustomizeMode;

    public interface keyBoardListener {
        void changeKeyBoard();

        void hide();

        void selectKeystroke(int pos, String keyName, int keyCode);
    }

    public KeyboardUI(Activity activity, int width, keyBoardListener listener) {
        super(activity);
        mScreenWidth = width;
        mKeyBoardListener = listener;
        View view = LayoutInflater.from(activity).inflate(R.layout.qdp_keyboard_layout, this);
        TagFlowLayout tagFlowLayout = view.findViewById(R.id.flowlayout);
        List<String> keys = new ArrayList<>();
        // rowCol holds the table row and column of the key at the same position in keys. Tab, the
        // first key of row 1, is position 14 because row 0 has 14 keys, so it maps to (1, 0).
        List<int[]> rowCol = new ArrayList<>();
        for (int r = 0; r < LABELS.length; r++) {
            for (int c = 0; c < LABELS[r].length; c++) {
                keys.add(LABELS[r][c]);
                rowCol.add(new int[]{r, c});
            }
        }
        tagAdapter = new TagAdapter<String>(keys.toArray(new String[0])) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                int row = rowCol.get(position)[0];
                int col = rowCol.get(position)[1];
                // rowEnd marks the last key of a row, which gets no right margin.
                return buildKey(tagFlowLayout, position, s, CODES[row][col], col == LABELS[row].length - 1, LABELS[row].length);
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
    }

    private View buildKey(TagFlowLayout parent, int position, String label, int code, boolean rowEnd, int rowSize) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qdp_quick_keyboard_item, parent, false);
        View root = view.findViewById(R.id.ll_session_item_root);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
        int gap = DisplayUtils.dp2px(getContext(), 3);
        if (!rowEnd) {
            params.setMargins(0, gap, gap, 0);
        }
        int arcHeight = SPUtils.getInt(getContext(), "Arc_Height", 0);
        // Each row fills the width minus the Arc_Height setting, 7dp of padding on each side and
        // one gap after each non-final key. At 2000px, no arc and density 2 (gap 6px, padding
        // 14px), a 14-key row gives (2000 - 28 - 78) / 14 = 135px per key. The 9-key row gives
        // (2000 - 28 - 48) / 9 = 213px.
        params.width = (mScreenWidth - arcHeight - DisplayUtils.dp2px(getContext(), 7) * 2 - gap * (rowSize - 1)) / rowSize;
        root.setLayoutParams(params);
        view.findViewById(R.id.tv_content).setVisibility(GONE);
        // The empty label marks the keyboard-switch tile, which shows an image instead of text.
        if (label.isEmpty()) {
            view.findViewById(R.id.img_win).setBackgroundResource(com.module.qdpdesktop.R.mipmap.quick_keyboard_switch);
            view.findViewById(R.id.img_win).setVisibility(VISIBLE);
            view.findViewById(R.id.ll_content).setVisibility(GONE);
        } else {
            ((TextView) view.findViewById(R.id.tv_title)).setText(label);
        }
        // A rebuilt tile keeps the pressed look while its modifier is held.
        if (held.contains(code)) {
            root.setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_60_shape_bg);
        }
        root.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            // In customize mode onKeyTouch ignores everything, so only the up branch acts there.
            if (action == MotionEvent.ACTION_DOWN) {
                onKeyTouch(root, code, true);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                onKeyTouch(root, code, false);
            } else if (action == MotionEvent.ACTION_UP) {
                // The switch tile is tested before code == 0 because it also has code 0; the other
                // tile with code 0 is 收起.
                if (label.isEmpty()) {
                    if (mKeyBoardListener != null) mKeyBoardListener.changeKeyBoard();
                } else if (code == 0) {
                    if (mKeyBoardListener != null) mKeyBoardListener.hide();
                } else if (isCustomizeMode) {
                    // The count is only read here. The listener receives the flat position, the
                    // label and the code passed through KeyBoardHelper.translatorKeyCode.
                    if (CustomizeEditMode.customKeysSize < CustomizeEditMode.MAX_CUSTOM_KEYS) {
                        root.setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_40_stroke_bg);
                        if (mKeyBoardListener != null) {
                            mKeyBoardListener.selectKeystroke(position, label, keyBoardHelper.translatorKeyCode(code));
                        }
                    } else {
                        Toaster.show("最多放置25个按键");
                    }
                } else {
                    onKeyTouch(root, code, false);
                }
            }
            // Returning true for every event keeps the tile receiving the rest of the gesture
            // after ACTION_DOWN.
            return true;
        });
        return view;
    }

    /**
     * Sends a key as it is pressed and released. A modifier toggles between held and released on
     * each press; releasing any other key also releases the held modifiers.
     */
    private void onKeyTouch(View root, int code, boolean down) {
        if (code == 0 || isCustomizeMode) return;
        if (MODIFIERS.contains(code)) {
            // A modifier acts on press only and ignores its release and cancel, so one tap holds
            // it and the next tap releases it.
            if (!down) return;
            // The Integer cast makes this remove the value, not the element at index code.
            if (held.remove((Integer) code)) {
                keyBoardHelper.setKeycode(code).onKeyUp();
                root.setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_50_shape_bg);
            } else {
                held.add(code);
                keyBoardHelper.setKeycode(code).onKeyDown();
                root.setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_60_shape_bg);
            }
            return;
        }
        if (down) {
            root.setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_60_shape_bg);
            keyBoardHelper.setKeycode(code).onKeyDown();
        } else {
            keyBoardHelper.setKeycode(code).onKeyUp();
            root.setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_50_shape_bg);
            // The key's own up goes out before the modifiers' ups, so tapping Ctrl and then C
            // gives Ctrl down, C down, C up, Ctrl up.
            if (!held.isEmpty()) setVirterKeyboardHide();
        }
    }

    /**
     * The mode is read on every touch; the tiles are rebuilt so no pressed or picked look remains.
     */
    public void setKeyboardShow(boolean isCustomizeMode) {
        this.isCustomizeMode = isCustomizeMode;
        tagAdapter.notifyDataChanged();
    }

    /**
     * Releases the held modifiers.
     */
    public void setVirterKeyboardHide() {
        for (int code : held) {
            keyBoardHelper.setKeycode(code).onKeyUp();
        }
        held.clear();
        // This runs even when nothing was held, so the tiles are still rebuilt.
        tagAdapter.notifyDataChanged();
    }

    public void closeWindow() {
        // Same as setVirterKeyboardHide, so no modifier stays down once the window closes.
        setVirterKeyboardHide();
    }
}
