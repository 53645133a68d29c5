/*
 * Writes parcelable values, rewinds, and reads them back through their creators to check that each
 * field survives. The cases include an error with a nested cause, a sender around a binder, and
 * the shared empty saved state, which must come back as the same instance. A second test builds an
 * IntParcel by hand with an extra field its reader does not know, and checks that the reader skips
 * it and stops exactly at the end of the data.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.internal.client.AdErrorParcel;
import ads.internal.client.IntParcel;
import app.result.ActivityResult;
import app.result.IntentSenderRequest;
import app.state.AbsSavedState;
import holder.ParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    // Writes value, rewinds, and reads it back through creator.
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so without this rewind the creator would start
        // reading past the data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelsComeBackThroughTheirCreators() {
        AdErrorParcel cause = new AdErrorParcel(1, "cause.domain", "cause message", null, null);
        // The cause is a parcelable nested one level inside the error; its fields come back one by
        // one, and its own cause stays null.
        AdErrorParcel error = roundTrip(new AdErrorParcel(3, "domain", "message", cause, null), AdErrorParcel.CREATOR);
        assertEquals(3, error.code);
        assertEquals("domain", error.domain);
        assertEquals("message", error.message);
        assertNull(error.responseInfoBinder);
        assertEquals(1, error.cause.code);
        assertEquals("cause.domain", error.cause.domain);
        assertEquals("cause message", error.cause.message);
        assertNull(error.cause.cause);

        assertEquals(42, roundTrip(new IntParcel(42), IntParcel.CREATOR).value);

        // A result code of -1 must come back unchanged, along with the intent's action.
        ActivityResult result = roundTrip(new ActivityResult(new Intent("done"), -1), ActivityResult.CREATOR);
        assertEquals(-1, result.resultCode);
        assertEquals("done", result.data.getAction());

        // Robolectric's PendingIntent gives a sender without a target, so this one wraps a binder.
        IntentSender sender = new IntentSender(new Binder());
        IntentSenderRequest request = roundTrip(new IntentSenderRequest(sender, new Intent("fill"), 4, 2), IntentSenderRequest.CREATOR);
        // assertEquals is used rather than assertSame, since reading builds a new sender object
        // around the same binder.
        assertEquals(sender, request.intentSender);
        assertEquals("fill", request.fillInIntent.getAction());
        assertEquals(4, request.flagsMask);
        assertEquals(2, request.flagsValues);

        // The empty marker comes back as the shared instance (TypedStateCreator type 0).
        assertSame(AbsSavedState.EMPTY_STATE, roundTrip(AbsSavedState.EMPTY_STATE, AbsSavedState.CREATOR));
        // A parcel that holds a super state there is refused.
        Parcel withSuperState = Parcel.obtain();
        withSuperState.writeParcelable(new Intent("state"), 0);
        withSuperState.setDataPosition(0);
        assertThrows(IllegalStateException.class, () -> AbsSavedState.CREATOR.createFromParcel(withSuperState));
        // assertThrows catches the creator's exception, so this recycle line is still reached.
        withSuperState.recycle();
    }

    @Test
    public void unknownFieldIsSkipped() {
        // An IntParcel with a field id 9 that its reader does not know, ahead of the value.
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Field 9 is written first, so the reader meets the unknown field before the value and has
        // to skip it by its length to reach field 2.
        ParcelWriter.writeString(parcel, 9, "from a newer writer");
        // A header for id 2 with length 4, followed by one int, is the field the reader turns into
        // value.
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(7);
        ParcelWriter.finishHeader(parcel, start);
        parcel.setDataPosition(0);

        assertEquals(7, IntParcel.CREATOR.createFromParcel(parcel).value);
        // Position equal to size shows that the reader passed the skipped field and stopped at the
        // object's end, neither short nor over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
