// Stand-in for the consent SDK's listener holder interface.
package consent;

public interface ListenerSettable {
    void setListener(ConsentListener listener);
}
