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
        // Task holds the rules: null is rejected and the first completion wins.
        task.setException(e);
    }
}
