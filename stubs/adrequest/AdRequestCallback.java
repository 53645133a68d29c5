// Stand-in for the consent SDK's form-dismissed listener interface.
package adrequest;

import form.ConsentFormError;

public interface AdRequestCallback {
    void registerCallback(ConsentFormError error);
}
