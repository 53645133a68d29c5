/*
 * Reads the header-and-length parcel format that ParcelWriter writes. S reads an object header and
 * returns where the object's fields end. Each field reader decodes its header's length, then
 * either checks it or seeks to the field's end, and r confirms the reader stopped exactly at the
 * object's end. Alongside sit log helpers under one tag prefix, a font hook that loads nothing,
 * and the lock screen's time, status-icon and volume helpers, which work on static views and
 * managers held in LockScreen and MainActivity.
 */
package com.google.android.gms.internal.play_billing;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrerio.nokialockscreenpro.MainActivity;
import com.syrerio.nokialockscreenpro.R;
import com.syrerio.nokialockscreenpro.Service.LockScreen;

import java.util.ArrayList;
import java.util.function.Function;

import support.SystemFontRequest;

/**
 * The project's merged helper: the safe-parcel reads that the two ParcelCreator classes make (the
 * format holder.ParcelWriter writes), the transport's log lines, the base of the classes that
 * extend it, and the lock screen's media time, status icons and volume popup.
 */
public class s0_2 {

    public s0_2() {
    }

    // ResultCancelTask passes 0; nothing here depends on it.
    public s0_2(int arity) {
    }

    /**
     * Reads an object header (id 20293) and returns the position where the object's fields end.
     */
    public static int S(Parcel parcel) {
        // The length and the id both come from this one int. fieldLength may consume one more int,
        // so start is taken only after that call.
        int header = parcel.readInt();
        int size = fieldLength(parcel, header);
        int start = parcel.dataPosition();
        // The char cast keeps only the low 16 bits, the id, so the length in the upper half does
        // not affect this test.
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // With size 12 read at position 8, end is 20. A negative or overflowing length makes end
        // fall below start and is refused.
        int end = start + size;
        // A length that runs past the written data means the parcel is not a safe parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * Checks that the fields were read up to the object's end, no further and no less.
     */
    public static void r(Parcel parcel, int end) {
        // Equality is required, so a reader that stops short and one that runs past the end both
        // throw.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /**
     * Skips a field whose id the reader does not know.
     */
    public static void P(Parcel parcel, int header) {
        int size = fieldLength(parcel, header);
        // The position moves by the declared length without decoding anything. This lets a reader
        // that knows fewer ids pass over a field from a writer with more, which
        // unknownFieldIsSkipped exercises.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int D(Parcel parcel, int header) {
        // Ints must declare exactly 4 bytes; any other length throws, so a field of another type
        // is refused rather than misread.
        expectSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean B(Parcel parcel, int header) {
        expectSize(parcel, header, 4);
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    public static long E(Parcel parcel, int header) {
        // Longs must declare exactly 8 bytes.
        expectSize(parcel, header, 8);
        return parcel.readLong();
    }

    // The variable-size reads below leave the position at the field's end, whatever the value
    // itself took. A field of length 0 holds null.

    public static String m(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readString);
    }

    public static ArrayList<String> n(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createStringArrayList);
    }

    public static <T> T[] o(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, source -> source.createTypedArray(creator));
    }

    public static Bundle h(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readBundle);
    }

    public static <T> T l(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    public static IBinder C(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readStrongBinder);
    }

