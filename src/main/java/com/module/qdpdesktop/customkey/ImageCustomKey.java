/*
 * A round on-screen key that sends mouse input through ConnectJniUtil or, in edit mode, can be
 * dragged within its parent. buildView applies a CustomKeyBean's type, scale and alpha, and
 * setKeyType picks the icon for types 2 to 6. Outside edit mode, touch down and up send a button
 * press and release for types 2 to 4. Types 5 and 6 send one scroll step on press; if held past
 * 300 ms, a Handler message starts a Timer that repeats the step every 150 ms until release. In
 * edit mode, moves reposition the view and a tap without dragging calls CustomKeyListener.
 */
package com.module.qdpdesktop.customkey;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.module.qjdesktop.nvstream.jni.ConnectJniUtil;
import com.sylelio.utils.QJL;
import com.calnebex.R;

import java.util.Timer;
import java.util.TimerTask;

public class ImageCustomKey extends AppCompatImageView {

    /**
     * Button codes and press/release action codes passed to ConnectJniUtil.sendMouseButton.
     */
    private static final byte BUTTON_LEFT = 1;
    private static final byte BUTTON_MIDDLE = 2;
    private static final byte BUTTON_RIGHT = 3;
    private static final byte ACTION_BUTTON_PRESS = 7;
    private static final byte ACTION_BUTTON_RELEASE = 8;

