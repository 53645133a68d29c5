// Stand-in for the press-animation click helper: it holds the view weakly, shrinks it a little
// while pressed, and attaches the click listener so that a tap reaches it.
package t2;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class c_2 implements View.OnTouchListener {
    public static final AccelerateDecelerateInterpolator f = new AccelerateDecelerateInterpolator();
    public final Reference d;

    private c_2(View view) {
        d = new WeakReference<>(view);
    }

    public static c_2 d(View view) {
        return new c_2(view);
    }

    /** Turns the press animation on. */
    public void c() {
        View view = (View) d.get();
        if (view != null) {
            view.setOnTouchListener(this);
        }
    }

    public void b(View.OnClickListener listener) {
        View view = (View) d.get();
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float scale = event.getAction() == MotionEvent.ACTION_DOWN ? 0.95f : 1f;
        view.animate().scaleX(scale).scaleY(scale).setInterpolator(f).setDuration(50);
        // Not consumed, so the click still follows.
        return false;
    }
}
