// Stand-in for the dependency-injection provider interface: only the members this project calls.
package results;

public interface ResultProvider {
    Object get();
}
