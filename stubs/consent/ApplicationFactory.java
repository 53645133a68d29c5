// Stand-in for one of the consent SDK's internal factories.
package consent;

public final class ApplicationFactory {
    public final android.app.Application source;

    public ApplicationFactory(android.app.Application source) {
        this.source = source;
    }
}
