// Stand-in for the ads SDK's ad-failure callback interface: only the members this project calls.
package callbacks;

import billing.AdErrorInfo;

public interface ResultCallback {
    void sendRequest(AdErrorInfo adErrorInfo);
}
