package listeners;

import callbacks.Callback;

/**
 * Carries only a mode value for a callback.
 */
public final class CodeHolder implements Callback
{
    public final int mode;
    
    public CodeHolder(int val) { super(); mode = val; }
}
