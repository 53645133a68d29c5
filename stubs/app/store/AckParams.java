// Stand-in for the billing library's acknowledge parameters.
package app.store;

public final class AckParams {
    public String token;
}
