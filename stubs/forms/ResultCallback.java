// Stand-in for the user messaging SDK's listener for a successful consent update.
package forms;

public interface ResultCallback {
    void onConsentInfoUpdateSuccess();
}
