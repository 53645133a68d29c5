/*
 * Pairs a result callback with its contract so the registry can keep both under one key.
 */
package app.result;

import app.support.ResultContract;

public final class ResultCallbackEntry {
    public final ResultCallback callback;
    public final ResultContract contract;

    public ResultCallbackEntry(ResultCallback callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
