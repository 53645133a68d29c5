// Stand-in for the layout-manager saved state that TypedStateCreator reads: only its reading constructor.
package app.manager;

import android.os.Parcel;

import app.state.AbsSavedState;

public final class ManagerState extends AbsSavedState {

    public ManagerState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
