/*
 * Holds one lazily created, shared pool proxy for background tasks. getThreadPoolProxy builds the
 * proxy on first use with a core size of the processor count but at least 4, a maximum of twice
 * that and a one-second keep-alive. The proxy in turn builds its ThreadPoolExecutor only on the
 * first execute call, and builds it again whenever the current one is shut down. Until that first
 * call, the count getters report 0.
 */
package com.pelraren.frame.base.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * 存活时间
     */
    private static final int KEEP_ALIVE_TIME = 1;
    /**
     * 线程池
     */
    private static volatile ThreadPoolProxy mThreadPoolProxy;
    /**
     * 核心数
     */
    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();


    /**
     * 获取多任务线程池
     *
     * @return 线程池
     */
    public static ThreadPoolProxy getThreadPoolProxy() {

        if (mThreadPoolProxy == null) {
            // Locks on the inner class object; the double check keeps one proxy and the field is
            // volatile.
            synchronized (ThreadPoolProxy.class) {
                if (mThreadPoolProxy == null) {
                    // For example, 2 processors give core 4 and maximum 8, while 8 processors give
                    // core 8 and maximum 16.
                    int core = NUMBER_OF_CORES <= 4 ? 4 : NUMBER_OF_CORES;
                    mThreadPoolProxy = new ThreadPoolProxy(core, core * 2,
                            KEEP_ALIVE_TIME);
                }
            }
        }
        return mThreadPoolProxy;
    }

    public static class ThreadPoolProxy {
        /**
         * 线程池执行者
         */
        private ThreadPoolExecutor poolExecutor;
        /**
         * 存活时间单位
         */
        private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        /**
         * 线程工厂
         */
        private ThreadFactory mThreadFactory = new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                // The counter belongs to this proxy's factory and starts at 0, so thread names end
                // in #0, #1 and so on, continuing across every executor the proxy creates.
                return new Thread(r, "gimi_thread#" + mCount.getAndIncrement());
            }
        };
        /**
         * 阻塞队列
         */
        private BlockingQueue<Runnable> taskQueue;

        /**
         * 核心线程数
         */
        private int corePoolSize;
        /**
         * 最大线程数
         */
        private int maximumPoolSize;
        /**
         * 空闲线程存活时间
         */
        private long keepAliveTime;

        public ThreadPoolProxy(int corePoolSize, int maximumPoolSize,
                        long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
            // This one queue is handed to every executor built in execute. Because it is an
            // unbounded LinkedBlockingQueue, ThreadPoolExecutor queues extra tasks rather than
            // adding threads beyond the core size.
            this.taskQueue = new LinkedBlockingQueue<>();
        }

        /**
         * 执行任务
         *
         * @param r 任务
         */
        public synchronized void execute(Runnable r) {
            // A replacement executor reuses the same sizes, keep-alive, queue and thread factory
            // as the first.
            if (poolExecutor == null || poolExecutor.isShutdown()) {
                poolExecutor = new ThreadPoolExecutor(corePoolSize,
                        maximumPoolSize, keepAliveTime, KEEP_ALIVE_TIME_UNIT,
                        taskQueue, mThreadFactory);
            }
            // This check-and-create is synchronized; concurrent first calls share one executor.
            poolExecutor.execute(r);
        }

        /**
         * 获取等待执行的任务数
         *
         * @return 等待执行的任务数
         */
        public int getWaitTaskCount() {
            if (poolExecutor != null) {
                // Counts tasks still waiting in the queue, not those already running.
                return poolExecutor.getQueue().size();
            }
            return 0;
        }

        /**
         * 获取活动的线程数
         *
         * @return 活动的线程数
         */
        public int getActiveCount() {
            if (poolExecutor != null) {
                // An approximate number of threads currently running tasks, as ThreadPoolExecutor
                // reports it.
                return poolExecutor.getActiveCount();
            }
            return 0;
        }

        /**
         * 获取核心线程数
         *
         * @return 核心线程数
         */
        public int getCorePoolSize() {
            if (poolExecutor != null) {
                return poolExecutor.getCorePoolSize();
            }
            // Reports 0 rather than the configured core size until the first execute call.
            return 0;
        }
    }
}
