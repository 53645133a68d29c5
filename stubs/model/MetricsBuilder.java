// Stand-in for the log transport's client metrics builder: only the members this project calls.
package model;

import java.util.List;

public final class MetricsBuilder {
    public Object timeWindow;
    public List sources;
    public Object globalMetrics;
    public String namespace;

    // Kind 0, the only one used, builds client metrics.
    public MetricsBuilder(int kind) {
    }
}
