/*
 * Drag callback for a swipe-to-dismiss behavior. It captures a view for one pointer and records
 * the view's starting left edge. It fades the view as it moves sideways, and on release it either
 * slides the view one full width away or snaps it back. Horizontal movement is clamped to one
 * width in the allowed direction, and vertical movement is locked. The behavior supplies the fade
 * fractions, the direction, the view drag helper and the listener. onViewCaptured must run before
 * the position, clamp and release callbacks, since they all measure from mOriginalLeft.
 */
package app.ui.swipe;

import android.view.View;
import android.view.ViewParent;

import app.drag.DragCallback;
import app.settle.SettleRunnable;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends DragCallback {

    public final SwipeDismissBehavior mSwipeDismiss;
    /**
     * Left edge of the view at capture. It is the reference point for fading, clamping and the
     * release target.
     */
    public int mOriginalLeft;
    // -1 means no pointer has captured the view
    public int mActivePointerId = -1;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        mSwipeDismiss = swipeDismissBehavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // While one pointer holds the view, a second pointer cannot take it. The behavior must
        // also allow this child to be swiped.
        return (mActivePointerId == -1 || mActivePointerId == pointerId) &&
                mSwipeDismiss.canSwipeDismissView(child);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewCaptured(View child, int pointerId) {
        mActivePointerId = pointerId;
        mOriginalLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // The flag is true only while the parent is asked to stop intercepting touches.
            mSwipeDismiss.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            mSwipeDismiss.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int dy) {
        // Both distances are fractions of the view width. For example, width 400 with fractions
        // 0.1 and 0.6 gives 40 and 240. A drag of 140 then gives alpha 1 - (100 / 200) = 0.5.
        final float distance = child.getWidth() * mSwipeDismiss.alphaStartSwipeDistance;
        final float fadeDistance = child.getWidth() * mSwipeDismiss.alphaEndSwipeDistance;
        final float startAlphaDistance = Math.abs(left - mOriginalLeft);

        // If the two distances are equal, these two branches cover every offset, so the division
        // below never divides by zero.
        if (startAlphaDistance <= distance) {
            child.setAlpha(1f);
        } else if (startAlphaDistance >= fadeDistance) {
            child.setAlpha(0f);
        } else {
            final float alpha = Math.min(Math.max(0f, 1f - ((startAlphaDistance - distance) / (fadeDistance - distance))), 1f);
            child.setAlpha(alpha);
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        final int targetLeft;
        boolean dismiss = false;
        // Clearing the pointer id on release lets the next capture accept any pointer.
        mActivePointerId = -1;

        final int childWidth = view.getWidth();

        // A fling decides by its sign alone, with no distance check. RTL layout flips which sign
        // counts as toward the end. Direction 2 dismisses any fling, and an unknown direction
        // value never dismisses.
        if (xVelocity != 0f) {
            final boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // direction: 0 = start to end, 1 = end to start, 2 = any
            final int direction = mSwipeDismiss.swipeDirection;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? (xVelocity < 0f) : (xVelocity > 0f);
            } else if (direction == 1) {
                dismiss = isRtl ? (xVelocity > 0f) : (xVelocity < 0f);
            }
        } else {
            // For example, a width of 300 gives a threshold of 150. A view moved from 20 to -140
            // has a distance of -160, so it is dismissed. An odd width of 301 rounds up to 151.
            final int distance = view.getLeft() - mOriginalLeft;
            // dismiss once dragged at least half the width
            final int thresholdDistance = Math.round(view.getWidth() * 0.5f);

            if (Math.abs(distance) >= thresholdDistance) {
                dismiss = true;
            }
        }

        if (dismiss) {
            // A negative velocity always slides the view one width left. Otherwise its current
            // side picks the exit. With an original left of 0 and width 300, a view at 160 goes to
            // 300.
            targetLeft = xVelocity < 0f
                    ? mOriginalLeft - childWidth
                    : view.getLeft() >= mOriginalLeft ? mOriginalLeft + childWidth : mOriginalLeft - childWidth;
        } else {
            targetLeft = mOriginalLeft;
        }

        // settleCapturedViewAt returns true while the view still has to move. The posted runnable
        // keeps the settle animation going and is told whether this is a dismiss.
        if (mSwipeDismiss.viewDragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            view.postOnAnimation(new SettleRunnable(mSwipeDismiss, view, dismiss));
        } else if (dismiss && mSwipeDismiss.listener != null) {
            // Already at the target, so nothing settles: the dismiss is reported now.
            mSwipeDismiss.listener.onDismiss(view);
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Direction 0 lets the view move only toward the end and direction 1 only toward the
        // start, while other values allow both. In RTL, end is to the left. For example, in LTR
        // with direction 0, an original left of 0 and width 300, left -50 clamps to 0 and 400
        // clamps to 300.
        final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int min = 0;
        int max;

        final int direction = mSwipeDismiss.swipeDirection;
        if (direction == 0) {
            if (isRtl) {
                min = mOriginalLeft - child.getWidth();
                max = mOriginalLeft;
            } else {
                min = mOriginalLeft;
                max = mOriginalLeft + child.getWidth();
            }
        } else if (direction == 1) {
            if (isRtl) {
                min = mOriginalLeft;
                max = mOriginalLeft + child.getWidth();
            } else {
                min = mOriginalLeft - child.getWidth();
                max = mOriginalLeft;
            }
        } else {
            min = mOriginalLeft - child.getWidth();
            max = mOriginalLeft + child.getWidth();
        }

        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top means a vertical drag never moves the view.
        return child.getTop();
    }
}
