/*
 * Lazily builds one ContextHelper and hands that same object to every caller, with creation
 * guarded by a lock on the holder instance.
 */
package app.holder;

import app.nativead.parcel.ContextHelper;

import android.content.Context;

/**
 * 单例持有者
 */
public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
    public ContextHelper cachedHelper = null;

    public static ContextHelper getInstance(Context ctx) {
        synchronized (instance) {
            if (instance.cachedHelper == null) {
                // Uses the application context when one is available, else ctx itself, because the
                // cached helper outlives this call.
                Context appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
                instance.cachedHelper = new ContextHelper(appContext, false);
            }
            return instance.cachedHelper;
        }
    }
}
