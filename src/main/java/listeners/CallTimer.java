/*
 * A countdown that ignores its one-second ticks and restarts the activity's player once the given
 * delay has run out; PlaybackCompletionListener uses it for the repeat gap.
 */
package listeners;

import android.os.CountDownTimer;

import com.calvora.crowcalls.CallsActivity;

public final class CallTimer extends CountDownTimer
{
    public final CallsActivity act;
    
    /**
     * val is the whole delay in milliseconds.
     */
    public CallTimer(CallsActivity activity, long val) { super(val, 1000); act = activity; }
    
    @Override public final void onTick(long millisUntilFinished) { }
    
    @Override
    public final void onFinish()
    {
    	    act.player.start();        
    }    
}
