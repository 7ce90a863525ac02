/*
 * execute receives a Callback, and onFinish hands the finished task back to whatever runs the
 * tasks.
 */
package com.gartetro.iab.internal.tasks.manager;

/**
 * A background task of the CMP; it tells its callback when it is done, so the next one can run.
 */
public interface Task {
    void execute(Callback callback);

    interface Callback {
        void onFinish(Task task);
    }
}
