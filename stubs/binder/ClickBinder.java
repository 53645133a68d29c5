// Stand-in for the click-binding library: it attaches the listener so that a tap reaches it.
package binder;

import android.view.View;

public final class ClickBinder {
    public final View view;

    private ClickBinder(View view) {
        this.view = view;
    }

    public static ClickBinder of(View view) {
        return new ClickBinder(view);
    }

    public void setOnClick(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
