// Stand-in for the toolbar saved state that TypedStateCreator reads: only its reading constructor.
package app.toolbar;

import android.os.Parcel;

import app.state.AbsSavedState;

public final class ToolbarState extends AbsSavedState {

    public ToolbarState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
