// Stand-in for the press-animation click helper: it holds the view weakly, shrinks it a little
// while pressed, and attaches the click listener so that a tap reaches it.
package com.thekhaeng.pushdownanim;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class PushDownAnim implements View.OnTouchListener {
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public final Reference weakView;

    private PushDownAnim(View view) {
        weakView = new WeakReference<>(view);
    }

    public static PushDownAnim setPushDownAnimTo(View view) {
        return new PushDownAnim(view);
    }

    /** Turns the press animation on. */
    public void animateOnTouch() {
        View view = (View) weakView.get();
        if (view != null) {
            view.setOnTouchListener(this);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        View view = (View) weakView.get();
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float scale = event.getAction() == MotionEvent.ACTION_DOWN ? 0.95f : 1f;
        view.animate().scaleX(scale).scaleY(scale).setInterpolator(DEFAULT_INTERPOLATOR).setDuration(50);
        // Not consumed, so the click still follows.
        return false;
    }
}
