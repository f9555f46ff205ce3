/*
 * Links a finished task to a dependent one. On completion it posts a ListenerStep to its executor,
 * using step code 21 for mode 0 and 22 for any other mode. On failure it sets the exception on its
 * own task.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ChainListener implements CompleteListener, ResultListener, FailureListener
{
    public final int mode;
    public final Transformer tran;
    public final Executor executor;
    public final Task task;
    
    public ChainListener(Executor threadpool, Transformer tran, Task task, int mode)
    {
        super();
        this.mode = mode;
        this.executor = threadpool;
        this.tran = tran;
        this.task = task;
    }
    
    /**
     * The parameter shadows the field. The finished task goes to ListenerStep, which also receives
     * this listener and can reach the dependent task through it.
     */
    @Override public final void onComplete(final Task task)
    {
    	switch(mode)
    	{
    	case 0:
    		executor.execute(new ListenerStep(this, 21, task));
            return;
    	default:
    		executor.execute(new ListenerStep(this, 22, task));
            return;
    	}
    }
    
    @Override public final void onFailure(Exception e)
    {
        task.setException(e);
    }
}
