// Stand-in for the consent SDK's retry policy: only the members this project calls.
package retry;

public final class RetryPolicy {
    public final int maxAttempts;

    public RetryPolicy(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }
}
