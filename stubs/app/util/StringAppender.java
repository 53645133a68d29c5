// Stand-in for the support library's resource-closing helper: only the members this project calls.
package app.util;

public final class StringAppender {
    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
