// Stand-in for the log transport's HTTP response: only the members this project calls.
package backend;

import java.net.URL;

public final class HttpResponse {
    public final int code;
    // The Location of a redirect, else null.
    public final URL redirect;
    public final long waitMillis;

    public HttpResponse(int code, URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
