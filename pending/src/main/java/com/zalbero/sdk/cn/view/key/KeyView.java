/*
 * Draws one on-screen key as a filled circle with a scaled mouse bitmap or centred text on top,
 * and turns touches on it into press, release and scroll calls. init loads the colours and
 * bitmaps, setScreenKeyBean adjusts per-key state from the bean, onDraw reads that bean and the
 * isPress flag, and onTouchEvent sets isPress and calls invalidate so the next draw uses the
 * pressed colour. The base view handles touches first, and only keys it leaves unconsumed with
 * isClickKey set reach the down, up and scroll logic here.
 */
package com.zalbero.sdk.cn.view.key;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalbero.sdk.cn.R;
import com.zalbero.sdk.cn.bean.ScreenKeyBean;
import com.zalbero.sdk.cn.util.KeyboardTranslator;
import com.rayvision.core.log.L;

import java.util.Calendar;

public class KeyView extends BaseKeyView {
    public static String TAG = "KeyView";

    public KeyView(Context context) {
        super(context);
    }

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }


    /**
     * Calls super.init first and then sets this view's colours, alpha 210 and bitmaps, so these
     * values win over any set in the base init.
     */
    @Override
    protected void init() {
        super.init();
        pressColor = Color.parseColor("#1E2024");
        defaultColor = Color.parseColor("#3E4149");
        alpha = 210;
        textColor = Color.WHITE;
        mouseLeft = BitmapFactory.decodeResource(getResources(), R.mipmap.m_left);
        mouseMiddle = BitmapFactory.decodeResource(getResources(), R.mipmap.m_midle);
        mouseRight = BitmapFactory.decodeResource(getResources(), R.mipmap.m_right);
        mouseTop = BitmapFactory.decodeResource(getResources(), R.mipmap.m_top);
        mouseDown = BitmapFactory.decodeResource(getResources(), R.mipmap.m_down);
        keyVirtualHandlesBg = BitmapFactory.decodeResource(getResources(), R.mipmap.key_bg);

        // The matrix is reused on every draw, so drawCircle resets it before building each bitmap
        // transform.
        matrix = new Matrix();
        // Used as the canvas draw filter for the mouse bitmaps, turning on anti-aliasing and
        // bitmap filtering so scaled icons stay smooth.
        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    public void setScreenKeyBean(ScreenKeyBean screenKeyBean) {
        super.setScreenKeyBean(screenKeyBean);
        // Only a type 30 key with keyCode 2 gets the slide pointer image, which onTouchEvent later
        // attaches to the parent and shows while dragging.
        if (screenKeyBean.keyBoardType == 30) {
            if (screenKeyBean.keyCode == 2) {
                imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.qj_icon_pointer_slide);
            }
        }
        // For these six translated codes isLongPress is cleared, and that flag is what down and up
        // receive from onTouchEvent.
        if (screenKeyBean.keyCode == KeyboardTranslator.translate(57) ||
                screenKeyBean.keyCode == KeyboardTranslator.translate(58) ||
                screenKeyBean.keyCode == KeyboardTranslator.translate(113) ||
                screenKeyBean.keyCode == KeyboardTranslator.translate(114) ||
                screenKeyBean.keyCode == KeyboardTranslator.translate(59) ||
                screenKeyBean.keyCode == KeyboardTranslator.translate(60)) {
            isLongPress = false;
        }
    }


    /**
     * The circle is drawn before super.onDraw, so anything the base class paints sits on top of
     * it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制圆形
        drawCircle(canvas);
        super.onDraw(canvas);
    }

    /**
     * Reports whether a finger is down on the key, from the flag set on ACTION_DOWN and cleared on
     * ACTION_UP or ACTION_CANCEL.
     */
    public boolean isPress() {
        return isPress;
    }

    /**
     * 绘制按键圆形
     */
    private void drawCircle(Canvas canvas) {
        int radius;
        // radius is half the measured width and y is half the measured height. For example, a 100
        // by 80 view gives radius 50 and centre y 40; a type 50 key adds 3 first, giving 51 and
        // 41.
        int radiusX = getMeasuredWidth();
        int radiusY = getMeasuredHeight();
        if (mScreenKeyBean.keyBoardType == 50) {
            radiusX += 3;
            radiusY += 3;
        }
        radius = radiusX / 2;
        int y = radiusY / 2;
        int color;
        // The fill colour follows the touch state, and invalidate in onTouchEvent triggers the
        // redraw when it changes.
        if (isPress) {
            color = pressColor;
        } else {
            color = defaultColor;
        }

        // Key codes 102 to 105 get a disc 10 pixels larger than half the width, so the disc
        // reaches past the view's edge.
        if (mScreenKeyBean.keyCode == 102 || mScreenKeyBean.keyCode == 104 ||
                mScreenKeyBean.keyCode == 103 || mScreenKeyBean.keyCode == 105) {
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setAlpha(alpha);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            //设置大圆画布
            canvas.save();
            //平移画布,重置中心点坐标原点
            canvas.translate(radius, y);
            //绘制圆形
            canvas.drawCircle(0, 0, radius + 10, paint);
        } else if (mScreenKeyBean.keyCode == -1) {
            // keyCode -1 draws a circle of radius 0, so no disc shows. The save still keeps the
            // single restore below balanced.
            paint.setAntiAlias(true);
            paint.setStrokeWidth(4);
            //设置大圆画布
            canvas.save();
            //平移画布,重置中心点坐标原点
            canvas.translate(radius, y);
            //绘制圆形
            canvas.drawCircle(0, 0, 0, paint);
        } else {
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setAlpha(alpha);
            paint.setStyle(Paint.Style.FILL);
            // Each branch calls canvas.save exactly once before translating, which the one restore
            // after the if chain depends on.
            if (mScreenKeyBean.keyBoardType == 50) {
                paint.setStrokeWidth(4);
                canvas.save();
            } else {
                paint.setStrokeWidth(6);
                //设置大圆画布
                canvas.save();
            }
            canvas.translate(radius, y);
            canvas.drawCircle(0, 0, radius, paint);
        }
        // Undoes the translate, so the bitmap and text code below works in view coordinates again.
        canvas.restore();

        mousePaint.setAntiAlias(true);
        mTextPaint.setAntiAlias(true);
        // Type 30 keys get a mouse bitmap scaled into a dx by dy box. dy always works out to about
        // radius, so radius 40 gives a 30 by 40 box centred on (40, y).
        if (mScreenKeyBean.keyBoardType == 30) {
            matrix.reset();
            canvas.setDrawFilter(pfd);
            float dx = (radius * 3 / 4.0f);
            float dy = (dx * 4 / 3.0f);
            // Key codes other than 1, 2, 3 and -1 draw no bitmap at all.
            switch (mScreenKeyBean.keyCode) {
                case 1:
                    // A code 1 key whose showName contains 上 uses the top bitmap. Any other name,
                    // including a null or empty one, uses the left bitmap.
                    if (mScreenKeyBean.showName != null && !TextUtils.isEmpty(mScreenKeyBean.showName)) {
                        if (mScreenKeyBean.showName.contains("上")) {
                            float scaleX = dx / (mouseTop.getWidth() * 1.0F);
                            float scaleY = dy / (mouseTop.getHeight() * 1.0F);
                            // Scale is applied before translate, so the offset stays in screen
                            // pixels and is not scaled with the bitmap.
                            matrix.postScale(scaleX, scaleY);
                            matrix.postTranslate(radius - dx / 2.0f, y - dy / 2.0f);
                            canvas.drawBitmap(mouseTop, matrix, mousePaint);
                        } else {
                            float scaleX = dx / (mouseLeft.getWidth() * 1.0F);
                            float scaleY = dy / (mouseLeft.getHeight() * 1.0F);
                            matrix.postScale(scaleX, scaleY);
                            matrix.postTranslate(radius - dx / 2.0f, y - dy / 2.0f);
                            canvas.drawBitmap(mouseLeft, matrix, mousePaint);
                        }
                    } else {
                        float scaleX = dx / (mouseLeft.getWidth() * 1.0F);
                        float scaleY = dy / (mouseLeft.getHeight() * 1.0F);
                        matrix.postScale(scaleX, scaleY);
                        matrix.postTranslate(radius - dx / 2.0f, y - dy / 2.0f);
                        canvas.drawBitmap(mouseLeft, matrix, mousePaint);
                    }
                    break;
                case 2:
                    float scaleX = dx / (mouseMiddle.getWidth() * 1.0F);
                    float scaleY = dy / (mouseMiddle.getHeight() * 1.0F);
                    matrix.postScale(scaleX, scaleY);
                    matrix.postTranslate(radius - dx / 2.0f, y - dy / 2.0f);
                    canvas.drawBitmap(mouseMiddle, matrix, mousePaint);
                    break;
                case 3:
                    float sX = dx / (mouseRight.getWidth() * 1.0F);
                    float sY = dy / (mouseRight.getHeight() * 1.0F);
                    matrix.postScale(sX, sY);
                    matrix.postTranslate(radius - dx / 2.0f, y - dy / 2.0f);
                    canvas.drawBitmap(mouseRight, matrix, mousePaint);
                    break;
                case -1:
                    float d1X = dx / (mouseDown.getWidth() * 1.0F);
                    float d1Y = dy / (mouseDown.getHeight() * 1.0F);
                    matrix.postScale(d1X, d1Y);
                    matrix.postTranslate(radius - dx / 2.0f, y - dy / 2.0f);
                    canvas.drawBitmap(mouseDown, matrix, mousePaint);
                    break;
            }
        } else if (mScreenKeyBean.keyBoardType == 50) {
            mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            if (mScreenKeyBean.showName != null && !TextUtils.isEmpty(mScreenKeyBean.showName)) {
                // Names of three or more characters use half the radius as text size so they fit,
                // and shorter ones use the full radius. For example, radius 40 gives size 20 or
                // 40.
                if (mScreenKeyBean.showName.length() >= 3) {
                    mTextPaint.setTextSize(radius / 2);
                } else {
                    mTextPaint.setTextSize(radius);
                }
            } else {
                mTextPaint.setTextSize(radius);
            }
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(textColor);
            mTextPaint.setAlpha(alpha);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // Moves the baseline so the glyph box is centred on y. With top at -30, bottom at 8
            // and y at 40, this gives 40 + 15 - 4 = 51.
            int y1 = (int) (y - (fontMetrics.top / 2.0f) - (fontMetrics.bottom / 2.0f));
            if (mScreenKeyBean.showName != null) {
                canvas.drawText(mScreenKeyBean.showName, radius, y1, mTextPaint);
            }
        } else {
            // Other key types use the same rules with a smaller default size, radius / 1.5
            // truncated, so radius 40 gives 26.
            mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            if (mScreenKeyBean.showName != null && !TextUtils.isEmpty(mScreenKeyBean.showName)) {
                if (mScreenKeyBean.showName.length() >= 3) {
                    mTextPaint.setTextSize(radius / 2);
                } else {
                    mTextPaint.setTextSize((int) (radius / 1.5));
                }
            } else {
                mTextPaint.setTextSize((int) (radius / 1.5));
            }
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(textColor);
            mTextPaint.setAlpha(alpha);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            int y1 = (int) (y - (fontMetrics.top / 2.0f) - (fontMetrics.bottom / 2.0f));

            // Multi-line names are drawn line by line, starting at the centre y rather than the
            // centred baseline y1, and each line moves down by descent minus ascent.
            if (mScreenKeyBean.showName != null && mScreenKeyBean.showName.contains("\n")) {
                String[] split = mScreenKeyBean.showName.split("\n");
                for (String showText : split) {
                    // The whole name ends with its last line, so that line is always shrunk to
                    // radius / 2.5. The size is never reset, so any line drawn after a shrink
                    // keeps the smaller size, and the line step uses it too.
                    if (mScreenKeyBean.showName.endsWith(showText)) {
                        mTextPaint.setTextSize((int) (radius / 2.5));
                        canvas.drawText(showText, radius, y, mTextPaint);
                    } else {
                        canvas.drawText(showText, radius, y, mTextPaint);
                    }
                    y += mTextPaint.descent() - mTextPaint.ascent();
                }
            } else if (mScreenKeyBean.showName != null) {
                canvas.drawText(mScreenKeyBean.showName, radius, y1, mTextPaint);
            }

        }
    }

    /**
     * The slide image is created only for type 30 code 2 keys and is added to the parent view the
     * first time a move happens.
     */
    private ImageView imageView;
    private boolean isPress;
    private Bitmap keyVirtualHandlesBg;
    private Matrix matrix;
    private Bitmap mouseDown;
    private Bitmap mouseLeft;
    private Bitmap mouseMiddle;
    private Bitmap mouseRight;
    private Bitmap mouseTop;
    private PaintFlagsDrawFilter pfd;
    /**
     * Vertical drag distance in pixels, measured from the down point, that must be passed before a
     * middle-button scroll is sent.
     */
    private final float SCROLL_DELTA = 10.0f;
    /**
     * Time of the last handled move, used to drop moves that come within 100 ms of it.
     */
    private long time;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        L.i2("showName=" + mScreenKeyBean.showName + " action = " + event.getAction() + "  x0=" + event.getX() + " y0=" + event.getY());
        // The base class gets the event first. If it consumes the event, none of the press or
        // scroll handling below runs.
        boolean b = super.onTouchEvent(event);
        if (b) {
            return true;
        }
        if (isClickKey) {
            // A key with code -1 takes every event but does nothing with it.
            if (mScreenKeyBean.keyCode == -1) {
                return true;
            }

            switch (event.getAction()) {
                // The bean's click fields are filled before down so the handler sees this key's
                // name and code. down runs only when onClick is set, but isPress is set either
                // way.
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    isPress = true;
                    if (onClick != null) {
                        mScreenKeyBean.clickKeyName = mScreenKeyBean.showName;
                        mScreenKeyBean.clickKeyCode = mScreenKeyBean.keyCode;
                        down(isLongPress, mScreenKeyBean);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so a gesture the parent takes over still sends up and
                // hides the slide image.
                case MotionEvent.ACTION_UP:
                    if (imageView != null && imageView.getVisibility() != View.GONE) {
                        imageView.setVisibility(View.GONE);
                    }
                    if (onClick != null) {
                        mScreenKeyBean.clickKeyName = mScreenKeyBean.showName;
                        mScreenKeyBean.clickKeyCode = mScreenKeyBean.keyCode;
                        up(isLongPress);
                    }
                    mDownX = 0;
                    mDownY = 0;
                    isPress = false;
                    break;
                // Extra-finger events return false before invalidate, and isPress stays as it was.
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_DOWN:
                case MotionEvent.ACTION_POINTER_2_UP:
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Only the slide key scrolls. Every other key ignores moves apart from the
                    // redraw below.
                    if (imageView != null && mScreenKeyBean.keyBoardType == 30 && mScreenKeyBean.keyCode == 2) {
                        if (imageView.getParent() == null) {
                            if (getParent() != null && getParent() instanceof ViewGroup) {
                                // The image is as wide as the key and three times as tall, and its
                                // top is moved up by one and a half key heights so it is centred
                                // vertically on the key's y.
                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mScreenKeyBean.width, mScreenKeyBean.height * 3);
                                imageView.setX(mScreenKeyBean.x);
                                imageView.setY(mScreenKeyBean.y - (mScreenKeyBean.height * 3) / 2.0f);
                                ((ViewGroup) getParent()).addView(imageView, layoutParams);
                            }
                        }
                        imageView.setVisibility(View.VISIBLE);
                        imageView.bringToFront();

                        // delta is measured from the down point, not the last move. Pressing at 20
                        // and moving to 35 gives 15, which is over 10, so
                        // sendMouseMiddleEvent(true) is called, and it keeps firing on each
                        // allowed move while the finger stays past the threshold.
                        float delta = event.getY() - mDownY;
                        Calendar cal = Calendar.getInstance();
                        long now = cal.getTimeInMillis();
                        // Moves within 100 ms of the last handled one return early. time is
                        // updated even when delta stays inside the threshold, so those moves also
                        // restart the 100 ms window.
                        if (now - time <= 100) {
                            return true;
                        } else {
                            time = now;
                        }
                        // 发送滚动事件
                        if (delta > SCROLL_DELTA) {
                            // stopLongDown is called before each scroll. Dragging upward by more
                            // than 10 pixels sends sendMouseMiddleEvent(false).
                            stopLongDown();
                            sendMouseMiddleEvent(true);
                        } else if (delta < -SCROLL_DELTA) {
                            stopLongDown();
                            sendMouseMiddleEvent(false);
                        }
                    }
                    break;
            }
            // Redraws after every handled action so the disc colour follows isPress.
            invalidate();
            return true;
        }
        return false;
    }
}
