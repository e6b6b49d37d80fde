/*
 * Shows a panel of shortcut tiles in a TagFlowLayout and reports each tile's keys to a
 * QuickKeyBoardListener. It calls down when a tile is pressed and up with the same codes on
 * release, cancel or pointer-up. The three arrays are parallel, indexed by adapter position:
 * label, description and main key code. Tile widths come from mDefault, which getValue computes
 * once in initView from the screen width and a stored arc height. Positions 0 and 9 are control
 * tiles that send negative codes instead of keys.
 */
package com.freerdp.freerdpcore.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.freerdp.freerdpcore.R;
import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.freerdp.freerdpcore.utils.SPUtil;
import com.rayvision.core.log.QJL;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QuickCustomKeyboard extends LinearLayout {

    /**
     * Eighteen entries, positions 0 to 17; positions 0 and 9 are the control tiles.
     */
    private String[] strings = {
            "",
            "Ctrl+A", "Ctrl+C", "Ctrl+V", "Ctrl+X", "Ctrl+S", "Ctrl+Z", "Ctrl+Alt+A", "Ctrl+Space",
            "收起",
            "Win+R", "Win+E", "Win+D", "Ctrl+E", "Ctrl+W", "Ctrl+Shift+T",
            "Alt+Tab", "Ctrl+Alt+Del",
    };
    private String[] stringt = {
            "",
            "全选", "复制", "粘贴", "剪切", "保存", "撤销", "QQ截屏", "切换输入法",
            "",
            "打开“运行”", "文件管理器", "显示桌面", "快速搜索", "关闭当前页", "重开当前页",
            "切换窗口", "任务管理器"
    };
    /**
     * Sixteen entries for positions 0 to 15: the uppercase ASCII code of the label's letter key,
     * 32 for Space at position 8, and 0 at control positions 0 and 9. Positions 16 and 17 never
     * index it because their branches pass fixed codes.
     */
    private int[] stringKey = {
            0,
            65, 67, 86, 88, 83, 90, 65, 32,
            0,
            82, 69, 68, 69, 87, 84,
    };

    private TagFlowLayout tagFlowLayout;
    private TagAdapter tagAdapter;

    public QuickCustomKeyboard(Context context) {
        super(context);
        initView();
    }

    private QuickKeyBoardListener quickKeyBoardListener;
    private int                   mScreenWidth;


    /**
     * Only this constructor sets the listener and screen width; the other constructors leave the
     * listener null and mScreenWidth at 0 when getValue runs.
     */
    public QuickCustomKeyboard(Context context, AttributeSet attrs, int screenWidth,
            QuickKeyBoardListener keyBoardListener) {
        super(context, attrs);
        this.mScreenWidth = screenWidth;
        this.quickKeyBoardListener = keyBoardListener;
        initView();
    }

    public QuickCustomKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private boolean isShowView;

    private RelativeLayout rlRoot;

    private int mDefault;

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.session_keyboard_layout, this);

        rlRoot = view.findViewById(R.id.session_keyboard_root);
        RelativeLayout.LayoutParams llRootLp = (RelativeLayout.LayoutParams) view.findViewById(R.id.keyboard_ll_root).getLayoutParams();
        // The keyboard root is fixed at twice 53dp high.
        llRootLp.height = DisplayUtils.dp2px(getContext(),53 * 2);
        view.findViewById(R.id.keyboard_ll_root).setLayoutParams(llRootLp);

        // Depends on mScreenWidth, which the constructor above assigns before calling initView.
        mDefault = getValue();
        QJL.i("getValue", "mDefault =" + mDefault);

        tagFlowLayout = view.findViewById(R.id.session_flowlayout);
        initAdapter(strings);
        tagFlowLayout.setAdapter(tagAdapter);

    }

    private void initAdapter(String[] strings) {
        tagAdapter = new TagAdapter<String>(strings) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Items are inflated with attachToRoot false so that the flow layout adds each one
                // itself.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.session_quick_keyboard_item, tagFlowLayout, false);
                LinearLayout llItemRoot = view.findViewById(R.id.ll_session_item_root);
                LinearLayout.LayoutParams itemRootLL = (LinearLayout.LayoutParams) llItemRoot.getLayoutParams();
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout tvLL = view.findViewById(R.id.ll_content);
                ImageView imgWin = view.findViewById(R.id.img_win);
                // Every tile except positions 8 and 17 gets 3dp top and right margins, the eight
                // gaps that getValue subtracts from the width.
                if (position != 8 && position != 17){
                    itemRootLL.setMargins(0, DisplayUtils.dp2px(getContext(), 3), DisplayUtils.dp2px(getContext(), 3), 0);
                }
                // Position 0 shows only the switch icon and position 9 only its title, both one
                // unit wide; other tiles are 1.5 units, so an mDefault of 100 gives 150.
                if (position == 0) {
                    itemRootLL.width = mDefault;
                    llItemRoot.setLayoutParams(itemRootLL);
                    imgWin.setBackgroundResource(R.mipmap.quick_keyboard_switch);
                    imgWin.setVisibility(View.VISIBLE);
                    imgWin.bringToFront();
                    tvLL.setVisibility(GONE);
                } else if (position == 9) {
                    itemRootLL.width = mDefault;
                    llItemRoot.setLayoutParams(itemRootLL);
                    tvTitle.setText(s);
                    tvContent.setVisibility(GONE);
                } else {
                    tvTitle.setText(s);
                    tvContent.setText(stringt[position]);
                    itemRootLL.width = (int) Math.round(mDefault * 1.5);
                    llItemRoot.setLayoutParams(itemRootLL);

                }
                // Key codes sent to the listener: 162 Ctrl, 164 Alt, 160 Shift, 347 Win, 9 Tab, 302 Del
                view.findViewById(R.id.ll_session_item_root).setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Pressed look on down; the release branch restores the normal
                                // background.
                                view.findViewById(R.id.ll_session_item_root).setBackground(getContext().getResources().getDrawable(R.drawable.keyboard_item_60_shape_bg));
                                // Positions 1 to 8 send Ctrl plus the key, adding Alt for position
                                // 7; positions 10 to 12 send Win plus the key; positions 13 to 15
                                // send Ctrl plus the key, adding Shift for position 15.
                                if (position == 0) {
                                    quickKeyBoardListener.down(-100002);
                                } else if (position > 0 && position < 9) {
                                    if (position == 7){
                                        quickKeyBoardListener.down(162, 164, stringKey[position]);
                                    } else {
                                        quickKeyBoardListener.down(162, stringKey[position]);
                                    }
                                } else if (position == 9) {
                                    quickKeyBoardListener.down(-100003);
                                } else if (position > 9 && position < 13) {
                                    quickKeyBoardListener.down(347, stringKey[position]);
                                } else if (position >= 13 && position < 16) {
                                    if (position == 15){
                                        quickKeyBoardListener.down(162, 160, stringKey[position]);
                                    } else {
                                        quickKeyBoardListener.down(162, stringKey[position]);
                                    }
                                } else if (position == 16){
                                    quickKeyBoardListener.down(164, 9);
                                } else if (position == 17){
                                    quickKeyBoardListener.down(162, 164, 302);
                                }
                                break;
                            case MotionEvent.ACTION_MOVE:

                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_POINTER_UP:
                            case MotionEvent.ACTION_UP:
                                // Each branch repeats the codes of the matching press branch.
                                if (position == 0){
                                    quickKeyBoardListener.up(-100002);
                                } else if (position > 0 && position < 9){
                                    if (position == 7) {
                                        quickKeyBoardListener.up(162, 164, stringKey[position]);
                                    } else {
                                        quickKeyBoardListener.up(162, stringKey[position]);
                                    }
                                } else if (position == 9) {
                                    quickKeyBoardListener.up(-100003);
                                } else if (position > 9 && position < 13){
                                    quickKeyBoardListener.up(347, stringKey[position]);
                                } else if (position >= 13 && position < 16) {
                                    if (position == 15){
                                        quickKeyBoardListener.up(162, 160, stringKey[position]);
                                    } else {
                                        quickKeyBoardListener.up(162, stringKey[position]);
                                    }
                                } else if (position == 16){
                                    quickKeyBoardListener.up(164, 9);
                                } else if (position == 17){
                                    quickKeyBoardListener.up(162, 164, 302);
                                }
                                view.findViewById(R.id.ll_session_item_root).setBackground(getContext().getResources().getDrawable(R.drawable.keyboard_item_50_shape_bg));
                                break;
                        }
                        // Consuming every event keeps the whole gesture on this tile, so ACTION_UP
                        // or ACTION_CANCEL reaches the release branch.
                        return true;
                    }
                });
                return view;
            }
        };

    }

    /**
     * Splits the width left after the arc height, 14dp, the eight 3dp margins and 2 pixels into 13
     * units, since one 1-unit tile plus eight 1.5-unit tiles span 13 units. Example: width 2340,
     * arc 0 and density 3 give (2340 - 42 - 72 - 2) / 13 = 171 by integer division.
     */
    private int getValue() {
        // Reads the stored arc height, falling back to 0 when none was saved.
        int arcHeight = SPUtil.getInt(getContext(), "Arc_Height", 0);
        QJL.i("getValue", "arcHeight =" + arcHeight);
        QJL.i("getValue", "mScreenWidth =" + mScreenWidth);
        int dp2px = DisplayUtils.dp2px(getContext(), 7) * 2;
        int dp2px2 = DisplayUtils.dp2px(getContext(), 3) * 8;
        return (mScreenWidth - arcHeight - dp2px - dp2px2 - 2) / 13;
    }

    /**
     * down and up take a variable list of key codes, one to three in this class; hide is not
     * called here.
     */
    public interface QuickKeyBoardListener {
        void down(int... keySym);

        void up(int... keySym);

        void hide();
    }

}
