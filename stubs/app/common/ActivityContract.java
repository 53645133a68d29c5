// Stand-in for androidx's activity-result contract, as ActivityResultObserver names it: only its type.
package app.common;

import app.support.ResultContract;

public abstract class ActivityContract extends ResultContract {
}
