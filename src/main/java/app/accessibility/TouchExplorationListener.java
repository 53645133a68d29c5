/*
 * Keeps an anchor view's accessibility importance in step with touch exploration. On each state
 * change it reads the DropdownHelper carried in the delegate's payload. It acts only when that
 * helper's AutoCompleteTextView exists and is not editable. Equality and hashing follow the
 * delegate, so wrappers around equal delegates count as the same listener.
 */
package app.accessibility;

import app.views.ViewSupport;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.common.BaseSupport;
import app.dropdown.DropdownHelper;
import app.events.TransportTask;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TransportTask delegate;

    public TouchExplorationListener(TransportTask delegate) {
        this.delegate = delegate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener otherListener = (TouchExplorationListener) other;
        return this.delegate.equals(otherListener.delegate);
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }

    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownHelper helper = (DropdownHelper) this.delegate.payload;
        AutoCompleteTextView textView = helper.autoCompleteView;
        if (textView != null && !BaseSupport.isEditable(textView)) {
            // 2 and 1 are the platform's IMPORTANT_FOR_ACCESSIBILITY_NO and YES values. For
            // example, enabled=true gives 2 and hides the anchor view from accessibility services,
            // while false makes it important again.
            int i = enabled ? 2 : 1;
            View view = helper.anchorView;
            WeakHashMap viewMap = ViewSupport.viewMap;
            view.setImportantForAccessibility(i);
        }
    }
}
