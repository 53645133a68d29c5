// Stand-in for the material swipe-dismiss behavior: only the members this project calls.
package com.google.android.material.behavior;

import android.view.View;

/**
 * This is not a CoordinatorLayout behavior, so no touch or drag ever reaches it, whereas
 * material's class extends CoordinatorLayout.Behavior.
 */
public final class SwipeDismissBehavior {
    public final DragHelper viewDragHelper = new DragHelper();
    // Told when a view is swiped away; null when nobody listens.
    public OnDismissListener listener;
    // True only while the parent is asked to stop intercepting touches.
    public boolean requestingDisallowInterceptTouchEvent;
    // Swipe direction: 0 = start to end, 1 = end to start, 2 = any.
    public int swipeDirection = 2;
    // Fade start and end distances, as fractions of the view width.
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    // Any view may be swiped away.
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    // Stand-in for the view drag helper that settles a released view.
    public static final class DragHelper {
        // Nothing animates here, so there is never a settle to continue.
        public boolean settleCapturedViewAt(int left, int top) {
            return false;
        }
    }
}
