/*
 * Rebuilds thirty types from Parcels behind one Parcelable.Creator, with the int fixed at
 * construction choosing both the array type from newArray and the decoder run by createFromParcel.
 * Kinds 0 to 28 each have their own branch, and every other value, including negatives, falls to
 * the default and yields Scope objects. Two decoding styles appear. Tagged records loop over int
 * headers up to a bound from S and dispatch on each header's low 16 bits. Fixed-order records read
 * fields in exactly the sequence the writer used. Nothing is shared between calls; kind is the
 * only state.
 */
package app.nativead.parcel;

import static com.google.android.gms.internal.play_billing.s0_2.B;
import static com.google.android.gms.internal.play_billing.s0_2.C;
import static com.google.android.gms.internal.play_billing.s0_2.D;
import static com.google.android.gms.internal.play_billing.s0_2.E;
import static com.google.android.gms.internal.play_billing.s0_2.P;
import static com.google.android.gms.internal.play_billing.s0_2.S;
import static com.google.android.gms.internal.play_billing.s0_2.h;
import static com.google.android.gms.internal.play_billing.s0_2.l;
import static com.google.android.gms.internal.play_billing.s0_2.m;
import static com.google.android.gms.internal.play_billing.s0_2.r;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.internal.client.FlagsParcel;
import androidx.versionedparcelable.ParcelImpl;

import app.result.ActivityResult;
import app.result.IntentSenderRequest;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

