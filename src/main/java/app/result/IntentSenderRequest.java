/*
 * Bundles an IntentSender with an optional fill-in Intent and two flag ints so they can be
 * parcelled. The constructor rejects a null sender through Preconditions.checkNotNull.
 */
package app.result;

import app.check.Preconditions;
import app.nativead.parcel.ParcelCreator;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreator(14);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        Preconditions.checkNotNull(intentSender, "intentSender");
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out as sender, fill-in intent, mask, then values, and any reader must use that
        // order.
        Preconditions.checkNotNull(parcel, "dest");
        parcel.writeParcelable(this.intentSender, flags);
        // writeParcelable accepts null, so an absent fill-in intent is written as null rather than
        // failing.
        parcel.writeParcelable(this.fillInIntent, flags);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
