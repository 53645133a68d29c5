/*
 * One Parcelable creator class serves several saved-state classes, and the type code given to the
 * constructor picks which class each method builds. Codes 1 to 7 map to the behavior, layout,
 * panel, manager, navigation, input and toolbar states. Code 0 maps to the shared empty base
 * state, and any other value to the coordinator state. The one-argument createFromParcel mirrors
 * the two-argument one with a null class loader. newArray returns an array typed to the same class
 * as the objects.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.behavior.BehaviorState;
import app.coordinator.CoordinatorState;
import app.input.InputState;
import app.layout.LayoutState;
import app.manager.ManagerState;
import app.navigation.NavigationState;
import app.panel.PanelState;
import app.toolbar.ToolbarState;

public final class TypedStateCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Fixed at construction, so a single instance always builds one class. It must match the class
     * whose writeToParcel produced the parcel.
     */
    public final int type;

    public TypedStateCreator(int type) {
        this.type = type;
    }

    @Override
	public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 1:
                return new BehaviorState(parcel, null);
            case 2:
                return new LayoutState(parcel, null);
            case 3:
                return new PanelState(parcel, null);
            case 4:
                return new ManagerState(parcel, null);
            case 5:
                return new NavigationState(parcel, null);
            case 6:
                return new InputState(parcel, null);
            case 7:
                return new ToolbarState(parcel, null);
            // Type 0 accepts only a parcel whose super state reads as null, and it throws on
            // anything else. It returns the shared EMPTY_STATE rather than a new object, so the
            // identity checks in AbsSavedState still match after a round trip.
            case 0: {
                Parcelable superState = parcel.readParcelable(null);
                if (superState != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            }
            // Every code outside 0 to 7, negatives included, builds a coordinator state.
            default:
                return new CoordinatorState(parcel, null);
        }
    }

    @Override
	public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
		switch (type) {
		    case 1:
		        return new BehaviorState(parcel, loader);
		    case 2:
		        return new LayoutState(parcel, loader);
		    case 3:
		        return new PanelState(parcel, loader);
		    case 4:
		        return new ManagerState(parcel, loader);
		    case 5:
		        return new NavigationState(parcel, loader);
		    case 6:
		        return new InputState(parcel, loader);
		    case 7:
		        return new ToolbarState(parcel, loader);
		    case 0: {
		        Parcelable superState = parcel.readParcelable(loader);
		        if (superState != null) {
		            throw new IllegalStateException("superState must be null");
		        }
		        return AbsSavedState.EMPTY_STATE;
		    }
		    default:
		        return new CoordinatorState(parcel, loader);
		}
	}

    @Override
	public final Object[] newArray(int size) {
        switch (type) {
            case 1:
                return new BehaviorState[size];
            case 2:
                return new LayoutState[size];
            case 3:
                return new PanelState[size];
            case 4:
                return new ManagerState[size];
            case 5:
                return new NavigationState[size];
            case 6:
                return new InputState[size];
            case 7:
                return new ToolbarState[size];
            // Type 0 gets an AbsSavedState array, which can hold the shared empty instance.
            case 0:
                return new AbsSavedState[size];
            default:
                return new CoordinatorState[size];
        }
    }
}
