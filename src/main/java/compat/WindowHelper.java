/*
 * Sets the cutout mode on the layout params passed in. The caller still has to apply those params
 * to the window for it to take effect.
 */
package compat;

import android.view.WindowManager;

public final class WindowHelper {
    /**
     * API 28 and above: lets the lock screen overlay reach into the display cutout, so no strip of
     * the app below shows around it.
     */
    public static void applyFlags(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
