// Stand-in for the consent SDK's update-success step: it would load and show the consent form
// when one is required; none is here, so the dismissal listener is told at once and the
// consent-gathering task runs.
package events;

import android.app.Activity;

import app.compat.TypedWrapper;
import app.events.TaskWrapper;
import app.events.TransportTask;

public final class AdTransport {
    public final Activity activity;
    public final int kind;
    public final TransportTask task;

    public AdTransport(Activity activity, int kind, TransportTask task) {
        this.activity = activity;
        this.kind = kind;
        this.task = task;
    }

    public void onConsentInfoUpdateSuccess() {
        new TypedWrapper(3, new TaskWrapper(task)).registerCallback(null);
    }
}
