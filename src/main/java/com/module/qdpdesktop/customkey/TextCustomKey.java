/*
 * Draws a one-line text key as a translucent dark disc with a white outline, and switches between
 * playing and editing. buildView loads name, codes, type and alpha from a CustomKeyBean. Outside
 * edit mode a touch sends every code through the KeyBoardHelper, as key-down on the first finger
 * and key-up on the last. In edit mode the key can be dragged inside its parent, and a tap without
 * a drag is reported to the CustomKeyListener. onLayout caches the parent's size for clamping the
 * drag, along with the circle geometry that onDraw uses.
 */
package com.module.qdpdesktop.customkey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.module.qdpdesktop.R;
import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.module.qdpdesktop.keyboard.KeyBoardHelper;

/**
 * 文字自定义按键
 */
public class TextCustomKey extends AppCompatTextView {
    private KeyBoardHelper keyBoardHelper;
    /**
     * True when codes came from getKeyCodes, which are then sent with setTranslatorCode; false for
     * codes from getKeycode, which are sent with setKeycode.
     */
    private boolean isUseNewCode;

    // 是否编辑模式
    private boolean isEditMode = false;
    private CustomKeyListener customKeyListener;

    private String keyName;
    private int keyType;
    // 数据源的key值
    private int[] keycode;

    /**
     * Only stored and returned; drawing does not use it.
     */
    private float scaleRatio;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;

    private int centerX;
    private int centerY;
    private int bigRadius;

    /**
     * Drawing opacity from 0 to 1, shared by fill and outline; 0.5 maps to a paint alpha of 127.
     */
    private float mAlpha = 0.5f;
    /**
     * When false, onTouchEvent returns false, so touches are not consumed.
     */
    private boolean isEnabled = true;

    //父容器宽高
    private int parentWidth;
    private int parentHeight;

    private boolean isMove;
    /**
     * Grab point in this view's own coordinates, set on ACTION_DOWN in edit mode.
     */
    private float mDownX = -1;
    private float mDownY = -1;


    public TextCustomKey(Context context) {
        this(context, null);
    }

