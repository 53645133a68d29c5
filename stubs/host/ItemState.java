// Stand-in for a library's item state: only what ParcelCreator builds; it reads nothing.
package host;

import android.os.Parcel;

public final class ItemState {

    public ItemState(Parcel source) {
    }
}
