// Stand-in for the consent SDK's provider interface.
package consent;

public interface Creator {
    Object create();
}
