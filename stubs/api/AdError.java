// Stand-in for the ads SDK's load error, an error with response info: only the members this project calls.
package api;

import errorinfo.AdErrorInfo;

public final class AdError extends AdErrorInfo {
    public final ResponseInfo responseInfo;

    public AdError(int code, String domain, String message, AdErrorInfo cause, ResponseInfo responseInfo) {
        super(code, domain, message, cause);
        this.responseInfo = responseInfo;
    }
}
