/*
 * Handles a tap on a favorite toggle for one call sound. The mode picks which favorite flag on the
 * activity to flip and which name to pass. toggleFavorite receives the current flag, both buttons,
 * the layout and that name, and its return value is written back to the same activity field. Only
 * after that field is stored does the listener call updateNoFavoritesVisibility, so that call sees
 * the new flag. The listener keeps no state of its own beyond what it is given at construction.
 */
package listeners;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.calvora.crowcalls.CallsActivity;

public final class FavoriteButtonListener implements View.OnClickListener
{
	/**
	 * Mode 0 selects Frenzy, and from 1 to 24 each adjacent pair selects one sound: 1 and 2 Rally,
	 * 3 and 4 Danger, and so on up to 23 and 24 Crow.
	 */
	public final int mode;
    public final CallsActivity activity;
    /**
     * Both buttons are passed to toggleFavorite unchanged, so which one shows which state is
     * decided there, not here.
     */
    public final ImageButton primary, secondary;
    public final LinearLayout layout;

    /**
     * The same activity, buttons and layout are kept for every tap, so one listener always toggles
     * the same row.
     */
    public FavoriteButtonListener(CallsActivity activity, ImageButton pri, ImageButton sec, LinearLayout lay, int val)
    {
        super();
        mode = val;
        this.activity = activity;
        primary = pri;
        secondary = sec;
        layout = lay;
    }

    @Override
    public final void onClick(View v)
    {
    	// Example: mode 4 reads dangerFavorite, calls toggleFavorite with "Danger", and stores the
    	// result back into dangerFavorite.
    	switch(mode)
        {
        // Mode 0 and the default case do the same thing.
        case 0:
        	activity.frenzyFavorite = activity.toggleFavorite(activity.frenzyFavorite, primary, secondary, layout, "Frenzy");
            break;
        // Modes 1 and 2 both reach Rally, and the same holds for each later pair of modes.
        case 1:
        	activity.rallyFavorite = activity.toggleFavorite(activity.rallyFavorite, primary, secondary, layout, "Rally");
            break;
        case 2:
        	activity.rallyFavorite = activity.toggleFavorite(activity.rallyFavorite, primary, secondary, layout, "Rally");
            break;
        case 3:
        	activity.dangerFavorite = activity.toggleFavorite(activity.dangerFavorite, primary, secondary, layout, "Danger");
            break;
        case 4:
        	activity.dangerFavorite = activity.toggleFavorite(activity.dangerFavorite, primary, secondary, layout, "Danger");
            break;
        case 5:
        	activity.attentionFavorite = activity.toggleFavorite(activity.attentionFavorite, primary, secondary, layout, "Attention");
            break;
        case 6:
        	activity.attentionFavorite = activity.toggleFavorite(activity.attentionFavorite, primary, secondary, layout, "Attention");
            break;
        case 7:
        	activity.lookHereFavorite = activity.toggleFavorite(activity.lookHereFavorite, primary, secondary, layout, "LookHere");
            break;
        case 8:
        	activity.lookHereFavorite = activity.toggleFavorite(activity.lookHereFavorite, primary, secondary, layout, "LookHere");
            break;
        case 9:
        	activity.distressFavorite = activity.toggleFavorite(activity.distressFavorite, primary, secondary, layout, "Distress");
        	break;
        case 10:
        	activity.distressFavorite = activity.toggleFavorite(activity.distressFavorite, primary, secondary, layout, "Distress");
            break;
        case 11:
        	activity.hawkFightFavorite = activity.toggleFavorite(activity.hawkFightFavorite, primary, secondary, layout, "HawkFight");
            break;
        case 12:
        	activity.hawkFightFavorite = activity.toggleFavorite(activity.hawkFightFavorite, primary, secondary, layout, "HawkFight");
            break;
        case 13:
        	activity.owlFightFavorite = activity.toggleFavorite(activity.owlFightFavorite, primary, secondary, layout, "OwlFight");
            break;
        case 14:
        	activity.owlFightFavorite = activity.toggleFavorite(activity.owlFightFavorite, primary, secondary, layout, "OwlFight");
            break;
        case 15:
        	activity.raven1Favorite = activity.toggleFavorite(activity.raven1Favorite, primary, secondary, layout, "Raven1");
            break;
        case 16:
        	activity.raven1Favorite = activity.toggleFavorite(activity.raven1Favorite, primary, secondary, layout, "Raven1");
            break;
        case 17:
        	activity.raven2Favorite = activity.toggleFavorite(activity.raven2Favorite, primary, secondary, layout, "Raven2");
            break;
        case 18:
        	activity.raven2Favorite = activity.toggleFavorite(activity.raven2Favorite, primary, secondary, layout, "Raven2");
            break;
        case 19:
        	activity.raven3Favorite = activity.toggleFavorite(activity.raven3Favorite, primary, secondary, layout, "Raven3");
            break;
        case 20:
        	activity.raven3Favorite = activity.toggleFavorite(activity.raven3Favorite, primary, secondary, layout, "Raven3");
            break;
        case 21:
        	activity.raven4Favorite = activity.toggleFavorite(activity.raven4Favorite, primary, secondary, layout, "Raven4");
            break;
        case 22:
        	activity.raven4Favorite = activity.toggleFavorite(activity.raven4Favorite, primary, secondary, layout, "Raven4");
            break;
        case 23:
        	activity.crowFavorite = activity.toggleFavorite(activity.crowFavorite, primary, secondary, layout, "Crow");
            break;
        case 24:
        	activity.crowFavorite = activity.toggleFavorite(activity.crowFavorite, primary, secondary, layout, "Crow");
        	break;
        // Any mode outside 0 to 24, such as -1 or 30, toggles Frenzy exactly as mode 0 does.
        default:
        	activity.frenzyFavorite = activity.toggleFavorite(activity.frenzyFavorite, primary, secondary, layout, "Frenzy");
            break;
        }
    	// Runs for every mode, including the default, once the chosen flag has been updated.
    	activity.updateNoFavoritesVisibility();
        return;
    }
}