    public TextCustomKey(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TextCustomKey(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
        // setTextSize with one argument uses sp; setKeyType later chooses between 10 and 12.
        setTextSize(12);
        setTextColor(context.getResources().getColor(R.color.whites));
        setGravity(Gravity.CENTER);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

    }

    public void buildView(CustomKeyBean bean) {
        setKeyName(bean.getKeyName());
        // A non-empty getKeyCodes array wins; otherwise the getKeycode array is used, even if it
        // is null or empty.
        if (bean.getKeyCodes() != null && bean.getKeyCodes().length > 0) {
            isUseNewCode = true;
            keycode = bean.getKeyCodes();
        } else {
            isUseNewCode = false;
            keycode = bean.getKeycode();
        }
        scaleRatio = bean.getScaleRatio();
        setKeyType(bean.getKeyType());
        // Goes through setViewAlpha so the view redraws at once.
        setViewAlpha(bean.getAlphaCustom());
    }


    public void setViewScale(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public void setViewAlpha(float mAlpha) {
        this.mAlpha = mAlpha;
        invalidate();

    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
        setText(keyName);
    }

    public void setKeyBoardHelper(KeyBoardHelper keyBoardHelper) {
        this.keyBoardHelper = keyBoardHelper;
    }

    public void setViewEnabled(boolean enabled) {
        this.isEnabled = enabled;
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

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
        // Type 1 gets the smaller 10 sp text, every other type 12 sp.
        if (keyType == 1) {
            setTextSize(10);
        } else {
            setTextSize(12);
        }
    }

    /**
     * Codes from getKeycode are returned translated by translatorCodes; new codes are returned as
     * stored. Creating a helper here also fills the same field sendKeycode checks, so touches
     * start sending codes afterwards.
     */
    public int[] getKeycode() {
        if (isUseNewCode) {
            return keycode;
        } else {
            if (keyBoardHelper == null) {
                keyBoardHelper = new KeyBoardHelper();
            }
            return keyBoardHelper.translatorCodes(keycode);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Parent size is refreshed on every layout, so the drag clamp follows parent resizes.
        ViewGroup mParent = (ViewGroup) getParent();
        if (mParent != null) {
            parentWidth = mParent.getWidth();
            parentHeight = mParent.getHeight();
        }
        mWidth = getWidth();
        mHeight = getHeight();
        centerX = mWidth / 2;
        centerY = mHeight / 2;
        // The ring radius is the smaller half-dimension less 3 dp; a 60×40 px view gives min(30,
        // 20) = 20 px minus 3 dp in pixels.
        bigRadius = Math.min(centerX, centerY) - DisplayUtils.dp2px(getContext(), 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getContext().getResources().getColor(R.color.c_0e1114));
        mPaint.setAlpha((int) (mAlpha * 255f));
        // The fill radius is 1 dp inside the ring, whose 1 dp stroke is centred on bigRadius.
        canvas.drawCircle(centerX, centerY, bigRadius - DisplayUtils.dp2px(getContext(), 1), mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DisplayUtils.dp2px(getContext(), 1));
        mPaint.setColor(getContext().getResources().getColor(R.color.whites));
        mPaint.setAlpha((int) (mAlpha * 255f));
        canvas.drawCircle(centerX, centerY, bigRadius, mPaint);
        // The text is drawn after the circles, so it appears on top of them.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled) {
            return false;
        }
        if (!isEditMode) {
            // Masked actions are used so second-finger down and up events are recognised here.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Outside edit mode, every code is pressed when the first finger goes down and
                    // released when the last finger lifts or on cancel, in array order.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        sendKeycode(keycode, true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (event.getActionMasked() != MotionEvent.ACTION_POINTER_UP) {
                        sendKeycode(keycode, false);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Here the action is compared unmasked, so every multi-finger pointer event falls to
            // default and only the first finger drives dragging.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mDownX = event.getX();
                    mDownY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are taken from the original grab point in view coordinates; because
                    // the view moves with the finger, the grab offset stays the same.
                    float moveX = event.getX() - mDownX;
                    float moveY = event.getY() - mDownY;
                    float x = getX() + moveX;
                    float y = getY() + moveY;
                    //对移动范围进行重新计算，保证控件一直在父容器之中
                    if (x < 0) {
                        x = 0;
                    } else if (x > parentWidth - getWidth()) {
                        x = parentWidth - getWidth();
                    }
                    if (y < 0) {
                        y = 0;
                    } else if (y > parentHeight - getHeight()) {
                        y = parentHeight - getHeight();
                    }
                    // Moves under 5 px on both axes are ignored: a delta of (3, 4) leaves the key
                    // still, while (6, 0) moves it and marks the gesture as a drag.
                    if (Math.abs(moveX) >= 5 || Math.abs(moveY) >= 5 ) {
                        setX(x);
                        setY(y);
                        forceLayout();
                        // bringToFront raises the dragged key above its siblings.
                        bringToFront();
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A drag anywhere in the gesture suppresses the click on release.
                    if (!isMove) {
                        if (customKeyListener != null) {
                            customKeyListener.onCustomClick(this);
                        }
                    }
                    mDownX = 0;
                    mDownY = 0;
                    break;
                default:
                    break;
            }
        }
        return true;
    }


    private void sendKeycode(int[] keycode, boolean isDown) {
        // Nothing is sent until a KeyBoardHelper is set or created by getKeycode. Codes go out one
        // by one in array order, with the helper configured for each code before onKeyDown or
        // onKeyUp.
        if (keyBoardHelper != null) {
            for (int code : keycode) {
                if (isDown) {
                    if (isUseNewCode) {
                        keyBoardHelper.setTranslatorCode(code).onKeyDown();
                    } else {
                        keyBoardHelper.setKeycode(code).onKeyDown();
                    }
                } else {
                    if (isUseNewCode) {
                        keyBoardHelper.setTranslatorCode(code).onKeyUp();
                    } else {
                        keyBoardHelper.setKeycode(code).onKeyUp();
                    }
                }
            }
        }
    }


}