    /**
     * Circle geometry in view pixels, recomputed in onLayout.
     */
    private int centerX, centerY, bigRadius;
    private Paint mPaint;
    private boolean isEditMode = false;
    private boolean isEnabled;
    /**
     * Applied to the paint of the drawn circles in onDraw, not to the view itself; 0.5 becomes
     * paint alpha 127.
     */
    private float mAlpha = 0.5f;        //透明度
    private int mWidth, mHeight;          //view的宽和高
    private float scaleRatio;             //view的缩放倍数
    private CustomKeyListener customKeyListener;
    /**
     * Parent size cached in onLayout and used to clamp dragging; it stays zero until the first
     * layout with a parent.
     */
    private int parentWidth, parentHeight;
    /**
     * These coordinates are view-local, so they remain the grab point while the view follows the
     * finger.
     */
    private float mDownX = -1, mDownY = -1;     //记录手势按下x,y坐标
    private boolean isMove;        //是否移动过
    private int keyType;    //按键类型
    private Timer timer;    //定时器
    private LongPressTimerTask timerTask;
    private final int LONG_PRESS_START = 1;
    private final int mLong_pressTimeout = 300;
    /**
     * Created with no Looper argument, so it uses the Looper of the thread that constructs the
     * view. A LONG_PRESS_START message first stops any running timer, then schedules scroll steps
     * at once and every 150 ms for the key type carried in msg.obj.
     */
    private final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == LONG_PRESS_START){
                longPressStop();
                timer = new Timer();
                timerTask = new LongPressTimerTask((Integer) msg.obj);
                timer.schedule(timerTask, 0, 150);
            }
        }
    };

    public ImageCustomKey(Context context) {
        this(context, null);
    }

    public ImageCustomKey(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCustomKey(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The enabled flag defaults to true when the attribute is absent; recycle must follow once
        // the reads are done.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageCustomKey, defStyleAttr, 0);
        // 第一个属性：是否可用
        isEnabled = a.getBoolean(0, true);
        a.recycle();
        initPaint();
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }


    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }


    public void buildView(CustomKeyBean customKeyBean) {
        setKeyType(customKeyBean.getKeyType());
        this.scaleRatio = customKeyBean.getScaleRatio();
        setViewAlpha(customKeyBean.getAlphaCustom());
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
        setImage();
    }

    /**
     * Types 2 to 6 map to the left, right and middle button icons and the two scroll icons; any
     * other type leaves the current drawable unchanged.
     */
    private void setImage() {
        if (keyType == 2) {
            setImageDrawable(getContext().getDrawable(com.module.qdpdesktop.R.mipmap.qj_customize_left_mouse));
        } else if (keyType == 3) {
            setImageDrawable(getContext().getDrawable(com.module.qdpdesktop.R.mipmap.qj_customize_right_mouse));
        } else if (keyType == 4) {
            setImageDrawable(getContext().getDrawable(com.module.qdpdesktop.R.mipmap.qj_customize_middle_mouse));
        } else if (keyType == 5) {
            setImageDrawable(getContext().getDrawable(com.module.qdpdesktop.R.mipmap.qj_customize_pulley_up));
        } else if (keyType == 6) {
            setImageDrawable(getContext().getDrawable(com.module.qdpdesktop.R.mipmap.qj_customize_pulley_down));
        }
    }

    public void setViewEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setViewScale(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public void setViewAlpha(float alpha) {
        this.mAlpha = alpha;
        invalidate();
    }

    public void setCustomKeyListener(CustomKeyListener customKeyListener) {
        this.customKeyListener = customKeyListener;
    }

    public float getViewAlpha() {
        return mAlpha;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public int getKeyType() {
        return keyType;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null){
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight();
        }

        mWidth = getWidth();
        mHeight = getHeight();
        centerX = mWidth / 2;
        centerY = mHeight / 2;
        // The outer radius leaves a 3 dp margin: a 120x120 px view at 3 px per dp gives centre 60
        // and radius 60 - 9 = 51.
        bigRadius = Math.min(centerX, centerY) - DisplayUtils.dp2px(getContext(), 3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn 1 dp inside the stroke circle. setAlpha must come after each setColor
        // because setColor also replaces the alpha.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getContext().getResources().getColor(com.module.qdpdesktop.R.color.c_0e1114));
        mPaint.setAlpha((int)(mAlpha * 255));
        canvas.drawCircle(centerX, centerY, bigRadius - DisplayUtils.dp2px(getContext(), 1f), mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DisplayUtils.dp2px(getContext(), 1f));
        mPaint.setColor(getContext().getResources().getColor(com.module.qdpdesktop.R.color.whites));
        mPaint.setAlpha((int) (mAlpha * 255));
        canvas.drawCircle(centerX, centerY, bigRadius, mPaint);
        // The icon is drawn last, on top of both circles.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves a disabled key's touches unconsumed, so they pass to the views
        // beneath.
        if (!isEnabled)
            return false;

        // ACTION_CANCEL also sends a release, so an interrupted gesture does not leave a button
        // held on the remote side.
        if (!isEditMode) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:  //鼠标点击事件
                    sendMouseButton(keyType,true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: // 鼠标抬起事件
                    sendMouseButton(keyType,false);
                    break;
            }
        }

        else {
            QJL.e("CustomView", "= onTouchEvent =" + event.getAction());
            QJL.e("CustomView", "= getX =" + event.getX() + " getY = " + event.getY());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isMove = false;
                    mDownX = event.getX();
                    mDownY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Offset of the finger from the grab point; adding it to getX and getY moves
                    // the view so the grab point follows the finger.
                    float transX = event.getX() - mDownX;
                    float transY = event.getY() - mDownY;
                    float left = transX + getX();
                    float top = transY + getY();

                    // Clamps so the whole view stays inside the parent: left stays between 0 and
                    // parentWidth - getWidth(), and top likewise.
                    if (left < 0) {
                        left = 0;
                    } else if (left > parentWidth - getWidth()) {
                        left = parentWidth - getWidth();
                    }

                    if (top < 0) {
                        top = 0;
                    } else if (top > parentHeight - getHeight()) {
                        top = parentHeight - getHeight();
                    }

                    // Moves under 5 px on both axes are ignored. A down at (20,20) followed by a
                    // move to (23,22) neither moves the view nor sets isMove, so the release still
                    // counts as a tap.
                    if (Math.abs(transX) >= 5 || Math.abs(transY) >= 5) {
                        setX(left);
                        setY(top);
                        this.forceLayout();
                        bringToFront();
                        isMove = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mDownX = 0;
                    mDownY = 0;
                    // Once a move is accepted, isMove stays true until the next down, so a dragged
                    // key does not report a click on release.
                    if (!isMove && customKeyListener != null) {
                        customKeyListener.onCustomClick(this);
                    }
                    break;
                }
            }
        }
        // Consuming every event while enabled is what makes the view receive the MOVE and UP
        // events that follow DOWN.
        return true;
    }

    /**
     * 点击事件处理
     */
    private void sendMouseButton(int keyType,boolean isPressDown) {
        // Type 2 maps to left, 3 to right, and any other value below 5, including 4, to middle.
        if (keyType < 5) {
            byte keycode = BUTTON_LEFT;
            if (keyType == 2)
                keycode = BUTTON_LEFT;
            else if (keyType == 3)
                keycode = BUTTON_RIGHT;
            else
                keycode = BUTTON_MIDDLE;

            if(isPressDown) {
                ConnectJniUtil.sendMouseButton(ACTION_BUTTON_PRESS, keycode);
            }else{
                ConnectJniUtil.sendMouseButton(ACTION_BUTTON_RELEASE, keycode);
            }

        }else if(keyType <=6){
            // For types 5 and 6, press sends one scroll step at once and posts the long-press
            // message for 300 ms later. Release cancels a pending message and stops the timer, so
            // a tap shorter than 300 ms scrolls once. Holding for one second sends steps at 0,
            // 300, 450, 600, 750 and 900 ms. Types above 6 send nothing.
            if(isPressDown) {
                sendMouseMiddleEvent(keyType != 5);
                Message msg = Message.obtain();
                msg.what = LONG_PRESS_START;
                msg.obj = keyType;
                myHandler.sendMessageDelayed(msg, mLong_pressTimeout);
            }else {
                myHandler.removeMessages(LONG_PRESS_START);
                longPressStop();
            }
        }
    }

    public void sendMouseMiddleEvent(boolean up) {
        // Type 5 passes up=false and scrolls by 1; type 6 passes up=true and scrolls by -1.
        byte motion = up ? (byte)-1 : (byte)1;
        ConnectJniUtil.sendMouseScroll(motion);
    }

    /**
     * 停止定时器：
     * 释放按键时及开始新的长按任务前调用，取消定时任务
     */
    private void longPressStop() {
        // Cancels the task and the timer and drops the references, so the next long press builds
        // fresh ones; a cancelled Timer cannot be scheduled again.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if(timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }


    /**
     * 定时器任务（定时发送滚轮事件）
     */
    class LongPressTimerTask extends TimerTask {
        /**
         * Holds the key type, not a button code; run executes on the Timer's own thread, not the
         * main thread.
         */
        private final int keycode;

        public LongPressTimerTask(int keycode) {
            this.keycode = keycode;
        }

        @Override
        public void run() {
            sendMouseMiddleEvent(keycode != 5);
        }
    }

}
