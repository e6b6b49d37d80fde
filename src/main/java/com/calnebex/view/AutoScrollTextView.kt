/*
 * Draws its text as one line at a horizontal offset, `step`, on a baseline, `textY`, that is
 * worked out to centre it vertically. Once `startScroll()` is called, `onDraw` moves the text left
 * by half a pixel on each frame and calls `invalidate()` again, so it keeps redrawing itself.
 * `onPause()` holds the offset still and `onResume()` lets it move again. The listener gets
 * `SCROLL_START` while the offset is 0. It gets `SCROLL_END` when the text fits the width, or once
 * the text's right edge has reached the view's right edge.
 */
package com.calnebex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * @Package: com.calnebex.view
 * @ClassName: AutoScrollTextView
 * @Description: 自动滚动的TextView
 */
class AutoScrollTextView  : AppCompatTextView {


    private var step = 0.0f// 文字的横坐标

    private var pause = false

    private var textLength = 0.0f// 文字的长度

    private var viewWidth = 0.0f

    private var isStarting = false// 是否开始滚动

    private var textY = 0.0f

    private var tempViewPlusTextLength = 0.0f

    private var tempViewPlusTwoTextLength = 0.0f

    private var text: String = ""

    var stateChangedListener: OnScrollStateListener? = null


    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Kotlin sets property initializers only after the superclass constructor returns, so calling
     * init here measures the current text again.
     */
    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs:AttributeSet?, defStyle:Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        init()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isStarting) {
            startScroll()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        val text = "测试文字"
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        // `rect.top` is negative above the baseline. For example, top -30 and bottom 6 give -24,
        // and with h = 100 the baseline is 50 - (-12) = 62.
        val textHeight = rect.top + rect.bottom
        // 文字垂直居中的基线位置
        textY = ((h / 2 - textHeight / 2).toFloat())
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        init()
    }

    // 初始化
    fun init() {
        text = getText().toString() // 获取TextView文字
        textLength = paint.measureText(text);//文字长度
        // `viewWidth` is 0 until the first `onSizeChanged`, so a value measured before layout
        // leaves the view width out.
        tempViewPlusTextLength = viewWidth + textLength // 总体长度
        tempViewPlusTwoTextLength = textLength * 2
    }

    // 开始滚动
    fun startScroll() {
        isStarting = true
        invalidate()
    }

    // 结束滚动
    fun stopScroll() {
        isStarting = false
        invalidate()
    }

    /**
     * With scrolling started, the next frame starts again from the left edge and reports
     * `SCROLL_START` again.
     */
    fun resetState() {
        step = 0.0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawText(text, step, textY, paint)

        if (!isStarting) {
            return
        }
        // 文字短于控件宽度时,取消滚动
        if (textLength < viewWidth) {
            stateChangedListener?.onScrollStateChanged(this, SCROLL_END)
            return
        }

        // 开始滚动
        if (step == 0.0f) {
            stateChangedListener?.onScrollStateChanged(this, SCROLL_START)
        }

        //文字移动位置
        if (!pause) {
            step -= 0.5f
        }
        // For example, text 500 wide in a 300-wide view ends at step -200, which takes 400
        // unpaused frames.
        if (step <= -(textLength - viewWidth)) {
            stateChangedListener?.onScrollStateChanged(this, SCROLL_END)
        }

        invalidate()
    }

    interface OnScrollStateListener {

        fun onScrollStateChanged(view: AutoScrollTextView, scrollState: Int)
    }

    fun onPause() {
        pause = true
    }

    fun onResume() {
        pause = false
    }

    companion object {

        const val TAG = "AutoScrollTextView"

        const val SCROLL_START = 0// 开始滚动

        const val SCROLL_END = 1// 滚动结束
    }



}
