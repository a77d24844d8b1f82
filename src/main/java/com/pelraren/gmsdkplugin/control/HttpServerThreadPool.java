/*
 * Runs tasks on a lazily built ThreadPoolExecutor of threads named "HttpServer". It keeps no core
 * threads, allows up to 100 threads, and ends threads idle for 30 seconds. Because the queue is a
 * SynchronousQueue, each task goes straight to an idle or new thread. The 101st concurrent task is
 * rejected and only logged.
 */
package com.pelraren.gmsdkplugin.control;

import com.pelraren.control.utils.XGIMILOG;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpServerThreadPool {
    private static final int MAX_THREAD_COUNT = 100;
    private static ThreadPoolExecutor executor;
    private static ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r,"HttpServer");
        }
    };
    private static RejectedExecutionHandler rejectedExecutionHandler = new RejectedExecutionHandler(){
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // A rejected task is never run. The handler only logs the active count and the pool
            // size.
            XGIMILOG.E("error:runnable was rejected!!! executor:active count:"+executor.getActiveCount()+" pool size:"+executor.getPoolSize());
        }
    };

    public static void execute(Runnable task){
        if(executor==null){
            // A SynchronousQueue stores no tasks, so the pool grows to MAX_THREAD_COUNT instead of
            // queuing work.
            executor = new ThreadPoolExecutor(0,MAX_THREAD_COUNT,30, TimeUnit.SECONDS,new SynchronousQueue<Runnable>(),threadFactory,rejectedExecutionHandler);
        }
        XGIMILOG.D("execute runnable active count:"+executor.getActiveCount()+" pool size:"+executor.getPoolSize());
        executor.execute(task);
    }
}
