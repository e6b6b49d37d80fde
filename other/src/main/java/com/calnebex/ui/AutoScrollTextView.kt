/*
 * A text view that draws its own text at a horizontal offset and, once started, moves it left by
 * half a pixel per frame through an invalidate loop in onDraw. setText re-measures the text,
 * onSizeChanged recomputes the vertical baseline, and onDraw reports progress to
 * stateChangedListener as SCROLL_START or SCROLL_END. startScroll, stopScroll, onPause and
 * onResume only flip flags that the next onDraw reads.
 */
package com.calnebex.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 自定义自动滚动文字
 */
class AutoScrollTextView : AppCompatTextView {


    /**
     * Current x offset passed to drawText; it starts at 0 and only decreases while scrolling,
     * until resetState sets it back to 0.
     */
    private var step = 0f // 文字的横坐标
    private var textY = 0f // 文字的纵坐标
    private var textLength = 0f // 文字的长度
    private var viewWidth = 0f // 控件宽度
    private var text: String = ""
    private var isStarting = false // 是否开始滚动
    private var pause = false // 是否暂停
    private var tempViewPlusTextLength = 0f
    private var tempViewPlusTwoTextLength = 0f

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        init()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the redraw loop after the view is attached again, if scrolling was already on.
        if (isStarting) {
            startScroll()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        // 用示例文字的边界使文字垂直居中
        val rect = Rect()
        getPaint().getTextBounds("测试文字", 0, 4, rect)
        val center = (rect.top + rect.bottom) / 2
        // Moves the baseline so the midpoint of the sample text's bounds sits on the view's
        // middle; e.g. h = 100 with bounds top -30 and bottom 4 gives center -13 and textY 63.
        textY = (h / 2 - center).toFloat()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        init()
    }

    fun init() {
        text = getText().toString()
        textLength = getPaint().measureText(text)
        tempViewPlusTextLength = viewWidth + textLength
        tempViewPlusTwoTextLength = textLength * 2
    }

    fun startScroll() {
        isStarting = true
        invalidate()
    }

    fun stopScroll() {
        isStarting = false
        invalidate()
    }

    /**
     * 从头开始滚动
     */
    fun resetState() {
        step = 0f
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        canvas.drawText(text, step, textY, getPaint())
        if (!isStarting) {
            return
        }

        //小于一屏不滚动
        if (textLength < viewWidth) {
            stateChangedListener?.onScrollStateChanged(this, SCROLL_END)
            return
        }

        // Only a frame at offset 0 reports SCROLL_START, so it fires again after resetState.
        if (step == 0f) {
            stateChangedListener?.onScrollStateChanged(this, SCROLL_START) //开始滚动
        }

        if (!pause) {
            step -= 0.5f
        }
        // Example: text 600 px wide in a 400 px view ends when step reaches -200, after 400
        // unpaused frames; each later frame reports SCROLL_END again.
        if (step <= -(textLength - viewWidth)) {
            stateChangedListener?.onScrollStateChanged(this, SCROLL_END) // 停止滚动
        }

        // Requesting the next draw keeps the loop going, so paused frames still redraw at the same
        // offset.
        invalidate()
    }

    //暂停滚动，会一直停止再当前位置
    fun onPause() {
        pause = true
    }

    //立即执行滚动（暂停时立刻调用会立刻滚动，不会重头开始）
    fun onResume() {
        pause = false
    }

    var stateChangedListener: OnScrollStateListener? = null

    interface OnScrollStateListener {
        fun onScrollStateChanged(view: AutoScrollTextView, scrollState: Int)
    }

    companion object {
        const val TAG = "AutoScrollTextView"
        const val SCROLL_START = 0 // 开始滚动
        const val SCROLL_END = 1 // 停止滚动
    }
}
