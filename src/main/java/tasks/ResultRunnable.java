/*
 * Completes a chained task as succeeded. While holding the dispatcher's lock, it takes the
 * ChainListener target's task and, under the task's own lock, marks it completed and succeeded. It
 * then calls the task's dispatcher after leaving the task lock.
 */
package tasks;

public final class ResultRunnable implements Runnable
{
    public final DispatchListener dispatcher;
    
    public ResultRunnable(DispatchListener dispatcher)
    {
        super();
        this.dispatcher = dispatcher;
    }
    
    @Override
    public final void run()
    {
        synchronized(dispatcher.lock)
        {
            ChainListener chain = (ChainListener) dispatcher.target;
            if(chain != null)
            {
                Task task = chain.task;
                synchronized(task.lock)
                {
                    // The first completion wins: a task that has already completed is left
                    // unchanged and nothing is dispatched.
                    if(task.completed) return;
                    task.completed = true;
                    task.succeeded = true;
                }
                task.dispatcher.dispatch(task);
            }
            return;
        }
    }
}
