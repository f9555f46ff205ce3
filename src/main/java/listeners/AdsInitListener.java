/*
 * Stores an integer mode given at construction as a Callback.
 */
package listeners;

import callbacks.Callback;

public final class AdsInitListener implements Callback
{
    public final int mode;
    
    public AdsInitListener(int val) { super(); mode = val; }
}
