package tasks;

/**
 * Unchecked exception that carries another Exception as its cause.
 */
public final class TaskRuntimeException extends RuntimeException
{
    public TaskRuntimeException(Exception e)
    {
        super(e);
    }
}
