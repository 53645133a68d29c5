// Stand-in for the log transport's HTTP backend: only the members this project calls.
package backend;

import encoders.EncoderHolder;

public final class TransportBackend {
    public int readTimeout;
    public EncoderHolder encoder;
}
