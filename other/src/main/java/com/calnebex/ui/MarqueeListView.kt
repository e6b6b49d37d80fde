/*
 * Shows a list of strings one at a time in a ViewFlipper of AutoScrollTextView items, moved along
 * by delayed Runnables on the main-thread Handler. setContent builds the items and starts the
 * first scroll. When an item reports a non-zero scroll state, the next item is shown three seconds
 * later, and a StartAnimRun scrolls it two seconds after that. The two mIsPost flags record which
 * delayed step is pending, so that onUserTouch can repost it.
 */
package com.calnebex.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnebex.databinding.ViewMarqueeListViewBinding
import com.calnebex.utils.isVisible

class MarqueeListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnScrollStateListener {
    /**
     * Set only by the close button; once true, every later setContent hides the view and returns
     * without rebuilding.
     */
    private var isClose = false
    private lateinit var viewBinding: ViewMarqueeListViewBinding
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * True from posting showNextRunnable until it runs.
     */
    private var mIsPostShowNextMsg = false
    /**
     * view is read before showNext, so it is the item that just scrolled, and StartAnimRun later
     * resets it. A single child has nothing to flip to, so it is reset here and scrolled again
     * later.
     */
    private val showNextRunnable = Runnable {
        mIsPostShowNextMsg = false
        viewBinding.viewFlipper.run {
            val view = getCurrentTextView()
            val childCount = childCount
            if (childCount == 1) {
                view?.resetState()
            } else {
                showNext()
            }
            mStartAnimRun = StartAnimRun(view, this@MarqueeListView, childCount)
            mHandler.postDelayed(mStartAnimRun!!, 2 * 1000L)
            mIsPostStartAnimMsg = true
        }
    }
    private var mIsPostStartAnimMsg = false
    private var mStartAnimRun: StartAnimRun? = null
    private val mContent = ArrayList<String>()


    private fun startAnim() {
        getCurrentTextView()?.startScroll()
    }

    /**
     * Returns null when the flipper has no children; the cast expects every child to be an item
     * added by setContent.
     */
    private fun getCurrentTextView(): AutoScrollTextView? {
        viewBinding.viewFlipper.run {
            if (childCount == 0) return null
            val view = getChildAt(displayedChild)
            return view as AutoScrollTextView
        }
    }

    fun setContent(strings: List<String>) {
        if (isClose) {
            isVisible = false
            return
        }
        // An empty list or the same list keeps the running items.
        if (strings.isEmpty() || mContent == strings) {
            if (!isVisible)
                isVisible = true
            return
        }
        isVisible = true
        // Drops the old layout and pending callbacks and flags, so that runnables from the
        // previous list cannot flip or scroll the new items.
        removeAllViews()
        mHandler.removeCallbacks(showNextRunnable)
        mStartAnimRun?.let(mHandler::removeCallbacks)
        mIsPostShowNextMsg = false
        mIsPostStartAnimMsg = false
        viewBinding = ViewMarqueeListViewBinding.inflate(LayoutInflater.from(context), this, true)
        mContent.clear()
        mContent.addAll(strings)
        strings.forEach {
            val view = AutoScrollTextView(context)
            view.text = it
            viewBinding.viewFlipper.addView(view)
            view.setStateChangedListener(this)
        }
        startAnim()
        viewBinding.marqueeClose.setOnClickListener {
            isClose = true
            mHandler.removeCallbacks(showNextRunnable)
            mStartAnimRun?.let(mHandler::removeCallbacks)
            viewBinding.viewFlipper.removeAllViews()
            isVisible = false
        }
    }

    companion object {
        const val TAG = "MarqueeListView"
    }

    override fun onScrollStateChanged(view: AutoScrollTextView, scrollState: Int) {
        // Any state other than 0 stops the current item and schedules the next one
        if (scrollState != 0) {
            view.stopScroll()
            mHandler.postDelayed(showNextRunnable, 3 * 1000L)
            mIsPostShowNextMsg = true
        }
    }

    /**
     * Runs two seconds after a flip. With one child it scrolls the reset item again; otherwise it
     * resets the item left behind and scrolls the one now displayed.
     */
    private class StartAnimRun constructor(
        var view: AutoScrollTextView?, var marqueeListView: MarqueeListView, var childCount: Int
    ) : Runnable {

        override fun run() {
            marqueeListView.mIsPostStartAnimMsg = false
            if (childCount == 1) {
                view?.startScroll()
            } else {
                view?.resetState()
                marqueeListView.startAnim()
            }
        }
    }

    /**
     * Pressing cancels pending steps but keeps the flags set. Releasing then reposts the pending
     * step with its full delay, 3 s or 2 s, rather than the time left.
     */
    fun onUserTouch(down: Boolean) {
        val view = getCurrentTextView()
        if (down) {
            view?.onPause()
            mHandler.removeCallbacks(showNextRunnable)
            mStartAnimRun?.let(mHandler::removeCallbacks)
        } else {
            view?.onResume()
            if (mIsPostShowNextMsg) {
                mHandler.removeCallbacks(showNextRunnable)
                mHandler.postDelayed(showNextRunnable, 3 * 1000L)
            } else if (mIsPostStartAnimMsg) {
                mStartAnimRun?.let {
                    mHandler.removeCallbacks(it)
                    mHandler.postDelayed(it, 2 * 1000L)
                }
            }
        }
    }
}
