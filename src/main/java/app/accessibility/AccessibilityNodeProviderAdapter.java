/*
 * Serves virtual accessibility nodes by forwarding the platform's provider calls to the helper.
 * Node creation looks up a slot by virtual view id, focus lookup goes through getBanner, and
 * actions go to handleResult. Each lookup returns null when the helper has no wrapper for the id.
 * Text search and extra data are not passed on to the helper.
 */
package app.accessibility;

import app.compat.TypedWrapper;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final TypedWrapper helper;

    public AccessibilityNodeProviderAdapter(TypedWrapper helper) {
        this.helper = helper;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        this.helper.getClass();
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper wrapper = this.helper.getSlot(virtualViewId);
        if (wrapper == null) return null;
        return wrapper.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.helper.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper wrapper = this.helper.getBanner(focus);
        if (wrapper == null) return null;
        return wrapper.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The helper's boolean is returned unchanged as the answer to whether the action was
        // handled.
        return this.helper.handleResult(virtualViewId, action, arguments);
    }
}
