// Stand-in for the lifecycle library's view-model factory: only the members this project calls.
package app.common;

public final class ViewModelFactory {
    public ViewModelFactory(int kind) {
        // The kind names the view model it would make; nothing here asks it to make one.
    }
}
