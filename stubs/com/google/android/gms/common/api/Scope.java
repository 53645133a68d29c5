// Stand-in for play-services' API scope: only what ParcelCreator builds.
package com.google.android.gms.common.api;

/**
 * Parameters are named by their safe-parcel field id, as ParcelCreator reads them.
 */
public final class Scope {
    /**
     * Keeps neither argument, unlike play-services' Scope, which stores the scope URI and rejects
     * an empty one.
     */
    public Scope(String field2, int field1) {
    }
}