    private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> read) {
        int size = fieldLength(parcel, header);
        int start = parcel.dataPosition();
        // For a zero-length field the read function is never called, and the position already sits
        // at the field's end.
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        // The declared size, not what read consumed, decides where the next header is read. A
        // 24-byte field whose value took 20 bytes still leaves the position 24 bytes on.
        parcel.setDataPosition(start + size);
        return value;
    }

    // The length is in the header's high 16 bits; 0xFFFF there means it follows as an int.
    private static int fieldLength(Parcel parcel, int header) {
        // With id 2 and length 12 the header is 0x000C0002, which gives 12. A header of 0xFFFF0002
        // reads the next int as the length instead.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    private static void expectSize(Parcel parcel, int header, int expected) {
        int size = fieldLength(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /**
     * Debug line of the log transport, under TransportTask's "TRuntime." tag prefix.
     */
    public static void logDebug(String tag, String format, Object arg) {
        String fullTag = "TRuntime." + tag;
        // String.format runs only when the tag is loggable at debug level, so disabled logging
        // skips the formatting.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    /**
     * Error line of the log transport, under the same prefix.
     */
    public static void logError(String tag, String message, Throwable e) {
        String fullTag = "TRuntime." + tag;
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            // Error lines are gated by isLoggable too, so each tag can be switched off on its own.
            Log.e(fullTag, message, e);
        }
    }

    /**
     * The system-font load that TypefaceLoader asks of its platform subclass. This base loads
     * none, so the caller reports the request as failed.
     */
    public Typeface createFromFontFiles(Context context, SystemFontRequest request, Resources resources, int style) {
        return null;
    }

    /**
     * A media time as the player shows it: "04:05" for 245,000 ms, "1:02:05" for 3,725,000 ms.
     */
    public static String formatMediaTime(long millis) {
        // Integer division drops the sub-second part, so 999 ms shows as 00:00.
        long timeInSecond = millis / 1000;
        long h = timeInSecond / 3600;
        long m = (timeInSecond - (3600 * h)) / 60;
        long s = timeInSecond - ((h * 3600) + (m * 60));
        // Minutes and seconds are padded to two digits but hours are not, so 3,600,000 ms gives
        // 1:00:00 and 36,000,000 ms gives 10:00:00.
        String minutes = (m >= 10 ? m + "" : "0" + m) + ":" + (s >= 10 ? s + "" : "0" + s);
        return h == 0 ? minutes : h + ":" + minutes;
    }

    /**
     * Refreshes the overlay's status icons from the managers that LockScreen caches in MainActivity:
     * each icon shows while its service is on (sound: while the ringer is silent or on vibrate).
     */
    public static void refreshStatusIcons(Context context) {
        // Only the managers are null-checked; a null one hides its icon. LockScreen's icon views
        // must already exist.
        WifiManager wifi = MainActivity.wifiManager;
        LockScreen.wifiIcon.setVisibility(wifi != null && wifi.isWifiEnabled() ? View.VISIBLE : View.GONE);
        BluetoothAdapter bluetooth = MainActivity.bluetoothAdapter;
        LockScreen.bluetoothIcon.setVisibility(bluetooth != null && bluetooth.isEnabled() ? View.VISIBLE : View.GONE);
        AudioManager audio = MainActivity.audioManager;
        LockScreen.muteIcon.setVisibility(audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL ? View.VISIBLE : View.GONE);
        TelephonyManager phone = MainActivity.telephonyManager;
        boolean simReady = phone != null && phone.getSimState() == TelephonyManager.SIM_STATE_READY;
        LockScreen.phoneIcon.setVisibility(simReady ? View.VISIBLE : View.GONE);
        // The operator name fills batteryText only while the SIM is ready, and an absent SIM
        // clears it. simReady is true only when phone is non-null.
        LockScreen.batteryText.setText(simReady ? phone.getNetworkOperatorName() : "");
    }

    /**
     * Shows the volume popup for a volume key with the music volume it is given; the key's UP comes
     * after the system has set it, so the popup ends on the new volume. LockScreenTimer hides it.
     */
    public static void showVolumePopup(int level, Context context, String direction) {
        // Both views are looked up in overlayView on every call, so the overlay must already be
        // inflated.
        ImageView icon = LockScreen.overlayView.findViewById(R.id.volumeIcon);
        // Level 0 picks the mute icon and any other level the volume icon; the number is set
        // either way.
        icon.setImageResource(level == 0 ? R.drawable.icon_mute : R.drawable.icon_volume);
        TextView text = LockScreen.overlayView.findViewById(R.id.volumeLevel);
        text.setText(String.valueOf(level));
        LockScreen.volumePopup.setVisibility(View.VISIBLE);
    }
}
