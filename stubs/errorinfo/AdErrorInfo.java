// Stand-in for the ads SDK's error (code, domain, message, cause): only the members this project calls.
package errorinfo;

public class AdErrorInfo {
    public final int code;
    public final String domain;
    public final String message;
    public final AdErrorInfo cause;

    public AdErrorInfo(int code, String domain, String message, AdErrorInfo cause) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
    }
}
