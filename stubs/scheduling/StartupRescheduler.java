// Stand-in for the log transport's start-up rescheduler: only the members this project calls.
package scheduling;

import persistence.EventStore;
import transport.TransportContext;

public final class StartupRescheduler {
    public EventStore store;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(TransportContext context, int attempt, boolean force);
    }
}
