// Stand-in for the log transport's encoding failure: only the members this project calls.
package encoding;

public final class EncodingException extends RuntimeException {
}
