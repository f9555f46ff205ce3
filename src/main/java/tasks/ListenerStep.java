package tasks;

/**
 * One step of a task listener, run on its executor; code picks the step and owner is the listener.
 */
public final class ListenerStep implements Runnable
{
    public final Object owner;
    public final int code;
    public final Task task;
    
    public ListenerStep(Object owner, int code, Task task)
    {
        super();
        this.owner = owner;
        this.code = code;
        this.task = task;
    }
    
    @Override public final void run()
    {
        // Codes other than 21 to 25 do nothing.
        switch(code)
        {
        case 21:
        case 22:
            // Both 21 and 22 first apply chain.tran to the finished source task.
            ChainListener chain = (ChainListener) owner;
            Object value;
            try
            {
                value = chain.tran.apply(task);
            }
            catch (Exception e)
            {
                // What apply threw fails the dependent task.
                chain.task.setException(e);
                return;
            }
            if(code == 21)
            {
                // ChainListener mode 0: the value itself is the dependent task's result.
                synchronized(chain.task.lock)
                {
                    // Another completion got there first: keep its outcome and skip this dispatch.
                    if(chain.task.completed) return;
                    chain.task.completed = true;
                    chain.task.succeeded = true;
                    chain.task.result = value;
                }
                chain.task.dispatcher.dispatch(chain.task);
                return;
            }
            // Other modes: the value is a task whose success, failure or cancel passes on.
            Task next = (Task) value;
            // A null here would throw inside this step and leave the dependent task pending, so it
            // fails instead.
            if(next == null)
            {
                chain.task.setException(new NullPointerException("Transformer returned null"));
                return;
            }
            // If next has already finished, each listener runs as soon as it is added.
            next.dispatcher.add(next, new DispatchListener(Tasks.BACKGROUND_EXECUTOR, chain));
            next.dispatcher.add(next, new DispatchListener(Tasks.BACKGROUND_EXECUTOR, (FailureListener) chain));
            next.dispatcher.add(next, new DispatchListener(Tasks.BACKGROUND_EXECUTOR, chain, 0));
            return;
        // onSuccess receives the task itself; callers read the result from it.
        case 23:
            ((SuccessListener) ((DispatchListener) owner).target).onSuccess(task);
            return;
        // onFailure gets task.exception, not the task.
        case 24:
            ((FailureListener) ((DispatchListener) owner).target).onFailure(task.exception);
            return;
        case 25:
            // Cancels the chain's dependent task, not the task that finished.
            Task canceled = ((ChainListener) ((DispatchListener) owner).target).task;
            synchronized(canceled.lock)
            {
                // An already completed dependent keeps its outcome and gets no second dispatch.
                if(canceled.completed) return;
                canceled.completed = true;
                canceled.canceled = true;
            }
            canceled.dispatcher.dispatch(canceled);
            return;
        }
    }
}
