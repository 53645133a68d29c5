// Stand-in for the consent SDK's thread-policy helper: nothing to apply here.
package consent;

public final class StrictModeHelper {
    public static void apply(int flags) {
    }
}
