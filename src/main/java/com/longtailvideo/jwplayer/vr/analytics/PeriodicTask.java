/*
 * Calls tick on a thread of its own, sleeping the interval between calls; start creates that
 * thread only when none is running. stop interrupts the thread and then blocks until run's finally
 * block calls notifyAll on the monitor that stop waits on.
 */
package com.longtailvideo.jwplayer.vr.analytics;

/**
 * Run a task at a predefined interval
 */
abstract public class PeriodicTask implements Runnable {
    private final int intervalMillis;

    private Thread thread;

    public PeriodicTask(int interval) {
        intervalMillis = interval;
    }

    public void start() {
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
            try {
                // wait releases the monitor, which lets run's finally block enter
                // synchronized(this) and wake this call.
                this.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {

        try {
            // stop clears this field; an interrupt that arrives during tick still ends the loop,
            // because the following sleep throws at once.
            while (thread != null) {
                tick();
                try {
                    Thread.sleep(intervalMillis);
                } catch (InterruptedException e) {
                    break;
                }
            }
        } finally {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    abstract protected void tick();
}
