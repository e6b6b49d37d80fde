/*
 * Hosts the key-layout editor: an embedded key view in edit mode, three mutually exclusive toggles
 * (mouse, keyboard, direction) and cancel and confirm buttons, with taps reported to a
 * CustomizeMenuListener. setCustomSchemeBean loads a scheme and recomputes the key count and the
 * two single-use pad flags. After that, addCustomKey checks those flags and the 25-key cap before
 * adding. The count and pad flags are static, so every instance shares them and loading a scheme
 * in one editor resets them for all. getCustomSchemeBean returns whatever the key view holds after
 * editing.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.qdpdesktop.customkey.CustomKeyBean;
import com.module.qdpdesktop.customkey.CustomKeysView;
import com.module.qdpdesktop.customkey.CustomSchemeBean;
import com.calnebex.R;

import java.util.List;

public class CustomizeEditMode extends RelativeLayout implements View.OnClickListener {
    private TextView tvSelectMouse, tvSelectKeyboard, tvSelectDirection;
    private CustomKeysView customKeysView;
    private CustomizeMenuListener mListener;
    /**
     * After any onClick at most one of these three is true; each tracks whether its toggle is
     * currently selected.
     */
    private boolean isSelectMouse = false;
    private boolean isSelectKeyboard = false;
    private boolean isSelectDirection = false;
    /**
     * Cap on keys per scheme, compared in checkCustomKey against the key view's own list rather
     * than customKeysSize.
     */
    public static final int MAX_CUSTOM_KEYS = 25;
    /**
     * Set from the loaded scheme's list size and incremented after each accepted addCustomKey.
     */
    public static int customKeysSize = 0;
    /**
     * Reset by setRoundKeyState on each load and set by checkCustomKey when a pad is accepted.
     */
    public static boolean hasDirectionKey = false;
    public static boolean hasWasdKey = false;

    public CustomizeEditMode(Context context) {
        this(context, null);
    }

    public CustomizeEditMode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeEditMode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_customize_edit_mode, this);
        tvSelectMouse = (TextView) findViewById(R.id.tv_select_mouse);
        tvSelectKeyboard = (TextView) findViewById(R.id.tv_select_keyboard);
        tvSelectDirection = (TextView) findViewById(R.id.tv_select_direction);
        customKeysView = (CustomKeysView) findViewById(R.id.custom_keys);
        // Taps on the key canvas are routed to onClick, which greys the toggle labels and calls
        // clickHideModule.
        customKeysView.setEditMode(true);
        customKeysView.setClickable(true);
        ImageView ivEditCancel = (ImageView) findViewById(R.id.iv_edit_cancel);
        ImageView ivEditAgree = (ImageView) findViewById(R.id.iv_edit_agree);

        tvSelectMouse.setOnClickListener(this);
        tvSelectKeyboard.setOnClickListener(this);
        tvSelectDirection.setOnClickListener(this);
        customKeysView.setOnClickListener(this);
        ivEditCancel.setOnClickListener(this);
        ivEditAgree.setOnClickListener(this);
    }


    public void setListener(CustomizeMenuListener listener) {
        mListener = listener;
    }

    /**
     * Greys all three labels before highlighting the given one, so only a single label is ever
     * highlighted.
     */
    private void setTextColor(TextView textView) {
        setDefaultColor();
        textView.setTextColor(getContext().getResources().getColor(com.module.qdpdesktop.R.color.c_ebecec));
    }

    public void setDefaultColor() {
        tvSelectMouse.setTextColor(getContext().getResources().getColor(com.module.qdpdesktop.R.color.c_848685));
        tvSelectKeyboard.setTextColor(getContext().getResources().getColor(com.module.qdpdesktop.R.color.c_848685));
        tvSelectDirection.setTextColor(getContext().getResources().getColor(com.module.qdpdesktop.R.color.c_848685));
    }

    /**
     * Clears selection flags only; label colours are left untouched.
     */
    public void initState() {
        isSelectMouse = false;
        isSelectKeyboard = false;
        isSelectDirection = false;
    }

    /**
     * Clears just the keyboard toggle, so the next keyboard tap selects it rather than deselecting
     * it.
     */
    public void hideKeyboard() {
        isSelectKeyboard = false;
        tvSelectKeyboard.setTextColor(getContext().getResources().getColor(com.module.qdpdesktop.R.color.c_848685));
    }

    public void setDisplaySize(int widthDisplay, int heightDisplay) {
        customKeysView.setDisplaySize(widthDisplay, heightDisplay);
    }

    /**
     * The count and pad flags are derived from the incoming scheme before the key view receives
     * it, so later addCustomKey calls check against this scheme. The scheme must not be null,
     * because setCustomKeysSize dereferences it.
     */
    public void setCustomSchemeBean(CustomSchemeBean customSchemeBean) {
        setCustomKeysSize(customSchemeBean);
        setRoundKeyState(customSchemeBean);
        customKeysView.setCustomSchemeBean(customSchemeBean, false);
    }

    /**
     * Rejection is silent, with no callback or return value. Example: with hasDirectionKey already
     * true, a second type-7 key is dropped and customKeysSize stays as it was.
     */
    public void addCustomKey(CustomKeyBean customKey) {
        boolean isAdd = checkCustomKey(customKey.getKeyType());
        if (isAdd) {
            customKeysView.addCustomKey(customKey);
            customKeysSize++;
        }
    }

    private void setCustomKeysSize(CustomSchemeBean customSchemeBean) {
        if (customSchemeBean.getCustomKeyList() != null) {
            customKeysSize = customSchemeBean.getCustomKeyList().size();
        } else {
            customKeysSize = 0;
        }
    }

    // Key type 7 is the direction pad, 8 the WASD pad; each may appear only once per scheme.
    private void setRoundKeyState(CustomSchemeBean customSchemeBean) {
        List<CustomKeyBean> data = customSchemeBean.getCustomKeyList();
        // Both flags reset first, so a scheme without pads clears flags left by a previously
        // loaded one.
        hasDirectionKey = false;
        hasWasdKey = false;
        if (data != null) {
            for (CustomKeyBean key : data) {
                // Once both pads are found no later key can change either flag, so the scan stops
                // early.
                if (hasDirectionKey == true && hasWasdKey == true) {
                    return;
                }
                if (key.getKeyType() == 7) {
                    hasDirectionKey = true;
                    continue;
                }
                if (key.getKeyType() == 8) {
                    hasWasdKey = true;
                }
            }
        }
    }

    /**
     * Rejects when the key view already holds exactly MAX_CUSTOM_KEYS keys or a pad of the same
     * type exists. An accepted pad sets its flag here, before the add, so a second one of that
     * type is refused. Example: 25 keys reject any type; with 24 keys a type-8 key passes if
     * hasWasdKey was false, which then becomes true.
     */
    private boolean checkCustomKey(int keyType) {
        List<CustomKeyBean> customKeys = customKeysView.getCustomSchemes();
        if (customKeys != null && customKeys.size() > 0 && customKeys.size() == MAX_CUSTOM_KEYS) {
            return false;
        }
        if (keyType == 7) {
            if (hasDirectionKey) {
                return false;
            }
            hasDirectionKey = true;
        }
        if (keyType == 8) {
            if (hasWasdKey) {
                return false;
            }
            hasWasdKey = true;
        }
        return true;
    }

    public CustomSchemeBean getCustomSchemeBean() {
        return customKeysView.getCustomSchemeBean();
    }

    public String getCustomSchemeName() {
        return customKeysView.getCustomSchemeName();
    }


    @Override
    public void onClick(View view) {
        // No toggle state changes either while no listener is set.
        if (mListener == null) return;
        int id = view.getId();
        // Each toggle flips its own flag: selecting one clears the other two, and deselecting
        // greys all labels. The listener gets the new state; tapping mouse twice sends true, then
        // false.
        if (id == R.id.tv_select_mouse) {
            isSelectMouse = !isSelectMouse;
            if (isSelectMouse) {
                isSelectKeyboard = false;
                isSelectDirection = false;
                setTextColor(tvSelectMouse);
            } else {
                setDefaultColor();
            }
            mListener.clickSelectMouse(isSelectMouse);
        } else if (id == R.id.tv_select_keyboard) {
            isSelectKeyboard = !isSelectKeyboard;
            if (isSelectKeyboard) {
                isSelectMouse = false;
                isSelectDirection = false;
                setTextColor(tvSelectKeyboard);
            } else {
                setDefaultColor();
            }
            mListener.clickSelectKeyboard(isSelectKeyboard);
        } else if (id == R.id.tv_select_direction) {
            isSelectDirection = !isSelectDirection;
            if (isSelectDirection) {
                isSelectMouse = false;
                isSelectKeyboard = false;
                setTextColor(tvSelectDirection);
            } else {
                setDefaultColor();
            }
            mListener.clickSelectDirection(isSelectDirection);
        } else if (id == R.id.iv_edit_cancel) {
            mListener.clickEditCancel();
        } else if (id == R.id.iv_edit_agree) {
            mListener.clickEditAgree();
        } else if (id == R.id.custom_keys) {
            // Greys every label, since a canvas tap dismisses whatever toggle was highlighted.
            setDefaultColor();
            mListener.clickHideModule();
        }
    }

    /**
     * Each boolean argument is the toggle's state after the tap.
     */
    public interface CustomizeMenuListener {

        void clickSelectMouse(boolean visible);

        void clickSelectKeyboard(boolean visible);

        void clickSelectDirection(boolean visible);

        void clickEditCancel();

        void clickEditAgree();

        void clickHideModule();
    }
}
