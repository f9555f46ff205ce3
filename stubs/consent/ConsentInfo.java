// Stand-in for the user messaging SDK's consent information. An update finishes later on the main
// thread and finds that no consent is required; the answer is stored in the app's preferences, so
// every screen, and a later run, sees it. No consent form is ever required.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import consentconfig.ConsentRequestConfig;

import forms.FormResultListener;
import forms.ResultCallback;

public final class ConsentInfo implements ConsentInformation {
    public final SharedPreferences store;

    public ConsentInfo(Context context) {
        store = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /**
     * Ignores config and never calls onFailure; the real SDK reports failed updates to its failure
     * listener.
     */
    public void requestUpdate(Activity activity, ConsentRequestConfig config, ResultCallback onSuccess, FormResultListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            store.edit().putBoolean("canRequestAds", true).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    @Override
    public boolean canRequestAds() {
        return store.getBoolean("canRequestAds", false);
    }

    /** Shows the consent form if one is required, which is never here, so there is no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, FormResultListener listener) {
        listener.onFormResult(null);
    }
}
