/*
 * Creates one shared thread pool on the first call and runs submitted Runnables on it. Every pool
 * thread carries the name "HttpServer". Work that the pool cannot accept is logged and not run.
 */
package com.pelraren.control.http.server

import com.pelraren.control.utils.XGIMILOG
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object HttpServerThreadPool {
    private var executor: ThreadPoolExecutor? = null
    private val threadFactory = ThreadFactory { runnable ->
        Thread(
            runnable, "HttpServer",
        )
    }
    /**
     * Runs when all 100 threads are busy. It only logs the counts, so the task is dropped.
     */
    private val rejectedExecutionHandler =
        RejectedExecutionHandler { runnable, executor ->
            XGIMILOG.E("error:runnable was rejected!!! executor:active count:" + executor.activeCount + " pool size:" + executor.poolSize)
        }

    @JvmStatic
    fun execute(runnable: Runnable) {
        if (executor == null) {
            // Zero core threads and a SynchronousQueue mean each task goes straight to an idle
            // thread or a new one, up to 100. Threads idle for 30 seconds exit.
            executor = ThreadPoolExecutor(
                0,
                MAX_THREAD_COUNT,
                30,
                TimeUnit.SECONDS,
                SynchronousQueue(),
                threadFactory,
                rejectedExecutionHandler,
            )
        }
        XGIMILOG.D("execute runnable active count:" + executor!!.activeCount + " pool size:" + executor!!.poolSize)
        executor!!.execute(runnable)
    }

    private const val MAX_THREAD_COUNT = 100
}
