package tasks;

import java.util.ArrayList;

/**
 * A task's completion listeners: each runs once, when the task completes, or at once if it already has.
 */
public final class ListenerList
{
    public final Object lock = new Object();
    /**
     * Null means dispatch has already run; add then calls the listener on the caller's thread.
     */
    public ArrayList<CompleteListener> listeners = new ArrayList<CompleteListener>();
    
    public final void add(Task task, CompleteListener listener)
    {
        synchronized(lock)
        {
            // The list is dropped by dispatch, so a listener added later runs now.
            if(listeners != null)
            {
                listeners.add(listener);
                return;
            }
        }
        // Called outside the lock, so a slow listener never blocks other adds.
        listener.onComplete(task);
    }
    
    public final void dispatch(Task task)
    {
        ArrayList<CompleteListener> list;
        synchronized(lock)
        {
            list = listeners;
            listeners = null;
        }
        // Listeners run outside the lock, so one of them may add another.
        if(list == null) return;
        for(CompleteListener listener : list) listener.onComplete(task);
    }
}
