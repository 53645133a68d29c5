// Stand-in for the consent SDK's request parameters builder.
package request;

import adrequest.AdRequest;
import android.app.Activity;

import java.util.ArrayList;

public final class RequestBuilder {
    public final Activity activity;
    public final Object testDeviceIds = new ArrayList<String>();

    public RequestBuilder(Activity activity) {
        this.activity = activity;
    }

    public AdRequest build() {
        return new AdRequest((ArrayList<String>) testDeviceIds);
    }
}
