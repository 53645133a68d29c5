// Stand-in for the log transport's SQLite event store: only the members this project calls.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

public final class EventStore {
    private final SQLiteDatabase database;
    public final Clock clock;
    public final Config config;

    public EventStore(SQLiteDatabase database, Clock clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // Applies the callback to the cursor and closes the cursor, even when the callback throws.
    public static Object tryWithCursor(Cursor cursor, Function<Cursor, Object> callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    // Runs the operation in one transaction, rolled back if it throws.
    public Object inTransaction(Function<SQLiteDatabase, Object> operation) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = operation.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public interface Clock {
        long getTime();
    }

    public static final class Config {
        // How long an event is kept before cleanup drops it.
        public final long retentionMillis;

        public Config(long retentionMillis) {
            this.retentionMillis = retentionMillis;
        }
    }
}
