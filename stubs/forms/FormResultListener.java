// Stand-in for the user messaging SDK's form result listener; a null error means success.
package forms;

import com.google.android.gms.internal.ads.mm0;

public interface FormResultListener {
    void onFormResult(mm0 error);
}
