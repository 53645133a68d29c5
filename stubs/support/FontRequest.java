// Stand-in for the core library's font family resource entry: only the members this project calls.
package support;

public interface FontRequest {
}
