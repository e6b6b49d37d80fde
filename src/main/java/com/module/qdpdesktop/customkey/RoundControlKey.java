/*
 * Draws a square joystick key (a ring with arrows or W/A/S/D letters) and turns touches on it into
 * key presses through KeyBoardHelper. In edit mode a finger drags the whole view inside its
 * parent, and a tap reports to CustomKeyListener. Otherwise one tracked pointer feeds initAngle,
 * which sets angle and distance. dealAction maps the angle to one or two of four direction
 * indices, and selectKeycode and sendKeycode press and release keys so the held keys follow the
 * stick. Centre and radii come from onLayout, and both drawing and touch handling read them, so
 * they assume a layout has run.
 */
package com.module.qdpdesktop.customkey;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.module.qdpdesktop.R;
import com.module.qdpdesktop.keyboard.KeyBoardHelper;
import com.sylelio.utils.QJL;

public class RoundControlKey extends View {

    /**
     * Fallback size for onMeasure when a spec is not EXACTLY; both are 220dp, so a wrap_content
     * key measures 220dp square.
     */
    private int defaultViewWidth, defaultViewHeight;

    private Paint bigCirclePaint, sideCirclePaint;
    private Paint smallCirclePaint;
    private Paint textPaint;
    private Paint arcPaint;
    private SweepGradient shader;
    private Matrix matrix;

    /**
     * Set in onLayout to half the view size; every angle, distance and drawing position is taken
     * relative to this point.
     */
    private int bigCenterX, bigCenterY; //大小圆中心点
    private float bigRadius, smallRadius; //大小圆半径

    /**
     * Opacity from 0 to 1, scaled by 255 for the paints, so 0.5 gives alpha 127.
     */
    private float mAlpha = 0.5f; //不透明度

    private boolean isEditMode; //是否是编辑模式
    private int keyType; //按键功能功能
    /**
     * Edit-mode touch-down point in view coordinates.
     */
    private float mDownX = -1f, mDownY = -1f;
    private boolean isMove; //是否移动了

    /**
     * Parent size captured in onLayout and used to clamp edit-mode drags.
     */
    private int parentWidth, parentHeight;

    private CustomKeyListener customKeyListener;

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * When false, onTouchEvent returns false in both modes, so the view consumes no touches.
     */
    public void setViewEnabled(boolean viewEnabled) {
        isEnabled = viewEnabled;
    }

    /**
     * Read only in onLayout, where show-only leaves a 2dp margin around the ring instead of 20dp,
     * so it takes effect on the next layout.
     */
    public void setShowOnly(boolean showOnly) {
        isShowOnly = showOnly;
    }

