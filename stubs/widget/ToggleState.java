// Stand-in for a toggle widget's saved state: only what ParcelCreator builds.
package widget;

import android.os.Parcel;
import android.view.View;

public final class ToggleState extends View.BaseSavedState {
    public boolean checked;

    public ToggleState(Parcel source) {
        super(source);
    }
}
