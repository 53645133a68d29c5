// Stand-in for one of the consent SDK's internal factories.
package consent;

public final class ProviderImpl {
    public final android.app.Application source;

    public ProviderImpl(android.app.Application source) {
        this.source = source;
    }
}
