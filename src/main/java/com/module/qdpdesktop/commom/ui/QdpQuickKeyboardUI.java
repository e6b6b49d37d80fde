/*
 * Quick-shortcut keyboard built as a flow layout of fourteen tiles, one per entry in strings: tile
 * 0 switches keyboards, the "收起" tile hides the panel and the other tiles send key combinations.
 * In normal mode, a tap on a combination tile plays its keycodes as nested key-down and key-up
 * events through KeyBoardHelper. In customize mode, the tile's full keycode list is translated and
 * handed to the listener for placement instead. The arrays strings, stringt, strings_key and
 * strings_keys are all indexed by tile position. Tile width comes from the constructor's width and
 * a stored arc height.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.calnebex.utils.SPUtils;
import com.module.qdpdesktop.keyboard.KeyBoardHelper;
import com.sylelio.baselibrary.utils.ArraysUtlis;
import com.calnebex.R;
import com.rayvision.core.log.L;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QdpQuickKeyboardUI extends LinearLayout {
    private TagFlowLayout tagFlowLayout;
    private TagAdapter<String> tagAdapter;
    /**
     * Width passed to the main constructor. getValue reads it, so it must be set before initView
     * runs.
     */
    private int mScreenWidth;
    private KeyBoardHelper keyBoardHelper;
    /**
     * Pixel width applied to every tile, computed once by getValue.
     */
    private int mDefault;
    /**
     * Read by each tile's touch handler when an event arrives. setKeyboardShow also rebuilds the
     * tiles through the adapter.
     */
    private boolean isCustomizeMode = false;
    private keyBoardListener mKeyBoardListener;

    /**
     * Needs tagAdapter, which only initView creates, so call it only on views built with the width
     * and listener constructor.
     */
    public void setKeyboardShow(boolean isCustomizeMode) {
        this.isCustomizeMode = isCustomizeMode;
        tagAdapter.notifyDataChanged();
    }

    private final String[] strings = new String[]{"", "Ctrl+A", "Ctrl+C", "Ctrl+V",
            "Ctrl+X", "Ctrl+S", "Ctrl+Z", "收起", "Ctrl+Alt+A", "Ctrl+Space", "Ctrl+E",
            "Ctrl+W", "Ctrl+F", "Ctrl+Shift+N"};

    private final String[] stringt = new String[]{"", "全选", "复制", "粘贴",
            "剪切", "保存", "撤销", "", "QQ截屏", "切换输入法", "快速搜索", "关闭当前页", "查找", "新建文件夹"};

    /**
     * One keycode per tile for normal mode, sent between the modifier presses. 0 marks tiles that
     * send no keys.
     */
    private final int[] strings_key = new int[]{0, 29, 31, 50,
            52, 47, 54, 0, 29, 62, 33, 51, 34, 42};
    /**
     * Full keycode combination per tile, passed through translatorCodes in customize mode. It
     * includes the modifiers that normal mode presses separately.
     */
    private final int[][] strings_keys = new int[][]{{0}, {113, 29}, {113, 31}, {113, 50},
            {113, 52}, {113, 47}, {113, 54}, {0}, {113, 58, 29}, {113, 62}, {113, 33},
            {113, 51}, {113, 34}, {113, 60, 42}};

    public interface keyBoardListener {

        void selectKeystroke(int pos, String lableValue, int[] keycodes);

        void changeKeyBoard();

        void hide();
    }

    /**
     * Only this constructor inflates the layout and builds the adapter. The width is stored first
     * because getValue reads it during initView.
     */
    public QdpQuickKeyboardUI(Context context, int width, keyBoardListener keyBoardListener) {
        this(context, null);
        this.mScreenWidth = width;
        this.mKeyBoardListener = keyBoardListener;
        initView();
    }

    public QdpQuickKeyboardUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates nothing, so a view created only through the XML constructors stays empty.
     */
    public QdpQuickKeyboardUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qdp_keyboard_layout, this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.findViewById(R.id.ll_root).getLayoutParams();
        // Fixes the panel height at 106dp, whatever the layout file declares.
        params.height = DisplayUtils.dp2px(getContext(), 106);
        view.findViewById(R.id.ll_root).setLayoutParams(params);
        mDefault = getValue();

        L.i("getValue", "mDefault =" + mDefault);

        tagFlowLayout = view.findViewById(R.id.flowlayout);
        initAdapter(strings);
        tagFlowLayout.setAdapter(tagAdapter);
        keyBoardHelper = new KeyBoardHelper();
    }

    private void initAdapter(String[] strings) {
        tagAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tile is inflated without being attached, and the flow layout adds it.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.qdp_quick_keyboard_item, tagFlowLayout, false);
                LinearLayout ll_session_item_root = view.findViewById(R.id.ll_session_item_root);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_session_item_root.getLayoutParams();
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_content = view.findViewById(R.id.tv_content);
                LinearLayout ll_content = view.findViewById(R.id.ll_content);
                ImageView img_win = view.findViewById(R.id.img_win);
                // Every other tile gets a 3dp top and right margin. Positions 6 and 13 end the two
                // groups of seven, matching the six 3dp gaps that getValue reserves for each row.
                if (position != 6 && position != 13) {
                    params.setMargins(0, DisplayUtils.dp2px(getContext(), 3), DisplayUtils.dp2px(getContext(), 3), 0);
                }
                // Tile 0 shows only the switch image, brought in front of the hidden text
                // container. Tile 7 shows only its title because stringt has no text for it.
                if (position == 0) {
                    img_win.setBackgroundResource(com.module.qdpdesktop.R.mipmap.quick_keyboard_switch);
                    img_win.setVisibility(VISIBLE);
                    img_win.bringToFront();
                    ll_content.setVisibility(GONE);
                } else if (position == 7) {
                    tv_title.setText(s);
                    tv_content.setVisibility(GONE);
                } else {
                    tv_title.setText(s);
                    tv_content.setText(stringt[position]);
                }
                params.width = mDefault;
                ll_session_item_root.setLayoutParams(params);
                view.findViewById(R.id.ll_session_item_root).setOnTouchListener((view1, motionEvent) -> {

                    // Returning true below consumes every event, so the tile handles its own press
                    // feedback. ACTION_MOVE changes nothing.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The press highlight appears only in normal mode. In customize mode
                            // the background is set on release instead.
                            if (!isCustomizeMode) {
                                view.findViewById(R.id.ll_session_item_root).setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_60_shape_bg);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            if (!isCustomizeMode) {
                                view.findViewById(R.id.ll_session_item_root).setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_50_shape_bg);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // In customize mode, tile 0 and the "收起" tile still act directly. Any
                            // other tile is offered to the listener, subject to the shared custom
                            // key count in CustomizeEditMode.
                            if (isCustomizeMode && mKeyBoardListener != null) {
                                if (position == 0) {
                                    mKeyBoardListener.changeKeyBoard();
                                } else if (position == ArraysUtlis.getArraysLastIndexOf(strings, "收起")) {
                                    mKeyBoardListener.hide();
                                } else {
                                    // Once the count reaches the limit, only a toast is shown and
                                    // the tile is not marked.
                                    if (CustomizeEditMode.customKeysSize < CustomizeEditMode.MAX_CUSTOM_KEYS) {
                                        view.findViewById(R.id.ll_session_item_root).setBackground(getContext().getResources().getDrawable(com.module.qdpdesktop.R.drawable.keyboard_item_40_stroke_bg));
                                        // Example: tile 2 passes strings_keys[2] = {113, 31}
                                        // through translatorCodes and reports "Ctrl+C" with the
                                        // result.
                                        int[] keycodes = keyBoardHelper.translatorCodes(strings_keys[position]);
                                        mKeyBoardListener.selectKeystroke(position, strings[position], keycodes);
                                    } else {
                                        Toaster.show("最多放置25个按键");
                                    }
                                }
                            } else {
                                if (position == 0) {
                                    if (mKeyBoardListener != null) {
                                        mKeyBoardListener.changeKeyBoard();
                                    }
                                } else if (position == ArraysUtlis.getArraysLastIndexOf(strings, "收起")) {
                                    if (mKeyBoardListener != null) {
                                        mKeyBoardListener.hide();
                                    }
                                } else if (position >= ArraysUtlis.getArraysIndexOf(strings, "Ctrl+A") && position <= ArraysUtlis.getArraysIndexOf(strings, "Ctrl+Z")) {

                                    keyBoardHelper.setKeycode(113).onKeyDown();
                                    keyBoardHelper.setKeycode(strings_key[position]).onKeyDown();
                                    keyBoardHelper.setKeycode(strings_key[position]).onKeyUp();
                                    keyBoardHelper.setKeycode(113).onKeyUp();
                                } else if (position >= ArraysUtlis.getArraysLastIndexOf(strings, "Ctrl+Alt+A") && position <= ArraysUtlis.getArraysLastIndexOf(strings, "Ctrl+F")) {
                                    keyBoardHelper.setKeycode(113).onKeyDown();
                                    if (position == ArraysUtlis.getArraysIndexOf(strings, "Ctrl+Alt+A")) {
                                        keyBoardHelper.setKeycode(58).onKeyDown();
                                        keyBoardHelper.setKeycode(strings_key[position]).onKeyDown();
                                        keyBoardHelper.setKeycode(strings_key[position]).onKeyUp();
                                        keyBoardHelper.setKeycode(58).onKeyUp();
                                    } else {
                                        keyBoardHelper.setKeycode(strings_key[position]).onKeyDown();
                                        keyBoardHelper.setKeycode(strings_key[position]).onKeyUp();
                                    }
                                    keyBoardHelper.setKeycode(113).onKeyUp();
                                } else if (position == ArraysUtlis.getArraysLastIndexOf(strings, "Ctrl+Shift+N")) {
                                    keyBoardHelper.setKeycode(113).onKeyDown();
                                    // shift => 60
                                    keyBoardHelper.setKeycode(60).onKeyDown();
                                    keyBoardHelper.setKeycode(strings_key[position]).onKeyDown();
                                    keyBoardHelper.setKeycode(strings_key[position]).onKeyUp();
                                    keyBoardHelper.setKeycode(60).onKeyUp();
                                    keyBoardHelper.setKeycode(113).onKeyUp();
                                }
                                // Restores the idle background after every normal-mode release,
                                // including tiles 0 and 7.
                                view.findViewById(R.id.ll_session_item_root).setBackgroundResource(com.module.qdpdesktop.R.drawable.keyboard_item_50_shape_bg);
                            }
                            break;
                    }
                    return true;
                });
                return view;
            }
        };
    }

    /**
     * Splits the usable width into seven equal tiles: screen width minus the stored arc height,
     * two 7dp edge paddings and six 3dp gaps. At density 3 with width 1080 and arc 0, this gives
     * (1080 - 0 - 42 - 54) / 7 = 140 px, with integer division dropping the remainder.
     */
    private int getValue() {
        // A missing Arc_Height entry counts as 0.
        int arcHeight = SPUtils.getInt(getContext(), "Arc_Height", 0);
        L.i("getValue", "arcHeight =" + arcHeight);
        L.i("getValue", "mScreenWidth =" + mScreenWidth);
        return (mScreenWidth - arcHeight - DisplayUtils.dp2px(getContext(), 7) * 2 - DisplayUtils.dp2px(getContext(), 3) * 6) / 7;
    }
}
