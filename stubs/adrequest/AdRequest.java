// Stand-in for the consent SDK's request parameters.
package adrequest;

import java.util.List;

public final class AdRequest {
    public final List<String> testDeviceIds;

    public AdRequest(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
