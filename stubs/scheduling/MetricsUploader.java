// Stand-in for the log transport's metrics upload job: only the members this project calls.
package scheduling;

import persistence.EventStore;

public final class MetricsUploader {
    public EventStore store;
}
