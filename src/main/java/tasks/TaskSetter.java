package tasks;

/**
 * Producer side of a task: owns the task it creates and completes it once.
 */
public final class TaskSetter
{
    public final Task task;

    public TaskSetter()
    {
        super();
        task = new Task();
    }

    public final void setException(Exception e)
    {
        Task task = this.task;
        // Null is rejected so a completed task always carries a failure cause.
        if(e == null)
        {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized(task.lock)
        {
            // First completion wins; later calls return without dispatching again.
            if(task.completed) return;
            task.completed = true;
            task.exception = e;
        }
        // Dispatch runs outside the lock so listeners never run while the task lock is held.
        task.dispatcher.dispatch(task);
    }
}
