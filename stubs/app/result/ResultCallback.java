// Stand-in for androidx's activity-result callback: only the member this project calls.
package app.result;

public interface ResultCallback {
    void onResult(Object result);
}
