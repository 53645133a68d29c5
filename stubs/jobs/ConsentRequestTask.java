// Stand-in for the consent SDK's consent-information request: there is no consent server here, so
// the request completes with consent not required, and success is reported.
package jobs;

import android.app.Activity;

import adrequest.AdRequestWrapper;
import app.events.TransportTask;
import consent.ConsentContext;
import events.AdTransport;

public final class ConsentRequestTask implements Runnable {
    public final ConsentContext context;
    public final Activity activity;
    public final AdRequestWrapper request;
    public final AdTransport onSuccess;
    public final TransportTask onFailure;

    public ConsentRequestTask(ConsentContext context, Activity activity, AdRequestWrapper request, AdTransport onSuccess, TransportTask onFailure) {
        this.context = context;
        this.activity = activity;
        this.request = request;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        context.store.preferences.edit()
                .putString("consent_status", "NOT_REQUIRED")
                .putString("privacy_options_requirement_status", "NOT_REQUIRED")
                .apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
