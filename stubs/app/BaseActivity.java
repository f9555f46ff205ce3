// Stand-in for AppCompat's base activity type.
package app;

import android.app.Activity;

public class BaseActivity extends Activity {
}
