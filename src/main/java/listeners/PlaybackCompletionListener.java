package listeners;

import android.media.MediaPlayer;

import com.calvora.crowcalls.CallsActivity;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * On playback end, either schedules a repeat after the chosen delay or stops.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final CallsActivity activity;
    
    public PlaybackCompletionListener(CallsActivity ars) { super(); activity = ars; }
    
    @Override public final void onCompletion(MediaPlayer mp)
    {
        if((activity.repeatEnabled))
        {
            // parseInt throws if the text is not a number; the watcher supplies "0" for blank
            // input.
            activity.hours = Integer.parseInt(activity.repeatMin); activity.minutes = Integer.parseInt(activity.repeatSec);
            DecimalFormat wordFormat = new DecimalFormat("00"); System.out.println(wordFormat.format(activity.hours));
            System.out.println(wordFormat.format(activity.minutes));
            // Delay is minutes*60+seconds; 2 min 30 s gives 150000 ms.
            activity.countDownTimer = new CallTimer(activity, TimeUnit.SECONDS.toMillis(activity.hours * 60L + activity.minutes)).start();
        }
        else { activity.stopPlayback(); }
        return;
    }
}
