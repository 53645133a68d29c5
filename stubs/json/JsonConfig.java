// Stand-in for the log transport's JSON encoder settings: only the members this project calls.
package json;

import java.util.Map;

public final class JsonConfig {
    public Map objectEncoders;
    public Map valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
