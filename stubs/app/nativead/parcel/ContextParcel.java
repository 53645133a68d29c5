// Stand-in for the ads SDK's context parcel that AdsServiceProxy writes: only its parcelable type.
package app.nativead.parcel;

import android.os.Parcelable;

public abstract class ContextParcel implements Parcelable {
}
