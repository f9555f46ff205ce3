/*
 * Opens a destination from the main menu. Mode 0 starts the calls activity, mode 1 starts the help
 * activity, and any other mode opens a fixed web page through an ACTION_VIEW intent.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvora.crowcalls.CallsActivity;
import com.calvora.crowcalls.HelpActivity;
import com.calvora.crowcalls.MainActivity;

public final class MenuClickListener implements View.OnClickListener
{
	public final int mode;
    public final MainActivity act;
    
    public MenuClickListener(MainActivity activity, int val) { super(); mode = val; act = activity; }
    
    @Override
    public final void onClick(View v)
    {
    	switch(mode)
        {
        case 0:
        	// The intent is built from the application context, but the main activity is the one
        	// that starts it.
        	act.startActivity(new Intent(act.getApplicationContext(), CallsActivity.class)); break;
        case 1:
        	act.startActivity(new Intent(act.getApplicationContext(), HelpActivity.class)); break;
        default:
        	act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/app/privacy_policy.html"))); break;
        }
    }
}
