// Stand-in for the log transport's and ads SDK's three-slot value holder: only the members this project calls.
package common;

import transport.TransportContext;

public final class Holder {
    public Object target;
    public Object extra;
    public Object data;

    public Holder setBackendName(String name) {
        target = name;
        return this;
    }

    // Builds a transport context from the backend name, priority and extras held here.
    public TransportContext build() {
        return new TransportContext((String) target, extra, (byte[]) data);
    }
}
