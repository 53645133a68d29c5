// Stand-in for the consent SDK's listener interface.
package consent;

public interface ConsentListener {
}
