package com.cydeno.zainhr.videoTrimmer.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread, one after another.
 */
public class TaskExecutor {
    /**
     * One worker thread: tasks run in the order submitted and never two at once, so they need no
     * locking among themselves.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Task task) {
        executor.execute(task);
    }

    /**
     * A background task; id and serial name it, delay is kept for callers that set one.
     */
    public abstract static class Task implements Runnable {
        protected final String id;
        protected final int delay;
        protected final String serial;

        public Task(String id, int delay, String serial) {
            this.id = id;
            this.delay = delay;
            this.serial = serial;
        }
    }
}
