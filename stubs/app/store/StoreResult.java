// Stand-in for the billing library's result: a response code (0 OK, 1 cancelled by the user) and
// a message.
package app.store;

public final class StoreResult {
    public final int responseCode;
    public final String debugMessage;

    public StoreResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
