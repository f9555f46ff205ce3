package listeners;

import app.BaseActivity;

import consent.ConsentInfo;
import consent.ConsentInformation;

import forms.ResultCallback;

/**
 * Holds the activity and consent information a form result is reported to; mode selects the case.
 */
public final class ConsentUpdateListener implements ResultCallback
{
    public final int mode;
    public final BaseActivity listener;
    public final ConsentInformation current;
    
    public ConsentUpdateListener(BaseActivity l, ConsentInformation c, int mode)
    {
        super();
        this.mode = mode;
        listener = l;
        current = c;
    }
    
    @Override public final void onConsentInfoUpdateSuccess()
    {
        // The form's result, or its absence, decides whether this screen loads ads.
        ConsentInfo.loadAndShowConsentFormIfRequired(listener, new LoadFailureHandler(listener, current, mode));
    }
}
