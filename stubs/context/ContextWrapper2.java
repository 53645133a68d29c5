// Stand-in for the ads SDK's wrapped-context argument: only what AdsServiceProxy writes into a parcel.
package context;

import android.os.Parcelable;

public interface ContextWrapper2 extends Parcelable {
}
