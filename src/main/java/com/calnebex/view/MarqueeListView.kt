/*
 * Shows a list of strings one at a time in a ViewFlipper, each as an AutoScrollTextView that
 * scrolls its text. When the displayed view reports a non-zero scroll state, its scroll is
 * stopped. After 3s showNextRunnable flips to the next child, and after another 2s a StartAnimRun
 * starts that child's scroll. The two mIsPost flags record which delayed step is pending, so
 * onUserTouch can cancel it on press and re-post it on release. The close button sets isClose,
 * after which setContent only hides the view.
 */
package com.calnebex.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnebex.databinding.ViewMarqueeListViewBinding
import com.calnebex.utils.isVisible
import com.calnebex.utils.setVisible

class MarqueeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(
        context, attrs, defStyleAttr
    ), AutoScrollTextView.OnScrollStateListener {

    companion object {
        const val TAG = "MarqueeListView"
    }

    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var viewBinding: ViewMarqueeListViewBinding

    private val mContent = ArrayList<String>()
    /**
     * isClose is never reset, so once closed the marquee stays hidden for the life of this view.
     */
    private var isClose = false

    /**
     * 是否添加了显示下一条的消息
     */
    private var mIsPostShowNextMsg = false

    /**
     * 是否添加了开始动画的消息
     */
    private var mIsPostStartAnimMsg = false
    private var mStartAnimRun: StartAnimRun? = null

    fun setContent(strings: List<String>) {
        if (isClose) {
            setVisible(false)
            return
        }
        // If the list is empty or equals the strings already held, nothing is rebuilt and the current
        // marquee keeps running.
        if (strings.isEmpty() || this.mContent == strings) {
            if (!isVisible()) {
                setVisible(true)
            }
            return
        }
        setVisible(true)
        removeAllViews()
        // Pending steps from the previous content are cancelled before the flipper is rebuilt, so
        // they cannot act on the new children.
        mHandler.removeCallbacks(showNextRunnable)
        mStartAnimRun?.let {
            mHandler.removeCallbacks(it)
        }
        mIsPostShowNextMsg = false
        mIsPostStartAnimMsg = false

        // A fresh binding is inflated each rebuild because removeAllViews() above discarded the
        // old layout.
        viewBinding = ViewMarqueeListViewBinding.inflate(LayoutInflater.from(context), this, true)
        mContent.clear()
        mContent.addAll(strings)

        strings.forEachIndexed { _, s ->
            val textView = AutoScrollTextView(context)
            textView.text = s
            viewBinding.viewFlipper.addView(textView)
            textView.stateChangedListener = this
        }
        startAnim()

        viewBinding.marqueeClose.setOnClickListener {
            isClose = true
            mHandler.removeCallbacks(showNextRunnable)
            mStartAnimRun?.let {
                mHandler.removeCallbacks(it)
            }
            viewBinding.viewFlipper.removeAllViews()
            setVisible(false)
        }
    }

    private fun startAnim() {
        getCurrentTextView()?.startScroll()
    }

    private fun getCurrentTextView(): AutoScrollTextView? {
        val viewFlipper = viewBinding.viewFlipper
        if (viewFlipper.childCount == 0) {
            return null
        }
        val displayedView = viewFlipper.getChildAt(viewFlipper.displayedChild)
        // This cast assumes every flipper child is an AutoScrollTextView, which setContent
        // guarantees.
        return displayedView as AutoScrollTextView
    }


    private val showNextRunnable = Runnable {
        mIsPostShowNextMsg = false
        val viewFlipper = viewBinding.viewFlipper
        val currentTextView = getCurrentTextView()

        val childCount = viewFlipper.childCount
        // With a single string there is nothing to flip to, so the same view is reset and will
        // scroll again.
        if (childCount == 1) {
            currentTextView?.resetState()
        } else {
            viewFlipper.showNext()
        }
        // currentTextView was captured before showNext(), so with several children the runnable
        // holds the previous view. For example, with 3 strings showing index 0, the flipper moves
        // to 1 now; 2s later view 0 is reset and view 1 starts scrolling.
        mStartAnimRun = StartAnimRun(currentTextView, this, childCount)
        mHandler.postDelayed(mStartAnimRun!!, 2_000)
        mIsPostStartAnimMsg = true

    }


    override fun onScrollStateChanged(view: AutoScrollTextView, scrollState: Int) {
        //不是静止就停止刷
        if (scrollState != 0) {
            // Any state other than 0 stops the scroll and schedules the flip 3s later.
            view.stopScroll()
            mHandler.postDelayed(showNextRunnable, 3_000)
            mIsPostShowNextMsg = true
        }
    }

    /**
     * @param down true时表示手指触摸,false时为手指抬起
     */
    fun onUserTouch(down: Boolean) {
        val currentTextView = getCurrentTextView()
        if (down) {
            currentTextView?.onPause()
            // Both pending steps are cancelled, but their flags are left set so the release branch
            // knows which one to re-post.
            mHandler.removeCallbacks(showNextRunnable)
            mStartAnimRun?.let {
                mHandler.removeCallbacks(it)
            }
        } else {
            currentTextView?.onResume()
            // On release the pending step is re-posted with its full delay, not the time that was
            // left before the press.
            if (mIsPostShowNextMsg) {
                mHandler.removeCallbacks(showNextRunnable)
                mHandler.postDelayed(showNextRunnable, 3_000)
            } else if (mIsPostStartAnimMsg) {
                mStartAnimRun?.let {
                    mHandler.removeCallbacks(it)
                    mHandler.postDelayed(it, 2_000)
                }
            }
        }
    }

    /**
     * childCount is a snapshot taken when the step was posted, and it decides whether to restart
     * the same view or reset the old view and start the newly displayed one.
     */
    private class StartAnimRun(
        var view: AutoScrollTextView?,
        var marqueeListView: MarqueeListView,
        var childCount: Int,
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

}
