// Stand-in for the play-services null-safe equality helper: only the members this project calls.
package app.utils;

import java.util.Objects;

public final class EqualityUtil {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
