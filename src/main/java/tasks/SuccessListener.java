package tasks;

/**
 * Callback that receives the finished task; DispatchListener mode 1 wraps it.
 */
public interface SuccessListener
{
    public abstract void onSuccess(Task task);
}