    public float getViewAlpha(){
        return mAlpha;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public int getKeyType() {
        return keyType;
    }

    /**
     * Type and scale are only stored, while alpha goes through setViewAlpha so the paints change
     * and a redraw is posted; the paints exist because every constructor runs init.
     */
    public void buildView(CustomKeyBean bean) {
        keyType = bean.getKeyType();
        scaleRatio = bean.getScaleRatio();
        float alpha = bean.getAlphaCustom();
        setViewAlpha(alpha);
    }

    /**
     * Only the background and outline paints take the alpha; the centre dot keeps its own colour.
     * postInvalidate lets this run off the UI thread.
     */
    public void setViewAlpha(float alpha) {
        mAlpha = alpha;
        bigCirclePaint.setAlpha((int) (alpha * 255));
        sideCirclePaint.setAlpha((int) (mAlpha * 255));
        postInvalidate();
    }

    public void setViewScale(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    private float scaleRatio; //缩放比例

    /**
     * 对外接口
     *
     * @param customKeyListener
     */
    public void setCustomKeyListener(CustomKeyListener customKeyListener) {
        this.customKeyListener = customKeyListener;
    }

    public RoundControlKey(Context context) {
        this(context, null);
    }

    public RoundControlKey(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundControlKey(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Creates every paint and decodes both arrow bitmaps once, so onDraw reuses them and only
     * builds the scaled arrow and the shader on first use.
     */
    private void init(Context context) {

        defaultViewWidth = dp2px(context, 220);
        defaultViewHeight = dp2px(context, 220);

        //设置背景圆画笔
        bigCirclePaint = new Paint();
        bigCirclePaint.setStyle(Paint.Style.FILL);
        bigCirclePaint.setStrokeWidth(5f);
        bigCirclePaint.setColor(getContext().getResources().getColor(R.color.c_0e1114)); //背景
        bigCirclePaint.setAlpha((int) (mAlpha * 255));  //不透明度
        bigCirclePaint.setAntiAlias(true);  //抗锯齿

        //设置控制点画笔
        smallCirclePaint = new Paint();
        smallCirclePaint.setStyle(Paint.Style.FILL);
        smallCirclePaint.setStrokeWidth(5f);
        smallCirclePaint.setColor(Color.parseColor("#E6FFFFFF"));
        smallCirclePaint.setAntiAlias(true);

        //设置边界画笔
        sideCirclePaint = new Paint();
        sideCirclePaint.setStyle(Paint.Style.STROKE);
        sideCirclePaint.setStrokeWidth(dp2px(context, 1));
        sideCirclePaint.setColor(getContext().getResources().getColor(R.color.whites));
        sideCirclePaint.setAlpha((int) (mAlpha * 255));  //不透明度
        sideCirclePaint.setAntiAlias(true);

        //文字画笔设置
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setAntiAlias(true);

        // 扇形
        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(5f);
        arcPaint.setAntiAlias(true);

        arcRect = new RectF();
        matrix = new Matrix();

        // scaledBitmap is the source for the four side arrows drawn for keyType 7; arrowBitmap is
        // the pointer drawn toward the touch.
        scaledBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.round_contro_arrow_up);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.round_contro_arrow);

        keyBoardHelper = new KeyBoardHelper();
    }

    /**
     * Forces a square view: EXACTLY specs keep their size, others fall back to 220dp, then the
     * smaller side wins, e.g. EXACTLY 300 by 200 px measures 200 by 200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int resultW, resultH;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            // 具体的值和match_parent
            resultW = widthSpecSize;
        } else {
            // 包裹内容
            resultW = defaultViewWidth;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            // 具体的值和match_parent
            resultH = heightSpecSize;
        } else {
            // 包裹内容
            resultH = defaultViewHeight;
        }
        int resultWH = Math.min(resultW, resultH);
        setMeasuredDimension(resultWH, resultWH);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (null != viewGroup) {
            parentWidth = viewGroup.getWidth();
            parentHeight = viewGroup.getHeight();
        }

        // Geometry is recomputed on every layout from the current size.
        bigCenterX = getWidth() / 2;
        bigCenterY = getHeight() / 2;

        // The dot starts at the ring centre; initAngle moves it and a release brings it back.
        smallCenterX = bigCenterX;//更改小圆为中心圆
        smallCenterY = bigCenterY;

        // The 20dp margin leaves room for the pointer arrow in onDraw, which begins 2dp inside the
        // ring edge and reaches out into this margin.
        if (isShowOnly){
            bigRadius = Math.min(bigCenterX, bigCenterY) - dp2px(getContext(), 2);
        }else {
            bigRadius = Math.min(bigCenterX, bigCenterY) - dp2px(getContext(), 20);
        }
        // For a 220dp view: centre 110dp, bigRadius 90dp, smallRadius 27dp.
        smallRadius = 0.3f * bigRadius;

        // arcRect matches the ring so the highlight arc lies on its edge.
        arcRect.set(bigCenterX - bigRadius, bigCenterY - bigRadius, bigCenterX + bigRadius, bigCenterY + bigRadius);

        viewHeight = getHeight();
        viewWidth = getWidth();

    }

    private Bitmap scaledBitmap, arrowBitmap;
    private Bitmap bitmap;

    /**
     * Draw order: fill, centre dot, outline, then arrows or letters, and while touched the pointer
     * arrow and glowing arc on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制背景圆
        canvas.drawCircle(bigCenterX, bigCenterY, bigRadius, bigCirclePaint);
        canvas.drawCircle(smallCenterX, smallCenterY, smallRadius, smallCirclePaint);  //绘制中心圆

        canvas.drawCircle(bigCenterX, bigCenterY, bigRadius, sideCirclePaint);//绘制外边圆环

        float textSize;

        float y1 = bigCenterY - bigRadius;

        // keyType 7 draws four arrows; any other type draws letters, matching the choice of
        // keycode table in sendKeycode.
        if (keyType == 7) {
            // The scaled arrow is built on the first draw and cached in bitmap; its side is
            // bigRadius/2 minus 2dp, e.g. a 90dp radius gives 43dp.
            if (bitmap == null) {
                int dstSize = (int) (bigRadius / 2) - dp2px(getContext(), 2);
                QJL.e("RoundControlView", "=== dstSize " + dstSize + " " + dp2px(getContext(), 26));
                bitmap = Bitmap.createScaledBitmap(scaledBitmap, dstSize, dstSize, true);
            }

            // Each pass turns the canvas 90 degrees about the centre and draws at the ring top,
            // giving one arrow per side; four turns total 360, so the canvas ends unrotated for
            // the drawing below.
            for (int i = 0; i < 4; i++) {
                canvas.rotate(90, bigCenterX, bigCenterY);
                canvas.drawBitmap(bitmap, bigCenterX - bitmap.getWidth() / 2.0f, y1, textPaint);
            }

        } else {
            // Text size follows the ring, e.g. bigRadius 90 px gives 18 px; the offsets pull each
            // letter inside the ring at top, bottom, left and right.
            textSize = bigRadius / 5.0f;
            textPaint.setTextSize(textSize);
            canvas.drawText("W", bigCenterX - textSize / 2, y1 + textSize, textPaint);

            canvas.drawText("S", bigCenterX - textSize / 3, bigCenterY + bigRadius - textSize / 2, textPaint);

            canvas.drawText("A", bigCenterX - bigRadius + textSize / 2, bigCenterY + textSize / 3, textPaint);

            canvas.drawText("D", bigCenterX + bigRadius - textSize, bigCenterY + textSize / 3, textPaint);
        }

        // The pointer arrow is scaled to a width of 20dp minus 2dp, centred vertically and placed
        // at x = width minus 22dp, then rotated about the centre by angle so it points at the
        // touch.
        if (isStartTouch) {
            matrix.reset();
            int businessR = dp2px(getContext(), 20);
            int translate = dp2px(getContext(), 2);
            float translateRight = bigCenterX - businessR;
            float scaleRatio = (businessR - translate) / (arrowBitmap.getWidth() * 1.0f);
            float translateUp = arrowBitmap.getHeight() * scaleRatio / 2.0f;
            matrix.postScale(scaleRatio, scaleRatio);
            matrix.postTranslate(bigCenterX, bigCenterY);
            matrix.postTranslate(translateRight - translate, 0 - translateUp);

            matrix.postRotate(angle, bigCenterX, bigCenterY);
            canvas.drawBitmap(arrowBitmap, matrix, textPaint);

            // Built once; its stops run from 0.3 to 0.7 of a turn, transparent at both ends and
            // peaking at 0.5, which is 180 degrees.
            if (null == shader) {
                int colors[] = new int[]{0x00000000, Color.parseColor("#6650E6B8"),
                        Color.parseColor("#50E6B8"), Color.parseColor("#6650E6B8"), 0x00000000};

                float positions[] = new float[]{0.3f, 0.4f, 0.5f, 0.6f, 0.7f};
                // sweepShader设置扇形渲染
                shader = new SweepGradient(bigCenterX, bigCenterY, colors, positions);
            }

            // Rotating by angle + 180 moves the 180 degree peak onto angle itself, e.g. a touch
            // straight up (angle -90) puts the peak at 270, straight up, fading out 72 degrees on
            // each side.
            matrix.setRotate(angle + 90 * 2, bigCenterX, bigCenterY);

            shader.setLocalMatrix(matrix);

            // 设置画笔渲染
            arcPaint.setShader(shader);
            // drawArc and atan2 both measure clockwise from the positive x-axis in screen
            // coordinates, so starting at angle - 45 with a 90 degree sweep centres the arc on the
            // touch direction.
            canvas.drawArc(arcRect, angle + arcOffsetAngle, drawArcAngle, false, arcPaint);
        }
    }

    /**
     * True from a stick-mode touch until release; gates the pointer arrow and arc in onDraw.
     */
    private boolean isStartTouch;

    private final int drawArcAngle = 90; //扇形的角度
    private final int arcOffsetAngle = -45; //扇形的角度的偏移基数
    private RectF arcRect;

    /**
     * Rounds to the nearest pixel, e.g. 220dp at density 2.0 gives 440 px.
     */
    public int dp2px(Context context, float val) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (val * density + 0.5f);
    }

    private int viewHeight, viewWidth;

    private final int VELOCITY = 40;

    /**
     * 对外接口
     */
    public interface OnRockerListener {
        void getDate(float angle, final float offsetX, final float offsetY);
    }

    private OnRockerListener onRockerListener;

    /**
     * Centre dot position, set in initAngle and reset to the ring centre on release.
     */
    private int smallCenterX = -1; //中心圆X
    private int smallCenterY = -1; //中心圆Y
    private final float bigRadiusProportion = 0.7f; //总背景摇杆活动范围 (占总boder背景比例)
    private final float smallRadiusProportion = 0.3f; //中心控制圆范围 (占总背景比例)

    private boolean isBigCircleOut = false; //摇杆超出范围

    /**
     * Updated by initAngle on each tracked touch; angle is in degrees from -180 to 180 with 0
     * pointing right and 90 pointing down, distance in pixels from the centre.
     */
    private double radian = -1; //弧度
    private float angle = -1; //角度
    private int touchX = -1, touchY = -1; //触碰点获取
    private double distance = -1; //距离圆心的距离

    //上，左，下，右
    private final int keyCodes1[] = new int[]{19, 21, 20, 22};
    /**
     * Same index order as keyCodes1; sendKeycode uses keyCodes1 for keyType 7 and this table for
     * any other type.
     */
    private final int keyCodes2[] = new int[]{51, 29, 47, 32};
    private KeyBoardHelper keyBoardHelper;

    private boolean isEnabled = true; //是否可以操作

    private boolean isShowOnly; //仅显示

    public void setOnRockerListener(OnRockerListener onRockerListener) {
        this.onRockerListener = onRockerListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled) return false;
        // Edit mode moves the view and reports taps; no key events are sent.
        if (isEditMode) {
            float x, y;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false; //点击了才算点击，有位移算是移动
                    mDownX = event.getX();
                    mDownY = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    /**获取偏移量*/
                    float offsetX = event.getX() - mDownX;
                    // The view moves by each offset, so the finger stays near mDownX/mDownY in
                    // view coordinates and each event's offset is the step since the previous
                    // move, not the whole drag.
                    float offsetY = event.getY() - mDownY;

                    /**在当前left、top、right、bottom的基础上加上偏移量*/
                    x = getX() + offsetX;
                    y = getY() + offsetY;

                    // Clamped to the parent, e.g. a 1000 px wide parent and a 220 px view keep x
                    // within 0 to 780.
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

                    // A step under 5 px on both axes neither moves the view nor counts as a drag,
                    // so a slightly shaky tap still reaches onCustomClick.
                    if (Math.abs(offsetX) < 5 && Math.abs(offsetY) < 5) {
                        // 位移太小，不算移动
                    } else {
                        /**重新布局*/
                        setX(x);
                        setY(y);
                        forceLayout();
                        bringToFront();

                        isMove = true;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    mDownX = 0.0f;
                    mDownY = 0.0f;

                    // A click is reported only if no step since the down was large enough to move
                    // the view.
                    if (!isMove) {
                        if (customKeyListener != null) {
                            customKeyListener.onCustomClick(this);
                        }
                    }
                    break;
            }

        } else {

            // Stick mode follows only the first pointer down, by id, so a second finger neither
            // moves the stick nor takes it over.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (selectPointerId == -1) {
                        selectPointerId = event.getPointerId(event.getActionIndex());
                    }
                // Down falls through to here with no break, so the first contact already sets the
                // angle and presses keys.
                case MotionEvent.ACTION_MOVE:
                    if (selectPointerId != -1) {
                        int pointerIndex = event.findPointerIndex(selectPointerId);
                        // The tracked pointer is not in this event, so nothing changes.
                        if (pointerIndex == -1) {
                            break;
                        }
                        touchX = (int) event.getX(pointerIndex);
                        touchY = (int) event.getY(pointerIndex);
                        isStartTouch = true;
                        initAngle(); //第一次也会，就不写在down
                        dealAction(); //发送按键
                    }
                    break;
                // Any pointer lifting, tracked or not, ends the stick: the dot recentres, the
                // highlight and boost flag clear, held keys are released and the next down picks a
                // new pointer.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    smallCenterX = bigCenterX;//更改小圆为中心圆
                    smallCenterY = bigCenterY;

                    isBigCircleOut = false;

                    isStartTouch = false;

                    isSpeed = false;

                    sendKeycode(pressIndex1, false);
                    sendKeycode(pressIndex2, false);

                    pressIndex1 = -1;
                    pressIndex2 = -1;
                    selectPointerId = -1;

                    break;
            }

