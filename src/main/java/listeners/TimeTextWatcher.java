/*
 * Keeps one of the activity's repeat strings in step with its text field on every change. Mode 0
 * tracks the minutes field and any other mode tracks the seconds field.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvora.crowcalls.CallsActivity;

public final class TimeTextWatcher implements TextWatcher
{
	public final int mode;
    public final CallsActivity activity;
    
    public TimeTextWatcher(CallsActivity activity, int val) { super(); mode = val; this.activity = activity; }
    
    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    	switch(mode)
    	{
    	case 0:
    		// Reads the field itself rather than s. Blank or whitespace-only text is stored as
    		// "0", so the later parseInt in PlaybackCompletionListener gets a number. Non-blank
    		// text is stored untrimmed.
    		activity.repeatMin = activity.repeatMinText.getText().toString().trim().length() != 0 ? activity.repeatMinText.getText().toString() : "0"; return;
    	default:
    		activity.repeatSec = activity.repeatSecText.getText().toString().trim().length() != 0 ? activity.repeatSecText.getText().toString() : "0"; return;
    	}
    }
    
    @Override public final void afterTextChanged(Editable s) { }
}
