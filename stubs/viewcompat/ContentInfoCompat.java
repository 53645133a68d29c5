// Stand-in for the core library's content-info compat: only the members this project calls.
package viewcompat;

public final class ContentInfoCompat {
    public final ContentInfoSource source;

    public ContentInfoCompat(ContentInfoSource source) {
        this.source = source;
    }
}
