// Stand-in for the log transport's dropped-events row reader: only the members this project calls.
package query;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import metrics.ClientMetrics;
import model.MetricsBuilder;
import persistence.EventStore;

public final class RowCallback implements Function<Cursor, Object> {
    public final HashMap droppedCounts;
    public final MetricsBuilder builder;

    // Kind 3, the only one used, reads rows of (log_source, reason, events_dropped_count).
    public RowCallback(EventStore store, HashMap droppedCounts, MetricsBuilder builder, int kind) {
        this.droppedCounts = droppedCounts;
        this.builder = builder;
    }

    // Sums the dropped counts per source and reason, adds them as the builder's sources and
    // returns the built metrics.
    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            int reason = cursor.getInt(1);
            long count = cursor.getLong(2);
            Map<Integer, Long> reasons = (Map<Integer, Long>) droppedCounts.computeIfAbsent(source, key -> new HashMap<Integer, Long>());
            reasons.merge(reason, count, Long::sum);
        }
        builder.sources.addAll(droppedCounts.entrySet());
        return new ClientMetrics(builder.timeWindow, builder.sources, builder.globalMetrics, builder.namespace);
    }
}
