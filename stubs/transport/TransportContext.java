// Stand-in for the log transport's transport context: only the members this project calls.
package transport;

import common.Holder;

public final class TransportContext {
    public final String backendName;
    public final Object priority;
    public final byte[] extras;

    public TransportContext(String backendName, Object priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    // A builder whose target is the backend name, extra the priority and data the extras.
    public static Holder builder() {
        return new Holder();
    }
}
