// Stand-in for one of the consent SDK's internal factories.
package consent;

public final class DelegatingFactory {
    public final app.compat.TypedWrapper source;

    public DelegatingFactory(app.compat.TypedWrapper source) {
        this.source = source;
    }
}
