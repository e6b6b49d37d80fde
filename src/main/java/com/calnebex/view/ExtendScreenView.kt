/*
 * Implements a draggable floating menu button that snaps to the left or right edge, plus a close
 * area beside it that is shown or hidden by tapping the button. Touch handling tracks the button
 * centre in menuX/menuY. ACTION_DOWN hit-tests the menu and close areas, ACTION_MOVE drags the
 * button once past the touch slop, and ACTION_UP snaps it to the nearer edge and handles taps.
 * Tapping close while it is showing opens a confirmation dialog whose confirm button finishes the
 * host activity.
 */
package com.calnebex.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import com.sylelio.utils.ResUtil
import com.calnebex.R
import com.calnebex.dialog.CommonDialog
import com.calnebex.utils.dpToPx
import com.rayvision.core.log.L
import kotlin.math.abs

class ExtendScreenView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val TAG = "ExtendScreenView"
    private fun dpToPx(dp: Int) = dp.dpToPx()


    private val topMargin = dpToPx(40)
    private val bottomMargin = dpToPx(40)

    /**
     * menuX/menuY hold the centre of the menu button in view pixels, not its top-left corner.
     */
    private var menuX = 0
    private var menuY = 0

    //收起与展开菜单按钮的边长
    private val bgMenuWidth = dpToPx(44)


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        typeface = Typeface.DEFAULT_BOLD
        textSize = dpToPx(14).toFloat()
    }


    private var bgMenu: Drawable? = ResUtil.getDrawable(R.drawable.bg_extend_screen)

    private var bgClose: Drawable? =
        ResUtil.getDrawable(R.drawable.bg_extend_screen)?.apply {
            setBounds(0, 0, dpToPx(44), dpToPx(44))
        }

    //关闭图
    private var closeBitmap: Bitmap? = BitmapFactory.decodeResource(
        context.resources,
        R.mipmap.extend_screen_close
    )

    //菜单图
    private var menuBitmap: Bitmap? = BitmapFactory.decodeResource(
        context.resources,
        R.mipmap.extend_screen_menu
    )


    private var isClickM = false
    private var isClickClose = false
    private var isNoMove = true
    private var isShowClose = false

    private var textHeight = 0F
    private var mTouchX = 0F
    private var mTouchY = 0F
    /**
     * Movement smaller than the system touch slop is treated as a tap rather than a drag.
     */
    private var moveLength = ViewConfiguration.get(context).scaledTouchSlop

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // The button starts docked against the right edge, half its width in from it.
        menuY = (height - bgMenuWidth) / 2
        menuX = width - bgMenuWidth / 2

        val fontMetrics = paint.fontMetrics
        textHeight = fontMetrics.descent + fontMetrics.ascent
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isNoMove = true
                mTouchX = event.x
                mTouchY = event.y

                //可以点击菜单的区域
                isClickM =
                    (menuX - bgMenuWidth / 2) <= mTouchX && mTouchX <= bgMenuWidth / 2 + menuX &&
                            (menuY - bgMenuWidth / 2) <= mTouchY && mTouchY <= menuY + bgMenuWidth / 2


                //关闭按钮可以点击的X轴最小长度
                val temW = if (menuX == bgMenuWidth / 2) {
                    menuX - bgMenuWidth / 2 + dpToPx(52)
                } else {
                    width - bgMenuWidth - dpToPx(124)
                }

                //关闭按钮的宽：116

                isClickClose =
                    temW <= mTouchX && mTouchX <= temW + dpToPx(116) &&
                            (menuY - bgMenuWidth / 2) <= mTouchY && mTouchY <= menuY + bgMenuWidth / 2
                // Any touch outside the close area hides the close state, so the next menu tap
                // will show it again.
                if (!isClickClose) {
                    isShowClose = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Only a press that began on the menu can drag it, and isNoMove is cleared only
                // here; a press on the close area therefore still counts as a tap.
                if (isClickM && (abs(event.y - mTouchY) > moveLength || abs(event.x - mTouchX) > moveLength)) {
                    isNoMove = false
                    // X is clamped so the whole button stays inside the view. Y is clamped to
                    // between 40dp from the top and 40dp from the bottom.
                    menuX = event.x.coerceIn(
                        bgMenuWidth / 2.toFloat(),
                        width - bgMenuWidth / 2F
                    ).toInt()
                    menuY = event.y.coerceIn(
                        topMargin.toFloat(),
                        (height - bottomMargin).toFloat()
                    ).toInt()
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {

                // Snapping compares the centre with half the width. A centre at exactly the middle
                // goes to the right edge.
                menuX = if (menuX < width / 2F) {
                    bgMenuWidth / 2
                } else {
                    width - bgMenuWidth / 2
                }
                invalidate()

                if (isClickM && isNoMove) {
                    L.i(TAG, "onClickMenu")
                    isShowClose = !isShowClose
                    invalidate()
                }
                // The close action fires only when the close area was pressed, no drag occurred,
                // and the close state is currently shown.
                if (isClickClose && isNoMove && isShowClose) {
                    L.i(TAG, "onClickClose")
                    // The host context must be a FragmentActivity for the dialog, or this cast
                    // throws.
                    val activity = context as FragmentActivity
                    val dialog = CommonDialog()
                    dialog.setMListener(object : CommonDialog.OnDialogClickListener {
                        override fun onSure() {
                            activity.finish()
                        }

                        override fun onCancel() {

                        }
                    })
                    dialog.show(
                        "是否结束拓展屏？",
                        isShowCancel = true,
                        sureText = "确定",
                        activity = activity
                    )
                }
                isClickM = false
                isClickClose = false
            }
        }
        // Every event is consumed, including those outside the button, so views underneath never
        // receive touches through this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


}