// One creator shared by many parcelable types; kind selects the type.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Final, and both methods switch on it, so one instance serves a single type for its whole
     * lifetime.
     */
    public final int kind;

    /**
     * Any int is accepted; values outside 0 to 28 are not rejected but select the Scope branch in
     * both methods.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an array of length size whose slots are all null. Its element type must match what
     * createFromParcel builds for the same kind, so a new kind needs a branch in both switches.
     */
    @Override
    public final Object[] newArray(int size) {
        switch(this.kind){
            case 0: return new ConfigParcel[size];
            case 1:
                return new TokenParcel[size];
            case 2:
                return new BundleParcel[size];
            case 3:
                return new RequestParcel[size];
            case 4:
                return new NamedCountParcel[size];
            case 5:
                return new events.EventRecord[size];
            case 6:
                return new state.IntSavedState[size];
            case 7:
                return new selection.SelectionSavedState[size];
            case 8:
                return new host.RecordState[size];
            case 9:
                return new host.EntryState[size];
            case 10:
                return new host.NamedRequest[size];
            case 11:
                return new host.ManagerState[size];
            case 12:
                return new host.ItemState[size];
            case 13:
                return new ActivityResult[size];
            case 14:
                return new IntentSenderRequest[size];
            case 15:
                return new com.google.android.material.datepicker.CalendarConstraints[size];
            case 16:
                return new com.google.android.material.datepicker.DateValidatorPointForward[size];
            case 17:
                return new com.google.android.material.datepicker.Month[size];
            case 18:
                return new layout.AnchorState[size];
            case 19:
                return new layout.SpanItem[size];
            case 20:
                return new layout.SpanSavedState[size];
            case 21:
                return new remote.EnabledParcel[size];
            case 22:
                return new remote.BinderPairParcel[size];
            case 23:
                return new naming.NameTriple[size];
            case 24:
                return new widget.ToggleState[size];
            case 25:
                return new options.OptionsParcel[size];
            case 26:
                return new ParcelImpl[size];
            case 27:
                return new status.StatusResult[size];
            case 28:
                return new status.NamedVersion[size];
            // Reached for every kind other than 0 to 28, mirroring the default decoder that builds
            // a Scope.
            default:
                return new Scope[size];
        }
    }

    /**
     * Branches 0 to 5, 21 to 23, 25, 27, 28 and the default dispatch each field by id. Branches 6,
     * 7, 10, 11, 14 to 20 and 24 read values by position, so moving one read shifts every value
     * after it. Branches 8, 9, 12, 13 and 26 hand the parcel to a constructor.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind){
            case 0: {
                // end is the bound from S for this record; the loop stops once dataPosition
                // reaches it, and the same value is handed to r after the loop.
                int end = S(parcel);
                // Each local starts at the value the record gets when its id never appears in the
                // stream.
                int i1 = 0;
                int i2 = 0;
                int i3 = 0;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                FlagsParcel flags = null;
                boolean flag = false;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                // Ids may arrive in any order. If an id repeats, the later value wins, because
                // each case simply reassigns its local.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits pick the field: a header of 0x00050002 casts to 2 and
                    // lands in the flag case, while the full header is still passed to the reader.
                    switch ((char) header) {
                        case 1:
                            i1 = D(parcel, header);
                            break;
                        case 2:
                            flag = B(parcel, header);
                            break;
                        case 3:
                            i2 = D(parcel, header);
                            break;
                        case 4:
                            flag2 = B(parcel, header);
                            break;
                        case 5:
                            i3 = D(parcel, header);
                            break;
                        case 6:
                            flags = (FlagsParcel) l(parcel, header, FlagsParcel.CREATOR);
                            break;
                        case 7:
                            flag3 = B(parcel, header);
                            break;
                        // '\b', '\t' and '\n' are the char values 8, 9 and 10, so ids run 1 to 11
                        // without gaps.
                        case '\b':
                            i4 = D(parcel, header);
                            break;
                        case '\t':
                            i5 = D(parcel, header);
                            break;
                        case '\n':
                            flag4 = B(parcel, header);
                            break;
                        case 11:
                            i6 = D(parcel, header);
                            break;
                        // Any id outside 1 to 11, including 0, is handed to P with its header
                        // instead of being assigned.
                        default:
                            P(parcel, header);
                    }
                }
                r(parcel, end);
                // Arguments follow ids 1 to 11 in order, so the parameter list mirrors the wire
                // ids one to one.
                return new ConfigParcel(i1, flag, i2, flag2, i3, flags, flag3, i4, i5, flag4, i6);
            }
            case 1: {
                int end = S(parcel);
                int i = 0;
                String str2 = null;
                String str3 = null;
                boolean flag5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // This if-chain works like a switch: the final else handles id 4, and every id
                    // other than 1 to 4 reaches P.
                    char subject = (char) header;
                    if (subject == 1) {
                        str3 = m(parcel, header);
                    } else if (subject == 2) {
                        flag5 = B(parcel, header);
                    } else if (subject == 3) {
                        i = D(parcel, header);
                    } else if (subject != 4) {
                        P(parcel, header);
                    } else {
                        str2 = m(parcel, header);
                    }
                }
                r(parcel, end);
                // Id 1 fills str3 and id 4 fills str2, so the id 1 string goes first and the id 4
                // string last, with the id 2 flag and id 3 int between them.
                return new TokenParcel(str3, flag5, i, str2);
            }
            case 2: {
                int end = S(parcel);
                String str4 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char subject2 = (char) header;
                    if (subject2 == 1) {
                        str4 = m(parcel, header);
                    } else if (subject2 != 2) {
                        P(parcel, header);
                    } else {
                        bundle = h(parcel, header);
                    }
                }
                r(parcel, end);
                // The constructor takes the id 2 Bundle before the id 1 string, the reverse of the
                // id numbering; a record without id 2 passes a null Bundle.
                return new BundleParcel(bundle, str4);
            }
            case 3: {
                int end = S(parcel);
                int i6 = 0;
                int i7 = 0;
                int i8 = 0;
                String str5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 1000 fits in the 16 bits kept by the char cast, so a header whose low
                    // half is 0x03E8 ends up in the final else below.
                    char subject3 = (char) header;
                    if (subject3 == 1) {
                        i6 = D(parcel, header);
                    } else if (subject3 == 2) {
                        str5 = m(parcel, header);
                    } else if (subject3 == 3) {
                        i7 = D(parcel, header);
                    } else if (subject3 != 1000) {
                        P(parcel, header);
                    } else {
                        i8 = D(parcel, header);
                    }
                }
                r(parcel, end);
                // The id 1000 int goes first, then ids 1, 2 and 3 in order.
                return new RequestParcel(i8, i6, str5, i7);
            }
            case 4: {
                int end = S(parcel);
                String str6 = null;
                int i9 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char subject4 = (char) header;
                    // No branch handles id 1. It and every id other than 2 and 3 reach P, and an
                    // absent id leaves the name null or the count 0.
                    if (subject4 == 2) {
                        str6 = m(parcel, header);
                    } else if (subject4 != 3) {
                        P(parcel, header);
                    } else {
                        i9 = D(parcel, header);
                    }
                }
                r(parcel, end);
                return new NamedCountParcel(str6, i9);
            }
            case 5: {
                int end = S(parcel);
                String str7 = null;
                String str8 = null;
                String str9 = null;
                Bundle bundle2 = null;
                String str10 = null;
                long j = 0;
                long j2 = 0;
                boolean flag6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            j = E(parcel, header);
                            break;
                        case 2:
                            j2 = E(parcel, header);
                            break;
                        case 3:
                            flag6 = B(parcel, header);
                            break;
                        case 4:
                            str7 = m(parcel, header);
                            break;
                        case 5:
                            str8 = m(parcel, header);
                            break;
                        case 6:
                            str9 = m(parcel, header);
                            break;
                        case 7:
                            bundle2 = h(parcel, header);
                            break;
                        case '\b':
                            str10 = m(parcel, header);
                            break;
                        default:
                            P(parcel, header);
                            break;
                    }
                }
                r(parcel, end);
                // Arguments follow ids 1 to 8 in order: two longs, a flag, three strings, the
                // Bundle from id 7 and a final string from id 8.
                return new events.EventRecord(j, j2, flag6, str7, str8, str9, bundle2, str10);
            }
            case 6: {
                // value is read after the constructor call, so swapping the two statements would
                // change which int it receives if the constructor reads anything.
                state.IntSavedState savedState = new state.IntSavedState(parcel);
                savedState.value = parcel.readInt();
                return savedState;
            }
            case 7: {
                selection.SelectionSavedState selectionState = new selection.SelectionSavedState(parcel);
                // readValue returns whatever type was written. The cast gives null for a written
                // null and throws ClassCastException for any non-Integer value.
                selectionState.selected = (Integer) parcel.readValue(selection.SelectionSavedState.class.getClassLoader());
                return selectionState;
            }
            // These kinds pass the parcel straight to the type's constructor, with no reads here.
            case 8:
                return new host.RecordState(parcel);
            case 9:
                return new host.EntryState(parcel);
            case 10: {
                host.NamedRequest request = new host.NamedRequest();
                // The name string comes first and the int code directly after it, in that fixed
                // order.
                request.name = parcel.readString();
                request.code = parcel.readInt();
                return request;
            }
            case 11: {
                host.ManagerState managerState = new host.ManagerState();
                managerState.primaryKey = null;
                managerState.stateKeys = new ArrayList();
                managerState.entryStates = new ArrayList();
                // Eight values are read in a fixed order: two string lists, a RecordState array,
                // an int index, the primary key string, another string list, then the EntryState
                // and NamedRequest lists. The writer must emit them in exactly this sequence.
                managerState.activeKeys = parcel.createStringArrayList();
                managerState.addedKeys = parcel.createStringArrayList();
                managerState.records = parcel.createTypedArray(host.RecordState.CREATOR);
                managerState.recordIndex = parcel.readInt();
                managerState.primaryKey = parcel.readString();
                managerState.stateKeys = parcel.createStringArrayList();
                managerState.entryStates = parcel.createTypedArrayList(host.EntryState.CREATOR);
                managerState.namedRequests = parcel.createTypedArrayList(host.NamedRequest.CREATOR);
                return managerState;
            }
            case 12:
                return new host.ItemState(parcel);
            case 13:
                return new ActivityResult(parcel);
            case 14: {
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                checks.NullChecks.checkNotNull(readParcelable);
                // Java evaluates arguments left to right. After the sender, the stream must hold
                // the Intent, then the int that becomes the third argument, then the one that
                // becomes the fourth.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 15: {
                // Reads run start, end, opening, validator, day value, but the constructor takes
                // the validator before the opening month, which is why each value is held in a
                // local first.
                com.google.android.material.datepicker.Month start = (com.google.android.material.datepicker.Month) parcel.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
                com.google.android.material.datepicker.Month end = (com.google.android.material.datepicker.Month) parcel.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
                com.google.android.material.datepicker.Month opening = (com.google.android.material.datepicker.Month) parcel.readParcelable(com.google.android.material.datepicker.Month.class.getClassLoader());
                com.google.android.material.datepicker.DateValidatorPointForward validator = (com.google.android.material.datepicker.DateValidatorPointForward) parcel.readParcelable(com.google.android.material.datepicker.DateValidatorPointForward.class.getClassLoader());
                int dayValue = parcel.readInt();
                return new com.google.android.material.datepicker.CalendarConstraints(start, end, validator, opening, dayValue);
            }
            case 16:
                // The whole record is a single long handed to the constructor.
                return new com.google.android.material.datepicker.DateValidatorPointForward(parcel.readLong());
            case 17:
                // Left-to-right evaluation makes the first int Month.create's first argument and
                // the second int its second; swapping them on the writer side swaps the values.
                return com.google.android.material.datepicker.Month.create(parcel.readInt(), parcel.readInt());
            case 18: {
                layout.AnchorState anchorState = new layout.AnchorState();
                anchorState.position = parcel.readInt();
                anchorState.offset = parcel.readInt();
                // Only an exact 1 gives true; 0, 2 or -1 all give false.
                anchorState.fromEnd = parcel.readInt() == 1;
                return anchorState;
            }
            case 19: {
                layout.SpanItem spanItem = new layout.SpanItem();
                spanItem.position = parcel.readInt();
                spanItem.direction = parcel.readInt();
                spanItem.gapAfter = parcel.readInt() == 1;
                // A count comes before the gap array. Only a positive count allocates gaps and
                // fills it with readIntArray, so 0 or a negative count leaves gaps unassigned.
                // Parcel.readIntArray throws a RuntimeException if the length stored with the data
                // differs from this count.
                int parseInt = parcel.readInt();
                if (parseInt > 0) {
                    int[] iArr = new int[parseInt];
                    spanItem.gaps = iArr;
                    parcel.readIntArray(iArr);
                }
                return spanItem;
            }
            case 20: {
                layout.SpanSavedState spanState = new layout.SpanSavedState();
                spanState.position = parcel.readInt();
                spanState.visiblePosition = parcel.readInt();
                // offsetCount and lookupCount keep the raw counts even when they are zero or
                // negative, but offsets and lookup are allocated only for positive counts. For
                // example, counts 3 and 0 give a three-element offsets array and leave lookup
                // unassigned.
                int parseInt2 = parcel.readInt();
                spanState.offsetCount = parseInt2;
                if (parseInt2 > 0) {
                    int[] iArr2 = new int[parseInt2];
                    spanState.offsets = iArr2;
                    parcel.readIntArray(iArr2);
                }
                int parseInt3 = parcel.readInt();
                spanState.lookupCount = parseInt3;
                if (parseInt3 > 0) {
                    int[] iArr3 = new int[parseInt3];
                    spanState.lookup = iArr3;
                    parcel.readIntArray(iArr3);
                }
                // Three booleans follow, each true only for an exact 1, in the order reverse,
                // fromEnd, rightToLeft.
                spanState.reverse = parcel.readInt() == 1;
                spanState.fromEnd = parcel.readInt() == 1;
                spanState.rightToLeft = parcel.readInt() == 1;
                // The list is decoded with SpanItem's class loader so its parcelable elements can
                // be resolved.
                spanState.spanItems = parcel.readArrayList(layout.SpanItem.class.getClassLoader());
                return spanState;
            }
            case 21: {
                int end = S(parcel);
                boolean flag7 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is kept; the flag stays false when the record lacks it.
                    if (((char) header) != 1) {
                        P(parcel, header);
                    } else {
                        flag7 = B(parcel, header);
                    }
                }
                r(parcel, end);
                return new remote.EnabledParcel(flag7);
            }
            case 22: {
                int end = S(parcel);
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                boolean flag8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char subject5 = (char) header;
                    if (subject5 == 1) {
                        flag8 = B(parcel, header);
                    } else if (subject5 == 2) {
                        iBinder = C(parcel, header);
                    } else if (subject5 != 3) {
                        P(parcel, header);
                    } else {
                        iBinder2 = C(parcel, header);
                    }
                }
                r(parcel, end);
                // The flag from id 1 comes first, then the binders from ids 2 and 3; either binder
                // is null when its id never appears.
                return new remote.BinderPairParcel(flag8, iBinder, iBinder2);
            }
            case 23: {
                int end = S(parcel);
                String str11 = null;
                String str12 = null;
                String str13 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char subject6 = (char) header;
                    if (subject6 == 1) {
                        str11 = m(parcel, header);
                    } else if (subject6 == 2) {
                        str12 = m(parcel, header);
                    } else if (subject6 != 3) {
                        P(parcel, header);
                    } else {
                        str13 = m(parcel, header);
                    }
                }
                r(parcel, end);
                // The three strings go to the constructor in id order 1, 2, 3, each null if
                // missing.
                return new naming.NameTriple(str11, str12, str13);
            }
            case 24: {
                widget.ToggleState toggleState = new widget.ToggleState(parcel);
                // Any nonzero byte means checked, unlike the int flags above, which need exactly
                // 1; the byte is read after the constructor call.
                toggleState.checked = parcel.readByte() != 0;
                return toggleState;
            }
            case 25: {
                int end = S(parcel);
                String str14 = null;
                int i10 = 0;
                int i11 = 0;
                boolean flag9 = false;
                boolean flag10 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char subject7 = (char) header;
                    // Id 1 has no branch and falls to P. Arguments follow ids 2 to 6: a string,
                    // two ints and two flags.
                    if (subject7 == 2) {
                        str14 = m(parcel, header);
                    } else if (subject7 == 3) {
                        i10 = D(parcel, header);
                    } else if (subject7 == 4) {
                        i11 = D(parcel, header);
                    } else if (subject7 == 5) {
                        flag9 = B(parcel, header);
                    } else if (subject7 != 6) {
                        P(parcel, header);
                    } else {
                        flag10 = B(parcel, header);
                    }
                }
                r(parcel, end);
                return new options.OptionsParcel(str14, i10, i11, flag9, flag10);
            }
            case 26:
                // Decoding is left entirely to ParcelImpl's constructor.
                return new ParcelImpl(parcel);
            case 27: {
                int end = S(parcel);
                int i12 = 0;
                PendingIntent pendingIntent = null;
                int i13 = 0;
                String str15 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char subject8 = (char) header;
                    if (subject8 == 1) {
                        i12 = D(parcel, header);
                    } else if (subject8 == 2) {
                        i13 = D(parcel, header);
                    } else if (subject8 == 3) {
                        pendingIntent = (PendingIntent) l(parcel, header, PendingIntent.CREATOR);
                    } else if (subject8 != 4) {
                        P(parcel, header);
                    } else {
                        str15 = m(parcel, header);
                    }
                }
                r(parcel, end);
                // Arguments run ids 1 to 4: the two ints from ids 1 and 2, the PendingIntent that
                // id 3 passes through l with PendingIntent.CREATOR, and the id 4 string.
                return new status.StatusResult(i12, i13, pendingIntent, str15);
            }
            case 28: {
                int end = S(parcel);
                int i14 = 0;
                // Unlike the other longs, this one starts at -1, so a record without id 3 produces
                // a NamedVersion whose long is -1 rather than 0.
                long j3 = -1;
                String str16 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char subject9 = (char) header;
                    if (subject9 == 1) {
                        str16 = m(parcel, header);
                    } else if (subject9 == 2) {
                        i14 = D(parcel, header);
                    } else if (subject9 != 3) {
                        P(parcel, header);
                    } else {
                        j3 = E(parcel, header);
                    }
                }
                r(parcel, end);
                return new status.NamedVersion(str16, i14, j3);
            }
            // Every kind outside 0 to 28 lands here. Id 1 gives the int and id 2 the string, but
            // the constructor takes the string first.
            default: {
                int end = S(parcel);
                String str17 = null;
                int i15 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char subject10 = (char) header;
                    if (subject10 == 1) {
                        i15 = D(parcel, header);
                    } else if (subject10 != 2) {
                        P(parcel, header);
                    } else {
                        str17 = m(parcel, header);
                    }
                }
                r(parcel, end);
                return new Scope(str17, i15);
            }
        }
    }
}
