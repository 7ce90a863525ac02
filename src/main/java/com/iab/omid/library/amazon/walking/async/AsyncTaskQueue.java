/*
 * Runs queued tasks one at a time on one background thread. runNext takes the head of
 * pendingTasks, records it as currentTask and starts it, and each finished task calls runNext
 * again, so the chain stops when the deque empties.
 */
package com.iab.omid.library.amazon.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncTaskQueue implements QueuedAsyncTask.TaskCompletionListener {
    public final ThreadPoolExecutor executor;
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public QueuedAsyncTask currentTask = null;

    public AsyncTaskQueue() {
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // A core and maximum size of one, with an unbounded queue, keeps execution strictly serial
        // and never rejects work.
        this.executor = new ThreadPoolExecutor(1, 1, 1, timeUnit, linkedBlockingQueue);
    }

    public final void runNext() {
        QueuedAsyncTask queuedAsyncTask = (QueuedAsyncTask) this.pendingTasks.poll();
        this.currentTask = queuedAsyncTask;
        if (queuedAsyncTask != null) {
            queuedAsyncTask.executeOnExecutor(this.executor, new Object[0]);
        }
    }
}
