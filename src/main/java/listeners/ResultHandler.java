package listeners;

import app.BaseActivity;

import consent.ConsentInformation;

import forms.ResultCallback;

/**
 * Holds the activity and consent information a form result is reported to; mode selects the case.
 */
public final class ResultHandler implements ResultCallback
{
    public final int mode;
    public final BaseActivity listener;
    public final ConsentInformation current;
    
    public ResultHandler(BaseActivity l, ConsentInformation c, int mode)
    {
        super();
        this.mode = mode;
        listener = l;
        current = c;
    }
}
