// Stand-in for the consent SDK's signal collector: only the members this project calls.
package signals;

public final class SignalCollector {
}
