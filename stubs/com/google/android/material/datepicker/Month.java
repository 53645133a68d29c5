// Stand-in for material's calendar month: only what ParcelCreator builds and reads.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.nativead.parcel.ParcelCreator;

public final class Month implements Parcelable {
    public static final Parcelable.Creator<Month> CREATOR = new ParcelCreator(17);
    public final int year;
    public final int month;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static Month create(int year, int month) {
        return new Month(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The order ParcelCreator type 17 reads.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(year);
        parcel.writeInt(month);
    }
}
