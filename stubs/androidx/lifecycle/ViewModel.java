// Stand-in for the lifecycle library's ViewModel (an AAR, not served as a jar): only the members this project calls.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
