// Stand-in for the core library's font request (provider query): only the members this project calls.
package remote;

public final class FontInfo {
    public String name;
}
