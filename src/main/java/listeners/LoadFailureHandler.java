/*
 * Reacts to the result of a consent form. The mode picks the activity type the stored activity is
 * cast to: 0 for the calls screen, 1 for help, and any other value for main. In each case a
 * non-null error is logged as a warning built from two of its fields. Mobile ads start only if the
 * consent information says ads can be requested.
 */
package listeners;

import android.util.Log;

import app.BaseActivity;

import com.google.android.gms.internal.ads.mm0;
import com.calvora.crowcalls.CallsActivity;
import com.calvora.crowcalls.HelpActivity;
import com.calvora.crowcalls.MainActivity;

import consent.ConsentInformation;

import forms.FormResultListener;

public final class LoadFailureHandler implements FormResultListener
{
    public final int mode;
    public final BaseActivity activity;
    public final ConsentInformation info;
    
    public LoadFailureHandler(BaseActivity activity, ConsentInformation info, int val)
    { super(); mode = val; this.activity = activity; this.info = info; }
    
    @Override public final void onFormResult(mm0 error)
    {
    	switch(mode){
    	case 0:
    		// If mode does not match the activity that was passed in, this cast throws
    		// ClassCastException.
    		CallsActivity act1 = (CallsActivity) activity;
            if(error != null) {
                Log.w("MainActivity", String.format("%s: %s", error.i, error.j));
            }
            // Checked whether or not an error came, so a failed form still lets ads start when
            // consent allows it.
            if(info.canRequestAds()) {
                act1.initializeMobileAds();
            } break;
    	case 1:
    		HelpActivity act2 = (HelpActivity) activity;
            if(error != null) {
                Log.w("MainActivity", String.format("%s: %s", error.i, error.j));
            }
            if(info.canRequestAds()) {
                act2.initializeMobileAds();
            } break;
    	default:
    		MainActivity act3 = (MainActivity) activity;
            if(error != null) {
                Log.w("MainActivity", String.format("%s: %s", error.i, error.j));
            }
            if(info.canRequestAds()) {
                act3.initializeMobileAds();
            } break;
    	} 
    	return;
    }
}
