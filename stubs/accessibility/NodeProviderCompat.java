// Stand-in for the core library's accessibility node provider: only the members this project calls.
package accessibility;

public interface NodeProviderCompat {
}
