// Stand-in for the support library's compat activity, the base of the app's two screens.
package base;

import android.app.Activity;

/**
 * A plain Activity, so no appcompat delegate sets up an action bar or requires an AppCompat theme.
 */
public class BaseActivity extends Activity {
}
