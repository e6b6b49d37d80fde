/*
 * A quick-shortcut strip that lays out fourteen tiles in a tag flow layout, each showing a key
 * combination and a caption. A touch on a tile becomes a sequence of key presses and releases, or
 * a switch-keyboard or hide callback on its listener. The three parallel arrays below are indexed
 * by tile position, so their entries must stay aligned. Tile width comes from getValue, computed
 * once in initView before the adapter is built, from the screen width given to the four-argument
 * constructor and a stored arc height.
 */
package com.calnebex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.freerdp.freerdpcore.utils.SPUtil;
import com.calnebex.R;
import com.sylelio.baselibrary.utils.ArraysUtlis;
import com.calnebex.keyboard.keyBoardHelper;
import com.rayvision.core.log.QJL;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QuickKeyboardUI extends LinearLayout {
    private TagFlowLayout tagFlowLayout;
    private TagAdapter tagAdapter;
    /**
     * Order matters: the touch handler finds its branch boundaries by looking up labels here, for
     * example Ctrl+A at 1 through Ctrl+Z at 6. Entry 0 is the keyboard-switch tile and entry 7 the
     * hide tile.
     */
    private String[] strings = new String[]{"", "Ctrl+A", "Ctrl+C",
            "Ctrl+V", "Ctrl+X", "Ctrl+S", "Ctrl+Z",
            "收起", "Ctrl+Alt+A", "Ctrl+Space",
            "Ctrl+E", "Ctrl+W", "Alt+Tab", "Ctrl+Alt+Del"};

    /**
     * Caption shown under the label at the same index; the tile at 0 shows an icon and the tile at
     * 7 hides its caption, so those two entries are never displayed.
     */
    private String[] stringt = new String[]{"", "全选", "复制",
            "粘贴", "剪切", "保存", "撤销",
            "", "QQ截屏", "切换输入法",
            "快速搜索", "关闭当前页", "切换窗口", "任务管理器"};
    /**
     * Main key sent for each tile, with modifiers chosen in the touch handler; 0 marks the two
     * tiles that send no key, and Ctrl+Alt+Del uses the forward-delete key code.
     */
    private int[] strings_key = new int[]{0, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_C,
            KeyEvent.KEYCODE_V, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_Z,
            0, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_SPACE,
            KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_FORWARD_DEL};

    private keyBoardListener mKeyBoardListener;

    /**
     * Callbacks for the two tiles that send no keys. Both calls are skipped when no listener was
     * given, as with the constructors that take none.
     */
    public interface keyBoardListener {
        void changeKeyBoard();

        void hide();
    }

    public QuickKeyboardUI(Context context) {
        super(context);
        initView();
    }

    private int mScreenWidth;

    public QuickKeyboardUI(Context context, AttributeSet attrs, int screenWidth, keyBoardListener keyBoardListener) {
        super(context, attrs);
        // Must be set before initView, since getValue reads it when sizing tiles; the other
        // constructors leave it at 0.
        mScreenWidth = screenWidth;
        mKeyBoardListener = keyBoardListener;
        initView();

    }

    public QuickKeyboardUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private int mDefault;

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.keyboard_layout, this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.ll_root).getLayoutParams();
        // Fixes the strip root at 106dp; the cast requires that the root's parent in
        // keyboard_layout be a RelativeLayout.
        layoutParams.height = DisplayUtils.dp2px(getContext(), 106);
        view.findViewById(R.id.ll_root).setLayoutParams(layoutParams);
        mDefault = getValue();
        QJL.i("getValue", "mDefault =" + mDefault);
        tagFlowLayout = view.findViewById(R.id.flowlayout);
        initAdapter(strings);
        tagFlowLayout.setAdapter(tagAdapter);
    }

    private void initAdapter(String[] strings) {
        tagAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View item = LayoutInflater.from(getContext()).inflate(R.layout.session_quick_keyboard_item, tagFlowLayout, false);
                LinearLayout rootView = item.findViewById(R.id.ll_session_item_root);
                LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
                TextView tvTitle = item.findViewById(R.id.tv_title);
                TextView tvSubTitle = item.findViewById(R.id.tv_content);
                LinearLayout llContent = item.findViewById(R.id.ll_content);
                ImageView imgWin = item.findViewById(R.id.img_win);
                // Tiles 6 and 13 close each row of seven and get no margins; every other tile gets
                // 3dp top and right margins, matching the six 3dp gaps counted in getValue.
                if (position != 6 && position != 13) {
                    rootParams.setMargins(0, DisplayUtils.dp2px(getContext(), 3), DisplayUtils.dp2px(getContext(), 3), 0);
                }
                if (position == 0) {
                    imgWin.setBackgroundResource(R.mipmap.quick_keyboard_switch);
                    imgWin.setVisibility(VISIBLE);
                    imgWin.bringToFront();
                    llContent.setVisibility(GONE);
                } else if (position == 7) {
                    tvTitle.setText(s);
                    tvSubTitle.setVisibility(GONE);
                } else {
                    tvTitle.setText(s);
                    tvSubTitle.setText(stringt[position]);
                }
                rootParams.width = mDefault;
                rootView.setLayoutParams(rootParams);
                // Pressing swaps in the pressed background; lifting and cancelling share one
                // branch, so both send the shortcut and restore the normal background. Returning
                // true keeps the rest of the gesture coming to this listener.
                item.findViewById(R.id.ll_session_item_root).setOnTouchListener((v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            item.findViewById(R.id.ll_session_item_root).setBackground(getContext().getResources().getDrawable(R.drawable.keyboard_item_60_shape_bg));
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Branches follow array order: tile 0 switches keyboards, Ctrl+A to
                            // Ctrl+Z wrap the key in Ctrl, 收起 hides, Ctrl+Alt+A to Ctrl+W wrap it
                            // in Ctrl, then Alt+Tab and Ctrl+Alt+Del. Modifiers always go down
                            // first and come up last, in reverse order, e.g. tile 2 sends Ctrl
                            // down, C down, C up, Ctrl up.
                            if (position == 0) {
                                if (mKeyBoardListener != null) {
                                    mKeyBoardListener.changeKeyBoard();
                                }
                            } else if (position >= ArraysUtlis.getArraysIndexOf(strings, "Ctrl+A") && position <= ArraysUtlis.getArraysIndexOf(strings, "Ctrl+Z")) {
                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_CTRL_RIGHT)).onKeyDown();
                                (new keyBoardHelper(getContext(), strings_key[position])).onKeyDown();
                                (new keyBoardHelper(getContext(), strings_key[position])).onKeyUp();
                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_CTRL_RIGHT)).onKeyUp();

                            } else if (position == ArraysUtlis.getArraysLastIndexOf(strings, "收起")) {
                                if (mKeyBoardListener != null) {
                                    mKeyBoardListener.hide();
                                }
                            } else if (position >= ArraysUtlis.getArraysLastIndexOf(strings, "Ctrl+Alt+A") && position <= ArraysUtlis.getArraysLastIndexOf(strings, "Ctrl+W")) {
                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_CTRL_RIGHT)).onKeyDown();

                                // Only Ctrl+Alt+A adds Alt inside the Ctrl press, giving Ctrl,
                                // Alt, A down then A, Alt, Ctrl up; Ctrl+Space, Ctrl+E and Ctrl+W
                                // send just their key between Ctrl down and up.
                                if (position == ArraysUtlis.getArraysIndexOf(strings, "Ctrl+Alt+A")) {
                                    (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_ALT_RIGHT)).onKeyDown();
                                    (new keyBoardHelper(getContext(), strings_key[position])).onKeyDown();
                                    (new keyBoardHelper(getContext(), strings_key[position])).onKeyUp();
                                    (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_ALT_RIGHT)).onKeyUp();
                                } else {

                                    (new keyBoardHelper(getContext(), strings_key[position])).onKeyDown();
                                    (new keyBoardHelper(getContext(), strings_key[position])).onKeyUp();
                                }
                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_CTRL_RIGHT)).onKeyUp();
                            } else if (position == ArraysUtlis.getArraysLastIndexOf(strings, "Alt+Tab")) {

                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_ALT_RIGHT)).onKeyDown();
                                (new keyBoardHelper(getContext(), strings_key[position])).onKeyDown();
                                (new keyBoardHelper(getContext(), strings_key[position])).onKeyUp();
                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_ALT_RIGHT)).onKeyUp();
                            } else if (position == ArraysUtlis.getArraysLastIndexOf(strings, "Ctrl+Alt+Del")) {

                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_CTRL_RIGHT)).onKeyDown();
                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_ALT_RIGHT)).onKeyDown();
                                (new keyBoardHelper(getContext(), strings_key[position])).onKeyDown();
                                (new keyBoardHelper(getContext(), strings_key[position])).onKeyUp();
                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_ALT_RIGHT)).onKeyUp();
                                (new keyBoardHelper(getContext(), KeyEvent.KEYCODE_CTRL_RIGHT)).onKeyUp();
                            }
                            // Reached after every branch, so the normal background comes back
                            // whichever action ran.
                            item.findViewById(R.id.ll_session_item_root).setBackground(getContext().getResources().getDrawable(R.drawable.keyboard_item_50_shape_bg));
                            break;
                    }
                    return true;
                });
                return item;
            }
        };

    }


    private int getValue() {
        // Read from stored preferences, giving 0 when nothing was saved under this key.
        int arcHeight = SPUtil.getInt(getContext(), "Arc_Height", 0);
        QJL.i("getValue", "arcHeight =" + arcHeight);
        QJL.i("getValue", "mScreenWidth =" + mScreenWidth);
        // Splits the screen width left after the arc height, two 7dp spacings and six 3dp gaps
        // into seven equal tiles. At density 3 with width 1080 and arc height 0: 1080 - (42 + 54)
        // = 984, and 984 / 7 truncates to 140 px.
        int value = (mScreenWidth - arcHeight - (2 * DisplayUtils.dp2px(getContext(), 7) + 6 * +DisplayUtils.dp2px(getContext(), 3))) / 7;// 键盘控件预设
        return value;
    }
}
