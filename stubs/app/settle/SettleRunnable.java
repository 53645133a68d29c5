// Stand-in for the material swipe-dismiss behavior's settle runnable: only the members this project calls.
package app.settle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SettleRunnable implements Runnable {
    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
    }

    /**
     * Does nothing, unlike material's settle runnable, which tells the dismiss listener once a
     * dismissed view has settled.
     */
    @Override
    public void run() {
        // The stand-in drag helper never animates, so there is no settling left to continue.
    }
}
