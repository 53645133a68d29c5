// Stand-in for the ads SDK's ad error holder: only the members this project calls.
package billing;

import ads.internal.client.AdErrorParcel;

public interface AdErrorInfo {
    AdErrorParcel getAdError();
}
