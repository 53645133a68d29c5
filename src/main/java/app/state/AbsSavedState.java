/*
 * Base for parcelable saved state that carries a parent view's super state. The shared EMPTY_STATE
 * instance marks the case where there is no super state. The constructors convert between that
 * marker and null. writeToParcel writes the super state so that the parcel constructor can read it
 * back in the same order.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {

    public static final Parcelable.Creator<AbsSavedState> CREATOR = new TypedStateCreator(0);
	// Stands in for a missing super state
	public static final EmptySavedState EMPTY_STATE;

    public final Parcelable superState;

    static {
        EMPTY_STATE = new EmptySavedState();
    }

    public AbsSavedState() {
        this.superState = null;
    }

    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read from the parcel becomes EMPTY_STATE, so this constructor never leaves
        // superState null.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    public AbsSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        } else {
            // Passing EMPTY_STATE stores null, while a plain null is rejected above. Callers must
            // therefore pass the marker, not null, to say "no super state".
            this.superState = superState != EMPTY_STATE ? superState : null;
        }
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
