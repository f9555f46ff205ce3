/*
 * Forwards a finished task to a target on an executor, with the mode fixed by the constructor
 * used. Mode 0 posts ResultRunnable for a ChainListener on success. Mode 1 posts a ListenerStep
 * for a SuccessListener on any completion. Mode 2 posts one for a FailureListener when the task
 * neither succeeded nor was canceled. Mode 3 posts one for a ChainListener on cancellation. The
 * null check on target under lock and the post are separate steps, and ResultRunnable reads target
 * again under the same lock.
 */
package tasks;

import app.TaskExecutor;

import java.util.concurrent.Executor;

public final class DispatchListener implements CompleteListener
{
	public final int mode;
	/**
	 * Shared with ResultRunnable, which synchronizes on it while it reads target.
	 */
	public final Object lock;
    public final Executor executor;
    public final Object target;
    
    public DispatchListener(TaskExecutor executor, ChainListener target)
    {
        super();
        mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }
    
    public DispatchListener(Executor executor, SuccessListener target)
    {
        super();
        mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }
    
    public DispatchListener(Executor executor, FailureListener target)
    {
        super();
        mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }
    
    /**
     * The extra int only sets this constructor apart from the first; its value is ignored.
     */
    public DispatchListener(TaskExecutor executor, ChainListener target, int dummy)
    {
        super();
        mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }
    
    @Override public final void onComplete(final Task task)
    {
        switch(mode)
        {
        case 0:
            // Only mode 0 uses ResultRunnable rather than a ListenerStep.
            if(task.succeeded)
            {
                synchronized(lock)
                {
                    if(target == null) return;
                }
                executor.execute(new ResultRunnable(this));
            }
            return;
        // Does not check succeeded or canceled, so the step with code 23 is posted for every
        // outcome.
        case 1:
            synchronized(lock)
            {
                if(this.target == null) return;
            }
            executor.execute(new ListenerStep(this, 23, task));
            return;
        case 2:
            // A canceled task is excluded here even though it has not succeeded; mode 3 handles
            // that case instead.
            if(!task.isCanceled() && !task.succeeded)
            {
                synchronized(lock)
                {
                    if(target == null) return;
                }
                executor.execute(new ListenerStep(this, 24, task));
            }
            return;
        case 3:
            if(task.isCanceled())
            {
                synchronized(lock)
                {
                    if(target == null) return;
                }
                executor.execute(new ListenerStep(this, 25, task));
            }
            return;
        }
        
    }
}
