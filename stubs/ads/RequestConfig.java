// Stand-in for the ads SDK's request configuration: the test device ids.
package ads;

import java.util.List;

public final class RequestConfig {
    public final List<String> testDeviceIds;

    public RequestConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
