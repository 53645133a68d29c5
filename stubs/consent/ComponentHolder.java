// Stand-in for the consent SDK's value holder.
package consent;

public final class ComponentHolder {
    public final Object value;

    public ComponentHolder(Object value) {
        this.value = value;
    }
}
