// Stand-in for the core library's font files family entry: only the members this project calls.
package support;

public final class SystemFontRequest implements FontRequest {
}
