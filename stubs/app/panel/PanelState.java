// Stand-in for the panel saved state that TypedStateCreator reads: only its reading constructor.
package app.panel;

import android.os.Parcel;

import app.state.AbsSavedState;

public final class PanelState extends AbsSavedState {

    public PanelState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
