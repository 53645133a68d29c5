// Stand-in for play-services' safe-parcelable marker interface: only its type.
package app.nativead.parcel;

public interface SafeParcelable {
}
