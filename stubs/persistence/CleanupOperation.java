// Stand-in for the log transport's old-event cleanup: only the members this project calls.
package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

public final class CleanupOperation implements Function<SQLiteDatabase, Object> {
    public final long cutoff;

    public CleanupOperation(EventStore store, long cutoff) {
        this.cutoff = cutoff;
    }

    // Deletes the events stored before the cutoff and returns how many went.
    @Override
    public Object apply(SQLiteDatabase db) {
        return db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }
}
