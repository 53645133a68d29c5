// Stand-in for the log transport's JSON encoder context: only the members this project calls.
package json;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonEncoderContext {
    public final Writer writer;
    public final boolean ignoreNulls;

    // The per-type encoders are not consulted: a value is written as its string form.
    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.writer = writer;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value != null) {
            writer.write(JSONObject.quote(value.toString()));
        } else if (!ignoreNulls) {
            writer.write("null");
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
