// Stand-in for play-services' safe-parcelable base class: only what its subclasses use.
package parcel;

import android.os.Parcelable;

public abstract class SafeParcelable implements Parcelable {

    // Safe parcels hold no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }
}
