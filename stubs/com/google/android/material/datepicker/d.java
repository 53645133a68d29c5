// Stand-in for material's date validator: only what ParcelCreator builds and reads.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.nativead.parcel.ParcelCreator;

public final class d implements Parcelable {
    public static final Parcelable.Creator<d> CREATOR = new ParcelCreator(16);
    public final long point;

    public d(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The value ParcelCreator type 16 reads.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(point);
    }
}
