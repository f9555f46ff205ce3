package tasks;

/**
 * Callback that receives a task once it has finished.
 */
public interface CompleteListener
{
    public abstract void onComplete(Task task);
}
