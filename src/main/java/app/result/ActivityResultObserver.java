/*
 * Ties one registered result key to a lifecycle. ON_START installs the callback and contract in
 * the registry, then delivers any parsed result and then any raw ActivityResult held for the key;
 * both can fire in the same start. ON_STOP removes only the callback, so later results stay
 * queued. ON_DESTROY unregisters the key.
 */
package app.result;

import app.common.ActivityContract;
import app.registry.ResultRegistry;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final ResultCallback callback;
    public final ActivityContract contract;
    public final String key;
    public final ResultRegistry registry;

    public ActivityResultObserver(ResultRegistry registry, String key, ResultCallback callback, ActivityContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean equals = Lifecycle.Event.ON_START.equals(event);
        String str = this.key;
        ResultRegistry resultRegistry = this.registry;
        if (equals) {
            HashMap hashMap = resultRegistry.callbacks;
            ResultCallback resultCallback = this.callback;
            ActivityContract activityContract = this.contract;
            hashMap.put(str, new ResultCallbackEntry(resultCallback, activityContract));
            // Deliver any result that arrived while the owner was stopped.
            HashMap hashMap2 = resultRegistry.parsedResults;
            // The parsed value is removed before the callback runs, so it is delivered once. A key
            // stored with a null value still passes containsKey and delivers null.
            if (hashMap2.containsKey(str)) {
                Object obj = hashMap2.get(str);
                hashMap2.remove(str);
                resultCallback.onResult(obj);
            }
            Bundle bundle = resultRegistry.pendingResults;
            // The raw result is removed from the bundle. A new ActivityResult with the same code
            // and intent goes to the callback.
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
            if (activityResult != null) {
                bundle.remove(str);
                resultCallback.onResult(new ActivityResult(activityResult.data, activityResult.resultCode));
                return;
            }
            return;
        }
        // Any other event, such as ON_RESUME or ON_PAUSE, changes nothing.
        if (!Lifecycle.Event.ON_STOP.equals(event)) {
            if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                resultRegistry.unregister(str);
                return;
            }
            return;
        }
        // Results in parsedResults and pendingResults are kept for the next ON_START.
        resultRegistry.callbacks.remove(str);
    }
}
