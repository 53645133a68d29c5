/*
 * Rebuilds this package's parcelables from a Parcel, one class per type code, so a single Creator
 * class serves many CREATOR fields. Each case takes a bound from an opening call, loops while the
 * parcel position is below it, reads one int per field and dispatches on its low 16 bits as the
 * field number, storing the result in a local; after a closing call it passes the locals to the
 * constructor. newArray repeats the same type-to-class mapping, so both switches must change
 * together when a type is added or renumbered.
 */
package ads.internal.client;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.internal.play_billing.s0_2;

/**
 * Holds no state besides type, so one instance per parcelable class can be shared by every reader;
 * AdErrorParcel uses type 3 and IntParcel uses type 1.
 */
public final class ParcelCreator implements Parcelable.Creator {

    // Selects which parcelable class this creator reads and allocates.
    public final int type;

    /**
     * Any int is accepted; values outside 0 to 10 are not rejected but are read with the default
     * IntValueParcel layout.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // For AdErrorParcel.CREATOR type is 3, so case 3 runs and returns an AdErrorParcel.
        switch (type) {
            case 0: {
                // end is the value returned by the opening call; it bounds the loop below and is
                // passed again to the closing call once the loop ends.
                int end = s0_2.S(parcel);
                String name = null;
                String value = null;
                // Reading stops as soon as dataPosition reaches end, so the loop runs once per
                // field present, in whatever order the writer used.
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    // Casting to char keeps only the low 16 bits, so an int of 0x00080002 selects
                    // case 2; frag itself is passed unchanged to the read call.
                    switch ((char) frag) {
                        case 1:
                            name = s0_2.m(parcel, frag);
                            break;
                        case 2:
                            value = s0_2.m(parcel, frag);
                            break;
                        // Numbers without a case fall here; no local is set, so such a field never
                        // reaches the constructor.
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                // Every case makes this closing call with its own end before constructing the
                // result.
                s0_2.r(parcel, end);
                // Fields 1 and 2 become the first and second constructor arguments; PairParcel
                // also appears nested as field 19 of type 7.
                return new PairParcel(name, value);
            }
            // Same layout as IntParcel.writeToParcel: only field 2 is kept, and a parcel without
            // it yields value 0.
            case 1: {
                int end = s0_2.S(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 2:
                            value = s0_2.D(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new IntParcel(value);
            }
            // Two ints and a string from fields 1 to 3, passed in that order.
            case 2: {
                int end = s0_2.S(parcel);
                int int1 = 0;
                int int2 = 0;
                String string3 = null;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 1:
                            int1 = s0_2.D(parcel, frag);
                            break;
                        case 2:
                            int2 = s0_2.D(parcel, frag);
                            break;
                        case 3:
                            string3 = s0_2.m(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new BannerParcel(int1, int2, string3);
            }
            // Mirrors AdErrorParcel.writeToParcel: fields 1 to 5 become code, domain, message,
            // cause and binder, and the constructor takes code first although it is declared last
            // here.
            case 3: {
                int end = s0_2.S(parcel);
                String domain = null;
                String message = null;
                AdErrorParcel cause = null;
                IBinder responseInfoBinder = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 1:
                            code = s0_2.D(parcel, frag);
                            break;
                        case 2:
                            domain = s0_2.m(parcel, frag);
                            break;
                        case 3:
                            message = s0_2.m(parcel, frag);
                            break;
                        case 4:
                            // The cause is read with AdErrorParcel.CREATOR, which is this class
                            // with type 3, so a chain of causes is rebuilt recursively, one nested
                            // level per call.
                            cause = (AdErrorParcel) s0_2.l(parcel, frag, AdErrorParcel.CREATOR);
                            break;
                        case 5:
                            // Field 5 yields the raw IBinder; AdErrorParcel.toAdError wraps it in
                            // a ResponseInfoProxy only later.
                            responseInfoBinder = s0_2.C(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new AdErrorParcel(code, domain, message, cause, responseInfoBinder);
            }
            // Two ints from fields 1 and 2, the same first two fields as type 2 without the
            // string.
            case 4: {
                int end = s0_2.S(parcel);
                int int1 = 0;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 1:
                            int1 = s0_2.D(parcel, frag);
                            break;
                        case 2:
                            int2 = s0_2.D(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new DimensionParcel(int1, int2);
            }
            // Only field number 15 is kept; any text written under another number falls to the
            // default branch and the TextParcel comes back with null.
            case 5: {
                int end = s0_2.S(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 15:
                            text = s0_2.m(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new TextParcel(text);
            }
            // Three booleans from fields 2 to 4; field 1 has no case, and each flag stays false if
            // absent.
            case 6: {
                int end = s0_2.S(parcel);
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 2:
                            flag2 = s0_2.B(parcel, frag);
                            break;
                        case 3:
                            flag3 = s0_2.B(parcel, frag);
                            break;
                        case 4:
                            flag4 = s0_2.B(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new FlagsParcel(flag2, flag3, flag4);
            }
            // The largest layout, 26 fields: most locals end in their field number, with
            // textParcel, location and pairParcel at 10, 11 and 19, and the constructor receives
            // them in field order 1 to 26.
            case 7: {
                int end = s0_2.S(parcel);
                int int1 = 0;
                long long2 = 0L;
                Bundle bundle3 = null;
                int int4 = 0;
                ArrayList list5 = null;
                boolean flag6 = false;
                int int7 = 0;
                boolean flag8 = false;
                String string9 = null;
                TextParcel textParcel = null;
                Location location = null;
                String string12 = null;
                Bundle bundle13 = null;
                Bundle bundle14 = null;
                ArrayList list15 = null;
                String string16 = null;
                String string17 = null;
                boolean flag18 = false;
                PairParcel pairParcel = null;
                int int20 = 0;
                String string21 = null;
                ArrayList list22 = null;
                int int23 = 0;
                String string24 = null;
                int int25 = 0;
                long long26 = 0L;
                // The whole 26-way switch runs once per field found, so a parcel carrying only
                // field 9 leaves every other local at its initial value.
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 1:
                            int1 = s0_2.D(parcel, frag);
                            break;
                        case 2:
                            // Fields 2 and 26 are the only longs here and go through a different
                            // call than the int fields.
                            long2 = s0_2.E(parcel, frag);
                            break;
                        case 3:
                            bundle3 = s0_2.h(parcel, frag);
                            break;
                        case 4:
                            int4 = s0_2.D(parcel, frag);
                            break;
                        case 5:
                            list5 = s0_2.n(parcel, frag);
                            break;
                        case 6:
                            flag6 = s0_2.B(parcel, frag);
                            break;
                        case 7:
                            int7 = s0_2.D(parcel, frag);
                            break;
                        case 8:
                            flag8 = s0_2.B(parcel, frag);
                            break;
                        case 9:
                            string9 = s0_2.m(parcel, frag);
                            break;
                        case 10:
                            // Fields 10, 11 and 19 are nested parcelables, each read with its own
                            // class's CREATOR; Location.CREATOR is the platform one.
                            textParcel = (TextParcel) s0_2.l(parcel, frag, TextParcel.CREATOR);
                            break;
                        case 11:
                            location = (Location) s0_2.l(parcel, frag, Location.CREATOR);
                            break;
                        case 12:
                            string12 = s0_2.m(parcel, frag);
                            break;
                        case 13:
                            bundle13 = s0_2.h(parcel, frag);
                            break;
                        case 14:
                            bundle14 = s0_2.h(parcel, frag);
                            break;
                        case 15:
                            list15 = s0_2.n(parcel, frag);
                            break;
                        case 16:
                            string16 = s0_2.m(parcel, frag);
                            break;
                        case 17:
                            string17 = s0_2.m(parcel, frag);
                            break;
                        case 18:
                            flag18 = s0_2.B(parcel, frag);
                            break;
                        case 19:
                            pairParcel = (PairParcel) s0_2.l(parcel, frag, PairParcel.CREATOR);
                            break;
                        case 20:
                            int20 = s0_2.D(parcel, frag);
                            break;
                        case 21:
                            string21 = s0_2.m(parcel, frag);
                            break;
                        case 22:
                            list22 = s0_2.n(parcel, frag);
                            break;
                        case 23:
                            int23 = s0_2.D(parcel, frag);
                            break;
                        case 24:
                            string24 = s0_2.m(parcel, frag);
                            break;
                        case 25:
                            int25 = s0_2.D(parcel, frag);
                            break;
                        case 26:
                            long26 = s0_2.E(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new AdRequestParcel(int1, long2, bundle3, int4, list5, flag6, int7, flag8, string9, textParcel, location, string12, bundle13, bundle14, list15, string16, string17, flag18, pairParcel, int20, string21, list22, int23, string24, int25, long26);
            }
            // Fields start at 2 and the locals are declared out of number order, but the
            // constructor takes them in field order 2 to 16.
            case 8: {
                int end = s0_2.S(parcel);
                int int3 = 0;
                int int4 = 0;
                int int6 = 0;
                String string2 = null;
                int int7 = 0;
                boolean flag5 = false;
                boolean flag9 = false;
                AdSizeParcel[] sizes = null;
                boolean flag10 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag13 = false;
                boolean flag14 = false;
                boolean flag15 = false;
                boolean flag16 = false;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 2:
                            string2 = s0_2.m(parcel, frag);
                            break;
                        case 3:
                            int3 = s0_2.D(parcel, frag);
                            break;
                        case 4:
                            int4 = s0_2.D(parcel, frag);
                            break;
                        case 5:
                            flag5 = s0_2.B(parcel, frag);
                            break;
                        case 6:
                            int6 = s0_2.D(parcel, frag);
                            break;
                        case 7:
                            int7 = s0_2.D(parcel, frag);
                            break;
                        case 8:
                            // Field 8 is an array of this same type read with
                            // AdSizeParcel.CREATOR, so an AdSizeParcel can hold nested sizes; the
                            // result is cast to AdSizeParcel[].
                            sizes = (AdSizeParcel[]) s0_2.o(parcel, frag, AdSizeParcel.CREATOR);
                            break;
                        case 9:
                            flag9 = s0_2.B(parcel, frag);
                            break;
                        case 10:
                            flag10 = s0_2.B(parcel, frag);
                            break;
                        case 11:
                            flag11 = s0_2.B(parcel, frag);
                            break;
                        case 12:
                            flag12 = s0_2.B(parcel, frag);
                            break;
                        case 13:
                            flag13 = s0_2.B(parcel, frag);
                            break;
                        case 14:
                            flag14 = s0_2.B(parcel, frag);
                            break;
                        case 15:
                            flag15 = s0_2.B(parcel, frag);
                            break;
                        case 16:
                            flag16 = s0_2.B(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new AdSizeParcel(string2, int3, int4, flag5, int6, int7, sizes, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
            }
            // Two ints, a string and a long from fields 1 to 4, passed in that order.
            case 9: {
                int end = s0_2.S(parcel);
                int int1 = 0;
                int int2 = 0;
                String string3 = null;
                long long4 = 0L;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 1:
                            int1 = s0_2.D(parcel, frag);
                            break;
                        case 2:
                            int2 = s0_2.D(parcel, frag);
                            break;
                        case 3:
                            string3 = s0_2.m(parcel, frag);
                            break;
                        case 4:
                            long4 = s0_2.E(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new TimedParcel(int1, int2, string3, long4);
            }
            // Field 2 is a long kept in long2, declared after the others but passed second;
            // arguments follow field order 1 to 8.
            case 10: {
                int end = s0_2.S(parcel);
                String string1 = null;
                AdErrorParcel error = null;
                Bundle bundle4 = null;
                String string5 = null;
                String string6 = null;
                String string7 = null;
                String string8 = null;
                long long2 = 0L;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 1:
                            string1 = s0_2.m(parcel, frag);
                            break;
                        case 2:
                            long2 = s0_2.E(parcel, frag);
                            break;
                        case 3:
                            // The error at field 3 is rebuilt with type 3, including any nested
                            // cause chain.
                            error = (AdErrorParcel) s0_2.l(parcel, frag, AdErrorParcel.CREATOR);
                            break;
                        case 4:
                            bundle4 = s0_2.h(parcel, frag);
                            break;
                        case 5:
                            string5 = s0_2.m(parcel, frag);
                            break;
                        case 6:
                            string6 = s0_2.m(parcel, frag);
                            break;
                        case 7:
                            string7 = s0_2.m(parcel, frag);
                            break;
                        case 8:
                            string8 = s0_2.m(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new AdResponseParcel(string1, long2, error, bundle4, string5, string6, string7, string8);
            }
            // Any other type, negative values included, builds an IntValueParcel from field 2, the
            // same layout as type 1 but a different class.
            default: {
                int end = s0_2.S(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int frag = parcel.readInt();
                    switch ((char) frag) {
                        case 2:
                            value = s0_2.D(parcel, frag);
                            break;
                        default:
                            s0_2.P(parcel, frag);
                            break;
                    }
                }
                s0_2.r(parcel, end);
                return new IntValueParcel(value);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new PairParcel[size];
            case 1:
                return new IntParcel[size];
            case 2:
                return new BannerParcel[size];
            case 3:
                return new AdErrorParcel[size];
            case 4:
                return new DimensionParcel[size];
            case 5:
                return new TextParcel[size];
            case 6:
                return new FlagsParcel[size];
            case 7:
                return new AdRequestParcel[size];
            case 8:
                return new AdSizeParcel[size];
            case 9:
                return new TimedParcel[size];
            case 10:
                return new AdResponseParcel[size];
            default:
                return new IntValueParcel[size];
        }
    }
}
