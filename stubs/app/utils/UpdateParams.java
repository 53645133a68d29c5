// Stand-in for the billing library's subscription update parameters.
package app.utils;

public final class UpdateParams {
    public final int mode;

    public UpdateParams(int mode) {
        this.mode = mode;
    }
}
