/*
 * Lazily builds one shared executor and wraps it so callers can submit work or withdraw work that
 * is still waiting in the queue.
 */
package com.gardalix.metronome.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */
public class ThreadManager {

    private static ThreadPool threadPool;

    public static synchronized ThreadPool getThreadPool() {
        if (threadPool == null) {
            // Two core threads, up to four, and idle extras are kept five seconds. Because the
            // queue is unbounded, the pool never grows past the two core threads.
            threadPool = new ThreadPool(2, 4, 5L);
        }
        return threadPool;
    }

    public static class ThreadPool {
        private final ThreadPoolExecutor executor;

        private ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }

        public void execute(Runnable runnable) {
            // Null tasks are ignored rather than passed on, where ThreadPoolExecutor would throw.
            if (runnable != null) {
                executor.execute(runnable);
            }
        }

        /** 移除还在排队、未开始执行的任务 */
        public void cancel(Runnable runnable) {
            if (runnable != null) {
                executor.getQueue().remove(runnable);
            }
        }
    }
}
