// Stand-in for material's date validator: only what ParcelCreator builds and reads.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.nativead.parcel.ParcelCreator;

public final class DateValidatorPointForward implements Parcelable {
    public static final Parcelable.Creator<DateValidatorPointForward> CREATOR = new ParcelCreator(16);
    public final long point;

    public DateValidatorPointForward(long point) {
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
