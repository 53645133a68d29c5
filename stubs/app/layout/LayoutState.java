// Stand-in for the layout saved state that TypedStateCreator reads: only its reading constructor.
package app.layout;

import android.os.Parcel;

import app.state.AbsSavedState;

public final class LayoutState extends AbsSavedState {

    public LayoutState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
