// Stand-in for the consent SDK's factory interface.
package consent;

public interface CreatorSource {
    Object create();
}
