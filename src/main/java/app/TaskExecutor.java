package app;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs commands on a fixed number of threads.
 */
public final class TaskExecutor extends ThreadPoolExecutor
{
    public TaskExecutor(int threads)
    {
        // With an unbounded queue, extra tasks wait; the pool never grows past threads.
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
