// Stand-in for androidx's launched-request record: only what ParcelCreator builds.
package host;

import android.os.Parcelable;

import app.nativead.parcel.ParcelCreator;

public final class NamedRequest {
    public static final Parcelable.Creator<NamedRequest> CREATOR = new ParcelCreator(10);
    public String name;
    public int code;
}
