// Stand-in for one of the consent SDK's internal factories.
package consent;

public final class ComponentFactory {
    public final ConsentContext source;

    public ComponentFactory(ConsentContext source) {
        this.source = source;
    }
}
