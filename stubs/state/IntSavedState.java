// Stand-in for a widget's int saved state: only what ParcelCreator builds.
package state;

import android.os.Parcel;
import android.view.View;

public final class IntSavedState extends View.BaseSavedState {
    public int value;

    public IntSavedState(Parcel source) {
        super(source);
    }
}
