// Stand-in for the customview library's view-drag-helper callback: only the members this project calls.
package app.drag;

import android.view.View;

public abstract class DragCallback {
    public abstract boolean tryCaptureView(View child, int pointerId);

    /**
     * Abstract here, whereas the library's callback gives this and the later methods default
     * bodies.
     */
    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewCaptured(View child, int pointerId);

    public abstract void onViewPositionChanged(View child, int left, int dy);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract int getViewHorizontalDragRange(View child);

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);
}
