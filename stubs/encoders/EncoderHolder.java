// Stand-in for the log transport's data encoder: only the members this project calls.
package encoders;

public final class EncoderHolder {
    // The encoder's settings; a json.JsonConfig for the JSON encoder.
    public Object config;
}
