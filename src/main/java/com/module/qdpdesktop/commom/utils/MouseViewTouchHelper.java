/*
 * Turns Android MotionEvents from a view into remote-mouse callbacks on a MouseViewTouchListener.
 * onTouchEvent sends pointer-device input to handleMouseEvent, which maps button press and
 * release, hover or move, and wheel axes. Finger input goes to handleTouchEvent, a state machine
 * whose fields persist across events. One finger gives taps, drags and a 300 ms hold that keeps
 * the left or middle button down; a second finger gives right click, wheel scroll or pinch scale.
 * isSelectMouse, set through setTouchMouseSwitch, chooses between a cursor moved by drag offsets
 * and a cursor placed at the finger's raw screen position.
 */
package com.module.qdpdesktop.commom.utils;

import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.rayvision.core.log.QJL;

import java.util.Calendar;

public class MouseViewTouchHelper {
    private final String TAG = getClass().getName();

    // 上一次手指抬起时的手机屏幕的x，y
    private int lastX = 0;
    private int lastY = 0;

    // 是否发生了移动
    private boolean isMove = false;

    // 当前手指在手机屏幕的x y
    private int tox = 0;
    /**
     * Cursor position sent to the listener; the move and hover paths clamp it to 0..screenWidth
     * and 0..screenHeight.
     */
    private int toy = 0;

    // 用来处理双指激活事件时 两次返回值的差值
    private int offsetX = 0;
    /**
     * Shift added to the stored down position after the first finger of a pair lifts; cleared on
     * each new ACTION_DOWN.
     */
    private int offsetY = 0;

    /**
     * Private copy of the last ACTION_DOWN, recycled before being replaced, used as the origin for
     * drag offsets and pivot deltas.
     */
    private MotionEvent downMotionEvent;    // 触摸事件

    // 用来判断当前是否双指
    private boolean isRightDown = false;

    // 用来判断当前是是否长按
    private boolean isLongPress = false;

    // 用来判断当前是否双指滑动
    private boolean isScroll = false;

    // 用来判断当前是否双指缩放
    private boolean isScale = false;

    // 用来标记是否放大状态
    private boolean isEnlarge = false;

    /**
     * Time in milliseconds of the last two-finger wheel step, used to allow at most one step per
     * 100 ms.
     */
    private long scrollTime = 0;

    // 第二指按下时双指之间的距离
    private double oldDist = 0;
    // 用来处理两次事件双指之间距离的差值
    private double oldSpace = 0;

    // 当前鼠标坐标
    private int mouseX = 0;
    /**
     * Written only by handleMouseEvent after clamping, and read back through getMouseX/getMouseY.
     */
    private int mouseY = 0;

    // 判断是否长按
    private boolean isLong = false;

    // 上一次按下的鼠标按键
    private int lastButtonState;

    // 判断双击
    private int touchX;
    private int touchY;
    /**
     * Time of the last one-finger tap in absolute mode; a new tap within 400 ms clicks at
     * touchX/touchY instead.
     */
    private long lastTouchTime = 0;

    private boolean isSelectMouse = true;   // true: 使用点击屏幕当鼠标   false：使用触摸屏幕当鼠标使用（例：手指触摸屏幕向右滑动，鼠标指针也会向右滑动）

    // 是否锁中键
    private boolean isLockedMiddle;
    /**
     * Horizontal offset subtracted from raw x in absolute mode on down and move (not on hover), so
     * screen x maps to the view's coordinate space.
     */
    private int arcPadding;

    private final int LONG_PRESS = 0x01;
    /**
     * Delay in milliseconds before a still finger turns into a held button.
     */
    private final int mLong_pressTimeout = 300;

    private MouseViewTouchListener mListener;

