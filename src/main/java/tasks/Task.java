package tasks;

/**
 * A result that completes once: it succeeds with a result, fails with an exception, or is canceled.
 */
public final class Task
{
    public final Object lock = new Object();
    public final ListenerList dispatcher = new ListenerList();
    /**
     * Set once under lock; succeeded, canceled and exception then describe how the task ended.
     */
    public boolean completed;
    public boolean succeeded;
    public boolean canceled;
    public Exception exception;
    public Object result;
    
    /**
     * Reads the flag without taking lock.
     */
    public final boolean isCanceled()
    {
        return canceled;
    }
    
    public final void setException(Exception e)
    {
        // Null is rejected so a completed task always carries a failure cause.
        if(e == null)
        {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized(lock)
        {
            // First completion wins; later calls return without dispatching again.
            if(completed) return;
            completed = true;
            exception = e;
        }
        // Dispatch runs outside the lock so listeners never run while the task lock is held.
        dispatcher.dispatch(this);
    }
}
