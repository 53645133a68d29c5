// Stand-in for the core library's provider font family entry: only the members this project calls.
package support;

import remote.FontInfo;

public final class ProviderFontRequest implements FontRequest {
    public String familyName;
    // 0 asks for a blocking fetch.
    public int flags;
    public int timeout;
    public FontInfo fontInfo;
}