    // 处理touch Listener  的handler
    private Handler myHandler = new Handler() {
        // Runs only if the delayed message survives 300 ms without a move beyond 5 px, a second
        // finger, or an up. It sends only the press; the matching release is sent from the
        // ACTION_UP branch while isLongPress is true.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LONG_PRESS:
                    isLongPress = true;
                    if (!isLockedMiddle){
                        mListener.onTouchMouseLeftClick(tox, toy, true);
                    }else {
                        mListener.onTouchMouseMiddleClick(tox, toy, true, true);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public boolean onTouchEvent(MotionEvent event, int screenWidth, int screenHeight) {
        // Events whose source is SOURCE_MOUSE or SOURCE_MOUSE_RELATIVE always go to the button
        // path; because && binds tighter than ||, a mouse tool type alone goes there only while
        // isSelectMouse is false.
        if (event.getSource() == InputDevice.SOURCE_MOUSE || event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE || (event.getPointerCount() >= 1
                && event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE) && !isSelectMouse) {
            return handleMouseEvent(event, screenWidth, screenHeight);
        } else {
            return handleTouchEvent(event, screenWidth, screenHeight);
        }
    }

    public void setLockedMiddle(boolean lockedMiddle) {
        isLockedMiddle = lockedMiddle;
    }

    public void setArcPadding(int arcPadding) {
        this.arcPadding = arcPadding;
    }

    public void setMouseViewTouchListener(MouseViewTouchListener mouseViewTouchListener) {
        this.mListener = mouseViewTouchListener;
    }

    public boolean handleTouchEvent(MotionEvent event, int screenWidth, int screenHeight) {
        // Three or more fingers, or no listener yet, are ignored and reported as unhandled.
        if (event.getPointerCount() >= 3 || mListener == null) {
            return false;
        }
        // 当前触摸动作
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                QJL.e(TAG, "============== ACTION_DOWN");
                if (downMotionEvent != null){
                    downMotionEvent.recycle();
                }
                offsetX = 0;
                offsetY = 0;
                // obtain copies the event so the down coordinates stay readable during later
                // moves.
                downMotionEvent = MotionEvent.obtain(event);
                //初始化参数
                isMove = false;
                isScroll = false;
                isScale = false;
                isRightDown = false;
                // A pending hold from an earlier gesture is dropped before the new timer starts.
                myHandler.removeMessages(LONG_PRESS);
                isLongPress = false;
                // 开启长按事件发送
                myHandler.sendEmptyMessageDelayed(LONG_PRESS, mLong_pressTimeout);
                if (!isSelectMouse) { //触摸屏幕的方式来控制鼠标的方式
                    // In absolute mode the cursor jumps to the finger at once, so a hold that
                    // fires before any move presses at the touched point.
                    tox = (int) downMotionEvent.getRawX() - arcPadding;
                    toy = (int) downMotionEvent.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP: //最后一指手指抬起
            case MotionEvent.ACTION_CANCEL: // 取消时按抬起处理
                QJL.e(TAG, "============== ACTION_UP");
                // 记录上一次屏幕触摸点
                lastX = tox;
                lastY = toy;

                // A tap is sent only when no hold fired, since the hold already sent its own
                // press.
                if (!isLongPress) {
                    if (isSelectMouse) {
                        if (!isMove && !isRightDown && !isScroll && !isScale) {
                            QJL.e(TAG, "============== onTouchMouseLeftClick");
                            QJL.e(TAG, "tox ===== " + tox);
                            QJL.e(TAG, "toy ===== " + toy);
                            mListener.onTouchMouseLeftClick(tox, toy, true);
                            mListener.onTouchMouseLeftClick(tox, toy, false);
                        }
                    } else {
                        if (!isRightDown && !isScroll && !isMove && !isScale) {
                            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                            // Example: a tap at 1000 ms after one at 700 ms is 300 ms apart, under
                            // 400, so both down and up go to the earlier point, letting the remote
                            // side see two clicks at one spot.
                            if (currentTimeMillis - lastTouchTime < 400){
                                mListener.onTouchMouseLeftClick(touchX, touchY, true);
                                mListener.onTouchMouseLeftClick(touchX, touchY, false);
                            }else {
                                mListener.onTouchMouseLeftClick(tox, toy, true);
                                mListener.onTouchMouseLeftClick(tox, toy, false);
                            }
                            touchX = tox;
                            touchY = toy;
                            lastTouchTime = Calendar.getInstance().getTimeInMillis();
                        }
                    }
                }
                // Cancels a hold that has not fired yet, so a quick tap never becomes a held
                // button.
                myHandler.removeMessages(LONG_PRESS);
                // Releases the button pressed by the hold, left or middle depending on
                // isLockedMiddle.
                if (isLongPress) {
                    if (!isLockedMiddle){
                        mListener.onTouchMouseLeftClick(tox, toy, false);
                    }else {
                        mListener.onTouchMouseMiddleClick(tox, toy, false, false);
                    }
                    isLongPress = false;
                }
                // Clearing oldSpace makes the next two-finger gesture take a fresh baseline on its
                // first move.
                oldSpace = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                QJL.e(TAG, "============== ACTION_MOVE");
                // If no down was seen, the first move becomes its own origin, so the offsets start
                // at zero.
                if (downMotionEvent == null){
                    downMotionEvent = MotionEvent.obtain(event);
                }
                // 手指在屏幕的移动的距离
                float xMove = event.getX() - (downMotionEvent.getX() + offsetX);
                float yMove = event.getY() - (downMotionEvent.getY() + offsetY);
                // 当前双指距离相对第二指按下时的变化量
                double space = spacing(event) - oldDist;
                QJL.e(TAG, "=== space === " + space);

                if (!isRightDown) {
                    // 单指滑动时鼠标移动
                    if (isSelectMouse) {
                        tox = lastX + (int) xMove;
                        toy = lastY + (int) yMove;
                    } else {
                        tox = (int) event.getRawX();
                        toy = (int) event.getRawY();

                        // Down minus current position, so the value is positive when the finger
                        // has moved left or up; suppressed while a hold is active.
                        float pivotX = downMotionEvent.getX() - event.getX();
                        float pivotY = downMotionEvent.getY() - event.getY();
                        if (!isLongPress){
                            mListener.onTouchPivotMove(pivotX, pivotY);
                        }
                        if (arcPadding > 0){
                            tox = tox - arcPadding;
                        }
                    }
                    // x轴和y轴的最大值和最小值处理
                    if (tox >= screenWidth) {
                        tox = screenWidth;
                    } else if (tox < 0) {
                        tox = 0;
                    }
                    if (toy >= screenHeight) {
                        toy = screenHeight;
                    } else if (toy < 0) {
                        toy = 0;
                    }

                    mListener.onTouchMouseMove(tox, toy);
                } else {
                    // The first two-finger move only records a baseline; gestures are decided from
                    // the next move on.
                    if (oldSpace == 0 && !isScale && !isScroll) {
                        oldSpace = space;
                    } else {
                        //相邻的两次事件的touch数据差值
                        double changeSpace = Math.abs(space - oldSpace);
                        QJL.e(TAG, "== changeSpace== " + changeSpace);

                        // Example: oldDist 200 and current distance 350 give space 150; with
                        // oldSpace 20 the change is 130, over 100, so scaling starts and stays on
                        // until a pointer lifts.
                        if (isScale || Math.abs(changeSpace) > 100) {
                            //缩放比例
                            PointF pointF = getMiddlePoint(event);
                            mListener.onChangeScale(space, pointF);
                            isScale = true;
                            // Leaving the switch here skips the 5 px check below, so pinch and
                            // scroll moves never set isMove.
                            break;
                        } else if (isScroll || Math.abs(yMove) > 10) {
                            //滚轴事件
                            QJL.e(TAG, "== Scroll== ");
                            long l = Calendar.getInstance().getTimeInMillis();
                            // 100毫秒内只操作一次滚轮
                            if (l - scrollTime <= 100){
                                return true;
                            }
                            scrollTime = l;
                            //代表手指向屏幕上滑动
                            mListener.onTouchMouseScroll(yMove < 0);
                            isScroll = true;
                            break;
                        }
                        // 实时记录双指间的距离
                        oldSpace = space;
                    }
                }

                // 5 px is the slop: beyond it the gesture counts as a drag, which blocks the tap
                // on up and cancels a hold that has not fired.
                if (Math.abs(xMove) > 5 || Math.abs(yMove) > 5) {
                    isMove = true;
                    if (!isLongPress) {
                        myHandler.removeMessages(LONG_PRESS);
                        isLongPress = false;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN://出现第二地手指(双指缩放)
                QJL.e(TAG, "============== ACTION_POINTER_DOWN");
                // Marks two-finger mode for later moves and for the right click on pointer up.
                isRightDown = true;
                // 记录第二指按下时双指之间的距离
                oldDist = spacing(event);
                if (!isLongPress) {
                    myHandler.removeMessages(LONG_PRESS);
                    isLongPress = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: //第二只手指抬起

                QJL.e(TAG, "============== ACTION_POINTER_UP");
                // A second finger lifting after neither scroll nor scale counts as a two-finger
                // tap and sends a full right click at the cursor.
                if (isRightDown && !isScroll && !isScale) {
                    mListener.onTouchMouseRightClick(tox, toy, true);
                    mListener.onTouchMouseRightClick(tox, toy, false);
                }
                isRightDown = false;
                // When the first finger (index 0) lifts, later events report the remaining finger
                // as pointer 0. Adding their x and y gap to the stored down position keeps xMove
                // and yMove from jumping by that gap.
                if (event.getActionIndex() == 0 && (!isScroll && !isScale)) {
                    offsetX = (int) (event.getX(1) - event.getX(0));
                    offsetY = (int) (event.getY(1) - event.getY(0));
                }
                isScroll = false;
                isScale = false;
                break;
            case MotionEvent.ACTION_HOVER_MOVE: //悬停移动
                // Hover moves the cursor only in absolute mode, using the raw position without
                // arcPadding.
                if (!isSelectMouse){
                    tox = (int) event.getRawX();
                    toy = (int) event.getRawY();
                    // x轴和y轴的最大值和最小值处理
                    if (tox >= screenWidth) {
                        tox = screenWidth;
                    } else if (tox < 0) {
                        tox = 0;
                    }
                    if (toy >= screenHeight) {
                        toy = screenHeight;
                    } else if (toy < 0) {
                        toy = 0;
                    }

                    mListener.onTouchMouseMove(tox, toy);
                }
                break;
        }
        // The event is reported unhandled only in absolute mode while enlarged, so the caller can
        // process it itself.
        return !isEnlarge || isSelectMouse;
    }

    public int getMouseX() {
        return mouseX;
    }

    public int getMouseY() {
        return mouseY;
    }

    public boolean handleMouseEvent(MotionEvent event, int screenWidth, int screenHeight) {
        // Float coordinates are truncated toward zero before clamping.
        return handleMouseEvent((int) event.getX(), (int) event.getY(), event, screenWidth, screenHeight);
    }

    public boolean handleMouseEvent(int targetMouseX, int targetMouseY, MotionEvent event, int screenWidth, int screenHeight) {
        // getButtonState is a bitmask of all buttons held, so the switch below matches only when
        // exactly one of the three buttons is down.
        final int buttonState = event.getButtonState();
        mouseX = (int) targetMouseX;
        mouseY = (int) targetMouseY;

        int mouseButton = buttonState;

        // On Huawei devices, treat the back button as the right button
        if (getDeviceManufacturer().equalsIgnoreCase("HUAWEI") && mouseButton == 8) {
            mouseButton = 2;
        }
        // The value 128 is treated as the tertiary (middle) button.
        if (mouseButton == 128){
            mouseButton = 4;
        }
        // x轴和y轴的最大值和最小值处理
        if (mouseX >= screenWidth) {
            mouseX = screenWidth;
        } else if (mouseX < 0) {
            mouseX = 0;
        }
        if (mouseY >= screenHeight) {
            mouseY = screenHeight;
        } else if (mouseY < 0) {
            mouseY = 0;
        }

        // With two buttons held the mask matches no case, so no press is sent and lastButtonState
        // keeps its previous value.
        switch (mouseButton) {
            case MotionEvent.BUTTON_PRIMARY:
                if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS) {
                    QJL.e(TAG, "============== ACTION_BUTTON_PRESS");
                    mListener.onTouchMouseLeftClick(mouseX, mouseY, true);
                    lastButtonState = mouseButton;
                }
                break;
            case MotionEvent.BUTTON_SECONDARY:
                if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS) {
                    mListener.onTouchMouseRightClick(mouseX, mouseY, true);
                    lastButtonState = mouseButton;
                }
                break;
            case MotionEvent.BUTTON_TERTIARY:
                if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS) {
                    mListener.onTouchMouseMiddleClick(mouseX, mouseY, true, false);
                    lastButtonState = mouseButton;
                }
                break;
        }

        // Release uses the remembered button because the event's state at release no longer
        // includes the button that went up.
        if (event.getActionMasked() == MotionEvent.ACTION_BUTTON_RELEASE) {
            QJL.e(TAG, "============== ACTION_BUTTON_RELEASE");
            if (lastButtonState == MotionEvent.BUTTON_PRIMARY) {
                mListener.onTouchMouseLeftClick(mouseX, mouseY, false);
            } else if (lastButtonState == MotionEvent.BUTTON_SECONDARY) {
                mListener.onTouchMouseRightClick(mouseX, mouseY, false);
            } else if (lastButtonState == MotionEvent.BUTTON_TERTIARY){
                mListener.onTouchMouseMiddleClick(mouseX, mouseY, false, false);
            }
            // Sent on every release, even when no press had been recorded, then the remembered
            // button is cleared.
            mListener.onMouseRelease();
            lastButtonState = 0;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_MOVE || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mListener.onTouchMouseMove(mouseX, mouseY);
        }

        if (event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            // The vertical wheel value is cast to int, so a fractional step such as 0.5 is
            // truncated to 0.
            float y = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            mListener.onTouchMouseEventScroll((int) y);
        }

        return true;
    }

    // 设置触摸方式--手指移动来控制鼠标和点击屏幕当鼠标
    public void setTouchMouseSwitch(boolean isSelectMouse, int touchClickMouseX, int touchClickMouseY){
        this.isSelectMouse = isSelectMouse;
        // In relative mode the given point becomes both the cursor and the drag base, so the next
        // drag starts from it.
        if (isSelectMouse){
            tox = touchClickMouseX;
            toy = touchClickMouseY;

            lastX = touchClickMouseX;
            lastY = touchClickMouseY;
        }
    }

    // 设置是否放大状态方法
    public void setEnlarge(boolean enlarge) {
        // Read only by the return value of handleTouchEvent.
        isEnlarge = enlarge;
    }

    /**
     * 获取设备品牌
     */
    public String getDeviceManufacturer() {
        // Returns the brand string that handleMouseEvent compares without regard to case.
        return Build.BRAND;
    }

    /**
     * 计算双指之间的距离
     */
    private double spacing(MotionEvent event) {
        // Any pointer count other than two gives 0.
        if (event.getPointerCount() == 2){
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    /**
     * 计算双指触摸的中心点
     */
    private PointF getMiddlePoint(MotionEvent event) {
        PointF pointF;
        // Midpoint of the two fingers in view coordinates; any other pointer count gives (0, 0).
        if (event.getPointerCount() == 2) {
            float x = (event.getX(0) + event.getX(1)) / 2;
            float y = (event.getY(0) + event.getY(1)) / 2;
            pointF = new PointF(x, y);
        } else {
            pointF = new PointF(0, 0);
        }
        return pointF;
    }

    /**
     * Callbacks that receive cursor coordinates already clamped to the passed screen size. For
     * each click method, down is true for press and false for release.
     */
    public interface MouseViewTouchListener{
        void onTouchMouseLeftClick(int x, int y, boolean down);
        void onTouchMouseRightClick(int x, int y, boolean down);
        /**
         * The last flag is true only for the press sent when a hold fires with the middle button
         * locked.
         */
        void onTouchMouseMiddleClick(int x, int y, boolean down, boolean l);
        void onTouchMouseMove(int x, int y);
        /**
         * The flag receives yMove < 0, true when two fingers moved toward the top of the screen.
         */
        void onTouchMouseScroll(boolean isLongPress);
        void onTouchPivotMove(float x, float y);
        void onTouchMouseEventScroll(int y);
        void onMouseRelease();
        /**
         * space is the current change in finger distance since the second finger landed, pointF is
         * the fingers' midpoint.
         */
        void onChangeScale(double space, PointF pointF);
    }
}
