package callbacks;

import android.util.Log;

import com.google.android.gms.internal.ads.mm0;

import forms.FormResultListener;

/**
 * Logs a failed consent update; mode tells which screen asked for it.
 */
public final class ConsentFailureListener implements FormResultListener
{
    public final int mode;
    
    public ConsentFailureListener(int val) { super(); mode = val; }
    
    @Override public final void onFormResult(mm0 error)
    {
        // The tag is MainActivity whatever the mode; mm0(3, "offline") logs "3: offline" as a
        // warning.
        Log.w("MainActivity", String.format("%s: %s", error.i, error.j));
    }
}
