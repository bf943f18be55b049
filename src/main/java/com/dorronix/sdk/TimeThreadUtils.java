/*
 * A thread that sleeps one interval before each run of its task, so the first run comes one
 * interval after start(). It keeps going until another thread calls setStop().
 */
package com.dorronix.sdk;

/**
 * Timer thread: runs its task every interval milliseconds until setStop() is called.
 */
public class TimeThreadUtils extends Thread {

    private final long mInterval;
    private final Runnable mTask;
    private volatile boolean mStop;

    public TimeThreadUtils(long interval, Runnable task) {
        mInterval = interval;
        mTask = task;
    }

    @Override
    public void run() {
        try {
            while (!mStop) {
                Thread.sleep(mInterval);
                // Checked again so that no run starts if stop was set just as the sleep ended.
                if (!mStop) {
                    mTask.run();
                }
            }
        } catch (InterruptedException e) {
            // setStop() interrupts the wait.
        }
    }

    public void setStop() {
        mStop = true;
        interrupt();
    }
}
