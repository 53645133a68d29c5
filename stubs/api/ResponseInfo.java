// Stand-in for the ads SDK's response info: only the members this project calls.
package api;

import ads.internal.client.ResponseInfoProxy;

public final class ResponseInfo {
    public final ResponseInfoProxy source;

    public ResponseInfo(ResponseInfoProxy source) {
        this.source = source;
    }
}
