// Stand-in for the log transport's batched log request: only the members this project calls.
package api;

public final class LogRequest {
}
