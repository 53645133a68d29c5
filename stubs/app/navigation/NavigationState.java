// Stand-in for the navigation-view saved state that TypedStateCreator reads: only its reading constructor.
package app.navigation;

import android.os.Parcel;

import app.state.AbsSavedState;

public final class NavigationState extends AbsSavedState {

    public NavigationState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
