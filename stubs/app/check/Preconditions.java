// Stand-in for the Kotlin runtime's parameter null check: only the member this project calls.
package app.check;

public final class Preconditions {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
