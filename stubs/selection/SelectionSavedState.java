// Stand-in for a widget's selection saved state: only what ParcelCreator builds.
package selection;

import android.os.Parcel;
import android.view.View;

public final class SelectionSavedState extends View.BaseSavedState {
    public Integer selected;

    public SelectionSavedState(Parcel source) {
        super(source);
    }
}
