/*
 * Submits tasks to one static cached pool shared by all instances, which creates threads as needed
 * and reuses idle ones.
 */
package com.lanlatro.epark.parking.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs work off the main thread.
 */
public class MyThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }
}
