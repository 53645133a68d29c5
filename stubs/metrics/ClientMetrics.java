// Stand-in for the log transport's client metrics: only the members this project calls.
package metrics;

import java.util.List;

public final class ClientMetrics {
    public final Object timeWindow;
    public final List sources;
    public final Object globalMetrics;
    public final String namespace;

    public ClientMetrics(Object timeWindow, List sources, Object globalMetrics, String namespace) {
        this.timeWindow = timeWindow;
        this.sources = sources;
        this.globalMetrics = globalMetrics;
        this.namespace = namespace;
    }
}