            // Redraws after every stick event so the dot and highlight follow the finger.
            postInvalidate();
        }
        return true;
    }

    /**
     * Id of the tracked pointer, -1 when none.
     */
    private int selectPointerId = -1;
    /**
     * Direction indices currently held, -1 for none; pressIndex2 is set only while two keys are
     * held for a diagonal.
     */
    private int pressIndex1 = -1, pressIndex2 = -1;


    /**
     * Adding 180 gives 0 to 360 with 0 pointing left, split into eight 45 degree sectors; straight
     * ones give one index, diagonals two. E.g. a touch to the right: 0 becomes 180, index 3;
     * up-left: -135 becomes 45, indices 0 and 1.
     */
    private void dealAction() {
        float angle1 = angle + 180;

        int direction1 = -1;
        int direction2 = -1;

        if (22.5 < angle1 && angle1 <= 67.5) {
            direction1 = 0;
            direction2 = 1;
        } else if (67.5 < angle1 && angle1 <= 112.5) {
            direction1 = 0;
        } else if (112.5 < angle1 && angle1 <= 157.5) {
            direction1 = 0;
            direction2 = 3;
        } else if (157.5 < angle1 && angle1 <= 202.5) {
            direction1 = 3;
        } else if (202.5 < angle1 && angle1 <= 247.5) {
            direction1 = 2;
            direction2 = 3;
        } else if (202.5 < angle1 && angle1 <= 292.5) {
            direction1 = 2;
        } else if (292.5 < angle1 && angle1 <= 337.5) {
            direction1 = 1;
            direction2 = 2;
        } else if ((337.5 < angle1 && angle1 <= 360) || (0 <= angle1 && angle1 < 22.5)) {
            direction1 = 1;
        } else {
            // Reached only at exactly 22.5; -1 makes selectKeycode release held keys and press
            // none.
            direction1 = -1;
            direction2 = -1;
        }

        selectKeycode(direction1, direction2);
    }

    /**
     * Moves the held keys to the new set, releasing only keys that leave it, e.g. holding up (0)
     * then moving up-left (0, 1) keeps up and presses left; moving back to up releases left and
     * keeps up.
     */
    private void selectKeycode(int index1, int index2) {
        // Single direction: release held keys that differ from index1, then press index1, which
        // repeats the down on every move while it stays held.
        if (index2 < 0 || index2 >= keyCodes1.length) {
            if (pressIndex1 != -1 && pressIndex1 != index1 && pressIndex2 == -1) {
                sendKeycode(pressIndex1, false);
            } else if (pressIndex1 != -1 && pressIndex2 != -1) {
                if (pressIndex1 != index1) sendKeycode(pressIndex1, false);
                if (pressIndex2 != index1) sendKeycode(pressIndex2, false);
            }

            pressIndex1 = index1;
            pressIndex2 = -1;

            sendKeycode(pressIndex1, true);
        }else {
            // Nothing held: press both keys of the diagonal.
            if (pressIndex1 == -1 && pressIndex2 == -1) {
                pressIndex1 = index1;
                sendKeycode(pressIndex1, true);

                pressIndex2 = index2;
                sendKeycode(pressIndex2, true);
            } else if (pressIndex1 != -1 && pressIndex2 == -1) {
                // The held key is part of the new pair: keep it as pressIndex2 and press only the
                // other as pressIndex1.
                if (index1 == pressIndex1 || index2 == pressIndex1){
                    pressIndex2 = pressIndex1;
                    if (index1 == pressIndex1) {
                        pressIndex1 = index2;
                    }else {
                        pressIndex1 = index1;
                    }
                    sendKeycode(pressIndex1, true);
                }else {
                    //直接执行
                    sendKeycode(pressIndex1, false);

                    pressIndex1 = index1;
                    sendKeycode(pressIndex1, true);

                    pressIndex2 = index2;
                    sendKeycode(pressIndex2, true);
                }
            }else {
                // Same pair in either order: nothing to send.
                if ((pressIndex1 == index1 || pressIndex1 == index2) && (pressIndex2 == index1 || pressIndex2 == index2)) return;
                //直接执行
                sendKeycode(pressIndex1, false);
                sendKeycode(pressIndex2, false);

                pressIndex1 = index1;
                sendKeycode(pressIndex1, true);

                pressIndex2 = index2;
                sendKeycode(pressIndex2, true);
            }
        }
    }

    /**
     * 发送键盘按键
     */
    private void sendKeycode(int index, boolean isPress) {
        // A negative index means no key and is ignored; a release returns at once, so the boost
        // check runs only after a press.
        if (keyBoardHelper != null && index >= 0) {

            int keycode;
            if (keyType == 7) {
                keycode = keyCodes1[index];
            } else {
                keycode = keyCodes2[index];
            }

            if (isPress)
                keyBoardHelper.setKeycode(keycode).onKeyDown();
            else{
                keyBoardHelper.setKeycode(keycode).onKeyUp();
                return;
            }

            // Boost: with the touch more than 20 px beyond the ring edge and exactly one key held,
            // the key is released and pressed again once, with a 50 ms pause on the calling touch
            // thread between.
            if (distance - bigRadius > 20 && pressIndex1 == index && pressIndex2 == -1) {
                if (!isSpeed){
                    QJL.e("RoundControlKey", "=== 加速 ===");
                    isSpeed = true;

                    //up
                    keyBoardHelper.setKeycode(keycode).onKeyUp();

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    //down
                    keyBoardHelper.setKeycode(keycode).onKeyDown();
                }
            }
        }
    }

    /**
     * Limits the boost to once per gesture; cleared on release in onTouchEvent.
     */
    private boolean isSpeed = false;

    /**
     * 初始角度
     */
    private void initAngle() {
        // atan2 takes y first and screen y grows downward, so a touch below the centre gives 90
        // degrees.
        radian = Math.atan2(touchY - bigCenterY, touchX - bigCenterX);
        angle = (float) (radian * 180 / Math.PI);

        isBigCircleOut = false;

        if (bigCenterX != -1 && bigCenterY != -1) {
            distance = Math.sqrt((Math.pow(touchX - bigCenterX, 2)
                    + Math.pow(touchY - bigCenterY, 2))); //距离
            smallCenterX = touchX;
            smallCenterY = touchY;
            // Beyond the travel limit bigRadius - smallRadius, the dot is pulled back along the
            // same ray, e.g. a 63 px limit and a touch 126 px right give a factor of 0.5 and the
            // dot sits 63 px right.
            if (distance > bigRadius - smallRadius) { //超出大圆范围
                smallCenterX = (int) ((bigRadius - smallRadius) / distance * (smallCenterX - bigCenterX)) + bigCenterX;
                smallCenterY = (int) ((bigRadius - smallRadius) / distance * (smallCenterY - bigCenterY)) + bigCenterX;
                isBigCircleOut = true;
            }
        }
    }
}
