/*
 * Abstract SafeParcelable base calling ParcelBase's constructor with null; NONE is 0.
 */
package app.nativead.parcel;

public abstract class ParcelBaseStub extends ParcelBase implements SafeParcelable {
    public static final int NONE;

    static {
        NONE = 0;
    }

    protected ParcelBaseStub() {
        super(null);
    }
}
