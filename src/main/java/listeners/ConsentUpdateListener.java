/*
 * Answers a successful consent-information update by asking ConsentInfo to load and show the
 * consent form if one is required, handing its activity, consent information and mode on,
 * unchanged, in a new LoadFailureHandler.
 */
package listeners;

import app.BaseActivity;

import consent.ConsentInfo;
import consent.ConsentInformation;

import forms.ResultCallback;

public final class ConsentUpdateListener implements ResultCallback
{
    public final int mode;
    public final BaseActivity activity;
    public final ConsentInformation consentInformation;
    
    public ConsentUpdateListener(BaseActivity activity, ConsentInformation consentInformation, int mode)
    {
        super();
        this.mode = mode;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }
    
    @Override public final void onConsentInfoUpdateSuccess()
    {
        // The form's result, or its absence, decides whether this screen loads ads.
        ConsentInfo.loadAndShowConsentFormIfRequired(activity, new LoadFailureHandler(activity, consentInformation, mode));
    }
}
