// Stand-in for the behavior saved state that TypedStateCreator reads: only its reading constructor.
package app.behavior;

import android.os.Parcel;

import app.state.AbsSavedState;

public final class BehaviorState extends AbsSavedState {

    public BehaviorState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
