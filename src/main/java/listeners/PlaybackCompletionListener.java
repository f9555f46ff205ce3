/*
 * Runs when a sound finishes playing. It either schedules a replay after the user's chosen gap or
 * stops playback, depending on the activity's repeat flag.
 */
package listeners;

import android.media.MediaPlayer;

import com.calvora.crowcalls.CallsActivity;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final CallsActivity activity;
    
    public PlaybackCompletionListener(CallsActivity activity) { super(); this.activity = activity; }
    
    @Override public final void onCompletion(MediaPlayer mp)
    {
        if((activity.repeatEnabled))
        {
            // repeatMin and repeatSec are the strings that TimeTextWatcher keeps in step with the
            // fields; parseInt throws NumberFormatException if either holds non-digits.
            activity.repeatMinutes = Integer.parseInt(activity.repeatMin); activity.repeatSeconds = Integer.parseInt(activity.repeatSec);
            // A pattern of "00" pads single digits, so 5 prints as "05".
            DecimalFormat twoDigits = new DecimalFormat("00"); System.out.println(twoDigits.format(activity.repeatMinutes));
            System.out.println(twoDigits.format(activity.repeatSeconds));
            // Example: 1 minute 30 seconds gives 1*60+30 = 90 s, which is 90000 ms; the timer is
            // stored on the activity, and when it ends CallTimer restarts the player.
            activity.countDownTimer = new CallTimer(activity, TimeUnit.SECONDS.toMillis(activity.repeatMinutes * 60L + activity.repeatSeconds)).start();
        }
        else { activity.stopPlayback(); }
        return;
    }
}
