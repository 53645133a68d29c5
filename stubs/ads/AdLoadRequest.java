// Stand-in for the ads SDK's ad request.
package ads;

import builders.AdRequestBuilder;

public final class AdLoadRequest {
    public final AdRequestBuilder builder;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
