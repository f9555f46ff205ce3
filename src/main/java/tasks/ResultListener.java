package tasks;

/**
 * Marks a listener that passes a task's result on to another task.
 */
public interface ResultListener
{
}
