package tasks;

import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

/**
 * Executor that hands each command to post on a LooperHandler created with the main Looper, so
 * commands run on the main thread.
 */
public final class MainThreadExecutor implements Executor
{
    public final LooperHandler handler;
    
    public MainThreadExecutor()
    {
        super();
        handler = new LooperHandler(Looper.getMainLooper());
    }
    
    @Override public final void execute(Runnable command)
    {
        handler.post(command);
    }
}
