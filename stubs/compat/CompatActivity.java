// Stand-in for AppCompat's activity, which no registry here serves as a plain jar.
package compat;

import app.BaseActivity;

public class CompatActivity extends BaseActivity {
}
