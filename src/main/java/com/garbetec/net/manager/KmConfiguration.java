/*
 * Holds the pool size and one process-wide cached executor that TaskManager uses for NORMAL tasks.
 */
package com.garbetec.net.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class KmConfiguration {
    static final int THREADPOOLSIZE = 10;
    static final ExecutorService mTaskExecutor = Executors.newCachedThreadPool();

    public static enum RunTaskGroupLevel {
        NORMAL, MIDDLE, HIGH
    }
}
