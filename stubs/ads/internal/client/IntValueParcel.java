// Stand-in for the ads SDK's int value parcel: only what ParcelCreator builds.
package ads.internal.client;

public final class IntValueParcel {
    public final int value;

    public IntValueParcel(int value) {
        this.value = value;
    }
}
