// Stand-in for play-services' API scope: only what ParcelCreator builds.
package com.google.android.gms.common.api;

/**
 * Fields are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class Scope {
    public final String field2;
    public final int field1;

    public Scope(String field2, int field1) {
        this.field2 = field2;
        this.field1 = field1;
    }
}
