/*
 * Provides a labelled on-screen button that reports taps, by its type string, to a
 * ClickButtonListener and can be locked by a long press. A long press on an unlocked button locks
 * it, swaps in a lock icon and reports onLockedClick with true. The next tap unlocks it and
 * reports false instead of a normal button click. The lock state lives only in isLocked, and
 * changLockedState keeps the icon in step with it.
 */
package com.module.qdpdesktop.commom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnebex.R;

public class VirtualButtonView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    private VirtualButtonView.ClickButtonListener clickButtonListener;
    private Context mContext;
    private ImageView iv_button;
    private TextView tv_button;
    /**
     * The type is an opaque key passed back to the listener; it is separate from the visible
     * label.
     */
    private String type;
    private boolean isLocked;

    public VirtualButtonView(Context context) {
        this(context, null);
    }

    public VirtualButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirtualButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_virtual_button, this);
        iv_button = view.findViewById(R.id.iv_button);
        tv_button = view.findViewById(R.id.tv_button);
        iv_button.setImageResource(com.module.qdpdesktop.R.drawable.select_pointer_custom_button);
        isLocked = false;
        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
    }

    public void setClickButtonListener(ClickButtonListener clickButtonListener) {
        this.clickButtonListener = clickButtonListener;
    }

    /**
     * Sets the visible label and the key reported in callbacks; callbacks carry null until this is
     * called.
     */
    public void setButtonType(String btnText, String type){
        tv_button.setText(btnText);
        this.type = type;
    }

    public ImageView getIv_button() {
        return iv_button;
    }

    public TextView getTv_button() {
        return tv_button;
    }

    /**
     * Changes the state and the icon without notifying the listener.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
        changLockedState(isLocked);
    }

    @Override
    public void onClick(View v) {
        if (clickButtonListener != null){
            if(!isLocked){
                clickButtonListener.onButtonClick(type);
            } else {
                // 长按过 点击恢复
                isLocked = false;
                clickButtonListener.onLockedClick(type, isLocked);
                changLockedState(isLocked);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        boolean isLongClick = false;
        if (clickButtonListener != null){
            if(!isLocked){
                isLocked = true;
                clickButtonListener.onLockedClick(type, isLocked);
                changLockedState(isLocked);
                isLongClick = true;
            } else {
                isLongClick = false;// 点击
            }
        }
        return isLongClick;
    }

    private void changLockedState(boolean isLocked){
        if(isLocked){
            iv_button.setImageResource(com.module.qdpdesktop.R.mipmap.qj_icon_custom_button_locking);
        }else {
            iv_button.setImageResource(com.module.qdpdesktop.R.drawable.select_pointer_custom_button);
        }
    }

    public interface ClickButtonListener{
        void onButtonClick(String btnType);
        void onLockedClick(String btnType, boolean isLock);
    }
}
