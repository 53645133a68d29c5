// Stand-in for the text-input saved state that TypedStateCreator reads: only its reading constructor.
package app.input;

import android.os.Parcel;

import app.state.AbsSavedState;

public final class InputState extends AbsSavedState {

    public InputState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
