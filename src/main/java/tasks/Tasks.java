package tasks;

import app.TaskExecutor;

/**
 * Shared executors: one posts to the main thread, and the other is a background TaskExecutor
 * created with the argument 3.
 */
public abstract class Tasks
{
	public static final MainThreadExecutor MAIN_EXECUTOR = new MainThreadExecutor();
	public static final TaskExecutor BACKGROUND_EXECUTOR = new TaskExecutor(3);
}
