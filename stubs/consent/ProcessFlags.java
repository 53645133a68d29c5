// Stand-in for the consent SDK's thread-policy flags.
package consent;

public final class ProcessFlags {
    public static final int defaultFlags = 0;
}
