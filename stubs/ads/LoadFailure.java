// Stand-in for the ads SDK's load error.
package ads;

public final class LoadFailure {
    public final int code;

    public LoadFailure(int code) {
        this.code = code;
    }
}
