/*
 * Keeps a ResultRegistry and a key so that cancel() can later remove that key's registration from
 * the registry.
 */
package app.result;

import app.registry.ResultRegistry;
import app.support.ResultContract;

import com.google.android.gms.internal.play_billing.s0_2;

public final class ResultCancelTask extends s0_2 {
    public final String key;
    public final ResultRegistry registry;

    public ResultCancelTask(ResultRegistry registry, String key, ResultContract contract) {
        super(0);
        this.registry = registry;
        this.key = key;
    }

    public final void cancel() {
        this.registry.unregister(this.key);
    }
}
