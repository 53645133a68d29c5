// Stand-in for the log transport's synchronization work unit: only the members this project calls.
package sync;

public interface Work {
    Object call();
}
