/*
 * Copies each checked-state change of the box straight into CallsActivity.repeatEnabled, and does
 * nothing else.
 */
package options;

import android.widget.CompoundButton;

import com.calvora.crowcalls.CallsActivity;

/**
 * Keeps the activity's repeat flag in step with the Repeat box.
 */
public final class RepeatCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final int mode;
    public final CallsActivity activity;
    
    public RepeatCheckChangeListener(CallsActivity activity, int val) { super(); mode = val; this.activity = activity; }
    
    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The flag is set from isChecked, not flipped, so it cannot drift from the box even if a
        // change is reported twice.
        activity.repeatEnabled = isChecked;
    }
}
