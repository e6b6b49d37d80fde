/*
 * Offers three ways to run work. There is a pool with 8 core threads and up to 100 threads fed by
 * a 10-slot queue, and a single background HandlerThread that runs posted tasks one at a time in
 * posting order. There is also the main-thread Handler for immediate or delayed UI work. The
 * HandlerThread starts when the object is first initialised, and nothing here quits it.
 */
package com.sylelio.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.FutureTask
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadPoolUtils {
    /**
     * 10个任务缓冲
     */
    private val workQueue: BlockingQueue<Runnable> = ArrayBlockingQueue(10)
    private var sHandler: Handler = Handler(Looper.getMainLooper())

    private val singleHandler: Handler // 适合于单个线程的执行

    init {
        val singleThread = HandlerThread("qj_singleThread")
        singleThread.start() //start方法调用，才算真正启动线程
        singleHandler = Handler(singleThread.looper)
    }

    /**
     * 单线程执行
     */
    fun singleThreadExecute(runnable: Runnable) {
        singleHandler.post(runnable)
    }

    /**
     * 线程工厂，给ThreadPoolExecutor
     * 使用，用于类似标记线程的名称等作用。可以按自己的需求来调整
     */
    private val threadFactory: ThreadFactory = object : ThreadFactory {
        // The counter starts at 0, so thread names end in 0, 1, 2 and so on in creation order.
        private val integer = AtomicInteger()
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "myThreadPool thread:" + integer.getAndIncrement())
        }
    }
    /**
     * Tasks beyond the 8 core threads wait in the queue. Extra threads start only once its 10
     * slots are full, up to 100 in total. After that, the default abort policy rejects the task
     * and execute throws. Idle threads above the core count end after 1 second.
     */
    private val threadPool = ThreadPoolExecutor(
        8, 100,
        1L, TimeUnit.SECONDS,
        workQueue, threadFactory
    )

    /**
     * 执行任务
     */
    fun execute(runnable: Runnable?) {
        // A null runnable makes ThreadPoolExecutor.execute throw NullPointerException.
        threadPool.execute(runnable)
    }

    /**
     * 执行任务
     */
    fun execute(futureTask: FutureTask<Any?>?) {
        threadPool.execute(futureTask)
    }

    /**
     * 取消任务
     */
    fun cancel(futureTask: FutureTask<Any?>) {
        // Passing true interrupts the thread if the task is already running.
        futureTask.cancel(true)
    }

    /**
     * 延迟任务
     *
     * @param runnable
     * @param delayedTime
     */
    fun postDelayed(runnable: Runnable, delayedTime: Int) {
        sHandler.postDelayed(runnable, delayedTime.toLong())
    }

    /**
     * 立即执行任务到主线程
     *
     * @param runnable
     */
    fun post(runnable: Runnable) {
        sHandler.post(runnable)
    }

    /**
     * 获取活动的线程数
     *
     * @return
     */
    val activeCount: Int
        get() = threadPool.activeCount

    /**
     * Removes only this runnable's pending posts on the main-thread Handler. Tasks given to the
     * pool or the single thread are unaffected.
     */
    fun remove(runnable: Runnable) {
        sHandler.removeCallbacks(runnable)
    }

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    @JvmStatic
    fun getInstance(): ThreadPoolUtils = ThreadPoolUtils
}
