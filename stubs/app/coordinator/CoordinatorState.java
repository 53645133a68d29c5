// Stand-in for the coordinator-layout saved state that TypedStateCreator reads: only its reading constructor.
package app.coordinator;

import android.os.Parcel;

import app.state.AbsSavedState;

public final class CoordinatorState extends AbsSavedState {

    public CoordinatorState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
