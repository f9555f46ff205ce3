/*
 * Plays a call sound when its button is tapped. The mode chosen at construction maps to a sound
 * resource name, which is passed to playCrowSound together with the activity itself. Mode 24 stops
 * playback instead. Any mode below 0 or above 25 plays frenzy, just as 25 does. The numbering here
 * is separate from FavoriteButtonListener: mode 0 plays rally here but toggles Frenzy there.
 */
package listeners;

import android.view.View;

import com.calvora.crowcalls.CallsActivity;

public final class SoundButtonListener implements View.OnClickListener
{
	public final int mode;
    public final CallsActivity activity;
    
    public SoundButtonListener(CallsActivity activity, int val) { super(); mode = val; this.activity = activity; }
    
    @Override
    public final void onClick(View v)
    {
    	switch(mode)
        {
        // Most sounds take two adjacent modes, for example 0 and 1 for rally and 2 and 3 for
        // danger.
        case 0:
        	activity.playCrowSound(activity, "crow_rally");
            break;
        case 1:
        	activity.playCrowSound(activity, "crow_rally");
            break;
        case 2:
        	activity.playCrowSound(activity, "crow_danger");
            break;
        case 3:
        	activity.playCrowSound(activity, "crow_danger");
            break;
        case 4:
        	activity.playCrowSound(activity, "crow_attention");
            break;
        case 5:
        	activity.playCrowSound(activity, "crow_attention");
            break;
        case 6:
        	activity.playCrowSound(activity, "crow_lookhere");
            break;
        case 7:
        	activity.playCrowSound(activity, "crow_lookhere");
            break;
        case 8:
        	activity.playCrowSound(activity, "crow_distress");
            break;
        case 9:
        	activity.playCrowSound(activity, "crow_distress");
            break;
        case 10:
        	activity.playCrowSound(activity, "crow_hawk_fight");
            break;
        case 11:
        	activity.playCrowSound(activity, "crow_hawk_fight");
            break;
        case 12:
        	activity.playCrowSound(activity, "crow_owl_fight");
            break;
        case 13:
        	activity.playCrowSound(activity, "crow_owl_fight");
            break;
        // Modes 14 to 16 do not follow the pairing: 14 and 16 play raven1, while 15 plays crow.
        case 14:
        	activity.playCrowSound(activity, "raven1");
            break;
        case 15:
        	activity.playCrowSound(activity, "crow");
            break;
        case 16:
        	activity.playCrowSound(activity, "raven1");
            break;
        case 17:
        	activity.playCrowSound(activity, "raven2");
            break;
        case 18:
        	activity.playCrowSound(activity, "raven2");
            break;
        case 19:
        	activity.playCrowSound(activity, "raven3");
            break;
        case 20:
        	activity.playCrowSound(activity, "raven3");
            break;
        case 21:
        	// Mode 21 also plays crow, so crow is reached from 15 and 21.
        	activity.playCrowSound(activity, "crow");
            break;
        case 22:
        	activity.playCrowSound(activity, "raven4");
            break;
        case 23:
        	activity.playCrowSound(activity, "raven4");
            break;
        // The only mode that plays nothing; it ends the current sound through stopPlayback.
        case 24:
        	activity.stopPlayback();
        	break;
        case 25:
        	activity.playCrowSound(activity, "crow_frenzy");
            break;
        // Catches every unlisted mode, for example -1 or 26, and plays frenzy.
        default:
        	activity.playCrowSound(activity, "crow_frenzy");
            break;
        } return;
        
    }
}
