// Stand-in for a library's null check: only the member this project calls.
package checks;

public final class NullChecks {

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
