// Stand-in for the core library's request executor runnable: only the members this project calls.
package tasks;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

public final class RequestRunnable implements Runnable {
    public Callable<Object> task;
    public Consumer<Object> reply;
    public Handler handler;

    // Kind 4, the only one used, runs the task and posts its result to the reply.
    public RequestRunnable(int kind) {
    }

    @Override
    public void run() {
        Object result;
        try {
            result = task.call();
        } catch (Exception e) {
            // A task that throws replies with no result.
            result = null;
        }
        Object answer = result;
        handler.post(() -> reply.accept(answer));
    }
}
