/*
 * Shared singleton options value whose equality and hash read no instance state. hashCode hashes a
 * fixed array, so every DefaultOptions yields the same hash. equals returns false for any object
 * that is not a DefaultOptions.
 */
package app.connection;

import java.util.Arrays;

import app.utils.EqualityUtil;

public final class DefaultOptions {
    public static final DefaultOptions instance = new DefaultOptions();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        return EqualityUtil.areEqual(null, null) && EqualityUtil.areEqual(null, null) && EqualityUtil.areEqual(null, null) && EqualityUtil.areEqual(null, null) && EqualityUtil.areEqual(null, null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
